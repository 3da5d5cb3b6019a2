/*
 * Read-only holder for the token and open id parsed from the access-token response.
 */
package com.taldatec.mars24.ui.login.shareandlogin.b;

public class AccessToken {

    private String accessToken;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
