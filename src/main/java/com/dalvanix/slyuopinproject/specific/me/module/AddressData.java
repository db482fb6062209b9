package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * A delivery address; address is the region joined with ",", status 1 marks the default.
 */
public class AddressData {
    private int addId;
    private String name;
    private String phone;
    private String address;
    private String addrssInfo;
    private int status;

    public int getAddId() {
        return addId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAddrssInfo() {
        return addrssInfo;
    }

    public int getStatus() {
        return status;
    }
}
