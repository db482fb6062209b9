/*
 * Turns a Uri into a file path string. A null Uri gives null. A content Uri is looked up in the
 * media store's data column, and any other Uri falls back to the Uri's own path, as does a content
 * lookup that yields nothing.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由 Uri 得到文件路径：file:// 直接取路径，content:// 查询媒体库的 _data 列。
 */
public class FileFromUri {

    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The query runs only for content Uris; when the cursor is null, lacks the column or has
        // no rows, control drops through to getPath() at the end.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(index);
                    }
                } finally {
                    // Closing in finally releases the cursor even when the return inside try has
                    // already picked the value.
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }
}
