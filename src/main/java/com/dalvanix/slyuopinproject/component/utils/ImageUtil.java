/*
 * Loads images into ImageViews through Glide. Each public method builds a set of request options
 * on top of base() and passes it to load(). load() skips the request when the context or view is
 * null, or when the Activity is destroyed. The variants cover center crop, full-width original
 * size, rounded corners at any dp radius, and avatars.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalvanix.slyuopinproject.R;

/**
 * 用 Glide 加载图片；加载中和失败时显示默认图。
 */
public class ImageUtil {

    /**
     * Fresh options on every call, so the transformation one caller chains on never reaches
     * another request.
     */
    private static RequestOptions base() {
        return new RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image);
    }

    /**
     * 商品、广告等图片：居中裁剪铺满。
     */
    public static void displayPortrait(Context context, String url, ImageView imageView) {
        load(context, url, imageView, base().centerCrop());
    }

    /**
     * fullWidth 为 true 时按原图比例完整显示（详情长图），否则同三参数版本。
     */
    public static void displayPortrait(Context context, String url, ImageView imageView, boolean fullWidth) {
        if (!fullWidth) {
            displayPortrait(context, url, imageView);
            return;
        }
        // Lets the view's height follow the image's aspect ratio, so a long detail image keeps its
        // proportions across the full width.
        imageView.setAdjustViewBounds(true);
        // SIZE_ORIGINAL asks Glide for the source pixel size instead of downsampling to the view.
        load(context, url, imageView, base().fitCenter().override(Target.SIZE_ORIGINAL));
    }

    /**
     * 居中裁剪并以 radiusDp（dp）为圆角。
     */
    public static void displayPortrait(Context context, String url, ImageView imageView, int radiusDp) {
        load(context, url, imageView, rounded(context, radiusDp));
    }

    /**
     * 用户头像（圆形控件中居中裁剪）。
     */
    public static void loadUserImg(Context context, String url, ImageView imageView) {
        // dontAnimate makes Glide decode a static image even from an animated source.
        load(context, url, imageView, base().centerCrop().dontAnimate());
    }

    /**
     * 5dp 圆角。
     */
    public static void roundCorners(Context context, String url, ImageView imageView) {
        load(context, url, imageView, rounded(context, 5));
    }

    private static RequestOptions rounded(Context context, int radiusDp) {
        // max(1, …) keeps the radius positive, as RoundedCorners requires: if the conversion gives
        // 0 px, for instance for radiusDp 0, the radius becomes 1.
        int px = Math.max(1, DataUtil.dip2px(context, radiusDp));
        // MultiTransformation applies CenterCrop first and then rounds the corners of the cropped
        // result; transform replaces any earlier transformation on these options.
        return base().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(px)));
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        if (context == null || imageView == null) {
            return;
        }
        // Glide.with on a destroyed Activity throws, so late calls after the page closes return
        // quietly.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
