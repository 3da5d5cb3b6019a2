/*
 * inforList has no default, so it is null when the response omits it, unlike CoinObj's rows.
 */
package com.taldatec.mars24.data.bean;

import java.util.List;

/**
 * A page of coin search results.
 */
public class SearchCoinBean {

    private int recordCount;
    private List<Coin> inforList;

    public int getRecordCount() {
        return recordCount;
    }

    public List<Coin> getInforList() {
        return inforList;
    }
}
