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
        return local(baseUrl);
    }

    /**
     * With the system property "mars24.server" set (for example http://127.0.0.1:8080/), the host
     * of the given URL is replaced by that server; unset, the URL stays as it is.
     */
    public static String local(String url) {
        String server = System.getProperty("mars24.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+/?", server.endsWith("/") ? server : server + "/");
    }
}
