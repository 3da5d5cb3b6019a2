/*
 * Holds a total-assets figure as text, an int bonus total, a list of BonusDetail entries and a
 * RateBean.
 */
package com.taldatec.mars24.data.bean;

import java.util.List;

public class Bonus {
    private String totalAssets;
    private int bonusTotal;
    private List<BonusDetail> bonusDetail;
    private RateBean rateBean;

    public RateBean getRateBean() {
        return rateBean;
    }

    public void setRateBean(RateBean rateBean) {
        this.rateBean = rateBean;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setBonusTotal(int bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    public int getBonusTotal() {
        return bonusTotal;
    }

    /**
     * The list is stored and returned by reference, and bonusTotal is not recomputed from it.
     * Editing the list through getBonusDetail changes this object without updating the total.
     */
    public void setBonusDetail(List<BonusDetail> bonusDetail) {
        this.bonusDetail = bonusDetail;
    }

    public List<BonusDetail> getBonusDetail() {
        return bonusDetail;
    }
}
