/*
 * Connects CalendarActivity's annotated fields to views in its layout, wires the back button to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing or wrongly typed view throws at
 * binding time. ivBackView keeps the clicked view so unbind can still remove its listener after
 * the activity field is cleared.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.MonthCalendar;
import com.dalvanix.slyuopinproject.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View ivBackView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks that follow in quick succession, so a double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nowMonth = Utils.findRequiredViewAsType(source, R.id.now_mouth, "field 'nowMonth'", MonthCalendar.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_mouth, "field 'nextMonth'", MonthCalendar.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.nowMonth = null;
    target.nextMonth = null;
    target.tvNowTime = null;
    target.tvNextTime = null;

    // The listener holds a reference to the activity, so removing it here releases that reference
    // along with the nulled fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
