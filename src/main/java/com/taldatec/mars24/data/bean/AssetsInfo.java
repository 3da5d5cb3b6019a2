/*
 * Combines one holding's display figures (current and original price, profit values, share of the
 * total) with the AssetsBasicInfo record behind it and a RateBean. Every figure except buyTime is
 * a String. The class only carries these values and never computes profit or ratios from the
 * others.
 */
package com.taldatec.mars24.data.bean;

import java.io.Serializable;

public class AssetsInfo implements Serializable {
    /**
     * passportId, coinId, symbol, num, description and buyTime repeat fields of AssetsBasicInfo.
     * They are separate copies, and nothing here keeps them in step with the nested record.
     */
    private String id;
    private String icon;
    private String passportId;
    private String coinId;
    private String symbol;
    private String num;
    private String profitRate;
    private String percentChange24h;
    private String currPrice;
    private String origPrice;
    private String profit24h;
    /**
     * Nothing here derives totalProfit from currTotalAmount and costTotalAmount; each of the three
     * is set on its own.
     */
    private String totalProfit;
    private String currTotalAmount;
    private String costTotalAmount;
    private String description;
    private String assetsRatio;
    private long buyTime;
    /**
     * Java serialization of an AssetsInfo also writes the objects these two fields point to. When
     * they are non-null, their classes must be serializable too, or writeObject throws
     * NotSerializableException.
     */
    private AssetsBasicInfo assetsBasicInfo;
    private RateBean rateBean;

    public RateBean getRateBean() {
        return rateBean;
    }

    /**
     * This setter and setAssetsBasicInfo store the given reference itself. A caller that later
     * changes the object it passed in therefore changes what this AssetsInfo holds.
     */
    public void setRateBean(RateBean rateBean) {
        this.rateBean = rateBean;
    }

    public AssetsBasicInfo getAssetsBasicInfo() {
        return assetsBasicInfo;
    }

    public void setAssetsBasicInfo(AssetsBasicInfo assetsBasicInfo) {
        this.assetsBasicInfo = assetsBasicInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setPercentChange24h(String percentChange24h) {
        this.percentChange24h = percentChange24h;
    }

    public String getPercentChange24h() {
        return percentChange24h;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public void setOrigPrice(String origPrice) {
        this.origPrice = origPrice;
    }

    public String getOrigPrice() {
        return origPrice;
    }

    public void setProfit24h(String profit24h) {
        this.profit24h = profit24h;
    }

    public String getProfit24h() {
        return profit24h;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setCurrTotalAmount(String currTotalAmount) {
        this.currTotalAmount = currTotalAmount;
    }

    public String getCurrTotalAmount() {
        return currTotalAmount;
    }

    public void setCostTotalAmount(String costTotalAmount) {
        this.costTotalAmount = costTotalAmount;
    }

    public String getCostTotalAmount() {
        return costTotalAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setAssetsRatio(String assetsRatio) {
        this.assetsRatio = assetsRatio;
    }

    public String getAssetsRatio() {
        return assetsRatio;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public long getBuyTime() {
        return buyTime;
    }
}
