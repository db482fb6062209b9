/*
 * Wires LuxuryActivity to its layout with ButterKnife. Each annotated field receives the view with
 * the matching id, and the back and search icons get click listeners that forward to
 * onViewClicked. The two clickable views are also held here, which lets unbind remove their
 * listeners after nulling the activity's view fields. unbind works once; calling it again throws.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LuxuryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private LuxuryActivity target;

    private View viewIvBack;
    private View viewIvSearch;

    @UiThread
    public LuxuryActivity_ViewBinding(LuxuryActivity target) {
        // Looks views up from the decor view, which covers the whole window including the content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuxuryActivity_ViewBinding(final LuxuryActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Found as a plain View first, so the same reference can be cast for the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Clicks are debounced, so repeated quick taps on back or search reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.localheadrecyclerview = Utils.findRequiredViewAsType(source, R.id.localheadrecyclerview, "field 'localheadrecyclerview'", RecyclerView.class);
        target.luxmidrecyclerview = Utils.findRequiredViewAsType(source, R.id.luxmidrecyclerview, "field 'luxmidrecyclerview'", RecyclerView.class);
        target.luxfootrecyclerview = Utils.findRequiredViewAsType(source, R.id.luxfootrecyclerview, "field 'luxfootrecyclerview'", RecyclerView.class);
        // Every lookup here is required, so a layout missing any of these ids makes construction
        // throw instead of leaving a field null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuxuryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.banner = null;
        target.ivBack = null;
        target.toolbarTitle = null;
        target.ivSearch = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.appbar = null;
        target.localheadrecyclerview = null;
        target.luxmidrecyclerview = null;
        target.luxfootrecyclerview = null;
        target.refreshLayout = null;

        // Detaching the listeners drops their references to the activity, which each one captured
        // as the final target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}
