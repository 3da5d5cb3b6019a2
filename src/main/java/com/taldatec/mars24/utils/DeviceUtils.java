/*
 * Reads device and app details: the version name through the package manager, a whitespace-free
 * model string from Build, and a carrier name chosen by the subscriber ID's prefix.
 */
package com.taldatec.mars24.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 描述：获取手机基本信息工具类
 */
public class DeviceUtils {

    private static String[] SPECIAL_BRANDS = new String[]{"vivo", "oppo"};

    //获取版本名称
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    // 获取包的相关信息
    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getModel() {
        String model = Build.MODEL;// 手机型号
        if (model != null) {
            // Removes every whitespace character, not only those at the ends: 'Pixel 3 XL' becomes
            // 'Pixel3XL'.
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }

        return model;
    }

    public static String getCarrierName(Context context) {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE));
            // Reading the subscriber ID needs the phone state permission; the SecurityException
            // thrown without it is caught below and yields 'unknow'.
            String subscriberId = telephonyManager.getSubscriberId();
            if (subscriberId == null) {
                return "unknow";
            }
            // CMCC 中国移动
            // CUCC 中国联通
            // CTCC 中国电信
            return subscriberId.startsWith("46000") || subscriberId.startsWith("46002") ? "中国移动" : subscriberId.startsWith("46001") ? "中国联通" : subscriberId.startsWith("46003") ? "中国电信" : null;
        } catch (Exception e) {
            return "unknow";
        }
    }

}
