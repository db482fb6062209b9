/*
 * Stand-in for Matisse's SelectionCreator (com.zhihu.matisse; not served): the picker's settings,
 * chained. forResult opens the device's gallery for images, asking
 * for several when maxSelectable > 1; Matisse.obtainPathResult reads what comes back, applying the
 * filters and the maximum. The grid settings, the engine, capture and the orientation belong to
 * Matisse's own picker screen, which this stand-in does not rebuild: it ignores them.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private final List<Filter> filters = new ArrayList<>();
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter != null) {
            filters.add(filter);
        }
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /** Opens the gallery; the picked images come back to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        Matisse.startSelection(filters, maxSelectable);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1).putExtra(Intent.EXTRA_MIME_TYPES, types);
        try {
            activity.startActivityForResult(pick, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
                    .putExtra(Intent.EXTRA_MIME_TYPES, types);
            try {
                activity.startActivityForResult(content, requestCode);
            } catch (ActivityNotFoundException none) {
                Toast.makeText(activity, "没有可以选择图片的应用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
