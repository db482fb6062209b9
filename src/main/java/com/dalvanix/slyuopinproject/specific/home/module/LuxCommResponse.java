/*
 * Holds the luxury recommendation reply: status and message wrap one LuxComm, which pairs the
 * recommended brands with the recommended products as two independent lists.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import java.util.List;

/**
 * Answer of /luxury/brand/recomm.action.
 */
public class LuxCommResponse {
    /** 200 means success. */
    private int status;
    private String msg;
    private LuxComm data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public LuxComm getData() {
        return data;
    }

    /** Recommended brands and products. */
    public static class LuxComm {
        /**
         * Getter-only, so the list keeps the Java default of null unless parsing fills it;
         * products behaves the same way.
         */
        private List<BrandInfoData> brandList;
        private List<ShoppProductsData> products;

        public List<BrandInfoData> getBrandList() {
            return brandList;
        }

        public List<ShoppProductsData> getProducts() {
            return products;
        }
    }
}
