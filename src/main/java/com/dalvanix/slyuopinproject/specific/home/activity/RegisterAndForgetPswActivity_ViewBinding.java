/*
 * Connects RegisterAndForgetPswActivity's ten view fields to a layout and routes clicks on three
 * of them to the activity's single onViewClicked(View). Plain fields are found and cast in one
 * step. Each clickable view is kept in its own field so that unbind can detach exactly those
 * listeners.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class RegisterAndForgetPswActivity_ViewBinding implements Unbinder {
  private RegisterAndForgetPswActivity target;

  /**
   * The back, login and verification-code views are the only ones with listeners, so they are the
   * only views kept here.
   */
  private View viewIvBack;

  private View viewBtnLogin;

  private View viewTvGetVerificationCode;

  @UiThread
  public RegisterAndForgetPswActivity_ViewBinding(RegisterAndForgetPswActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAndForgetPswActivity_ViewBinding(final RegisterAndForgetPswActivity target, View source) {
    // Stored first so that the listeners, which call target, and unbind can reach it.
    this.target = target;

    View view;
    // The description string names both the field and the method, and is used in the error raised
    // when the id is missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the one handler can tell the three clickable views
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // The login button gets the same handler as back, and the activity decides by view id what a
    // tap does.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    // The verification-code text also goes to onViewClicked, which makes it the third id that the
    // activity's switch has to handle.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewTvGetVerificationCode = view;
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
    RegisterAndForgetPswActivity target = this.target;
    // Unbinding twice is rejected, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so that the activity keeps no references to the views after
    // unbind.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etPsw = null;
    target.btnLogin = null;
    target.etInviteCode = null;
    target.llInvite = null;
    target.etPhone = null;
    target.etVerification = null;
    target.tvGetVerificationCode = null;

    // Each listener is detached before its field is dropped; if this step were skipped, the views
    // would keep the activity reachable through the listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvGetVerificationCode.setOnClickListener(null);
    viewTvGetVerificationCode = null;
  }
}
