/*
 * Binds OrderDetailActivity's order screen to its fields by id: address and contact text, the
 * goods RecyclerView, order number and time rows, status panels, price lines, and eight clickable
 * views. All eight clickable views send their clicks to the activity's single onViewClicked, each
 * passing the view that was clicked. The constructor must run before the activity touches any of
 * these fields. unbind nulls every field it set, then detaches every listener, and it may be
 * called only once per binding.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null value to detect a second
   * call.
   */
  private OrderDetailActivity target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener;
   * eight views are kept this way.
   */
  private View viewIvBack;

  private View viewTvCancelOrder;

  private View viewTvPayment;

  private View viewTvConfirmTake;

  private View viewTvToEvaluate;

  private View viewTvLookDetail;

  private View viewTvDeleteOrder;

  private View viewTvOrderClose;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window from the decor view, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes the field and method if the id
    // is absent. A layout missing any of these ids therefore fails at bind time instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning it to the
    // activity.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // let through and re-enabled. It then hands the clicked view to the activity unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, with no click handling: the lookup and the type check happen in
    // one findRequiredViewAsType call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Bound with the RecyclerView type; if the layout used another widget at this id, this line
    // would throw.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    // The order action TextViews from here on follow the back icon's pattern: one lookup, a typed
    // cast into the activity field, a saved reference for unbind and a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    viewTvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    viewTvPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other action views, this one shares onViewClicked, so the activity receives this
    // view itself and not a separate callback.
    view = Utils.findRequiredView(source, R.id.tv_confirm_take, "field 'tvConfirmTake' and method 'onViewClicked'");
    target.tvConfirmTake = Utils.castView(view, R.id.tv_confirm_take, "field 'tvConfirmTake'", TextView.class);
    viewTvConfirmTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_evaluate, "field 'tvToEvaluate' and method 'onViewClicked'");
    target.tvToEvaluate = Utils.castView(view, R.id.tv_to_evaluate, "field 'tvToEvaluate'", TextView.class);
    viewTvToEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onViewClicked'");
    target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    viewTvLookDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onViewClicked'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    viewTvDeleteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view; everything bound after it has no listener.
    view = Utils.findRequiredView(source, R.id.tv_order_close, "field 'tvOrderClose' and method 'onViewClicked'");
    target.tvOrderClose = Utils.castView(view, R.id.tv_order_close, "field 'tvOrderClose'", TextView.class);
    viewTvOrderClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining status panels, time rows and price text views are bound by type only. A widget
    // of the wrong type in the layout throws with the quoted field name.
    target.rlWaitPayment = Utils.findRequiredViewAsType(source, R.id.rl_wait_payment, "field 'rlWaitPayment'", RelativeLayout.class);
    target.rlWaitToTake = Utils.findRequiredViewAsType(source, R.id.rl_wait_to_take, "field 'rlWaitToTake'", RelativeLayout.class);
    target.llPaymentTime = Utils.findRequiredViewAsType(source, R.id.ll_payment_time, "field 'llPaymentTime'", LinearLayout.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
    target.llReceviceTime = Utils.findRequiredViewAsType(source, R.id.ll_recevice_time, "field 'llReceviceTime'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvSendFee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tvSendFee'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlOrderSucc = Utils.findRequiredViewAsType(source, R.id.rl_order_succ, "field 'rlOrderSucc'", RelativeLayout.class);
    target.rlOrderClose = Utils.findRequiredViewAsType(source, R.id.rl_order_close, "field 'rlOrderClose'", RelativeLayout.class);
    target.rlWaitToSend = Utils.findRequiredViewAsType(source, R.id.rl_wait_to_send, "field 'rlWaitToSend'", RelativeLayout.class);
    target.tvCountDownClose = Utils.findRequiredViewAsType(source, R.id.tv_count_down_close, "field 'tvCountDownClose'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears every field the constructor set on the activity and detaches all eight listeners; a
    // second call throws because target is already null.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call throws even if this one stops
    // part-way.
    this.target = null;

    // Field order mirrors the constructor; any field added there needs a matching null here.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.rlStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerview = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPaymentTime = null;
    target.tvSendTime = null;
    target.tvReceiveTime = null;
    target.tvCancelOrder = null;
    target.tvPayment = null;
    target.tvConfirmTake = null;
    target.tvToEvaluate = null;
    target.tvLookDetail = null;
    target.tvDeleteOrder = null;
    target.tvOrderClose = null;
    target.rlWaitPayment = null;
    target.rlWaitToTake = null;
    target.llPaymentTime = null;
    target.llSendTime = null;
    target.llReceviceTime = null;
    target.tvTotalPrice = null;
    target.tvSendFee = null;
    target.tvGoodsPrice = null;
    target.tvCoupon = null;
    target.rlOrderSucc = null;
    target.rlOrderClose = null;
    target.rlWaitToSend = null;
    target.tvCountDownClose = null;
    target.tvStatusDesc = null;
    target.rlCoupon = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCancelOrder.setOnClickListener(null);
    viewTvCancelOrder = null;
    viewTvPayment.setOnClickListener(null);
    viewTvPayment = null;
    viewTvConfirmTake.setOnClickListener(null);
    viewTvConfirmTake = null;
    viewTvToEvaluate.setOnClickListener(null);
    viewTvToEvaluate = null;
    viewTvLookDetail.setOnClickListener(null);
    viewTvLookDetail = null;
    viewTvDeleteOrder.setOnClickListener(null);
    viewTvDeleteOrder = null;
    viewTvOrderClose.setOnClickListener(null);
    viewTvOrderClose = null;
  }
}
