/*
 * Mutable event object; the phone number is set through setMessage and read through getMessage.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 注册或找回密码成功：message 为手机号，登录页据此填入。
 */
public class RegisteredPhoneEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
