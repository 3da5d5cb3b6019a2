package com.taldatec.mars24.data.api;

public class ServerUrls {
    /**
     * Only type 1 gets the passport/ path; 0 and any other value get the site root. Both URLs end
     * in "/" so relative paths append under them.
     */
    public static String getBaseUrl(int type) {
        String baseUrl;
        switch (type) {
            case 0:
                baseUrl = "https://www.newsportal.example/";
                break;
            case 1:
                baseUrl = "https://www.newsportal.example/passport/";
                break;
            default:
                baseUrl = "https://www.newsportal.example/";
        }
        return baseUrl;
    }
}
