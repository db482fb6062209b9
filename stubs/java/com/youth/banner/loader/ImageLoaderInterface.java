/*
 * Stand-in for Banner 1.4's loader.ImageLoaderInterface (com.youth.banner; the served 2.x has
 * another API): makes the view of one banner page and shows one image in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
