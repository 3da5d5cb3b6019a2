/*
 * Checked exception that carries only a message, passed to the superclass.
 */
package com.taldatec.mars24.data.api;

public class ApiException extends Exception {
    public ApiException(String msg) {
        super(msg);
    }
}
