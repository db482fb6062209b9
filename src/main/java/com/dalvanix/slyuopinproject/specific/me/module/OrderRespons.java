package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * Answer of the order lists.
 */
public class OrderRespons {
    /** 200 means success. */
    private int status;
    private List<OrderData> data;

    public int getStatus() {
        return status;
    }

    public List<OrderData> getData() {
        return data;
    }
}
