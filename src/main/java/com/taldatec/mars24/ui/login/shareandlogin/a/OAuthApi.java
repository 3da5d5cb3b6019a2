package com.taldatec.mars24.ui.login.shareandlogin.a;

import a.a.f_2;

import com.taldatec.mars24.ui.login.shareandlogin.b.AccessToken;
import com.taldatec.mars24.ui.login.shareandlogin.b.UserInfo;

import d.c.f;
import d.c.t;

/**
 * Two-step login: exchange the authorization code for a token and open ID, then fetch the profile
 * with both.
 */
public interface OAuthApi {

    /**
     * WechatHandlerActivity always passes "authorization_code" as grantType.
     */
    @f(rn = "/sns/oauth2/access_token")
    f_2<AccessToken> getAccessToken(@t(rn = "appid") String appId,
            @t(rn = "secret") String secret,
            @t(rn = "code") String code,
            @t(rn = "grant_type") String grantType);

    @f(rn = "/sns/userinfo")
    f_2<UserInfo> getUserInfo(@t(rn = "access_token") String accessToken,
            @t(rn = "openid") String openId);
}
