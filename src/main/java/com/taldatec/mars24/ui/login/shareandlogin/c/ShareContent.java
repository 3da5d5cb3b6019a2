/*
 * Abstract provider of share fields; a handler reads only those its share type needs, for example
 * title, content and URL for a webpage.
 */
package com.taldatec.mars24.ui.login.shareandlogin.c;

/**
 * 发送数据
 */
public abstract class ShareContent
{
  public abstract String getContent();

  public abstract String getTitle();

  /**
   * 4个
   * 1.文本
   * 2.图片
   * 3.网页
   * 4.音乐
   */
  public abstract int getShareType();

  public abstract String getURL();

  public abstract String getMusicUrl();

  public abstract String getImagePath();
}
