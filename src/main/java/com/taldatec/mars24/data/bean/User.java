/*
 * Holds a single private int id with no accessors.
 */
package com.taldatec.mars24.data.bean;

public class User{
    private int id;
}
