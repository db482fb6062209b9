/*
 * Stand-in for the Weibo SDK's api.WebpageObject (com.sina.weibo.sdk; not served with the members
 * this project uses): a web page to share, with the text proposed for the post.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    public String defaultText;
}
