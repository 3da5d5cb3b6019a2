/*
 * Holds one page of coin results read from a response; count and the rows can be read, and only
 * the rows can be replaced.
 */
package com.taldatec.mars24.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of coins: count is the total number of matching coins, coin the rows of this page. coin
 * starts as an empty list, so a response without it still gives a list to callers.
 */
public class CoinObj {

    private int count;
    private List<Coin> coin = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public List<Coin> getCoin() {
        return coin;
    }

    public void setCoin(List<Coin> coin) {
        // setCoin accepts null, after which getCoin returns null.
        this.coin = coin;
    }
}
