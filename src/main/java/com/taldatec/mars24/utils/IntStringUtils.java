/*
 * Converts an int to its decimal text: 42 becomes '42'.
 */
package com.taldatec.mars24.utils;

public class IntStringUtils {
    public static String getString(int id){
        return String.valueOf(id);
    }
}
