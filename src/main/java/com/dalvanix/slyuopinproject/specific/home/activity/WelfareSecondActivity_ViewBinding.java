/*
 * Binds WelfareSecondActivity's top view, back icon, title, toolbar and list to its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one looks up each required view by id; the quoted field text is what
 * ButterKnife reports if a view is missing or has the wrong type. The back view is kept so that
 * unbind can detach its click listener after the fields are nulled.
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

public class WelfareSecondActivity_ViewBinding implements Unbinder {
  private WelfareSecondActivity target;

  /**
   * Kept only so unbind can remove the listener, since target.ivBack is nulled before that step.
   */
  private View backView;

  @UiThread
  public WelfareSecondActivity_ViewBinding(WelfareSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareSecondActivity_ViewBinding(final WelfareSecondActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareSecondActivity target = this.target;
    // A second unbind throws, because the first one leaves target null; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
