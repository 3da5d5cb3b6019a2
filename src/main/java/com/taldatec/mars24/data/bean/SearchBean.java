/*
 * Carries the search mode and a coin id as two plain strings, both null until set; being
 * Serializable, it travels as one extra.
 */
package com.taldatec.mars24.data.bean;

import java.io.Serializable;

/**
 * Passed to the quotes search screen: type is QUOTES, CHOOSE_COIN or EXCHANGE_COIN, and coinId
 * the coin whose exchanges are searched.
 */
public class SearchBean implements Serializable {

    private String type;
    private String coinId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoinId() {
        return coinId;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }
}
