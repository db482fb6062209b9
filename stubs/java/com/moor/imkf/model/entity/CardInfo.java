/*
 * Plain stand-in for 7moor's customer-service chat SDK (com.moor.imkf; a hosted chat service with no
 * published artifact, not rebuilt): the product card a chat opens with.
 */
package com.moor.imkf.model.entity;

public class CardInfo {

    public CardInfo(String icon, String title, String content, String rightText, String url) {
    }
}
