/*
 * Holds one address-list answer: a status code, a message and the delivery addresses, read through
 * getters only.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * Answer of the address list.
 */
public class AddressRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<AddressData> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AddressData> getData() {
        return data;
    }
}
