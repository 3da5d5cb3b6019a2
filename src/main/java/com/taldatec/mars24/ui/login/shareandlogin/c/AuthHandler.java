/*
 * Contract for starting a login whose result arrives later through the given LoginCallback.
 */
package com.taldatec.mars24.ui.login.shareandlogin.c;

public abstract interface AuthHandler {
    /**
     * 发起认证
     */
    public abstract void onAuth(LoginCallback callback);
}
