/*
 * Receives WeChat's replies to login and share requests and routes each to the matching
 * LoginCallback. onCreate and onNewIntent take the static IWXAPI from the auth handler, or from
 * the share handler when none exists, let it parse the intent and call back onReq or onResp, then
 * close the activity. For a successful login, onResp exchanges the returned code for an access
 * token and then the user profile over two chained Retrofit calls, and hands the profile to the
 * callback as a map. Other outcomes go straight to onSuccess with no data, onCancel or onError.
 */
package com.taldatec.mars24.ui.login.shareandlogin.wechat;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldatec.mars24.ui.login.shareandlogin.SinaShareConfig;
import com.taldatec.mars24.ui.login.shareandlogin.a.OAuthApi;
import com.taldatec.mars24.ui.login.shareandlogin.b.AccessToken;
import com.taldatec.mars24.ui.login.shareandlogin.b.UserInfo;
import com.taldatec.mars24.ui.login.shareandlogin.c.LoginCallback;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import java.util.HashMap;

/**
 * 微信回调注册Activity
 */
public class WechatHandlerActivity extends Activity implements IWXAPIEventHandler
{

  private IWXAPI				     api;
  private LoginCallback			   callback;
  private Context				     mContext;
  private io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        com.umeng.analytics.MobclickAgent.setDebugMode(true);
        mContext = this;
        // Prefers the login API; both handlers build theirs from the same app key, so either can
        // parse the reply.
        api = (WechatAuthHandler.getApi() != null ? WechatAuthHandler.getApi() : WechatShareHandler.getApi());
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
        // The activity finishes straight away and shows no UI; a token exchange started in onResp
        // keeps running on its own schedulers after that.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest reply when this activity instance is
        // reused.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
        finish();
    }

  /**
   * 收到微信的请求
   */
  @Override
  public void onReq(BaseReq req)
  {
    // Requests that WeChat sends to this app are not handled; the activity just closes.
    finish();
  }

  /**
   * 收到微信的响应
   */
    @Override
    public void onResp(BaseResp resp)
    {
        int type = resp.getType();
        // A login response (type 1) goes to the login callback; other responses go to the share
        // callback, or to the login callback when no share callback is set.
        if (type == 1 || WechatShareHandler.getCallback() == null) {
            this.callback = WechatAuthHandler.getCallback();
        } else {
            this.callback = WechatShareHandler.getCallback();
        }
        // 0 leads to success handling, -2 to onCancel and -3 to onError; any other code, for
        // example -4, reaches no callback and the activity just finishes.
        switch (resp.errCode) {
            case 0:
                // 1: 登录授权的响应
                if (type == 1) {
                    // The response's token field is used as the authorization code for the
                    // exchange.
                    final String code = ((SendAuth.Resp) resp).token;
                    // Exchanges the code with the app key and secret, using grant type
                    // authorization_code as the OAuth code flow requires.
                    mCompositeDisposable.add(createOAuthApi().getAccessToken(SinaShareConfig.getInstance().getAppKey(), SinaShareConfig.getInstance().getAppSecret(), code, "authorization_code")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(new Function<AccessToken, ObservableSource<UserInfo>>()
                    {
                        @Override
                        public ObservableSource<UserInfo> apply(AccessToken accessToken)
                        {
                            return createOAuthApi().getUserInfo(accessToken.getAccessToken(), accessToken.getOpenId());
                        }
                    })
                    .subscribe(new Consumer<UserInfo>()
                    {
                        @Override
                        public void accept(UserInfo userInfo)
                        {
                            // Builds the success map under fixed lower-case keys; sex goes in
                            // boxed as an Integer.
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("nickname", userInfo.getNickname());
                            map.put("sex", userInfo.getSex());
                            map.put("headimgurl", userInfo.getHeadImgUrl());
                            map.put("unionid", userInfo.getUnionId());
                            // The callback is null when no handler has set one, and the result is
                            // then dropped.
                            if (callback != null) { callback.onSuccess(map);}
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable)
                        {
                            // A network or parse error in either request ends here as a plain
                            // onError with no detail.
                            if (callback != null) { callback.onError();}
                        }
                    }));
                } else {
                    // Successful non-login responses, such as a completed share, report success
                    // with a null map.
                    if (callback != null) { callback.onSuccess(null); }
                }
                break;
            case -2:
                if (callback != null) { callback.onCancel(); }
                break;
            case -3:
                if (callback != null) { callback.onError(); }
                break;
        }
        finish();
    }

  private OAuthApi createOAuthApi()
  {
    // A fresh Gson and Retrofit are built on each call, so the token and profile requests use
    // separate instances.
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
    Retrofit retrofit = new Retrofit.Builder()
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(com.taldatec.mars24.data.api.ServerUrls.local("https://api.weixin.qq.com")).build();
    return retrofit.create(OAuthApi.class);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Umeng session tracking needs onResume and onPause reported in pairs, matched here and in
    // onPause.
    com.umeng.analytics.MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    com.umeng.analytics.MobclickAgent.onPause(this);
  }
}
