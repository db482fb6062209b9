/*
 * Holds one order-detail answer: a status code, a message and the OrderDetail with the address,
 * the coupon amount and the order.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * Answer of /orders/findParticulars/{id}.action.
 */
public class OrderDetailResponse {
    /** 200 means success. */
    private int status;
    private String msg;
    private OrderDetail data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public OrderDetail getData() {
        return data;
    }
}
