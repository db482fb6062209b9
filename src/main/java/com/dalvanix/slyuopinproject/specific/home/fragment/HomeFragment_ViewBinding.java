/*
 * Looks up HomeFragment's views by resource id in the given layout, wires seven of them to click
 * handling, and releases them all again in unbind. The constructor stores each found view in a
 * field of the fragment. Utils fails fast if an id is missing or the view has the wrong type. Each
 * of the seven clickable views gets a debouncing listener that passes the clicked view to the
 * fragment's single onViewClicked, so that method must tell them apart by id. unbind may run only
 * once: it clears the fragment's fields and the listeners, and a second call throws.
 */
package com.dalvanix.slyuopinproject.specific.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dalvanix.slyuopinproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null, and that null value also marks
   * the binding as already released.
   */
  private HomeFragment target;

  /**
   * The seven View fields from here down keep the clickable views only so that unbind can detach
   * their listeners. They are not exposed anywhere else.
   */
  private View locationView;

  private View searchView;

  private View messageView;

  private View welfareZoneView;

  private View outseaHandpickView;

  private View moreRushBuyView;

  private View signView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, from its lookup through its cast to the registration of its
    // listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // If the id is absent, findRequiredView throws IllegalStateException with this description.
    // castView then checks the type separately, so the same View can be both stored in the
    // fragment and kept here for the listener.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    locationView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every clickable view routes to the same
    // onViewClicked, which receives the clicked view so it can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.localmodelerecyclerview = Utils.findRequiredViewAsType(source, R.id.localmodelerecyclerview, "field 'localmodelerecyclerview'", RecyclerView.class);
    target.servicemodulerecyclerview = Utils.findRequiredViewAsType(source, R.id.servicemodulerecyclerview, "field 'servicemodulerecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_welfare_zone, "field 'llWelfareZone' and method 'onViewClicked'");
    target.llWelfareZone = Utils.castView(view, R.id.ll_welfare_zone, "field 'llWelfareZone'", LinearLayout.class);
    welfareZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_outsea_handpick, "field 'llOutseaHandpick' and method 'onViewClicked'");
    target.llOutseaHandpick = Utils.castView(view, R.id.ll_outsea_handpick, "field 'llOutseaHandpick'", LinearLayout.class);
    outseaHandpickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rushBuyRecyclerview = Utils.findRequiredViewAsType(source, R.id.rush_buy_recyclerview, "field 'rushBuyRecyclerview'", RecyclerView.class);
    target.midRec = Utils.findRequiredViewAsType(source, R.id.midRec, "field 'midRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_rush_buy, "field 'tvMoreRushBuy' and method 'onViewClicked'");
    target.tvMoreRushBuy = Utils.castView(view, R.id.tv_more_rush_buy, "field 'tvMoreRushBuy'", TextView.class);
    moreRushBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.findrecyclerview = Utils.findRequiredViewAsType(source, R.id.findrecyclerview, "field 'findrecyclerview'", RecyclerView.class);
    // viewFind is stored as a plain View, so no type check is made for it.
    target.viewFind = Utils.findRequiredView(source, R.id.view_find, "field 'viewFind'");
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvRushTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_rush_time_desc, "field 'tvRushTimeDesc'", TextView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
    target.llKill = Utils.findRequiredViewAsType(source, R.id.ll_kill, "field 'llKill'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled before any clearing. A repeat unbind therefore hits the
    // null check and throws instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the old view tree be collected while the fragment instance
    // lives on. Any later use of these fields in the fragment sees null.
    target.banner = null;
    target.ivLocation = null;
    target.toolbarTitle = null;
    target.ivSearch = null;
    target.ivMessage = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appbar = null;
    target.localmodelerecyclerview = null;
    target.servicemodulerecyclerview = null;
    target.llWelfareZone = null;
    target.llOutseaHandpick = null;
    target.rushBuyRecyclerview = null;
    target.midRec = null;
    target.tvMoreRushBuy = null;
    target.ivSign = null;
    target.refreshLayout = null;
    target.findrecyclerview = null;
    target.viewFind = null;
    target.tvSign = null;
    target.tvRushTimeDesc = null;
    target.countdown = null;
    target.llKill = null;

    // Each anonymous listener holds the fragment, so it is removed before its view reference is
    // dropped. Otherwise the view would keep the fragment reachable.
    locationView.setOnClickListener(null);
    locationView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    welfareZoneView.setOnClickListener(null);
    welfareZoneView = null;
    outseaHandpickView.setOnClickListener(null);
    outseaHandpickView = null;
    moreRushBuyView.setOnClickListener(null);
    moreRushBuyView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
