/*
 * Binds the order-making screen's layout views into the fields of MakeOrderActivtiy and sends
 * clicks on seven of them to its one onViewClicked(View) handler. The constructor does every
 * lookup once, in order, and fails at once if a required id is missing or has the wrong view type.
 * unbind() undoes the work: it clears the target's fields and detaches the click listeners. It may
 * run only once per binding, because the target reference it clears doubles as the "still bound"
 * flag.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class MakeOrderActivtiy_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value means the bindings are already
     * gone, and a second unbind() throws.
     */
    private MakeOrderActivtiy target;

    /**
     * The clickable views are kept here as well as in the target's fields, so unbind() can still
     * reach them to detach listeners after the target's fields have been set to null.
     */
    private View viewIvBack;
    private View viewRlAddAddress;
    private View viewLlAddressDetail;
    private View viewTvSubmit;
    private View viewLlCoupon;
    private View viewIvSub;
    private View viewIvAdd;

    @UiThread
    public MakeOrderActivtiy_ViewBinding(MakeOrderActivtiy target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window; the content layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeOrderActivtiy_ViewBinding(final MakeOrderActivtiy target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is not in the hierarchy, and
        // castView throws if the view is not an ImageView; the quoted description only feeds those
        // error messages.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Every clickable view gets its own debouncing listener, but each listener forwards to the
        // same target.onViewClicked(v). The clicked view is passed along so the handler can tell
        // the seven sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no click use findRequiredViewAsType, which does the lookup and the typed
        // cast in one call with the same failure rules.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_address, "field 'rlAddAddress' and method 'onViewClicked'");
        target.rlAddAddress = Utils.castView(view, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
        viewRlAddAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address_detail, "field 'llAddressDetail' and method 'onViewClicked'");
        target.llAddressDetail = Utils.castView(view, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
        viewLlAddressDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvSendFee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tvSendFee'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_num_money, "field 'tvNumMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        viewLlCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        target.llChangeNumber = Utils.findRequiredViewAsType(source, R.id.ll_change_number, "field 'llChangeNumber'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so even
        // a partly finished unbind leaves the binding marked as cleared.
        MakeOrderActivtiy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields drops its references to the view tree; any later use of
        // these fields in the activity will hit null.
        target.ivBack = null;
        target.toolbarTitle = null;
        target.rlAddAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddressDetail = null;
        target.recyclerview = null;
        target.tvGoodsPrice = null;
        target.tvSendFee = null;
        target.tvCoupon = null;
        target.tvNumMoney = null;
        target.tvSubmit = null;
        target.tvCouponPrice = null;
        target.llCoupon = null;
        target.ivSub = null;
        target.tvNum = null;
        target.ivAdd = null;
        target.llChangeNumber = null;

        // Each anonymous listener captures the target, so removing the listeners breaks the path
        // from the views back to the activity. The stored views are then dropped as well.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlAddAddress.setOnClickListener(null);
        viewRlAddAddress = null;
        viewLlAddressDetail.setOnClickListener(null);
        viewLlAddressDetail = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewLlCoupon.setOnClickListener(null);
        viewLlCoupon = null;
        viewIvSub.setOnClickListener(null);
        viewIvSub = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
    }
}
