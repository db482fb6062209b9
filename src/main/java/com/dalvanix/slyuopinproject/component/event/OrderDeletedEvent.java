/*
 * Event object whose optional message is filled through setMessage.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 订单已删除或取消。
 */
public class OrderDeletedEvent {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
