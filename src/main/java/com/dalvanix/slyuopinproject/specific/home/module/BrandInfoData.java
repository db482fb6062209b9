package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * A brand (luxury brand banner, brand filter, hot search tag).
 */
public class BrandInfoData {
    private int id;
    private String brandName;
    private String brandAdvertisImg;

    public int getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandAdvertisImg() {
        return brandAdvertisImg;
    }
}
