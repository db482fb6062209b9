/*
 * Models the scenic spot reply as a list of DataBean, each pairing a spot (PoiBean) with its
 * tickets. Every field is read-only and filled from JSON by name. Absent keys leave objects and
 * lists null and ints 0.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of the scenic spot list.
 */
public class LandMarkRespons {
    /** 200 means success. */
    private int status;
    /**
     * Server text that goes with the status.
     */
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

    /** One scenic spot with its tickets. */
    public static class DataBean {
        private PoiBean poi;
        private List<ResultTicketListBean> resultTicketList;

        public PoiBean getPoi() {
            return poi;
        }

        public List<ResultTicketListBean> getResultTicketList() {
            return resultTicketList;
        }

        /** The spot. */
        public static class PoiBean {
            /**
             * The spot id is text, unlike the ticket's numeric productId.
             */
            private String poiId;
            /**
             * May be null or empty when the spot has no pictures.
             */
            private List<String> images;
            private String poiName;
            private String level;
            private String city;

            public String getPoiId() {
                return poiId;
            }

            public List<String> getImages() {
                return images;
            }

            public String getPoiName() {
                return poiName;
            }

            public String getLevel() {
                return level;
            }

            public String getCity() {
                return city;
            }
        }

        /** A ticket of the spot; price in fen. */
        public static class ResultTicketListBean {
            private int productId;
            /**
             * For example, a value of 1990 fen means 19.90 yuan.
             */
            private int salesPrice;

            public int getProductId() {
                return productId;
            }

            public int getSalesPrice() {
                return salesPrice;
            }
        }
    }
}
