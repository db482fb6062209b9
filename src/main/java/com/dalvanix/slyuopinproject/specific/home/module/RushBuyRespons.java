/*
 * Holds the products of one flash-sale time slot: a status code and a list of Product rows with
 * id, title, a sell and a market price, and a picture string. There is no message field, so a
 * non-200 status carries no text.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /advertis/findProductListByTimeAndStatu.action.
 */
public class RushBuyRespons {
    /** 200 means success. */
    private int status;
    private List<Product> data;

    public int getStatus() {
        return status;
    }

    public List<Product> getData() {
        return data;
    }

    /** A product of one flash-sale slot; marketPrice 0 means none. */
    public static class Product {
        private int productId;
        private String title;
        private double sellPrice;
        private double marketPrice;
        private String picture;

        public int getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public String getPicture() {
            return picture;
        }
    }
}
