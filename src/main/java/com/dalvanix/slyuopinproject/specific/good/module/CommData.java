package com.dalvanix.slyuopinproject.specific.good.module;

import java.util.List;

/**
 * A comment: who wrote it, its record and the replies under it (same shape; replyName is the nickname a reply answers, null on a comment).
 */
public class CommData {
    private String username;
    private String headPortrait;
    private String replyName;
    private TopicContentTab topicContentTab;
    private List<CommData> replys;

    public String getUsername() {
        return username;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getReplyName() {
        return replyName;
    }

    public TopicContentTab getTopicContentTab() {
        return topicContentTab;
    }

    public List<CommData> getReplys() {
        return replys;
    }

    /** The comment record: its id, its author's id, text, time (epoch ms) and likes. */
    public static class TopicContentTab {
        private int id;
        private int userid;
        private String userContent;
        private long createTime;
        private int likeNum;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getUserContent() {
            return userContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getLikeNum() {
            return likeNum;
        }
    }
}
