/*
 * Holds the parsed detail answer, pairing a status code and a message with a single
 * GoodsDetailData object rather than a list.
 */
package com.dalvanix.slyuopinproject.specific.good.module;

/**
 * Answer of /topic/findInfo.action.
 */
public class GoodsDetailRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private GoodsDetailData data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public GoodsDetailData getData() {
        return data;
    }
}
