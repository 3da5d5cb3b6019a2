package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the legacy WeChat SDK's factory (not served), written from the app's calls. Its API
 * acts as an installed WeChat that accepts every request: sendReq starts the app's own
 * "<package>.wxapi.WXEntryActivity" with a success answer in the extras (for a sign-in, a fresh
 * random code and the request's state), and handleIntent turns those extras into a response.
 */
public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /**
     * appId and checkSignature are ignored here; the real factory keeps the appId for registration
     * and, with checkSignature, checks WeChat's app signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private static final String TYPE = "wxapi_resp_type";
        private static final String ERR_CODE = "wxapi_resp_errcode";
        private static final String TRANSACTION = "wxapi_resp_transaction";
        private static final String TOKEN = "wxapi_resp_token";
        private static final String STATE = "wxapi_resp_state";

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(TYPE, req.getType());
            intent.putExtra(ERR_CODE, 0);
            intent.putExtra(TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                intent.putExtra(TOKEN, UUID.randomUUID().toString().replace("-", ""));
                intent.putExtra(STATE, ((SendAuth.Req) req).state);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // This stub accepts any intent that carries the type extra and only ever calls onResp;
            // the real SDK also hands requests coming from WeChat to onReq.
            if (intent == null || !intent.hasExtra(TYPE)) {
                return false;
            }
            int type = intent.getIntExtra(TYPE, 0);
            BaseResp resp;
            if (type == 1) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.token = intent.getStringExtra(TOKEN);
                auth.state = intent.getStringExtra(STATE);
                resp = auth;
            } else if (type == 2) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(ERR_CODE, 0);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
