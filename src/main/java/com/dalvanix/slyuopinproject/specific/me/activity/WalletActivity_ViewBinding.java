/*
 * Binds WalletActivity's back icon, title, balance text and tier RecyclerView, and routes clicks
 * on the back icon and the recharge button to its onViewClicked, which tells them apart by id. The
 * constructor sets the fields and listeners. unbind nulls the four fields, detaches both listeners
 * and throws on a second call.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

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

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewIvBack;

  private View viewBtnRecharge;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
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
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Bound as a RecyclerView because the activity sets a grid layout manager and an adapter on
    // it.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The recharge button has no activity field; viewBtnRecharge keeps it only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    viewBtnRecharge = view;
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
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvBalance = null;
    target.recyclerview = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
  }
}
