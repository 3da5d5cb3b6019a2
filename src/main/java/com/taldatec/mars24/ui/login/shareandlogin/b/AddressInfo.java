/*
 * Serializable value holding a postal address broken into its administrative levels plus a free
 * address line; the constructor sets every field once and no method exposes them.
 */
package com.taldatec.mars24.ui.login.shareandlogin.b;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    private String country;
    private String city;
    private String district;
    private String street;
    private String address;
    private String province;

    public AddressInfo(String country, String city, String district, String street, String address,
            String province) {
        this.country = country;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = address;
        this.province = province;
    }
}
