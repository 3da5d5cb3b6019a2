/*
 * Starts a WeChat login. The constructor creates an IWXAPI from the app key in SinaShareConfig and
 * registers it when WeChat is installed, and onAuth sends an authorization request with it. The
 * API and the latest caller's callback live in static fields, which WechatHandlerActivity reads
 * through getApi and getCallback when the reply arrives, so each new handler or login overwrites
 * them for every reader.
 */
package com.taldatec.mars24.ui.login.shareandlogin.wechat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.taldatec.mars24.R;
import com.taldatec.mars24.ui.login.shareandlogin.SinaShareConfig;
import com.taldatec.mars24.ui.login.shareandlogin.c.AuthHandler;
import com.taldatec.mars24.ui.login.shareandlogin.c.LoginCallback;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatAuthHandler implements AuthHandler
{
    /**
     * Shared with WechatHandlerActivity and overwritten on each onAuth, so only the most recent
     * login's callback is answered.
     */
    private static LoginCallback callback;
    private static IWXAPI        api;
    private        String        appId;

    public WechatAuthHandler(Context context)
    {
        this.appId = SinaShareConfig.getInstance().getAppKey();
        // Without an app key no API is created, and onAuth then reports an error.
        if (!TextUtils.isEmpty(this.appId))
        {
            this.api = WXAPIFactory.createWXAPI(context.getApplicationContext(), this.appId, true);
            // When WeChat is missing the API is still stored but left unregistered and a toast
            // asks the user to install it; onAuth will still try to send.
            if (!this.api.isWXAppInstalled())
            {
                Toast.makeText(context, context.getString(R.string.share_install_wechat_tips), Toast.LENGTH_SHORT).show();
            }
            else
            {
                this.api.registerApp(this.appId);
            }
        }
    }

    public static IWXAPI getApi()
    {
        return api;
    }

    public static LoginCallback getCallback()
    {
        return callback;
    }

    @Override
    public void onAuth(LoginCallback callback)
    {
        if (this.api != null)
        {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for a grant that can read the user's profile, which the profile
            // request in WechatHandlerActivity relies on.
            req.scope = "snsapi_userinfo";
            req.state = "lls_engzo_wechat_login";
            boolean sent = this.api.sendReq(req);
            // The response comes back later through WechatHandlerActivity, which reads this
            // callback. A request that was not sent is an error at once.
            this.callback = callback;
            if (!sent)
            {
                callback.onError();
            }
        }
        else
        {
            callback.onError();
        }
    }
}
