/*
 * Connects FindGoodsFragment's three @BindView fields to views under the given root, which is the
 * fragment's inflated layout. There is only the two-argument constructor. No click handlers are
 * bound, so unbind only nulls the fields, and a second call throws IllegalStateException.
 */
package com.dalvanix.slyuopinproject.specific.good.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what the second-call check tests.
   */
  private FindGoodsFragment target;

  @UiThread
  public FindGoodsFragment_ViewBinding(FindGoodsFragment target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view at this id must be a SmartRefreshLayout, or the cast check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    // After this, FindGoodsFragment.onHiddenChanged sees null and skips autoRefresh.
    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
