/*
 * Holds the product search reply: status code, message and a list of ShoppProductsData, the same
 * product model the luxury and category replies use.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import java.util.List;

/**
 * Answer of /phone/product/findProductsByname.action.
 */
public class ShopProductRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<ShoppProductsData> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShoppProductsData> getData() {
        return data;
    }
}
