/*
 * Stand-in for the Weibo SDK's api.WeiboMultiMessage (com.sina.weibo.sdk; not served with the
 * members this project uses): the message handed to a share, holding one media object.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public BaseMediaObject mediaObject;
}
