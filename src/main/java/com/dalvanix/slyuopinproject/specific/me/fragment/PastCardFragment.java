/*
 * Lists the user's orders in a pull-to-refresh RecyclerView and lets each row open its details, go
 * to payment, or be cancelled with a chosen reason. A refresh, started automatically at setup or
 * by pulling, posts for the order list and either fills OrderAdapter or clears it and shows the
 * empty view. Cancelling goes through a bottom popup whose radio choice is kept in message. After
 * a successful cancel request an OrderDeletedEvent is posted; this fragment's own subscriber then
 * clears the list and refreshes again, as it also does on PaySuccessEvent. The EventBus
 * registration made in initViewAndData is undone in onDetach.
 */
package com.dalvanix.slyuopinproject.specific.me.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.event.OrderDeletedEvent;
import com.dalvanix.slyuopinproject.component.event.PaySuccessEvent;
import com.dalvanix.slyuopinproject.component.base.BaseFragment;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.activity.MakeOrderActivtiy;
import com.dalvanix.slyuopinproject.specific.me.activity.OrderDetailActivity;
import com.dalvanix.slyuopinproject.specific.me.adapter.OrderAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.OrderData;
import com.dalvanix.slyuopinproject.specific.me.module.OrderRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only the refresh listener is registered and load-more is switched off in initView, so onLoadMore
 * stays empty.
 */
public class PastCardFragment extends BaseFragment  implements OnLoadMoreListener, OnRefreshListener{
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private OrderAdapter orderAdapter;
    private boolean loaded = false;
    /**
     * Inflated once in initView and reused whenever a load returns no orders or a non-200 status.
     */
    private View emptyView;
    private ImageView ivCancel;
    private TextView tvComplete;
    private RadioGroup radioGroup;
    /**
     * The cancellation reason, taken from the checked radio button. An empty string means no
     * reason was chosen, and the popup's dismiss listener resets it so each popup starts empty.
     */
    private String message = "";
    /**
     * The popup currently shown, or null after one of its buttons has closed it.
     */
    private PopupWindow popupWindow;

