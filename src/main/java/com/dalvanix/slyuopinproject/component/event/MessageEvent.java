/*
 * Mutable event object; its message is filled with setMessage and read with getMessage.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 用户信息有变：message 为用户手机号，我的页面据此重新获取用户信息。
 */
public class MessageEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
