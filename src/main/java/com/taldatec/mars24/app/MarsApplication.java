/*
 * At process start this records the instance for the static getters, initialises Hawk, passes two
 * manifest meta-data values to the share configuration and restores the current user from
 * preferences. After that, every user setter goes through setLocalUser, which updates the static
 * field and writes the serialised user back, so the in-memory user and the stored copy stay the
 * same. The static getters return null until onCreate has run, so nothing may call them before the
 * application object is created.
 */
package com.taldatec.mars24.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.ui.login.shareandlogin.SinaShareConfig;
import com.taldatec.mars24.utils.PrefsUtils;

/**
 * The application: holds the application context and the current user, which is kept across
 * restarts in the preferences (LocalUser's own serialisation). The code reaches both under several
 * names; one context and one user stand behind them.
 */
public class MarsApplication extends Application {
    private static final String KEY_LOCAL_USER = "LOCAL_USER";

    private static MarsApplication instance;
    private static LocalUser localUser;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because setLocalUser and the context getters read instance; before this line
        // they would get null.
        instance = this;
        Hawk.init(this).build();
        // If the package info cannot be found or carries no meta-data, an empty Bundle comes back,
        // so each getString below falls back to "".
        Bundle metaData = readMetaData();
        SinaShareConfig.getInstance().setCredentials(metaData.getString("WECHAT_APP_ID", ""),
                metaData.getString("WECHAT_APP_SECRET", ""));
        String stored = PrefsUtils.getString(this, KEY_LOCAL_USER);
        // There are three cases: no stored string gives null, a string that deSerialization cannot
        // turn into a user also gives null, and either way LocalUser.getInstance() is used on the
        // next line.
        LocalUser restored = TextUtils.isEmpty(stored) ? null : LocalUser.deSerialization(stored);
        localUser = restored != null ? restored : LocalUser.getInstance();
    }

    private Bundle readMetaData() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Bundle();
    }

    public static MarsApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static LocalUser getLocalUser() {
        return localUser;
    }

    public static void setLocalUser(LocalUser user) {
        localUser = user;
        // The user is written on every change, so the next process start restores this exact user
        // in onCreate; this needs instance, so it must not run before onCreate.
        PrefsUtils.putString(instance, KEY_LOCAL_USER, LocalUser.serialize(user));
    }

    public static void setUser(LocalUser user) {
        setLocalUser(user);
    }

    public static LocalUser getLoginUser() {
        return getLocalUser();
    }

    public static void setLoginUser(LocalUser user) {
        setLocalUser(user);
    }

    /**
     * Signs the current user out: the given (empty) user takes its place.
     */
    public static void logout(LocalUser user) {
        setLocalUser(user);
    }
}
