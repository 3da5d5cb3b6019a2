/*
 * Carries the stored facts of one holding: owner and coin identifiers, a quantity and a price held
 * as text, an exchange name, a unit, an int mode and three long timestamps. It has no logic, and
 * values go in and out unchanged through the getters and setters.
 */
package com.taldatec.mars24.data.bean;

import java.io.Serializable;

/**
 * Plain holder of one asset record. It is Serializable, so an AssetsInfo holding it can go into a
 * Bundle.
 */
public class AssetsBasicInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the shape of the
     * class. Adding, removing or retyping a field changes that value, and a copy serialized before
     * the change no longer reads back.
     */
    private int id;
    private String passportId;
    private String coinId;
    private String symbol;
    /**
     * num and price are kept as Strings, so this class does no parsing or rounding. A caller that
     * does arithmetic on them has to parse them and handle text that is not a number.
     */
    private String num;
    private String price;
    private String description;
    private String exchangeName;
    private String unit;
    private int mode;
    private long updateTime;
    private long createTime;
    private long buyTime;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public String getCoinId() {
        return coinId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public long getBuyTime() {
        return buyTime;
    }
}
