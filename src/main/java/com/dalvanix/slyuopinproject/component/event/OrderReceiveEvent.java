/*
 * Event object whose optional message is filled through setMessage.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 订单已确认收货。
 */
public class OrderReceiveEvent {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
