package com.tencent.mm.sdk.openapi;

/** Stand-in for the legacy WeChat SDK (not served): a shared message and its content object. */
public class WXMediaMessage {

    /** The content kinds a message can carry (text, image, web page, music). */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
