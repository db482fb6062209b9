/*
 * Grid layout manager that refuses vertical scrolling, so the RecyclerView using it leaves
 * vertical drags to its scrolling parent.
 */
package com.dalvanix.slyuopinproject.component.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在列表项中的网格：不自己竖向滚动，由外层列表滚动。
 */
public class CusGridLayoutManager extends GridLayoutManager {

    public CusGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from consuming vertical scroll gestures.
        return false;
    }
}
