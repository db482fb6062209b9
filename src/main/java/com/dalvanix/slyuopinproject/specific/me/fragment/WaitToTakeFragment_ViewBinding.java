/*
 * Fills WaitToTakeFragment's recyclerview and smartRefreshLayout fields with views found by id in
 * a source view, and unbind sets them back to null. unbind works once: it clears target, so a
 * second call throws IllegalStateException.
 */
package com.dalvanix.slyuopinproject.specific.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitToTakeFragment_ViewBinding implements Unbinder {
  private WaitToTakeFragment target;

  @UiThread
  public WaitToTakeFragment_ViewBinding(final WaitToTakeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field is filled from R.id.refreshLayout, not from an id of the same name. The quoted
    // text only names the field in the error raised when the view is missing or has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitToTakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails at the null check above.
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
