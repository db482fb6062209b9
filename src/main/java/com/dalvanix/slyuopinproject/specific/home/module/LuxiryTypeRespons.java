/*
 * Holds the filter-group reply: status and message plus a list of LuxiryTypeData, each group
 * carrying its own LuxiryTypeDetail choices.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /luxury/selectType.action: filter groups.
 */
public class LuxiryTypeRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<LuxiryTypeData> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<LuxiryTypeData> getData() {
        return data;
    }
}
