/*
 * Holds one ticket-order answer: a status code, a message and a DataBean. That DataBean pairs the
 * OrderTab with the list of travellers. The screen reads the price, dates and buyer from
 * getData().getOrderTab(), and one line per person from getPassList().
 */
package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * Answer of /ticket/orderEcho.action.
 */
public class TicketDetailModule {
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

    /** The ticket order and its travellers. */
    public static class DataBean {
        private OrderTab orderTab;
        private List<PassListBean> passList;

        public OrderTab getOrderTab() {
            return orderTab;
        }

        public List<PassListBean> getPassList() {
            return passList;
        }

        /** The order; prices in fen, times epoch ms. */
        public static class OrderTab {
            /**
             * id and orderId are separate text fields, so code that looks the order up must use
             * the same one the server expects.
             */
            private String id;
            private String orderId;
            private int quantity;
            private String ticketName;
            /**
             * The price is an int in fen. To show yuan, divide by 100.0, not 100: for example
             * 12850 fen gives 128.5, whereas integer division would give 128 and drop the
             * fraction.
             */
            private int buyPrice;
            /**
             * travelDate is text as sent, while createTime and orderPayTime are numeric epoch
             * milliseconds.
             */
            private String travelDate;
            private int totalPrice;
            private String buyer;
            private String mobile;
            private String images;
            /**
             * These are long because epoch milliseconds overflow an int. An order with no payment
             * yet may read 0 here, since a primitive cannot be null.
             */
            private long createTime;
            private long orderPayTime;

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getTicketName() {
                return ticketName;
            }

            public int getBuyPrice() {
                return buyPrice;
            }

            public String getTravelDate() {
                return travelDate;
            }

            public int getTotalPrice() {
                return totalPrice;
            }

            public String getBuyer() {
                return buyer;
            }

            public String getMobile() {
                return mobile;
            }

            public String getImages() {
                return images;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getOrderPayTime() {
                return orderPayTime;
            }
        }

        /** A traveller. */
        public static class PassListBean {
            private String realName;
            /**
             * Kept as text, so any leading zeros or letters in the code are preserved.
             */
            private String identityCode;

            public String getRealName() {
                return realName;
            }

            public String getIdentityCode() {
                return identityCode;
            }
        }
    }
}
