/*
 * Outcome listener for both login and share; on success the map may be null, as share responses
 * pass none.
 */
package com.taldatec.mars24.ui.login.shareandlogin.c;

import java.util.HashMap;

public abstract interface LoginCallback
{
  public abstract void onCancel();

  public abstract void onError();

  public abstract void onSuccess(HashMap<String, Object> result);
}
