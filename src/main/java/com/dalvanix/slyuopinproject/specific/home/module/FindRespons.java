/*
 * Carries the reply for one promotion's contents: a status and a FindData holding the product list
 * and the banner image list. No field has a setter, so values come only from deserialization and
 * field names must match the JSON keys.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /advertis/findProductByActiviyId.action.
 */
public class FindRespons {
    /** 200 means success. */
    private int status;
    /**
     * Null when the reply has no data key; either inner list may likewise be null.
     */
    private FindData data;

    public int getStatus() {
        return status;
    }

    public FindData getData() {
        return data;
    }

    /** Products and banner images of one promotion. */
    public static class FindData {
        private List<Products> products;
        private List<String> turnsImgs;

        public List<Products> getProducts() {
            return products;
        }

        public List<String> getTurnsImgs() {
            return turnsImgs;
        }

        /** A product of the promotion. */
        public static class Products {
            private int productId;
            private String picture;
            private String title;
            /**
             * Kept as a double, so whoever formats it decides how many decimals show.
             */
            private double sellPrice;

            public int getProductId() {
                return productId;
            }

            public String getPicture() {
                return picture;
            }

            public String getTitle() {
                return title;
            }

            public double getSellPrice() {
                return sellPrice;
            }
        }
    }
}
