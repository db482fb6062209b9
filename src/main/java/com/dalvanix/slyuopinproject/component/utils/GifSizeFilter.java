/*
 * Picker filter that refuses GIFs failing a minimum width, minimum height or maximum byte size.
 * The picker calls filter once per item; a null result leaves the item selectable, while an
 * IncapableCause blocks it and carries the message shown to the user.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Collections;
import java.util.Set;

/**
 * 图片选择器的 GIF 过滤：宽或高小于下限、或文件大于上限的 GIF 不能选，并说明原因。其他图片不受限。
 */
public class GifSizeFilter extends Filter {

    /**
     * Limits are fixed in the constructor: width and height in pixels, size in bytes.
     */
    private final int minWidth;
    private final int minHeight;
    private final int maxSizeInBytes;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSizeInBytes = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // Limits the check to GIF, so needFiltering lets every other type through with a null
        // result.
        return Collections.singleton(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        // Reads the pixel bounds of the image behind the item's content Uri.
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Any single failure refuses the item: with limits 320, 320 and 5 MB in bytes, a 300×400
        // GIF fails on width alone.
        if (size.x < minWidth || size.y < minHeight || item.size > maxSizeInBytes) {
            return new IncapableCause(IncapableCause.DIALOG, String.format("GIF 图片的宽高不能小于 %d×%d 像素，大小不能超过 %s MB",
                    minWidth, minHeight, PhotoMetadataUtils.getSizeInMB(maxSizeInBytes)));
        }
        return null;
    }
}
