package com.tencent.mm.sdk.openapi;

/** Stand-in for the legacy WeChat SDK (not served): the sign-in request and its response. */
public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return 1;
        }
    }

    /** token holds the one-time authorization code the app trades for an access token. */
    public static class Resp extends BaseResp {
        public String token;
        public String state;

        @Override
        public int getType() {
            return 1;
        }
    }
}
