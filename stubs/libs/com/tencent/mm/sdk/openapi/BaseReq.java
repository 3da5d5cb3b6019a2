package com.tencent.mm.sdk.openapi;

/** Stand-in for the legacy WeChat SDK (not served): a request sent to WeChat. */
public abstract class BaseReq {
    public String transaction;

    /** 1 for a sign-in request, 2 for a share request. */
    public abstract int getType();
}
