/*
 * Wires TravelListActivity's views to its layout. The constructor finds five views under the
 * source view, stores them in the activity's fields, and hooks the back, right-text and confirm
 * views to the activity's single onViewClicked(View) handler. unbind undoes this and may run only
 * once: it clears the activity's fields and removes the three listeners, so the activity and its
 * views stop holding each other.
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

public class TravelListActivity_ViewBinding implements Unbinder {
  private TravelListActivity target;

  /**
   * Kept only so unbind can remove the click listener; tvRightView and tvSureView serve the same
   * purpose.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvSureView;

  @UiThread
  public TravelListActivity_ViewBinding(TravelListActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelListActivity_ViewBinding(final TravelListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three clickable views call the same onViewClicked with the tapped view, so the activity
    // tells them apart by view id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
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
    TravelListActivity target = this.target;
    // A second call fails here, because the first call sets target to null before it clears
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.recyclerview = null;
    target.tvSure = null;

    // Each anonymous listener holds the activity, so the listeners are removed as well as the
    // fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
