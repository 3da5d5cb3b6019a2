package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout's tab listener (not served), written from the app's calls. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
