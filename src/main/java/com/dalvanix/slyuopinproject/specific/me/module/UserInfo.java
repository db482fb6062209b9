/*
 * Holds one user-info answer: a status code, a message and the UserInfoData behind the "me" page.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * Answer of /userinfo.action.
 */
public class UserInfo {
    /** 200 means success. */
    private int status;
    private String msg;
    private UserInfoData data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfoData getData() {
        return data;
    }
}
