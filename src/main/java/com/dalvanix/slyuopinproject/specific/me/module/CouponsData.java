package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * A coupon chosen for an order.
 */
public class CouponsData {
    private int couponId;
    private int numbers;

    public int getCouponId() {
        return couponId;
    }

    public int getNumbers() {
        return numbers;
    }
}
