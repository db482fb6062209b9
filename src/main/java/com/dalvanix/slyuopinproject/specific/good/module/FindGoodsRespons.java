/*
 * Holds the parsed discover-feed answer, pairing a status code and a message with the list of
 * FindGoodsData items the feed returns.
 */
package com.dalvanix.slyuopinproject.specific.good.module;

import java.util.List;

/**
 * Answer of the discover feed.
 */
public class FindGoodsRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<FindGoodsData> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<FindGoodsData> getData() {
        return data;
    }
}
