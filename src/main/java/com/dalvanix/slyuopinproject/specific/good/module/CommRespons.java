/*
 * Holds the parsed answer of the comment lookup: a status code, a message and the list of
 * top-level comments, each carrying its own replies.
 */
package com.dalvanix.slyuopinproject.specific.good.module;

import java.util.List;

/**
 * Answer of /topic/findContent.action.
 */
public class CommRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<CommData> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CommData> getData() {
        return data;
    }
}
