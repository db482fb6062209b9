/*
 * Binds a TicketOrderDetailActivity to its layout. The two-argument constructor looks up every
 * annotated view in a root view and stores it in the matching activity field. It attaches
 * debouncing listeners to the back, cancel, payment and refund buttons, and each listener forwards
 * the clicked view to onViewClicked(View). The one-argument constructor uses the activity window's
 * decor view as root. unbind works once: it nulls each bound field and detaches the four
 * listeners, and a second call throws IllegalStateException.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

public class TicketOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; null here means the bindings are already gone.
     */
    private TicketOrderDetailActivity target;

    /**
     * The four clickable views are kept so unbind can detach the listeners set in the constructor.
     */
    private View backView;
    private View cancelOrderView;
    private View confirmTakeView;
    private View paymentView;

    @UiThread
    public TicketOrderDetailActivity_ViewBinding(TicketOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketOrderDetailActivity_ViewBinding(final TicketOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not an
        // ImageView; the quoted text names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // Passing p0 through lets onViewClicked switch on the view id to choose the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only display data are looked up and cast in one step.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvCreateOrder = Utils.findRequiredViewAsType(source, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
        target.llOutPerson = Utils.findRequiredViewAsType(source, R.id.ll_out_person, "field 'llOutPerson'", LinearLayout.class);
        target.llPayBackSucc = Utils.findRequiredViewAsType(source, R.id.ll_payback_succ, "field 'llPayBackSucc'", LinearLayout.class);
        target.tvPayBackTime = Utils.findRequiredViewAsType(source, R.id.tv_payback_time, "field 'tvPayBackTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // The cancel, payment and refund buttons follow the back icon's pattern: one lookup, a
        // cast into the field, a kept reference and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
        target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        paymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlWaitPayment = Utils.findRequiredViewAsType(source, R.id.rl_wait_payment, "field 'rlWaitPayment'", RelativeLayout.class);
        // The refund button is the view with id tv_confirm_take; its clicks reach onViewClicked's
        // refund branch.
        view = Utils.findRequiredView(source, R.id.tv_confirm_take, "field 'tvConfirmTake' and method 'onViewClicked'");
        target.tvConfirmTake = Utils.castView(view, R.id.tv_confirm_take, "field 'tvConfirmTake'", TextView.class);
        confirmTakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPayDrawback = Utils.findRequiredViewAsType(source, R.id.rl_pay_drawback, "field 'rlPayDrawback'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after the field is cleared, so the fields
        // below can still be nulled.
        TicketOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is set back to null here.
        target.ivBack = null;
        target.toolbarTitle = null;
        target.tvStatusDesc = null;
        target.rlStatus = null;
        target.ivGoodsImg = null;
        target.tvTime = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNo = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvOrderNo = null;
        target.tvCreateOrder = null;
        target.tvSendTime = null;
        target.llSendTime = null;
        target.llOutPerson = null;
        target.llPayBackSucc = null;
        target.tvPayBackTime = null;
        target.tvPrice = null;
        target.tvTotalPrice = null;
        target.tvCancelOrder = null;
        target.tvPayment = null;
        target.rlWaitPayment = null;
        target.tvConfirmTake = null;
        target.rlPayDrawback = null;

        // Removing the listeners drops these views' references to the anonymous classes that hold
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;
        confirmTakeView.setOnClickListener(null);
        confirmTakeView = null;
    }
}
