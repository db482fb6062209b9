package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * An order (lists) or the order being made (checkout); money in yuan.
 */
public class OrderData {
    private String orderId;
    /** 1 wait to pay, 2 to send, 3 to take, 4 done, 5 returned, 6 evaluated, 7 closed, 99 deleted. */
    private int status;
    private String time;
    private int num;
    private Double totalFee;
    private double fee;
    private double cashCouponMoney;
    private AddressData addressShow;
    private List<ShoppProductsData> products;
    private List<ShoppProductsData> list;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getNum() {
        return num;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public double getFee() {
        return fee;
    }

    public double getCashCouponMoney() {
        return cashCouponMoney;
    }

    public AddressData getAddressShow() {
        return addressShow;
    }

    public List<ShoppProductsData> getProducts() {
        return products;
    }

    public List<ShoppProductsData> getList() {
        return list;
    }
}
