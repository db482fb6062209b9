/*
 * Connects GoodsDetailActivity's view fields to its layout. Clicks from five views (back, right
 * icon, goods detail row, like and comment) go to a single onViewClicked(View) method, which
 * receives the clicked view. The constructor finds all nineteen required views and casts each to
 * its field type, so a missing id or a wrong type throws at bind time. unbind may run once: it
 * nulls every field and removes the five listeners.
 */
package com.dalvanix.slyuopinproject.specific.good.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, which marks the binding as cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these five fields holds a clickable view only so that unbind can detach its listener;
   * the activity never sees them.
   */
  private View ivBackView;

  private View ivRightView;

  private View llGoodsDetaileView;

  private View llLikeView;

  private View llCommView;

  /**
   * Looks views up under the window's decor view, so it must run after the content view is set;
   * otherwise findRequiredView throws.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view in turn: it is found, cast into the activity field,
    // stored in its own field here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All five listeners call the same onViewClicked with p0, so the handler can tell the source
    // only from that view. Debouncing drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view at iv_ad_img must be a CircleImageView or a subclass of it; otherwise the cast
    // check throws IllegalStateException.
    target.ivAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'ivAdImg'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_detaile, "field 'llGoodsDetaile' and method 'onViewClicked'");
    target.llGoodsDetaile = Utils.castView(view, R.id.ll_goods_detaile, "field 'llGoodsDetaile'", RelativeLayout.class);
    llGoodsDetaileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The view at this id must be the Banner view from the banner library imported above.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comm, "field 'llComm' and method 'onViewClicked'");
    target.llComm = Utils.castView(view, R.id.ll_comm, "field 'llComm'", LinearLayout.class);
    llCommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // This is the last lookup; each field above is required, so binding stops at the first one
    // that fails.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call throws IllegalStateException here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. The order does not affect correctness, but
    // it makes a missed field easy to spot.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.ivAdImg = null;
    target.tvNickName = null;
    target.llGoodsDetaile = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.banner = null;
    target.tvTime = null;
    target.llLike = null;
    target.tvLike = null;
    target.llComm = null;
    target.tvComment = null;
    target.tvCommentNum = null;
    target.recyclerview = null;

    // Listeners are removed through this class's own view references, so this still works after
    // the activity's fields have been nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llGoodsDetaileView.setOnClickListener(null);
    llGoodsDetaileView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommView.setOnClickListener(null);
    llCommView = null;
  }
}
