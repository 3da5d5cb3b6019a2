/*
 * A Serializable record of an id, passport id, token, coin id and symbol, amount, price,
 * description, exchange name, unit, mode and buy time. All of them are kept as Strings with no
 * parsing or checks. Every setter except setId returns this, so fields can be set in one chain
 * such as new SaveBean().setCoinId(c).setNum(n).setPrice(p).
 */
package com.taldatec.mars24.data.bean;

import java.io.Serializable;

public class SaveBean implements Serializable {
    private String id;
    private String passportId;

    private String token;
    private String coinId;
    private String symbol;
    /**
     * Amount and price are text, so any arithmetic needs parsing by the caller, and a malformed
     * value is stored as given.
     */
    private String num;
    private String price;
    private String description;
    private String exchangeName;
    private String unit;
    private String mode;
    private String buyTime;


    public String getId() {
        return id;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a setter chain and must be
     * called as its own statement.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getPassportId() {
        return passportId;
    }

    /**
     * Chained setters mutate and return this same instance rather than a copy.
     */
    public SaveBean setPassportId(String passportId) {
        this.passportId = passportId;
        return this;
    }


    public String getToken() {
        return token;
    }

    public SaveBean setToken(String token) {
        this.token = token;
        return this;
    }

    public String getCoinId() {
        return coinId;
    }

    public SaveBean setCoinId(String coinId) {
        this.coinId = coinId;
        return this;
    }

    public String getSymbol() {
        return symbol;
    }

    public SaveBean setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public String getNum() {
        return num;
    }

    public SaveBean setNum(String num) {
        this.num = num;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public SaveBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public SaveBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public SaveBean setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public SaveBean setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getMode() {
        return mode;
    }

    public SaveBean setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public SaveBean setBuyTime(String buyTime) {
        this.buyTime = buyTime;
        return this;
    }
}
