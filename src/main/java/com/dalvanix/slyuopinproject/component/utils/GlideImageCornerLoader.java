/*
 * Banner image loader that hands each path, as a string, to ImageUtil.roundCorners for a
 * center-cropped image with 5dp corners.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：5dp 圆角。
 */
public class GlideImageCornerLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The null check keeps toString from being called on a null path; ImageUtil then gets a
        // null URL.
        ImageUtil.roundCorners(context, path == null ? null : path.toString(), imageView);
    }
}
