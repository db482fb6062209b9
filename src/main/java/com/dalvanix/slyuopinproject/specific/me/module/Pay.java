/*
 * Holds one pay answer: a status code, a message and a PayData. One PayData class carries the
 * fields of both pay channels, so a caller reads the set that belongs to the channel it asked for.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * Answer of the pay calls: Alipay (outTradeNo, sign) or WeChat (orderId, appid ... sign).
 */
public class Pay {
    /** 200 means success. */
    private int status;
    private String msg;
    private PayData data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PayData getData() {
        return data;
    }

    /** What the pay SDK needs. */
    public static class PayData {
        private String outTradeNo;
        /**
         * Both channels read sign.
         */
        private String sign;
        /**
         * orderId, appid, partnerid, prepayid, noncestr and timestamp form the WeChat set.
         */
        private String orderId;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as text, so it is passed on as received, with no conversion to a number.
         */
        private String timestamp;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
