/*
 * Looks up TypeFragment's banner, type grid and product grid by id when bound, and throws if any
 * is missing or of another type. unbind nulls all three fields and throws if it is called a second
 * time.
 */
package com.dalvanix.slyuopinproject.specific.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.youth.banner.Banner;

public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  @UiThread
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.typeRc = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeRc'", RecyclerView.class);
    target.productRec = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'productRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    // The target was set to null by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.typeRc = null;
    target.productRec = null;
  }
}
