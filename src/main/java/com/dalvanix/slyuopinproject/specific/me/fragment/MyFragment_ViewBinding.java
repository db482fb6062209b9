/*
 * Looks up the views of the MyFragment layout, assigns them to the fragment's fields, and sends
 * every clickable one to the fragment's single onViewClicked handler, which tells them apart by
 * the View passed in. The constructor does all lookups at once, so it must run on the UI thread
 * after the layout exists. A missing id, or a view of the wrong class, makes it throw with the
 * quoted description. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after it has nulled the fragment's fields, leaving the fragment holding
 * none of its views.
 */
package com.dalvanix.slyuopinproject.specific.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Pairs one MyFragment with the views it was bound to; the pairing lasts until unbind is called
 * once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here marks bindings that were already
   * released.
   */
  private MyFragment target;

  /**
   * Each of the view fields below holds a clickable view only so unbind can remove its listener;
   * the fragment never sees these fields.
   */
  private View viewIvSetting;

  private View viewTvName;

  private View viewLlGoods;

  private View viewLlCard;

  private View viewLlSaveMoney;

  private View viewLlIntegral;

  private View viewLlMyOrder;

  private View viewRlWaitPayment;

  private View viewRlWaitToSend;

  private View viewRlWaitToTake;

  private View viewRlWaitToEvaluate;

  private View viewRlSalesReturn;

  /**
   * The ticket row is clickable but has no matching fragment field, so this is the only reference
   * kept to it.
   */
  private View viewRlTicket;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method in this string
    // when the id is absent, so a layout edit that drops the id fails here at bind time rather
    // than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch, for example if iv_setting became a TextView in the layout.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    // DebouncingOnClickListener calls doClick only for the first of clicks arriving in quick
    // succession, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked and passes the clicked view, so the
        // fragment can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only view, bound by type with no listener, so it gets no entry in unbind's listener
    // cleanup.
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    // The cast class must match the class used in the layout for this id: RelativeLayout here,
    // while ll_integral below uses LinearLayout. Changing either side alone makes castView throw.
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", RelativeLayout.class);
    viewLlGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", RelativeLayout.class);
    viewLlCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save_money, "field 'llSaveMoney' and method 'onViewClicked'");
    target.llSaveMoney = Utils.castView(view, R.id.ll_save_money, "field 'llSaveMoney'", RelativeLayout.class);
    viewLlSaveMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", RelativeLayout.class);
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitPaymentNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment_number, "field 'tvWaitPaymentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_payment, "field 'rlWaitPayment' and method 'onViewClicked'");
    target.rlWaitPayment = Utils.castView(view, R.id.rl_wait_payment, "field 'rlWaitPayment'", RelativeLayout.class);
    viewRlWaitPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitToSendNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_to_send_number, "field 'tvWaitToSendNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_to_send, "field 'rlWaitToSend' and method 'onViewClicked'");
    target.rlWaitToSend = Utils.castView(view, R.id.rl_wait_to_send, "field 'rlWaitToSend'", RelativeLayout.class);
    viewRlWaitToSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitToTakeNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_to_take_number, "field 'tvWaitToTakeNumber'", TextView.class);
    // tvTicket is bound among the order-status views; the order of lookups has no effect, since
    // each call searches the source tree on its own.
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_to_take, "field 'rlWaitToTake' and method 'onViewClicked'");
    target.rlWaitToTake = Utils.castView(view, R.id.rl_wait_to_take, "field 'rlWaitToTake'", RelativeLayout.class);
    viewRlWaitToTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitToEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_to_evaluate_number, "field 'tvWaitToEvaluateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_to_evaluate, "field 'rlWaitToEvaluate' and method 'onViewClicked'");
    target.rlWaitToEvaluate = Utils.castView(view, R.id.rl_wait_to_evaluate, "field 'rlWaitToEvaluate'", RelativeLayout.class);
    viewRlWaitToEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesReturnNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_return_number, "field 'tvSalesReturnNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sales_return, "field 'rlSalesReturn' and method 'onViewClicked'");
    target.rlSalesReturn = Utils.castView(view, R.id.rl_sales_return, "field 'rlSalesReturn'", RelativeLayout.class);
    viewRlSalesReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are bound as their concrete types, RecyclerView and NestedScrollView, so the fragment
    // can call their APIs without casting.
    target.rvRecommand = Utils.findRequiredViewAsType(source, R.id.rv_recommand, "field 'rvRecommand'", RecyclerView.class);
    target.homeScrollview = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'homeScrollview'", NestedScrollView.class);
    // The description names only the method because rl_ticket has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_ticket, "method 'onViewClicked'");
    viewRlTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws. Fragment fields are
   * nulled first, then listeners are removed. Each listener's closure captures the fragment and
   * would otherwise keep it reachable from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the cleanup marks this binding as spent, even if a later step
    // throws.
    this.target = null;

    // Nulling these stops the fragment from keeping its views alive after they are released.
    // Fragment code that runs after unbind must check these fields for null.
    target.ivSetting = null;
    target.ivUserImg = null;
    target.tvName = null;
    target.tvGoods = null;
    target.llGoods = null;
    target.tvCard = null;
    target.llCard = null;
    target.tvSaveMoney = null;
    target.llSaveMoney = null;
    target.tvIntegral = null;
    target.llIntegral = null;
    target.llMyOrder = null;
    target.tvWaitPaymentNumber = null;
    target.rlWaitPayment = null;
    target.tvWaitToSendNumber = null;
    target.rlWaitToSend = null;
    target.tvWaitToTakeNumber = null;
    target.tvTicket = null;
    target.rlWaitToTake = null;
    target.tvWaitToEvaluateNumber = null;
    target.rlWaitToEvaluate = null;
    target.tvSalesReturnNumber = null;
    target.rlSalesReturn = null;
    target.rvRecommand = null;
    target.homeScrollview = null;

    // Each listener removal is paired with dropping the stored reference. A view given a click
    // listener in the constructor needs a matching pair here.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewLlGoods.setOnClickListener(null);
    viewLlGoods = null;
    viewLlCard.setOnClickListener(null);
    viewLlCard = null;
    viewLlSaveMoney.setOnClickListener(null);
    viewLlSaveMoney = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    viewRlWaitPayment.setOnClickListener(null);
    viewRlWaitPayment = null;
    viewRlWaitToSend.setOnClickListener(null);
    viewRlWaitToSend = null;
    viewRlWaitToTake.setOnClickListener(null);
    viewRlWaitToTake = null;
    viewRlWaitToEvaluate.setOnClickListener(null);
    viewRlWaitToEvaluate = null;
    viewRlSalesReturn.setOnClickListener(null);
    viewRlSalesReturn = null;
    viewRlTicket.setOnClickListener(null);
    viewRlTicket = null;
  }
}
