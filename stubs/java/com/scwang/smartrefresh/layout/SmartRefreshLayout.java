/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout; not served in this package):
 * a FrameLayout around one content view. Pulling the content down past the header's height while it
 * can't scroll up, or autoRefresh(), starts a refresh; pulling it up while it can't scroll down
 * starts loading more. The listeners run on the main thread; finishRefresh(), finishLoadMore() and
 * finishLoadMoreWithNoMoreData() end them.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Treats its first child other than its two bars as the content and moves that view by half the
 * finger's travel. A pull down from the top past the 60dp header, or autoRefresh, holds the header
 * open and posts onRefresh. A pull up from the bottom past the footer's height posts onLoadMore.
 * The content stays there until finishRefresh or finishLoadMore animates it back. Unlike
 * SmartRefreshLayout, the header and footer are fixed text bars rather than pluggable views, so
 * XML children are never taken as a header or footer. Loading more starts only from a pull, never
 * by itself when the list reaches its end. The finish calls have no delay or success overloads.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int barHeight;
    private final TextView header;
    private final TextView footer;
    private View content;
    private ValueAnimator animator;

    private int state = NONE;
    private float offset;
    private float downY;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        header = bar(context, Gravity.TOP);
        footer = bar(context, Gravity.BOTTOM);
        addView(header);
        addView(footer);
    }

    private TextView bar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setTextSize(14);
        bar.setVisibility(GONE);
        bar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    /** The first view added besides the header and footer bars is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && child != header && child != footer) {
            content = child;
        }
    }

    // ---- the calls the screens make ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Starts a refresh as if pulled, when idle and refreshing is enabled. */
    public boolean autoRefresh() {
        if (state != NONE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        noMoreData = false;
        if (state == REFRESHING) {
            state = NONE;
            animateTo(0);
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            state = NONE;
            animateTo(0);
        }
    }

    /** Ends loading more; a later pull up only says there is no more until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
    }

    // ---- refresh and load more ----

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        animateTo(barHeight);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(-barHeight);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == LOADING && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return state == PULL_DOWN || state == PULL_UP || beginPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == PULL_DOWN) {
                    setOffset(Math.max(0, (ev.getY() - downY) / 2));
                    header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                } else if (state == PULL_UP) {
                    setOffset(Math.min(0, (ev.getY() - downY) / 2));
                    footer.setText(noMoreData ? "没有更多数据了"
                            : -offset >= barHeight ? "释放立即加载" : "上拉加载更多");
                } else {
                    beginPull(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Takes over the gesture when it pulls past the content's top or bottom edge. */
    private boolean beginPull(MotionEvent ev) {
        if (state != NONE) {
            return false;
        }
        float dy = ev.getY() - downY;
        float x = ev.getX() - content.getLeft();
        float y = ev.getY() - content.getTop();
        if (dy > touchSlop && enableRefresh && !canScroll(content, x, y, -1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && canLoadMore() && !canScroll(content, x, y, 1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        downY = ev.getY();
        cancelAnimation();
        return true;
    }

    private void release() {
        if (state == PULL_DOWN) {
            if (offset >= barHeight) {
                startRefresh();
            } else {
                state = NONE;
                animateTo(0);
            }
        } else if (state == PULL_UP) {
            if (-offset >= barHeight && !noMoreData) {
                startLoadMore();
            } else {
                state = NONE;
                animateTo(0);
            }
        }
    }

    /**
     * Whether the view at (x, y), or one of the views under that point inside it, can scroll; up
     * also while a child is pushed above its parent's top (a collapsed AppBarLayout).
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                if (direction < 0 && child.getTop() < 0) {
                    return true;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- moving the content ----

    private void setOffset(float value) {
        offset = value;
        content.setTranslationY(value);
        header.setVisibility(value > 0 ? VISIBLE : GONE);
        header.setTranslationY(value - barHeight);
        footer.setVisibility(value < 0 ? VISIBLE : GONE);
        footer.setTranslationY(value + barHeight);
    }

    private void animateTo(float target) {
        cancelAnimation();
        if (content == null) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        if (content != null) {
            setOffset(state == REFRESHING ? barHeight : state == LOADING ? -barHeight : 0);
        }
        super.onDetachedFromWindow();
    }
}
