/*
 * A plain holder whose public fields are filled from a response; T is the payload type of both obj
 * and data.
 */
package com.taldatec.mars24.base;

/**
 * The server's envelope: code 1 is success, -4 an expired session, any other code an error
 * described by msg. The payload comes in obj, or in data.
 */
public class BaseResult<T> {
    public int code;
    public String msg;
    public T obj;
    public T data;
}
