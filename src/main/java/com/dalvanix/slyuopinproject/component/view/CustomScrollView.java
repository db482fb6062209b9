/*
 * ScrollView that passes each scroll position change on to one registered Callbacks after its own
 * handling.
 */
package com.dalvanix.slyuopinproject.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置的变化转给 Callbacks 的 ScrollView。
 */
public class CustomScrollView extends ScrollView {
    private Callbacks callbacks;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            // Runs after super, so the view's own scroll state is already updated.
            callbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface Callbacks {
        /**
         * y and oldy are the new and previous vertical scroll offsets in pixels; l and oldl are
         * the horizontal ones.
         */
        void onScrollChanged(int l, int y, int oldl, int oldy);
    }
}
