/*
 * Receives JPush broadcasts and branches on the intent action. Every broadcast first has its
 * extras written to the log by describeExtras. A received notification has its title, alert and
 * extra logged. An opened notification has its JSON extra parsed to start NewsActivity for a news
 * item or MainActivity for a flash item. Any other action is only logged.
 */
package com.taldatec.mars24.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.news.news.NewsActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jpush 推送广播
 */
public class MyReceiver extends BroadcastReceiver {
    // Notification manager
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        Log.d("MyReceiver", "onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d("MyReceiver", "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("MyReceiver", "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("MyReceiver", "接受到推送下来的通知");
            logNotificationReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("MyReceiver", "用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else {
            Log.d("MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    // 此方法是处理自定义通知获取参数
    private void logNotificationReceived(Context context, Bundle bundle) {
        // Bundle.getString returns null for a missing key, so an absent field is logged as null
        // rather than failing.
        Log.d("MyReceiver", " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Log.d("MyReceiver", "message : " + bundle.getString("cn.jpush.android.ALERT"));
        Log.d("MyReceiver", "extras : " + bundle.getString("cn.jpush.android.EXTRA"));
    }

    // 获取自定义信息
    private void handleNotificationOpened(Context context, Bundle bundle) {
        String notification = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject jsonObject = new JSONObject(notification);
            // optString yields an empty string when type is absent, so the equals checks cannot
            // throw; any type other than news or flash opens nothing.
            String type = jsonObject.optString("type");
            if (type.equals("news")) {
                String newId = jsonObject.optString("id");
                String title = jsonObject.optString("title");
                String imageUrl = jsonObject.optString("imageUrl");
                String digest = jsonObject.optString("content");
                // The detail address is built by appending the id, so for extra
                // {"type":"news","id":"42"} it ends in id=42 and newId is 42; a missing id leaves
                // it ending in id=.
                String url = "http://m.news.example/details-app.html?id=" + newId;

                ShareData shareData = new ShareData(title, digest, url, imageUrl, 0);
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("newId", newId);
                intent.putExtra("sharebean", shareData);
                // Starting an activity from a receiver's Context, which is not an Activity,
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type.equals("flash")) {
                Intent intent = new Intent(context, MainActivity.class);
                // Only JUMP_TYPE is passed; no id or other field from the extra reaches
                // MainActivity.
                intent.putExtra("JUMP_TYPE", "FLASH");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (Exception e) {
            // Any exception, from a missing or malformed extra or from starting the activity, is
            // logged and the tap opens nothing.
            Log.w("MyReceiver", "Unexpected: extras is not a valid json", e);
            return;
        }
    }


    // print all the extras.
    private static String describeExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id is read as an int and the connection-change flag as a boolean,
            // because reading either as a String would give null.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra adds no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("MyReceiver", "This message has no Extra data");
                    continue;
                }
                try {
                    // Each top-level key of the extra gets its own line, so {"type":"flash"}
                    // prints one line showing type - flash; nested objects print as their JSON
                    // text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure drops only the extra's lines; the loop goes on with the
                    // remaining keys.
                    Log.e("MyReceiver", "Get message extra JSON error!");
                }
            } else {
                // Other keys are read as Strings, so a value of another type shows as null.
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
