/*
 * Stand-in for the Weibo SDK's utils.Utility (com.sina.weibo.sdk; not served): a fresh id for a
 * shared object.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {

    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
