package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * Answer of /shop.action: the nearest shop.
 */
public class ShopResponse {
    /** 200 means success. */
    private int status;
    private Shop data;

    public int getStatus() {
        return status;
    }

    public Shop getData() {
        return data;
    }

    /** The shop. */
    public static class Shop {
        private String shopName;

        public String getShopName() {
            return shopName;
        }
    }
}
