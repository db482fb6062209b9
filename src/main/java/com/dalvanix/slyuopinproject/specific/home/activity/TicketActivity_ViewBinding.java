/*
 * Connects TicketActivity's ten view fields, among them a Banner and a RecyclerView, to a layout,
 * and routes taps on back, rl_short and rl_address to onViewClicked(View). Only those three
 * clickable views are kept in fields, so that unbind can remove their listeners after nulling
 * every bound field.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.youth.banner.Banner;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  /**
   * This field and the next two hold the only views that get listeners, so they are the only ones
   * unbind needs to detach.
   */
  private View ivBackView;

  private View rlShortView;

  private View rlAddressView;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    // Stored before any lookup, so the listeners and unbind can reach the activity.
    this.target = target;

    View view;
    // If the back id is missing or the view has the wrong type, this fails at once with a message
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeated click until the previous one has been handled, and
    // it passes the view so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The banner is typed as com.youth.banner.Banner, to match the field on TicketActivity.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // rl_short is both a bound field and a click source, so it is found, cast and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_short, "field 'rlShort' and method 'onViewClicked'");
    target.rlShort = Utils.castView(view, R.id.rl_short, "field 'rlShort'", RelativeLayout.class);
    rlShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_address is handled the same way as rl_short and also goes to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound last and has no listener.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity keeps no view references after unbind.
    target.ivBack = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvAddress = null;
    target.rlShort = null;
    target.rlAddress = null;
    target.recyclerview = null;

    // Listeners are detached before the view references are dropped, so the views stop referencing
    // the activity through the handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlShortView.setOnClickListener(null);
    rlShortView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
