/*
 * Holds one coupon-check answer: a status code, a message and a nested DataBean. That DataBean's
 * isUse flag tells whether the coupon applies.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * Answer of /orders/vailabilityOfCoupon.action.
 */
public class CheckCouponRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    /**
     * Callers read the verdict through getData().getIsUse().
     */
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

    /** isUse 1: the coupon can be used. */
    public static class DataBean {
        private int isUse;

        public int getIsUse() {
            return isUse;
        }
    }
}
