package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /luxury/classify.action: the brands of a luxury category.
 */
public class LuxBrandRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<BrandInfoData> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<BrandInfoData> getData() {
        return data;
    }
}
