/*
 * Wraps one checkout answer: a status code, a message and the OrderData that the checkout calls
 * return.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * Answer of the checkout calls.
 */
public class Order {
    /** 200 means success. */
    private int status;
    private String msg;
    private OrderData data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public OrderData getData() {
        return data;
    }
}
