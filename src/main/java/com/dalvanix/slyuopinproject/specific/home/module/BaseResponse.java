package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * Plain answer {status, msg, data}; data is text (e.g. the new like count), so the server sends a string, a number or null there, never an object.
 */
public class BaseResponse {
    /** 200 means success. */
    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
