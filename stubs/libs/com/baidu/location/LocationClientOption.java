package com.baidu.location;

/** Stand-in for the Baidu location SDK's options (not served): only whether an address is wanted. */
public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
