/*
 * Same shape as SearchCoinBean; inforList stays null when the response omits it, so it must be
 * checked before use.
 */
package com.taldatec.mars24.data.bean;

import java.util.List;

/**
 * A page of exchange search results; each exchange comes shaped as a Coin (name, icon).
 */
public class SearchExchangeBean {

    private int recordCount;
    private List<Coin> inforList;

    public int getRecordCount() {
        return recordCount;
    }

    public List<Coin> getInforList() {
        return inforList;
    }
}
