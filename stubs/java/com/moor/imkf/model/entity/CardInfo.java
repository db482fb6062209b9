/*
 * Plain stand-in for 7moor's customer-service chat SDK (com.moor.imkf; a hosted chat service with no
 * published artifact, not rebuilt): the product card a chat opens with.
 */
package com.moor.imkf.model.entity;

public class CardInfo {

    public final String icon;
    public final String title;
    public final String content;
    public final String rightText;
    public final String url;

    public CardInfo(String icon, String title, String content, String rightText, String url) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.rightText = rightText;
        this.url = url;
    }
}
