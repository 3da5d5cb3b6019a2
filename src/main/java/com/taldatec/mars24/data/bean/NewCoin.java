package com.taldatec.mars24.data.bean;

/**
 * 新币bean
 */

public class NewCoin {
}
