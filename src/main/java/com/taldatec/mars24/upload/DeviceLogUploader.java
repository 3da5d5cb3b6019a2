/*
 * Collects the device model, carrier, network type and stored user location into one string and
 * reports it as an analytics event. Access goes through a lazily created singleton.
 */
package com.taldatec.mars24.upload;

import com.umeng.analytics.MobclickAgent;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.UpLoad;
import com.taldatec.mars24.utils.DeviceUtils;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.NetUtils;
import com.taldatec.mars24.utils.PrefsUtils;

import java.util.HashMap;

/**
 * 上传设备日志
 * 采用单例模式
 */
public class DeviceLogUploader implements UpLoad {

    private static DeviceLogUploader instance;

    private DeviceLogUploader() {
    }

    public static DeviceLogUploader getInstance() {
        if (instance == null) {
            // Checked again inside the lock so a thread that waited does not replace an instance
            // already built.
            synchronized (UpLoad.class) {
                if (instance == null) {
                    instance = new DeviceLogUploader();
                }
            }
        }
        return instance;
    }

    @Override
    public void upload() {
        StringBuffer deviceMessage = new StringBuffer(DeviceUtils.getModel());
        deviceMessage.append(",");
        deviceMessage.append(DeviceUtils.getCarrierName(MarsApplication.getContext()));
        deviceMessage.append(",");
        deviceMessage.append(NetUtils.getNetworkType(MarsApplication.getContext()));
        // Appended with no comma, so the location runs straight on from the network type.
        deviceMessage.append(PrefsUtils.getString(MarsApplication.getContext(), "USER_LOCATION"));

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceMessage", deviceMessage.toString());
        LogUtils.d("上传日志 --- " + deviceMessage.toString());
        // Sent as event uploadLog with the string under the key deviceMessage.
        MobclickAgent.onEvent(MarsApplication.getContext(), "uploadLog", params);
    }
}
