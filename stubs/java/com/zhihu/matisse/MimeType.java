/*
 * Stand-in for Matisse's MimeType (com.zhihu.matisse; not served): the image types a picker may
 * offer. ofImage() is the set of all of them.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** Whether mimeType (e.g. "image/gif") is this type. */
    public boolean matches(String mimeType) {
        return mimeTypeName.equalsIgnoreCase(mimeType);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
