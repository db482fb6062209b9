/*
 * Holds the login reply: a status code, a server message and the user as a Persons object, all
 * exposed through getters only.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * Answer of /user/login.action: the user.
 */
public class LoginRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private Persons data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Persons getData() {
        return data;
    }
}
