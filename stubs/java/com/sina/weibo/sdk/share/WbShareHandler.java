/*
 * Plain stand-in for the Weibo SDK's share entry (com.sina.weibo.sdk; a sign-in and share service,
 * not rebuilt): registerApp does nothing, and shareMessage hands the message's text and link to the
 * Weibo app as a plain text share when that app is installed, and otherwise does nothing and returns.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        BaseMediaObject media = message == null ? null : message.mediaObject;
        if (media == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{media.title, media.description, media.actionUrl}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WEIBO_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        if (send.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(send);
        }
    }
}
