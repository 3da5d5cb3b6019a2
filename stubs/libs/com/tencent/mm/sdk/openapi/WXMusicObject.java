package com.tencent.mm.sdk.openapi;

/** Stand-in for the legacy WeChat SDK (not served): shared music. */
public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl;
}
