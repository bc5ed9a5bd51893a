package com.ixlelia.nb.http;

/**
 * Envelope of every back-end answer: code 0 = success, 401 = not logged in or token invalid,
 * anything else = refused with msg.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