    @Override
    protected void initViewAndData() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call to this method from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        persons = BaseData.getPersons();
        initView();
    }

    private void initView() {
        // Inflating against the list's parent gives the empty view proper layout params, while
        // attachToRoot false leaves the attaching to the adapter.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));

        orderAdapter = new OrderAdapter();
        recyclerview.setAdapter(orderAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        // autoRefresh plays the refresh animation and calls onRefresh, which performs the first
        // loadOrders.
        smartRefreshLayout.autoRefresh();
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the OrderData list set from OrderRespons in loadOrders,
                // which is why this cast holds.
                OrderData data = (OrderData) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.item_card:
                        // The status is passed as a string (status 2 becomes "2"), alongside the
                        // order id for the detail screen.
                        bundle.putString(BaseData.STATUS, String.valueOf(data.getStatus()));
                        bundle.putString(BaseData.ORDERID, data.getOrderId());
                        readyGo(OrderDetailActivity.class, bundle);
                        break;
                    case R.id.tv_cancel_order:
                        showCancelOrderPopup(data.getOrderId());
                        break;
                    case R.id.tv_payment:
                        // Payment for an existing order: the type is ORDERCREATED and the
                        // goods-list entry is put with a null value, leaving the order id as the
                        // only order data passed.
                        bundle.putString(BaseData.ORDERTYPE, BaseData.ORDERCREATED);
                        bundle.putString(BaseData.ORDERID, data.getOrderId());
                        bundle.putSerializable(BaseData.GODDSLIST, null);
                        readyGo(MakeOrderActivtiy.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        }) ;

    }

    /**
     * Builds a fresh popup on each call, wires its buttons to the given order id, dims the window
     * and shows the popup at the bottom.
     */
    private void showCancelOrderPopup(String orderId) {
        View view = null;
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mLayoutInflater != null) {
            view = mLayoutInflater.inflate(R.layout.popwindowlayout, null);
            ivCancel = view.findViewById(R.id.iv_cancel);
            tvComplete = view.findViewById(R.id.tv_complete);
            radioGroup = view.findViewById(R.id.rg);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Looks up the checked button through the field radioGroup rather than
                    // checkedId. Both refer to the same group, so the trimmed text of the selected
                    // option becomes message.
                    AppCompatRadioButton radioButton = radioGroup.findViewById(PastCardFragment.this.radioGroup.getCheckedRadioButtonId());
                    message = radioButton.getText().toString().trim();
                }
            });
        }
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no reason set, the request is not sent; a toast is shown and the popup
                // stays open.
                if (message.equals("")) {
                    ToastUtils.showShortToast(R.string.reason_no_empty);
                } else {
                    // cancelOrder reads message while building its params, before dismiss runs the
                    // listener that clears message; swapping these two calls would send an empty
                    // reason.
                    cancelOrder(orderId);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });

        // The popup spans the full width and is as tall as its content.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        //设置popupWindow外部可点击
        popupWindow.setOutsideTouchable(true);

        // The window is dimmed before the popup appears; the dismiss listener below brings it back
        // to full opacity.
        setWindowAlpha(0.6f);
        // A background drawable is set so outside touches, enabled above, can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置popupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置PopupWindow显示的位置为底部
        if (!popupWindow.isShowing()) {
            // The anchor view serves only to give showAtLocation a window; the popup itself is
            // placed by gravity at the bottom edge.
            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.tv_cancel_order),
                    Gravity.BOTTOM, 0, 0);
        }
        //设置popupWindow关闭监听，当popupWindow关闭时，恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // message is reset on every dismissal, including the cancel icon and outside taps,
                // so an old reason cannot pass the empty check in a later popup.
                message = "";
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Sends the order id and the current message while a progress dialog is shown; the dialog is
     * closed on both the success path and the error path.
     */
    private void cancelOrder(String orderId) {
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.1//orders/cancel.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params(BaseData.ORDERID, orderId)
                .params(BaseData.MESSAGE,message)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                       stopProgressDialog();
                        BaseResponse res = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        // Status 200 in the body is the success case; any other status shows the
                        // server's msg text and leaves the list unchanged.
                        if (res.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.cancel_order_succ);
                            OrderDeletedEvent orderDeletedEvent=new OrderDeletedEvent();
                            orderDeletedEvent.setMessage(BaseData.SUCCESS);
                            // This post reaches deleteOrder below, which clears the list and
                            // reloads it.
                            EventBus.getDefault().post(orderDeletedEvent);
                        } else {

                            ToastUtils.showShortToast(res.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a request failure onSuccess does not run, so the dialog is closed
                        // here after a generic error toast.
                        ToastUtils.showShortToast(R.string.service_err);
                        stopProgressDialog();
                    }
                });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha on the activity window's attributes; setAttributes must be called for
        // the new value to take effect.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    public static PastCardFragment newInstance() {
        return new PastCardFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull or autoRefresh reloads the whole list; no paging state is kept.
        loadOrders();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
    private void loadOrders() {
        OkGo.<String>post(String.format("%s/orders/%s.action","https://203.0.113.1/",1))
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The binding may already have nulled smartRefreshLayout when the response
                        // arrives, and the check keeps finishRefresh from failing then.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        OrderRespons orderRespons = GsonUtil.fromJson(response.body(), OrderRespons.class);
                        if (orderRespons.getStatus() == 200) {

                            // A null or empty list and a non-200 status end the same way: the
                            // adapter is cleared and shows emptyView.
                            if (orderRespons.getData() != null && orderRespons.getData().size() != 0) {
                                orderAdapter.setNewData(orderRespons.getData());
                            } else {

                                orderAdapter.setNewData(null);
                                orderAdapter.setEmptyView(emptyView);
                            }
                        } else {

                            orderAdapter.setNewData(null);
                            orderAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // On failure the previous rows stay visible; only the refresh indicator is
                        // stopped and a toast is shown.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    /**
     * Clearing first removes the old rows before autoRefresh calls onRefresh and reloads. MAIN
     * delivery keeps these adapter calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteOrder(OrderDeletedEvent event){
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySucc(PaySuccessEvent event){
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Paired with the registration in initViewAndData, so events stop reaching this fragment
        // once it leaves its activity.
        EventBus.getDefault().unregister(this);
    }
}
