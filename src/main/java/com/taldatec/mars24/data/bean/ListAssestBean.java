/*
 * Holds an asset summary, made of a total, a 24-hour change and a list of AssetsInfo entries, plus
 * a RateBean. It is Serializable so it can pass through Java object serialization.
 */
package com.taldatec.mars24.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资产列表
 */

public class ListAssestBean implements Serializable{
    /**
     * Because this class is Serializable, a non-null RateBean or AssetsInfo must also be
     * serializable, or writing an instance fails with NotSerializableException.
     */
    private RateBean rateBean;//汇率

    public RateBean getRateBean() {
        return rateBean;
    }

    public void setRateBean(RateBean rateBean) {
        this.rateBean = rateBean;
    }

    /**
     * Amounts are kept as Strings, so this class does no arithmetic; callers parse them.
     */
    private String totalAssets;//总资产
    private String percentChange24h;
    private List<AssetsInfo> income;

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setPercentChange24h(String percentChange24h) {
        this.percentChange24h = percentChange24h;
    }

    public String getPercentChange24h() {
        return percentChange24h;
    }

    public void setIncome(List<AssetsInfo> income) {
        this.income = income;
    }

    public List<AssetsInfo> getIncome() {
        return income;
    }
}
