/*
 * Reacts to connectivity broadcasts. When the network drops, it shows a dialog over the referenced
 * activity that offers to open network settings, and when connectivity returns it dismisses that
 * dialog. The single alertDialog field is shared across broadcasts, so only one prompt is kept at
 * a time.
 */
package com.taldatec.mars24.base.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;

import com.taldatec.mars24.utils.NetUtils;

import java.lang.ref.WeakReference;

public class NetReceiver extends BroadcastReceiver {

    private AlertDialog alertDialog;
    /**
     * Held weakly so the receiver does not keep the activity alive; get() is read again on each
     * broadcast.
     */
    private final WeakReference<Activity> activity;

    public NetReceiver(WeakReference<Activity> activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (!NetUtils.isNetworkAvailable(context)) {
                    if (activity != null) {
                        final Activity activity = NetReceiver.this.activity.get();
                        // Dismissing any earlier prompt first keeps repeated disconnect broadcasts
                        // from stacking dialogs.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        alertDialog = new AlertDialog.Builder(activity)
                                .setTitle("网络提示")
                                .setMessage("当前没有可用网络,是否去设置打开？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens settings with the activity captured when this
                                        // dialog was built.
                                        NetUtils.openNetworkSettings(activity);
                                        alertDialog.dismiss();
                                    }
                                }).create();
                        if (alertDialog != null && !alertDialog.isShowing()) {
                            alertDialog.show();
                        }
                    }

                } else if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }
}
