/*
 * Immutable event object: both fields are set only in the constructor and are then only read
 * through getters.
 */
package com.dalvanix.slyuopinproject.component.event;

import com.dalvanix.slyuopinproject.specific.me.module.AddressData;

/**
 * 地址页返回的地址：type 为打开地址页时的 BaseData.DATE_TYPE 值（DATE_TYPE1 新增，DATE_TYPE2 选择）。
 */
public class AddressEvent {
    private String type;
    private AddressData addressData;

    public AddressEvent(String type, AddressData addressData) {
        this.type = type;
        this.addressData = addressData;
    }

    public String getType() {
        return type;
    }

    public AddressData getAddressData() {
        return addressData;
    }
}
