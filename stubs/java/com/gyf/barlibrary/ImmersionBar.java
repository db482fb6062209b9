/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary; not served; the served 3.x lives in another
 * package and takes AndroidX fragments), the status-bar helper that BaseActivity and BaseFragment
 * hold as mImmersionBar. init() applies to the activity's window what it can: the status bar colour
 * (a colour resource, darkened by barAlpha), dark status-bar icons (or, before Android 6, the bar
 * darkened by the given alpha), the navigation bar colour, and, when a title bar view or a
 * status-bar view is given, a layout under the status bar with that view padded or sized to the
 * bar's height. Before Android 5 it leaves the window alone. Only the members this project calls.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** Views already padded by the status bar's height, so a second init() doesn't pad them again. */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    private final Activity activity;
    private final Fragment fragment;
    private int statusBarColor = Color.TRANSPARENT;
    private Integer navigationBarColor;
    private float barAlpha;
    private boolean darkFont;
    private float darkFontAlpha;
    private View titleBar;
    private int statusBarViewId;
    private final List<View> transformViews = new ArrayList<>();

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    /** The bar of the fragment's activity. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    /** A view at the top of the page to pad by the status bar's height; the page goes under the bar. */
    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Dark icons; where the system can't draw them, the bar is darkened by darkAlpha (0..1) instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float darkAlpha) {
        this.darkFont = isDarkFont;
        this.darkFontAlpha = darkAlpha;
        return this;
    }

    /** A view (by id) that takes the status bar's height and colour; the page goes under the bar. */
    public ImmersionBar statusBarView(@IdRes int viewId) {
        this.statusBarViewId = viewId;
        return this;
    }

    /** How much the bar colours are darkened, 0 (not) to 1 (black). */
    public ImmersionBar barAlpha(float alpha) {
        this.barAlpha = alpha;
        return this;
    }

    /** A view whose background follows the status bar's colour. */
    public ImmersionBar addViewSupportTransformColor(View view) {
        if (view != null) {
            transformViews.add(view);
        }
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int colorRes) {
        this.navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        int color = ColorUtils.blendARGB(statusBarColor, Color.BLACK, barAlpha);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (darkFont) {
                color = ColorUtils.blendARGB(color, Color.BLACK, darkFontAlpha);
            }
        }
        View statusBarView = statusBarViewId == 0 ? null : find(statusBarViewId);
        boolean underBar = titleBar != null || statusBarView != null;
        if (underBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusBarView != null ? Color.TRANSPARENT : color);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(ColorUtils.blendARGB(navigationBarColor, Color.BLACK, barAlpha));
        }
        int height = statusBarHeight();
        if (titleBar != null && !PADDED.containsKey(titleBar)) {
            PADDED.put(titleBar, Boolean.TRUE);
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += height;
                titleBar.setLayoutParams(params);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null) {
                params.height = height;
                statusBarView.setLayoutParams(params);
            }
            statusBarView.setBackgroundColor(color);
        }
        for (View view : transformViews) {
            view.setBackgroundColor(color);
        }
    }

    /** Nothing is held that needs letting go. */
    public void destroy() {
    }

    private View find(int id) {
        View root = fragment != null ? fragment.getView() : null;
        View view = root != null ? root.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id)
                : Math.round(24 * activity.getResources().getDisplayMetrics().density);
    }
}
