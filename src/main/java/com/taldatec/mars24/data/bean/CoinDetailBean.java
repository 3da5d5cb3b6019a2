/*
 * Carries one coin entry as text (species, number, price, exchange, note, status, source currency,
 * rate and buy time) plus an int mode. Every setter returns this, so calls can be chained, as in
 * new CoinDetailBean().setCoinId(a).setCoinNumber(b). The result is the same object.
 */
package com.taldatec.mars24.data.bean;

import java.io.Serializable;

public class CoinDetailBean implements Serializable {
    private String id;
    private String coinId;
    private String symbol;
    private String type;
    private String coinSpecies;
    private String coinNumber;
    private String coinPrice;
    private String coinExchange;
    private String coinNote;
    /**
     * coinStatus and coinFrom start with the literals shown only when the object is made with new.
     * Java deserialization of a Serializable class does not run these field initializers, so a
     * deserialized copy holds whatever was serialized.
     */
    private String coinStatus = "单价";
    private String coinFrom = "CNY";
    private String rate;
    private int mode;
    /**
     * buyTime is a String here, while AssetsInfo and AssetsBasicInfo keep buyTime as a long. rate
     * is also text here, unlike the double rate in Coin, so moving values between these classes
     * needs a conversion done outside this class.
     */
    private String buyTime;

    public String getBuyTime() {
        return buyTime;
    }

    public CoinDetailBean setBuyTime(String buyTime) {
        this.buyTime = buyTime;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public CoinDetailBean setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public String getRate() {
        return rate;
    }

    public CoinDetailBean setRate(String rate) {
        this.rate = rate;
        return this;
    }

    public String getId() {
        return id;
    }

    public CoinDetailBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getCoinId() {
        return coinId;
    }

    public CoinDetailBean setCoinId(String coinId) {
        this.coinId = coinId;
        return this;
    }

    public String getSymbol() {
        return symbol;
    }

    public CoinDetailBean setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public String getType() {
        return type;
    }

    public CoinDetailBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getCoinSpecies() {
        return coinSpecies;
    }

    public CoinDetailBean setCoinSpecies(String coinSpecies) {
        this.coinSpecies = coinSpecies;
        return this;
    }

    public String getCoinNumber() {
        return coinNumber;
    }

    public CoinDetailBean setCoinNumber(String coinNumber) {
        this.coinNumber = coinNumber;
        return this;
    }

    public String getCoinPrice() {
        return coinPrice;
    }

    public CoinDetailBean setCoinPrice(String coinPrice) {
        this.coinPrice = coinPrice;
        return this;
    }

    public String getCoinExchange() {
        return coinExchange;
    }

    public CoinDetailBean setCoinExchange(String coinExchange) {
        this.coinExchange = coinExchange;
        return this;
    }

    public String getCoinNote() {
        return coinNote;
    }

    public CoinDetailBean setCoinNote(String coinNote) {
        this.coinNote = coinNote;
        return this;
    }

    public String getCoinStatus() {
        return coinStatus;
    }

    /**
     * Passing null stores null. Neither this setter nor setCoinFrom falls back to the initial
     * value.
     */
    public CoinDetailBean setCoinStatus(String coinStatus) {
        this.coinStatus = coinStatus;
        return this;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public CoinDetailBean setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
        return this;
    }
}
