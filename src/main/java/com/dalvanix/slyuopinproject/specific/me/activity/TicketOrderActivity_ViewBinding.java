/*
 * Looks up the toolbar, back icon, title, sliding tab strip and pager in a given root view and
 * writes them into a TicketOrderActivity's fields. It also wires the back icon's clicks to the
 * activity's no-argument onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. unbind reverses this work once: it clears the fields and the click
 * listener, and a second call throws.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalvanix.slyuopinproject.R;

public class TicketOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TicketOrderActivity target;

    /**
     * Kept only so unbind can remove the click listener attached below.
     */
    private View backView;

    @UiThread
    public TicketOrderActivity_ViewBinding(TicketOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketOrderActivity_ViewBinding(final TicketOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks before handing one to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.ivBack = null;
        target.toolbarTitle = null;
        target.slidingTabs = null;
        target.viewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
