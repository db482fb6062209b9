/*
 * Binds LandMarkActivity's views and its back-button handler by id, and releases them again. The
 * one-argument constructor searches from the window's decor view; the two-argument one looks up
 * each required view, stores it in the activity's fields, and wires iv_back to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and may run only
 * once after binding; a second call throws.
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

public class LandMarkActivity_ViewBinding implements Unbinder {
  private LandMarkActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackView;

  @UiThread
  public LandMarkActivity_ViewBinding(LandMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandMarkActivity_ViewBinding(final LandMarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back, so a layout change that drops this id
    // fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a rapid second click, so a double tap on back runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandMarkActivity target = this.target;
    // target is read and then nulled before anything else, so a repeated unbind stops at this
    // check instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.recyclerview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
