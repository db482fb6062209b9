/*
 * Wraps a carousel reply: status, message and the list of slides, filled from JSON because no
 * field has a setter.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of the carousel calls.
 */
public class HomeBannerRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<HomeBannerData> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomeBannerData> getData() {
        return data;
    }
}
