/*
 * Immutable event that holds the reply target; the three values are fixed in the constructor and
 * only read afterwards.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 回复一条评论：被回复人的昵称、评论 id（作为 parentId）和用户 id。
 */
public class CommReplyEvent {
    private String usernickname;
    private int parentid;
    private int userid;

    public CommReplyEvent(String usernickname, int parentid, int userid) {
        this.usernickname = usernickname;
        this.parentid = parentid;
        this.userid = userid;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public int getParentid() {
        return parentid;
    }

    public int getUserid() {
        return userid;
    }
}
