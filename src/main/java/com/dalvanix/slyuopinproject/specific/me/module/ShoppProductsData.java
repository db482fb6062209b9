package com.dalvanix.slyuopinproject.specific.me.module;

import java.io.Serializable;
import java.util.List;

/**
 * A product as lists, cart and orders carry it; passed in Bundles.
 */
public class ShoppProductsData implements Serializable {
    /** Cart: ticked (set by the app). */
    public boolean isSelect;
    /** Cart: in manage mode (set by the app). */
    public boolean isManage;
    private int productId;
    private String title;
    /** May hold several urls separated by ";". */
    private String picture;
    private List<String> pictures;
    private double sellPrice;
    /** null when there is none. */
    private Double marketPrice;
    /** Sold count, or the quantity in an order; may be null. */
    private Integer num;
    /** Quantity in the cart. */
    private int number;
    private String intro;

    public int getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getIntro() {
        return intro;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setManage(boolean manage) {
        this.isManage = manage;
    }
}
