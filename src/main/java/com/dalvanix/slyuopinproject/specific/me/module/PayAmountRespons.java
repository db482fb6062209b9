/*
 * Holds one recharge-rules answer: a status code, a message and the list of PayAmountNum tiles to
 * show.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * Answer of /wallet/rules.action: the recharge tiles.
 */
public class PayAmountRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<PayAmountNum> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<PayAmountNum> getData() {
        return data;
    }
}
