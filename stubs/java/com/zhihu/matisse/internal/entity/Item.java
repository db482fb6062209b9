/*
 * Stand-in for Matisse's internal.entity.Item (com.zhihu.matisse; not served): one picked media
 * item, its content Uri, MIME type and size in bytes, as filters see it.
 */
package com.zhihu.matisse.internal.entity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.MimeType;

import java.io.File;

public class Item {

    public final Uri uri;
    public final String mimeType;
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }

    /** Reads the type and size of uri (a content:// or file:// Uri). */
    public static Item valueOf(ContentResolver resolver, Uri uri) {
        String mimeType = null;
        long size = 0;
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            size = file.length();
        } else {
            mimeType = resolver.getType(uri);
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    size = cursor.getLong(0);
                }
            } catch (RuntimeException e) {
                size = 0;
            }
        }
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase();
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            for (MimeType type : MimeType.values()) { // when the platform's table lacks it
                if (mimeType == null && type.matches("image/" + ("jpg".equals(extension) ? "jpeg" : extension))) {
                    mimeType = type.toString();
                }
            }
        }
        return new Item(uri, mimeType, size);
    }
}
