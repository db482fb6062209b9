/*
 * Binds the views of CarFragment's layout into the fragment's fields and sends clicks on four of
 * them (the right toolbar text, the select-all checkbox, delete and submit) to the fragment's
 * single onViewClicked method. The constructor runs on the UI thread against an already inflated
 * source view. Each required lookup throws if the id is missing or the view has the wrong type.
 * unbind reverses the binding: it clears the target, nulls every bound field and detaches the four
 * click listeners. A second call to unbind throws.
 */
package com.dalvanix.slyuopinproject.specific.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields have been nulled.
   */
  private View viewTvRight;
  private View viewCheckboxall;
  private View viewTvDelete;
  private View viewTvSubmit;

  /**
   * Binds fields in layout order. A missing id or a mismatched type stops the whole binding with
   * an exception naming the field.
   */
  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The lookup and the cast are separate steps because the raw view is needed twice: once for
    // the typed field and once for the listener. The message names both the field and the method
    // so a failure points at either.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops a click that follows another too quickly. All four listeners
    // call the same onViewClicked, so that method must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.carrecyclerview = Utils.findRequiredViewAsType(source, R.id.carrecyclerview, "field 'carrecyclerview'", RecyclerView.class);
    target.commandrecyclerview = Utils.findRequiredViewAsType(source, R.id.commandrecyclerview, "field 'commandrecyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkboxall, "field 'checkboxall' and method 'onViewClicked'");
    target.checkboxall = Utils.castView(view, R.id.checkboxall, "field 'checkboxall'", AppCompatCheckBox.class);
    viewCheckboxall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind hits the exception instead of clearing twice.
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.carrecyclerview = null;
    target.commandrecyclerview = null;
    target.smartrefresh = null;
    target.ivNoData = null;
    target.llNoData = null;
    target.checkboxall = null;
    target.tvDelete = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.scrollview = null;
    target.rlSettlement = null;
    target.llFoot = null;

    // Listeners are removed through the saved views because the fragment's matching fields are
    // already null at this point.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewCheckboxall.setOnClickListener(null);
    viewCheckboxall = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
