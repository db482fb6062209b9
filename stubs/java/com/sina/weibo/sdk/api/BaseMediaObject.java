/*
 * Stand-in for the Weibo SDK's media object base class (com.sina.weibo.sdk; the served 11.11.1
 * lacks setThumbImage and the utils package): what a shared item says about itself. The share
 * sends text only, so a thumbnail is not kept.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public abstract class BaseMediaObject {

    public String identify;
    public String title;
    public String description;
    public String actionUrl;

    public void setThumbImage(Bitmap bitmap) {
    }
}
