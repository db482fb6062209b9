/*
 * Wires MakeTicketOrderActivity's fields to views found by id under a source view, and sends
 * clicks on six views (back, subtract, add, submit, the date label and the traveller chooser) to
 * the activity's single onViewClicked. Every lookup is required, so a layout missing any of these
 * ids makes the constructor throw instead of leaving a null field. The click views are also kept
 * here so unbind can detach their listeners; unbind may be called at most once, and afterwards the
 * activity's fields are null again.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class MakeTicketOrderActivity_ViewBinding implements Unbinder {
  private MakeTicketOrderActivity target;

  /**
   * Click targets are held separately because unbind needs them after the activity's fields are
   * cleared; the traveller chooser has no activity field and is held only here.
   */
  private View viewIvBack;

  private View viewIvSub;

  private View viewIvAdd;

  private View viewTvSubmit;

  private View viewTvChooseTime;

  private View viewTvChoosePeople;

  @UiThread
  public MakeTicketOrderActivity_ViewBinding(MakeTicketOrderActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeTicketOrderActivity_ViewBinding(final MakeTicketOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // current one has been handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, not the field, so the listener would
        // keep calling the activity after unbind nulls this.target; that is why unbind removes the
        // listeners.
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    viewIvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdCardBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_id_card_buy_num, "field 'tvIdCardBuyNum'", TextView.class);
    target.tvMaxBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_max_buy_num, "field 'tvMaxBuyNum'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'tvChooseTime' and method 'onViewClicked'");
    target.tvChooseTime = Utils.castView(view, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    viewTvChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
    // Bound for its click only: the id is looked up, but no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_choose_people, "method 'onViewClicked'");
    viewTvChoosePeople = view;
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
    MakeTicketOrderActivity target = this.target;
    // A second unbind fails loudly, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvName = null;
    target.ivSub = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.tvIdCardBuyNum = null;
    target.tvMaxBuyNum = null;
    target.etName = null;
    target.etPhone = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.tvChooseTime = null;
    target.rlSettlement = null;

    // Detaching the listeners drops the activity reference they captured, so views that outlive
    // the activity cannot call into it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSub.setOnClickListener(null);
    viewIvSub = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvChooseTime.setOnClickListener(null);
    viewTvChooseTime = null;
    viewTvChoosePeople.setOnClickListener(null);
    viewTvChoosePeople = null;
  }
}
