/*
 * Event object whose single string is read through getMessage.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 头像已更换：message 为头像地址。
 */
public class HeadPicEvent {
    private String message;

    public String getMessage() {
        return message;
    }
}
