/*
 * Binds IntegralActivity's ivBack, toolbarTitle and tvIntegral views by id and routes clicks on
 * the back icon and on btn_sign to its onViewClicked. The constructor fills the activity's fields
 * and installs the listeners, and unbind reverses both. The two view fields here exist only so
 * unbind can still reach the clickable views, including the sign button, which has no field on the
 * activity.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View viewIvBack;

  private View viewBtnSign;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The sign button has only a click binding, so it is looked up without a cast and kept only in
    // viewBtnSign.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
    viewBtnSign = view;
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
    IntegralActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvIntegral = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
  }
}
