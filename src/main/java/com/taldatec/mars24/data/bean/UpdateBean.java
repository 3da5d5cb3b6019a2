/*
 * Holds only build, as a string, so it must be parsed before any numeric comparison.
 */
package com.taldatec.mars24.data.bean;

/**
 * The latest app version. build is the version code as a string, e.g. "12".
 */
public class UpdateBean {

    private String build;

    public String getBuild() {
        return build;
    }
}
