/*
 * Binds SettingActivity's back icon and title by id and sends clicks on the back icon, the
 * personal-data row and the logout button to its onViewClicked, which switches on the view id. The
 * constructor fills the fields and installs the listeners. unbind clears them in the same order
 * and throws if it is run twice.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewIvBack;

  /**
   * The personal-data row and the logout button have no activity field; these references exist
   * only so unbind can remove their listeners.
   */
  private View viewLlPersonalData;

  private View viewBtnLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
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
    // Looked up without a cast because only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_personal_data, "method 'onViewClicked'");
    viewLlPersonalData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlPersonalData.setOnClickListener(null);
    viewLlPersonalData = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
