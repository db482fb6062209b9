/*
 * Binds the finish-pay-order screen's views into the activity's fields. It sends taps on the
 * status image and on the finish text to the activity's single onViewClicked handler, and unbind
 * undoes both steps. The one-argument constructor looks up views under the window's decor view, so
 * the activity's layout must already be set when it runs.
 */
package com.dalvanix.slyuopinproject.specific.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class FinishPayOrderActivity_ViewBinding implements Unbinder {
  private FinishPayOrderActivity target;

  /**
   * Kept so unbind can detach the status image's click listener after the target's field is
   * cleared.
   */
  private View viewPayStatus;

  private View viewFinish;

  @UiThread
  public FinishPayOrderActivity_ViewBinding(FinishPayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishPayOrderActivity_ViewBinding(final FinishPayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, so a layout without this view
    // fails at bind time instead of on first tap.
    view = Utils.findRequiredView(source, R.id.iv_pay_status, "field 'ivPayStatus' and method 'onViewClicked'");
    target.ivPayStatus = Utils.castView(view, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    viewPayStatus = view;
    // The debouncing listener ignores clicks on any bound view until its posted re-enable runs, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTextStatus = Utils.findRequiredViewAsType(source, R.id.tv_text_status, "field 'tvTextStatus'", TextView.class);
    target.tvTextPayData = Utils.findRequiredViewAsType(source, R.id.tv_text_pay_data, "field 'tvTextPayData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewFinish = view;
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
    FinishPayOrderActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatus = null;
    target.tvTextStatus = null;
    target.tvTextPayData = null;
    target.tvFinish = null;

    viewPayStatus.setOnClickListener(null);
    viewPayStatus = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
