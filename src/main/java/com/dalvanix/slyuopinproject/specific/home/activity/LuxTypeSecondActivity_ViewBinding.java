/*
 * Connects a LuxTypeSecondActivity to the views of its layout through ButterKnife. The constructor
 * looks up each required view by id and stores it in the activity's fields. Clicks on the back
 * button, the sales row and the money row are routed to the activity's onViewClicked. Those three
 * clickable views are also kept here, so that unbind can detach their listeners after clearing the
 * activity's fields. Binding needs the layout to be in place already, and unbind may run only once
 * per binding.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class LuxTypeSecondActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks bindings that were already
     * cleared.
     */
    private LuxTypeSecondActivity target;

    /**
     * Clickable views are kept only so that unbind can remove their listeners; the activity's own
     * fields are cleared separately.
     */
    private View viewIvBack;
    private View viewLlSales;
    private View viewTvMoney;

    @UiThread
    public LuxTypeSecondActivity_ViewBinding(LuxTypeSecondActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuxTypeSecondActivity_ViewBinding(final LuxTypeSecondActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        // findRequiredView throws if no view with this id exists under source, and the quoted text
        // names the field and method in the message; castView then checks that the view has the
        // expected type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener drops a click that arrives before clicks are
        // re-enabled after the previous one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
        target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
        viewLlSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
        // The view with id tv_money is bound as a LinearLayout, so the layout must declare it as
        // one or castView throws.
        target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", LinearLayout.class);
        viewTvMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuxTypeSecondActivity target = this.target;
        // A second unbind call fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.llSales = null;
        target.tvMoney = null;
        target.recyclerview = null;
        target.ivTitle = null;
        target.tvRight = null;
        target.ivSales = null;
        target.ivRank = null;

        // Each anonymous listener holds the activity, so removing them keeps a view that outlives
        // the binding from keeping the activity reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlSales.setOnClickListener(null);
        viewLlSales = null;
        viewTvMoney.setOnClickListener(null);
        viewTvMoney = null;
    }
}
