/*
 * Stand-in for the Weibo SDK's media object base class (com.sina.weibo.sdk; the served 11.11.1
 * lacks setThumbImage and the utils package): what a shared item says about itself, with an
 * optional JPEG thumbnail.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public abstract class BaseMediaObject {

    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;

    /** Stores the bitmap as JPEG bytes; null leaves no thumbnail. */
    public void setThumbImage(Bitmap bitmap) {
        if (bitmap == null) {
            thumbData = null;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
