package com.tencent.mm.sdk.openapi;

/** Stand-in for the legacy WeChat SDK (not served): shared text. */
public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
