package com.baidu.location;

/** Stand-in for the Baidu location SDK's listener (not served), written from the app's calls. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
