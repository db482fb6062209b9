/*
 * Holds the parsed reply of the cart query: a status code and a Cart whose buyerItems list holds
 * one ShoppProductsData per cart line. The fields have only getters, so they are set by the JSON
 * parser that reads the reply.
 */
package com.dalvanix.slyuopinproject.specific.car.module;

import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import java.util.List;

/**
 * Answer of /cart/find.action.
 */
public class CartRespons {
    /** 200 means success. */
    private int status;
    private Cart data;

    public int getStatus() {
        return status;
    }

    public Cart getData() {
        return data;
    }

    /** The cart lines (quantity in number). */
    public static class Cart {
        private List<ShoppProductsData> buyerItems;

        public List<ShoppProductsData> getBuyerItems() {
            return buyerItems;
        }
    }
}
