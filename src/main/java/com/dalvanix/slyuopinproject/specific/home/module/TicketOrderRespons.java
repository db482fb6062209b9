/*
 * Holds the order-submission reply: status and message wrap one TicketOrder with two string ids,
 * orderId and partnerOrderId, both read-only after parsing.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * Answer of /ticket/submitOrder.action.
 */
public class TicketOrderRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private TicketOrder data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public TicketOrder getData() {
        return data;
    }

    /** The new ticket order. */
    public static class TicketOrder {
        /**
         * A string, so an id with leading zeros survives exactly as sent.
         */
        private String orderId;
        private String partnerOrderId;

        public String getOrderId() {
            return orderId;
        }

        public String getPartnerOrderId() {
            return partnerOrderId;
        }
    }
}
