/*
 * Holds the profile and counters shown on the "me" page. The nickname, sex and status have
 * setters, so a held copy can be updated after an edit.
 */
package com.dalvanix.slyuopinproject.specific.me.module;

import java.util.List;

/**
 * The "me" page figures; the counts are text because TextView.setText(int) would read a resource id.
 */
public class UserInfoData {
    private String headPic;
    private String nickName;
    private String sex;
    /** true while the nickname may still be changed. */
    private boolean status;
    /**
     * productNum, couponNum, storedBalance and integral are shown as they arrive. Any arithmetic
     * on them needs parsing first, and a non-numeric value throws NumberFormatException.
     */
    private String productNum;
    private String couponNum;
    private String storedBalance;
    private String integral;
    /** null reads as 0. */
    private Integer ticketNum;
    /**
     * One entry per order state with its count. A state missing from the list has no entry, so
     * callers look an entry up by its status, not by its position.
     */
    private List<OrderNum> orders;

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getStoredBalance() {
        return storedBalance;
    }

    public String getIntegral() {
        return integral;
    }

    public Integer getTicketNum() {
        return ticketNum;
    }

    public List<OrderNum> getOrders() {
        return orders;
    }

    /** Orders in one state (1..5). */
    public static class OrderNum {
        /**
         * Matches an order status code from OrderData, so num is the badge count for that state.
         */
        private int status;
        private int num;

        public int getStatus() {
            return status;
        }

        public int getNum() {
            return num;
        }
    }
}
