/*
 * Holds one recommended-products answer: a status code, a message and a list of DataBean products.
 * Each product has an id, a name, two prices and its pictures as one string.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * Answer of /cart/findRecommendProducts.action.
 */
public class FindRecommendProducts {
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

    /** A recommended product; pictures ";"-separated, marketPrice null when none. */
    public static class DataBean {
        private int id;
        private String name;
        /**
         * sellPrice is a primitive, so an absent value reads 0.0.
         */
        private double sellPrice;
        /**
         * marketPrice is boxed so that a missing price stays null. Unboxing it into a double
         * without a null check throws NullPointerException.
         */
        private Double marketPrice;
        private String pictures;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public Double getMarketPrice() {
            return marketPrice;
        }

        public String getPictures() {
            return pictures;
        }
    }
}
