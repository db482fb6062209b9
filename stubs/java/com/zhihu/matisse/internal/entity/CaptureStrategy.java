/*
 * Stand-in for Matisse's internal.entity.CaptureStrategy (com.zhihu.matisse; not served): where a
 * photo taken from the picker would be stored (public or private storage, through the FileProvider
 * with this authority).
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
