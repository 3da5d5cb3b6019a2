package com.tencent.mm.sdk.openapi;

/** Stand-in for the legacy WeChat SDK (not served): a shared web page. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
