/*
 * Holds the app key and secret for sharing in a single lazily created instance: getInstance builds
 * it on the first call and returns that same object afterwards, and setCredentials replaces both
 * values together.
 */
package com.taldatec.mars24.ui.login.shareandlogin;

public class SinaShareConfig {
    private String appKey="";
    private String scope="";
    private String accessToken="";
    private String appSecret="";
    private String redirectUrl = "http://sns.whalecloud.com/sina2/callback";
    private static SinaShareConfig instance;

    private SinaShareConfig() {
    }

    public static SinaShareConfig getInstance() {
        if (instance == null) {
            instance = new SinaShareConfig();
        }
        return instance;
    }

    public void setCredentials(String key, String secret){
        appKey = key;
        appSecret = secret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
