/*
 * Holds the parsed reply of the coupon query: a status, a server message and a list of CouponList
 * entries. Each entry carries an id, an amount, a title and a condition. Only getters are exposed,
 * so callers can read an instance but not change it.
 */
package com.dalvanix.slyuopinproject.specific.car.module;

import java.util.List;

/**
 * Answer of /orders/showCoupons.action for the checkout picker.
 */
public class CouponRespons {
    /** 200 means success. */
    private int status;
    /**
     * Server text that accompanies the status.
     */
    private String msg;
    private List<CouponList> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CouponList> getData() {
        return data;
    }

    /** A usable coupon; money and condition in whole yuan. */
    public static class CouponList {
        private int id;
        /**
         * Amount and condition are ints, so fractional yuan cannot be represented.
         */
        private int cashCouponMoney;
        private String title;
        private int serviceConditions;

        public int getId() {
            return id;
        }

        public int getCashCouponMoney() {
            return cashCouponMoney;
        }

        public String getTitle() {
            return title;
        }

        public int getServiceConditions() {
            return serviceConditions;
        }
    }
}
