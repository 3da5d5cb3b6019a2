package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's result (not served): the address parts the app reads;
 * each is null when it is not known.
 */
public class BDLocation {
    String country;
    String province;
    String city;
    String district;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
