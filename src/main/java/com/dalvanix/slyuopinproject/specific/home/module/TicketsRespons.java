/*
 * Holds the scenic-spot reply as a nested tree: status and message wrap a list of DataBean, each
 * pairing poi entries with TicketBean offers. Each TicketBean carries its visitor rule, per-day
 * stock prices, purchase notes and refund rule as separate inner types. Every level has getters
 * only, and any list or object missing from the reply stays null, so a read such as
 * data.get(0).getTicket().get(0).getStocks() must check each step.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /ticket/showPoiInfo.action: a scenic spot and its tickets.
 */
public class TicketsRespons {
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

    /** The spot (first poi) and its tickets. */
    public static class DataBean {
        /**
         * Even one spot arrives as a list; calling get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<PoiBean> poi;
        private List<TicketBean> ticket;

        public List<PoiBean> getPoi() {
            return poi;
        }

        public List<TicketBean> getTicket() {
            return ticket;
        }

        /** The scenic spot; level is "A".."AAAAA". */
        public static class PoiBean {
            /**
             * Image strings in reply order; the list itself is null when the reply omits it.
             */
            private List<String> images;
            /**
             * The letter count gives the grade, e.g. "AAAA".length() is 4.
             */
            private String level;
            private String poiName;
            private String address;
            private String introduction;

            public List<String> getImages() {
                return images;
            }

            public String getLevel() {
                return level;
            }

            public String getPoiName() {
                return poiName;
            }

            public String getAddress() {
                return address;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        /** One ticket; bookEarly in minutes, prices in fen. */
        public static class TicketBean {
            private int productId;
            private String productName;
            /**
             * Minutes, so 1440 equals one day (24 × 60).
             */
            private int bookEarly;
            /**
             * An int, so a missing value parses to 0 rather than null.
             */
            private int maxNum;
            private VisitorInfoRuleBean visitorInfoRule;
            /**
             * One StocksBean per entry; its int prices in fen divide by 100 for yuan, e.g. 12800
             * is 128.00.
             */
            private List<StocksBean> stocks;
            private BuyNoteBean buyNote;
            /**
             * A nested object, null when the reply carries no refund rule.
             */
            private RefundRuleBean refundRule;

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getBookEarly() {
                return bookEarly;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public VisitorInfoRuleBean getVisitorInfoRule() {
                return visitorInfoRule;
            }

            public List<StocksBean> getStocks() {
                return stocks;
            }

            public BuyNoteBean getBuyNote() {
                return buyNote;
            }

            public RefundRuleBean getRefundRule() {
                return refundRule;
            }

            /** idType true: each traveller needs an ID card. */
            public static class VisitorInfoRuleBean {
                private int visitorMode;
                /**
                 * Read with getIdType rather than isIdType; TicketOrderModule uses the same getter
                 * name for its own idType.
                 */
                private boolean idType;

                public int getVisitorMode() {
                    return visitorMode;
                }

                public boolean getIdType() {
                    return idType;
                }
            }

            /** Prices in fen. */
            public static class StocksBean {
                /**
                 * Ints in fen are exact; putting one into TicketOrderModule's double prices turns
                 * 12800 into 12800.0, still in fen.
                 */
                private int salesPrice;
                private int settlePrice;

                public int getSalesPrice() {
                    return salesPrice;
                }

                public int getSettlePrice() {
                    return settlePrice;
                }
            }

            /** Notes shown before buying. */
            public static class BuyNoteBean {
                /**
                 * Free-text notes; each keeps its Java default of null when the reply omits it.
                 */
                private String voucherWay;
                private String containProjects;
                private String exclusiveProjects;
                private String importantNote;

                public String getVoucherWay() {
                    return voucherWay;
                }

                public String getContainProjects() {
                    return containProjects;
                }

                public String getExclusiveProjects() {
                    return exclusiveProjects;
                }

                public String getImportantNote() {
                    return importantNote;
                }
            }

            /** refundType 0 no refund, 1 any time, 2 on conditions. */
            public static class RefundRuleBean {
                /**
                 * Free-text detail shown beside the code held in refundType.
                 */
                private String refundNote;
                private int refundType;

                public String getRefundNote() {
                    return refundNote;
                }

                public int getRefundType() {
                    return refundType;
                }
            }
        }
    }
}
