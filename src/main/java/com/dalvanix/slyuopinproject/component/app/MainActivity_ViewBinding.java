/*
 * Looks up the four tab TextViews, assigns them to MainActivity and gives each one a debouncing
 * click listener that forwards to onViewClicked. The views are also kept in private fields, so
 * unbind can still remove those listeners after it has cleared the activity's fields. unbind works
 * once; after that the binding is spent.
 */
package com.dalvanix.slyuopinproject.component.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held apart from the target's fields because unbind nulls those first and still needs the
   * views.
   */
  private View tabHomeView;

  private View tabFindView;

  private View tabCarView;

  private View tabMeView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tabHomeView = view;
    // After a handled click, ButterKnife's DebouncingOnClickListener ignores further clicks on any
    // debounced view until the next main-thread frame, so a double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which picks the tab from the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_find, "field 'tvTabFind' and method 'onViewClicked'");
    target.tvTabFind = Utils.castView(view, R.id.tv_tab_find, "field 'tvTabFind'", TextView.class);
    tabFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_car, "field 'tvTabCar' and method 'onViewClicked'");
    target.tvTabCar = Utils.castView(view, R.id.tv_tab_car, "field 'tvTabCar'", TextView.class);
    tabCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_me, "field 'tvTabMe' and method 'onViewClicked'");
    target.tvTabMe = Utils.castView(view, R.id.tv_tab_me, "field 'tvTabMe'", TextView.class);
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome = null;
    target.tvTabFind = null;
    target.tvTabCar = null;
    target.tvTabMe = null;

    // Removing the listeners means the views no longer hold the anonymous classes, which reference
    // the activity.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabFindView.setOnClickListener(null);
    tabFindView = null;
    tabCarView.setOnClickListener(null);
    tabCarView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
