/*
 * Groups the detail of one topic: the author's nickname and head picture, the topic record as a
 * Banner, and the related product as ShoppProductsData. It only stores and returns these
 * references. Unlike Banner and FindGoodsData, it does not implement Serializable.
 */
package com.dalvanix.slyuopinproject.specific.good.module;

import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

public class GoodsDetailData {
    private String userNickName;
    private String head_portrait;
    private Banner topicTabWithBLOBs;
    private ShoppProductsData showProducts;

    @Override
    public String toString() {
        return "FindDatas{" +
                "userNickName='" + userNickName + '\'' +
                ", head_portrait='" + head_portrait + '\'' +
                ", topicTabWithBLOBs=" + topicTabWithBLOBs +
                ", productInfo=" + showProducts +
                '}';
    }

    /**
     * Exposes the showProducts field under the name productInfo, which toString also uses as its
     * label.
     */
    public ShoppProductsData getProductInfo() {
        return showProducts;
    }

    public void setProductInfo(ShoppProductsData showProducts) {
        this.showProducts = showProducts;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public Banner getTopicTabWithBLOBs() {
        return topicTabWithBLOBs;
    }

    public void setTopicTabWithBLOBs(Banner topicTabWithBLOBs) {
        this.topicTabWithBLOBs = topicTabWithBLOBs;
    }
}
