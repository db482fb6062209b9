/*
 * Immutable event that holds a traveler's name and phone, both fixed in the constructor.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 选定的出行人。
 */
public class SelectedTravelerEvent {
    private String name;
    private String phone;

    public SelectedTravelerEvent(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
