/*
 * Immutable event that holds the chosen date string, fixed at construction.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 选定的出行日期（yyyy-MM-dd）。
 */
public class TimeEvent {
    private String time;

    public TimeEvent(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
