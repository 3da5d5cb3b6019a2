package com.tencent.mm.sdk.openapi;

/** Stand-in for the legacy WeChat SDK (not served): receives what WeChat hands back. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
