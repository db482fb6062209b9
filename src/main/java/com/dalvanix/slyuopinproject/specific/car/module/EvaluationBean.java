/*
 * Holds one product evaluation ready for display: the reviewer's avatar URL, nickname, a
 * preformatted time string and the message text. The class has only getters.
 */
package com.dalvanix.slyuopinproject.specific.car.module;

/**
 * One evaluation; time is display text.
 */
public class EvaluationBean {
    private String headImageUrl;
    private String nickName;
    /**
     * Shown as it is; nothing here parses it into a date.
     */
    private String time;
    private String message;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }
}
