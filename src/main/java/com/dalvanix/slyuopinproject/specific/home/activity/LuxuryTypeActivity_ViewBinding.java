/*
 * Connects the screen's layout to LuxuryTypeActivity. It looks up each view by id, stores it in
 * the activity's field and routes six clickable views to onViewClicked. The constructor must run
 * after the layout is set, since each lookup throws if its view is missing. It keeps its own
 * reference to each clickable view, so unbind can detach the listeners and null every field; after
 * that, a further unbind throws.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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

public class LuxuryTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already released.
   */
  private LuxuryTypeActivity target;

  /**
   * The clickable views are kept apart from the activity fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View viewIvBack;

  private View viewLlSales;

  private View viewTvMoney;

  private View viewTvSelect;

  private View viewTvReset;

  private View viewTvSure;

  @UiThread
  public LuxuryTypeActivity_ViewBinding(LuxuryTypeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuxuryTypeActivity_ViewBinding(final LuxuryTypeActivity target, View source) {
    this.target = target;

    View view;
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    viewLlSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", LinearLayout.class);
    viewTvMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // topView is bound without a cast, as a plain View.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuxuryTypeActivity target = this.target;
    // A second unbind throws instead of working on the references that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivSales = null;
    target.llSales = null;
    target.ivRank = null;
    target.tvMoney = null;
    target.tvSelect = null;
    target.recyclerview = null;
    target.topView = null;
    target.toolbar = null;
    target.rightRecyclerView = null;
    target.tvReset = null;
    target.tvSure = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous click
    // handlers.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSales.setOnClickListener(null);
    viewLlSales = null;
    viewTvMoney.setOnClickListener(null);
    viewTvMoney = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
