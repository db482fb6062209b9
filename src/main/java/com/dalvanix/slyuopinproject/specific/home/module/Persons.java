package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * The logged-in user (BaseData.getPersons()); the phone number doubles as the token.
 */
public class Persons {
    /** Read directly by other packages (BaseData.getPersons().phone). */
    public String phone;

    public String getPhone() {
        return phone;
    }
}
