/*
 * Turns the raw offsets of an AppBarLayout into three states and calls onStateChanged only when
 * the state differs from the last one reported. The final onOffsetChanged holds all the mapping;
 * subclasses only react to the changes.
 */
package com.dalvanix.slyuopinproject.component.base;

import android.support.design.widget.AppBarLayout;

/**
 * 把 AppBarLayout 的偏移换成状态：完全展开、完全折叠、中间；状态变化时才回调。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means a first offset of 0 reports EXPANDED, while a first offset in the
     * middle reports nothing.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            // Repeated offsets within the same state produce no callback.
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
