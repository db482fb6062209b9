/*
 * Stand-in for Matisse (com.zhihu.matisse; not served), the image picker: from(activity).choose(...)
 * gives the SelectionCreator that opens the picker (the device's own gallery here), and
 * obtainPathResult turns the result Intent into file paths. Picked items that a filter refuses are
 * dropped and the cause is shown as a toast. Only the members this project calls.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The settings of the picker last opened, read back by obtainPathResult. */
    private static Context appContext;
    private static List<Filter> filters = Collections.emptyList();
    private static int maxSelectable = 1;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    static void startSelection(List<Filter> chosenFilters, int max) {
        filters = new ArrayList<>(chosenFilters);
        maxSelectable = max;
    }

    /** The file paths of the images picked, at most maxSelectable, without those a filter refused. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null || appContext == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = appContext.getContentResolver();
        for (Uri uri : uris) {
            if (uri == null || paths.size() >= maxSelectable) {
                continue;
            }
            IncapableCause cause = check(Item.valueOf(resolver, uri));
            if (cause != null) {
                if (cause.form != IncapableCause.NONE && cause.message != null) {
                    Toast.makeText(appContext, cause.message, Toast.LENGTH_SHORT).show();
                }
                continue;
            }
            String path = pathOf(resolver, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static IncapableCause check(Item item) {
        for (Filter filter : filters) {
            IncapableCause cause = filter.filter(appContext, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    /** The file behind uri: its path, the media store's DATA column, or else a copy in the cache. */
    private static String pathOf(ContentResolver resolver, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // not a media store Uri: copy it below
        }
        File copy = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
    }
}
