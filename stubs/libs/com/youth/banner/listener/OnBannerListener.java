package com.youth.banner.listener;

/** Stand-in for youth Banner's click listener (not served), written from the app's calls. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
