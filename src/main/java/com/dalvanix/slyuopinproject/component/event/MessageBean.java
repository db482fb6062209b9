/*
 * Immutable event; the message is fixed in the constructor and read through getMessage.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 昵称已修改：message 为新昵称。
 */
public class MessageBean {
    private String message;

    public MessageBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
