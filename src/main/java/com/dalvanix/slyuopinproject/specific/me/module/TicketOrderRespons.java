/*
 * Holds one ticket-order list answer: a status code, a message and one DataBean per order. Each
 * DataBean carries the prices in fen, the creation time, the product name and image, and two
 * status codes.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * Answer of /ticket/searchOrder.action.
 */
public class TicketOrderRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A ticket order; prices in fen, createTime epoch ms. */
    public static class DataBean {
        private String id;
        private long createTime;
        private int quantity;
        /**
         * Both prices are ints in fen. For example, buyPrice 5000 shows as 50.00 yuan, and the
         * conversion must divide by 100.0 to keep the fraction.
         */
        private int totalPrice;
        private int buyPrice;
        private String productName;
        private String images;
        /** 1 wait to pay, 2 to travel, 3 closed. */
        private int orderStatus;
        /** 1 none, 2 refunding, 3 failed, 4 refunded. */
        private int refundStatus;

        public String getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public int getBuyPrice() {
            return buyPrice;
        }

        public String getProductName() {
            return productName;
        }

        public String getImages() {
            return images;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getRefundStatus() {
            return refundStatus;
        }
    }
}
