/*
 * Wires LandMarkIntroductionActivity's back button, title view and introduction text view by id,
 * and later undoes that wiring. Binding looks up each view as required, either from the decor view
 * or from a given root, stores it on the activity, and routes debounced iv_back clicks to
 * onViewClicked. unbind clears those fields and detaches the listener. It may be called only once;
 * a second call throws IllegalStateException.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class LandMarkIntroductionActivity_ViewBinding implements Unbinder {
  private LandMarkIntroductionActivity target;

  /**
   * Held so unbind can remove the listener from the exact view it was set on, after the activity's
   * own ivBack field has already been cleared.
   */
  private View ivBackView;

  @UiThread
  public LandMarkIntroductionActivity_ViewBinding(LandMarkIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandMarkIntroductionActivity_ViewBinding(final LandMarkIntroductionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views that have no click handler are found and cast in one step, and only the activity field
    // keeps them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandMarkIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvIntroduction = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
