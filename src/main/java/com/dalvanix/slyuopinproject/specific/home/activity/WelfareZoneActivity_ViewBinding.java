/*
 * Binds WelfareZoneActivity's back icon, title, toolbar, banner, name text and both grids to the
 * activity's fields, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as the search root. Every view is required: ButterKnife's lookup reports the quoted
 * field text when an id is missing or has the wrong type. The back view is kept separately so that
 * unbind can remove its listener.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.youth.banner.Banner;

public class WelfareZoneActivity_ViewBinding implements Unbinder {
  private WelfareZoneActivity target;

  /**
   * Holds the back view for unbind, because target.ivBack is set to null before the listener is
   * removed.
   */
  private View backView;

  @UiThread
  public WelfareZoneActivity_ViewBinding(WelfareZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareZoneActivity_ViewBinding(final WelfareZoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Debounced, so two taps close together call onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.midRecyclerView = Utils.findRequiredViewAsType(source, R.id.mid_recyclerView, "field 'midRecyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.footRecyclerView = Utils.findRequiredViewAsType(source, R.id.foot_recyclerView, "field 'footRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareZoneActivity target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.banner = null;
    target.midRecyclerView = null;
    target.tvName = null;
    target.footRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
