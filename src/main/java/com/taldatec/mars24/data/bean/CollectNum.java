/*
 * A read-only holder: with no setters or constructor, its three counters only get values when the
 * object is filled from data.
 */
package com.taldatec.mars24.data.bean;

/**
 * The user's counters shown on the mine tab: collected news, followed authors and followers.
 */
public class CollectNum {

    private int collectnum;
    private int authornum;
    private int follownum;

    public int getCollectnum() {
        return collectnum;
    }

    public int getAuthornum() {
        return authornum;
    }

    public int getFollownum() {
        return follownum;
    }
}
