package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * One carousel slide; flag picks what a tap opens ("1" product, "3" sub-type, "6" wallet).
 */
public class HomeBannerData {
    private String pictureUrl;
    private String flag;
    private int productId;
    private int typeId;
    private String title;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getFlag() {
        return flag;
    }

    public int getProductId() {
        return productId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }
}
