/*
 * Gathers one ticket order as a mutable Serializable bean: ticket rules such as bookEarly, maxNum,
 * visitorMode and idType, the two per-ticket prices, the chosen date and count, buyer details,
 * travellers, and the order id once the server returns one. Every field starts at its Java default
 * and is filled through setters as the order moves on, and Serializable lets the whole object be
 * put into an Intent or Bundle.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.io.Serializable;

/**
 * The ticket order being made, handed between the ticket screens; prices in fen.
 */
public class TicketOrderModule implements Serializable {
    private String ticketName;
    private int productId;
    private int bookEarly;
    private int maxNum;
    private int visitorMode;
    /** The sales price the user pays per ticket. */
    private double buyPrice;
    /** The settle price. */
    private double sellPrice;
    private boolean idType;
    /**
     * A boxed Integer, unlike the other counts, so it is null until setNum runs and unboxing it to
     * int before then throws NullPointerException.
     */
    private Integer num;
    /**
     * Held as text, not a number, so arithmetic on it needs parsing first, e.g.
     * Integer.parseInt("3").
     */
    private String quantity;
    private String travelDate;
    private String buyer;
    private String mobile;
    /**
     * Stored, not derived: nothing here recomputes it when num or buyPrice changes, so whoever
     * sets those must set it too, e.g. 3 tickets at 5000 fen give 15000.
     */
    private double totalPrice;
    /** The travellers, filled by the traveller list. */
    private String visitors;
    private String productName;
    private String images;
    /**
     * Null until setOrderId runs, for example with the orderId of a TicketOrderRespons reply.
     */
    private String orderId;

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getBookEarly() {
        return bookEarly;
    }

    public void setBookEarly(int bookEarly) {
        this.bookEarly = bookEarly;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getVisitorMode() {
        return visitorMode;
    }

    public void setVisitorMode(int visitorMode) {
        this.visitorMode = visitorMode;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public boolean getIdType() {
        return idType;
    }

    public void setIdType(boolean idType) {
        this.idType = idType;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getVisitors() {
        return visitors;
    }

    public void setVisitors(String visitors) {
        this.visitors = visitors;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
