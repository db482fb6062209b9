/*
 * Holds one order-creation answer: a status code, a message and a nested DataBean with the new
 * order's id.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * Answer of /orders/createOrders.action.
 */
public class CreatOrderRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** The new order. */
    public static class DataBean {
        /**
         * Kept as a String, so the id is passed on exactly as the text it arrived as.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
