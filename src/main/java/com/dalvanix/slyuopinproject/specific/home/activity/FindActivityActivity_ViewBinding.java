/*
 * Binds FindActivityActivity's back button, title, banner, grid and refresh layout from its
 * layout, and routes back-button clicks to onViewClicked. The one-argument constructor uses the
 * window's decor view as the search root. Every view is required, so a missing id or a wrong type
 * throws during binding. unbind clears these fields, which is why the activity's network callbacks
 * check smartrefresh for null.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FindActivityActivity_ViewBinding implements Unbinder {
  private FindActivityActivity target;

  private View ivBackView;

  @UiThread
  public FindActivityActivity_ViewBinding(FindActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindActivityActivity_ViewBinding(final FindActivityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks pass through a debouncing listener, so quick repeated taps on back trigger finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindActivityActivity target = this.target;
    // Guards against clearing twice; target is nulled right after this check, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.recyclerview = null;
    target.smartrefresh = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
