/*
 * RecyclerView whose measured height fits all of its rows, for nesting inside a scrolling parent.
 */
package com.dalvanix.slyuopinproject.component.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌在列表项中的 RecyclerView：高度量到能放下全部行，自身不滚动。
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the largest usable size is MAX_VALUE
        // shifted right by two; AT_MOST with that size lets the layout take its full content
        // height, while the width spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
