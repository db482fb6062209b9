/*
 * Holds the running flash-sale reply in three levels: the status wrapper, one NowKillTimeAndGoods
 * with the sale's time values and products, and Product rows with id, title, two prices and a
 * picture. Product repeats the fields of RushBuyRespons.Product but is a separate type, so values
 * cannot be passed between the two without copying.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /advertis/seckill.action: the running flash sale.
 */
public class NowKillTimeAndGoodsRespons {
    /** 200 means success. */
    private int status;
    private NowKillTimeAndGoods data;

    public int getStatus() {
        return status;
    }

    public NowKillTimeAndGoods getData() {
        return data;
    }

    /** time 0 means no sale; endTime is epoch ms. */
    public static class NowKillTimeAndGoods {
        private long time;
        private long endTime;
        private List<Product> products;

        public long getTime() {
            return time;
        }

        public long getEndTime() {
            return endTime;
        }

        public List<Product> getProducts() {
            return products;
        }

        /** A flash-sale product; marketPrice 0 means none. */
        public static class Product {
            private int productId;
            private String title;
            /**
             * Prices are doubles, so sums can carry binary rounding error, e.g. 0.1 + 0.2
             * evaluates to 0.30000000000000004.
             */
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
}
