/*
 * Contract for sending a ShareContent to a target scene chosen by the caller.
 */
package com.taldatec.mars24.ui.login.shareandlogin.c;

public abstract interface ShareHandler
{
  /**
   * 调起分享
   */
  public abstract void share(ShareContent shareContent, int scene);
}
