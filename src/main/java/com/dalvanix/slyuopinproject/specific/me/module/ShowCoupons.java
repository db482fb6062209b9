/*
 * Holds one coupon-list answer: a status code and the coupons for the tab. Each coupon has a
 * title, an amount, a usage condition and its validity window.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * Answer of /orders/showCoupons.action for the coupon tabs.
 */
public class ShowCoupons {
    /** 200 means success. */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A coupon; times epoch ms. */
    public static class DataBean {
        private String title;
        /**
         * cashCouponMoney and serviceConditions are ints, so they hold whole numbers only.
         */
        private int cashCouponMoney;
        private int serviceConditions;
        /**
         * Both times are long, because epoch milliseconds exceed the int range. new Date(endTime)
         * gives the expiry.
         */
        private long createTime;
        private long endTime;

        public String getTitle() {
            return title;
        }

        public int getCashCouponMoney() {
            return cashCouponMoney;
        }

        public int getServiceConditions() {
            return serviceConditions;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
