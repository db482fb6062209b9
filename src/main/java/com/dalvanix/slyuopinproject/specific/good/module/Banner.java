/*
 * Holds one serializable record combining a topic's own fields (title, content, status, remark,
 * recommendation, picture URLs, timestamps, like count) with a user id, order id and product id
 * and the author's nickname, head picture and integral count. It has no logic: each private field
 * has a plain getter and setter, and toString concatenates every field for logging. Implementing
 * Serializable lets instances be stored in a Bundle as Serializable extras. GoodsDetailData keeps
 * one instance next to product information.
 */
package com.dalvanix.slyuopinproject.specific.good.module;

import java.io.Serializable;

/**
 * No field is validated or defaulted, so every boxed or String field stays null until it is set;
 * only integralNum has a value from construction, which is 0.
 */
public class Banner implements Serializable {
    /**
     * Boxed Integer, so an absent id is null rather than 0.
     */
    private Integer id;
    private String userId;
    private String orderId;
    private String productId;
    private String titleName;
    /**
     * releaseData and updateData are boxed Long values, so getReleaseData can return null, and
     * unboxing that into a long without a check throws NullPointerException.
     */
    private Long releaseData;
    private Long updateData;
    /**
     * The like count is kept as a String, so any arithmetic on it needs parsing first and can fail
     * on a null or non-numeric value.
     */
    private String likeNum;
    private String content;
    private String recommend;
    private String status;
    private String remark;
    private String advertPicUrl;
    private String topicContent;
    private String topicPicUrl;
    private String userNickName;
    /**
     * Keeps the underscore in both the field and its accessor names (getHead_portrait,
     * setHead_portrait), unlike the camel-case names of the other fields.
     */
    private String head_portrait;
    /**
     * Primitive int, so it defaults to 0 and can never be null, unlike the boxed fields above.
     */
    private int integralNum;

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public Long getReleaseData() {
        return releaseData;
    }

    public void setReleaseData(Long releaseData) {
        this.releaseData = releaseData;
    }

    public Long getUpdateData() {
        return updateData;
    }

    public void setUpdateData(Long updateData) {
        this.updateData = updateData;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAdvertPicUrl() {
        return advertPicUrl;
    }

    public void setAdvertPicUrl(String advertPicUrl) {
        this.advertPicUrl = advertPicUrl;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getTopicPicUrl() {
        return topicPicUrl;
    }

    public void setTopicPicUrl(String topicPicUrl) {
        this.topicPicUrl = topicPicUrl;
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

    /**
     * Prints every field in declaration order; null fields appear as the text null, String fields
     * are wrapped in single quotes and numbers are not.
     */
    @Override
    public String toString() {
        return "TopicData{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                ", titleName='" + titleName + '\'' +
                ", releaseData=" + releaseData +
                ", updateData=" + updateData +
                ", likeNum='" + likeNum + '\'' +
                ", content='" + content + '\'' +
                ", recommend='" + recommend + '\'' +
                ", status='" + status + '\'' +
                ", remark='" + remark + '\'' +
                ", advertPicUrl='" + advertPicUrl + '\'' +
                ", topicContent='" + topicContent + '\'' +
                ", topicPicUrl='" + topicPicUrl + '\'' +
                ", userNickName='" + userNickName + '\'' +
                ", head_portrait='" + head_portrait + '\'' +
                ", integralNum=" + integralNum +
                '}';
    }
}
