package com.tencent.mm.sdk.openapi;

/** Stand-in for the legacy WeChat SDK (not served): WeChat's answer; errCode 0 means success. */
public abstract class BaseResp {
    public int errCode;
    public String transaction;

    /** 1 for a sign-in response, 2 for a share response. */
    public abstract int getType();
}
