package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for the legacy WeChat SDK (not served): the calls the app makes to WeChat. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
