/*
 * Retrofit declaration of two OAuth GET calls, each returning an RxJava Observable that emits the
 * parsed JSON body.
 */
package com.taldatec.mars24.ui.login.shareandlogin.a;

import io.reactivex.Observable;

import com.taldatec.mars24.ui.login.shareandlogin.b.AccessToken;
import com.taldatec.mars24.ui.login.shareandlogin.b.UserInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OAuthApi {

    @GET(value = "/sns/oauth2/access_token")
    Observable<AccessToken> getAccessToken(@Query(value = "appid") String appId,
            @Query(value = "secret") String secret,
            @Query(value = "code") String code,
            @Query(value = "grant_type") String grantType);

    /**
     * Takes the token and open id from the getAccessToken result, so it is called second.
     */
    @GET(value = "/sns/userinfo")
    Observable<UserInfo> getUserInfo(@Query(value = "access_token") String accessToken,
            @Query(value = "openid") String openId);
}
