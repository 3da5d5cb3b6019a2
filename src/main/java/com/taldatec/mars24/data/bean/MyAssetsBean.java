/*
 * Serializable, so it can go into an Intent or Bundle as a single extra; both fields are plain
 * strings that stay null until set.
 */
package com.taldatec.mars24.data.bean;

import java.io.Serializable;

/**
 * Passed to the assets screen: type is MY_ASSETS or MY_COIN_DETAILS, and id the holding shown in
 * detail mode.
 */
public class MyAssetsBean implements Serializable {

    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
