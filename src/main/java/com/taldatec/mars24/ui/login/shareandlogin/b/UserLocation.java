/*
 * Serializable pair of a country name and an AddressInfo, both set once by the constructor and
 * exposed by no methods.
 */
package com.taldatec.mars24.ui.login.shareandlogin.b;

import java.io.Serializable;

public class UserLocation implements Serializable {

    private String country;
    private AddressInfo addressInfo;

    public UserLocation(String country, AddressInfo addressInfo) {
        this.country = country;
        this.addressInfo = addressInfo;
    }
}
