/*
 * Stand-in for Matisse's engine.ImageEngine (com.zhihu.matisse; not served): how a picker grid
 * draws its thumbnails and previews. The project gives one (Glide4Engine); this stand-in's picker is
 * the device's own gallery, which draws its own, so it keeps the engine without calling it.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();
}
