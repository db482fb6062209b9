/*
 * Holds a serializable summary of one topic for list display: the author's id, name and head
 * picture, the topic's id, title, content, picture and like count, an integral count and a release
 * time. Each of the ten fields has a plain getter and setter, with release_data reached through
 * getReleaseData and setReleaseData, and toString prints all ten.
 */
package com.dalvanix.slyuopinproject.specific.good.module;

import java.io.Serializable;

public class FindGoodsData implements Serializable {
    /**
     * Ids and counts here are primitive ints that default to 0, unlike the String ids and String
     * like count in Banner, so a 0 cannot be told apart from a missing value.
     */
    private int userId;
    private String userName;
    private String headPortrait;
    private int topicId;
    private String titleName;
    private String topicContent;
    private int likeNum;
    private String topicPic;
    private int integralNum;
    /**
     * The only boxed number in this class: it stays null until set, and its accessors use the
     * camel-case name releaseData while the field keeps the underscore.
     */
    private Long release_data;

    public Long getReleaseData() {
        return release_data;
    }

    public void setReleaseData(Long release_data) {
        this.release_data = release_data;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }


    public String getTopicPic() {
        return topicPic;
    }

    public void setTopicPic(String topicPic) {
        this.topicPic = topicPic;
    }

    @Override
    public String toString() {
        return "TopicTabData{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", topicId=" + topicId +
                ", titleName='" + titleName + '\'' +
                ", topicContent='" + topicContent + '\'' +
                ", likeNum=" + likeNum +
                ", topicPic='" + topicPic + '\'' +
                ", integralNum=" + integralNum +
                ", releaseData=" + release_data +
                '}';
    }
}
