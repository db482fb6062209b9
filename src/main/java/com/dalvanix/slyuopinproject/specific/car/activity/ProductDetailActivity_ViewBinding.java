/*
 * Binds ProductDetailActivity's view fields from its layout. Clicks on ten views all go to the
 * activity's single onViewClicked(View), which receives the clicked view. Fields and listeners are
 * set in the constructor. unbind() nulls all 26 fields, removes each listener, and throws if
 * called a second time.
 */
package com.dalvanix.slyuopinproject.specific.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.view.CustomScrollView;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * One stored view per clickable view, kept only so unbind can detach its listener.
   */
  private View viewIvBack;

  private View viewIvRight;

  private View viewLlPhone;

  private View viewLlFavourite;

  private View viewTvCar;

  private View viewTvBuy;

  private View viewTvAllEvaluate;

  private View viewLlServicer;

  private View viewLlCar;

  private View viewLlArguments;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Given only the activity, every lookup searches under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has the
    // wrong type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced listener; the clicked view is passed through so onViewClicked can tell the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // The right toolbar icon shares the same handler as back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    // ll_phone, ll_favourite, tv_car, tv_buy, tv_all_evaluate, ll_servicer and ll_car follow the
    // same pattern: lookup, cast into the field, stored view, debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onViewClicked'");
    target.llFavourite = Utils.castView(view, R.id.ll_favourite, "field 'llFavourite'", LinearLayout.class);
    viewLlFavourite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellOut = Utils.findRequiredViewAsType(source, R.id.tv_sell_out, "field 'tvSellOut'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // scrollview is the CustomScrollView, so the activity can register Callbacks for scroll
    // offsets.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    viewTvCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_evaluate, "field 'tvAllEvaluate' and method 'onViewClicked'");
    target.tvAllEvaluate = Utils.castView(view, R.id.tv_all_evaluate, "field 'tvAllEvaluate'", TextView.class);
    viewTvAllEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evaluateRecyclerview = Utils.findRequiredViewAsType(source, R.id.evaluate_recyclerview, "field 'evaluateRecyclerview'", RecyclerView.class);
    target.detailRecyclerview = Utils.findRequiredViewAsType(source, R.id.detail_recyclerview, "field 'detailRecyclerview'", RecyclerView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'ivFavourite'", ImageView.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_servicer, "field 'llServicer' and method 'onViewClicked'");
    target.llServicer = Utils.castView(view, R.id.ll_servicer, "field 'llServicer'", LinearLayout.class);
    viewLlServicer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    viewLlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // ll_arguments has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_arguments, "method 'onViewClicked'");
    // Stored anyway so unbind can clear its listener.
    viewLlArguments = view;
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
    ProductDetailActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order the constructor bound them.
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llTop = null;
    target.tvDesc = null;
    target.tvMarketPrice = null;
    target.tvMyMoney = null;
    target.llPhone = null;
    target.llFavourite = null;
    target.tvSellOut = null;
    target.banner = null;
    target.tab = null;
    target.scrollview = null;
    target.tvCar = null;
    target.tvBuy = null;
    target.tvEvaluate = null;
    target.tvAllEvaluate = null;
    target.evaluateRecyclerview = null;
    target.detailRecyclerview = null;
    target.ivFavourite = null;
    target.llMid = null;
    target.llFoot = null;
    target.llServicer = null;
    target.llCar = null;
    target.container = null;

    // Each stored view loses its listener, so no anonymous listener still points back to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewLlFavourite.setOnClickListener(null);
    viewLlFavourite = null;
    viewTvCar.setOnClickListener(null);
    viewTvCar = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvAllEvaluate.setOnClickListener(null);
    viewTvAllEvaluate = null;
    viewLlServicer.setOnClickListener(null);
    viewLlServicer = null;
    viewLlCar.setOnClickListener(null);
    viewLlCar = null;
    // ll_arguments is cleared here too, though it has no field.
    viewLlArguments.setOnClickListener(null);
    viewLlArguments = null;
  }
}
