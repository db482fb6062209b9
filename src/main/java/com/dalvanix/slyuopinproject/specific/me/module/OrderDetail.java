/*
 * Holds one order's detail. The delivery address and the coupon amount sit at the top level, and
 * ShowOrder holds the order itself: its id, product lines, the time of each step and its money
 * figures.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * An order with its address and coupon.
 */
public class OrderDetail {
    private AddressData addressShow;
    /**
     * A primitive, so an order without a coupon reads 0.0 rather than null.
     */
    private double cashCouponMoney;
    private ShowOrder showOrder;

    public AddressData getAddressShow() {
        return addressShow;
    }

    public double getCashCouponMoney() {
        return cashCouponMoney;
    }

    public ShowOrder getShowOrder() {
        return showOrder;
    }

    /** The order; times are epoch ms as text, null when not reached. */
    public static class ShowOrder {
        private String orderId;
        private List<ShoppProductsData> list;
        /**
         * All four times are text and must be parsed, for example with Long.parseLong, before
         * formatting. An order that has been paid but not sent has paymentTime set and consignTime
         * null.
         */
        private String createTime;
        private String paymentTime;
        private String consignTime;
        private String receiptTime;
        /**
         * totalFee is boxed and may be null, while fee and price are primitives that read 0.0 when
         * absent. Check totalFee before unboxing it.
         */
        private Double totalFee;
        private double fee;
        private double price;

        public String getOrderId() {
            return orderId;
        }

        public List<ShoppProductsData> getList() {
            return list;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getConsignTime() {
            return consignTime;
        }

        public String getReceiptTime() {
            return receiptTime;
        }

        public Double getTotalFee() {
            return totalFee;
        }

        public double getFee() {
            return fee;
        }

        public double getPrice() {
            return price;
        }
    }
}
