/*
 * Holds the parsed product-detail reply: status, server message, and a ProductData with the
 * product, favourite flag, evaluations and detail images. Only getters are exposed.
 */
package com.dalvanix.slyuopinproject.specific.car.module;

/**
 * Answer of /phone/product/findProductInfo/{id}.action.
 */
public class ProductRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private ProductData data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ProductData getData() {
        return data;
    }
}
