/*
 * Banner image loader that hands each path, as a string, to ImageUtil.displayPortrait for a
 * center-cropped image.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：居中裁剪铺满。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The null check keeps toString from being called on a null path.
        ImageUtil.displayPortrait(context, path == null ? null : path.toString(), imageView);
    }
}
