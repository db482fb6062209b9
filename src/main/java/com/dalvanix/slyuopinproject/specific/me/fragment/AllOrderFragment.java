/*
 * Shows the current user's orders in a pull-to-refresh list and lets each card's buttons open the
 * detail, payment or evaluation screens, or confirm receipt, delete or cancel the order on the
 * server. A pull gesture or autoRefresh calls onRefresh, which runs loadOrders; the response
 * either fills OrderAdapter or shows the empty view. The confirm, delete and cancel requests do
 * not edit the list themselves. On a 200 status they post an EventBus event, and the subscribers
 * at the end of the class clear the adapter and call autoRefresh again, so the list is reloaded
 * from the server. The cancel flow keeps the chosen reason in the shared message field, which the
 * radio listener, the Done button and cancelOrder all use.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.event.OrderDeletedEvent;
import com.dalvanix.slyuopinproject.component.event.EventMessage;
import com.dalvanix.slyuopinproject.component.event.PaySuccessEvent;
import com.dalvanix.slyuopinproject.component.event.OrderReceiveEvent;
import com.dalvanix.slyuopinproject.component.base.BaseFragment;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.activity.EvaluateActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.MakeOrderActivtiy;
import com.dalvanix.slyuopinproject.specific.me.activity.OrderDetailActivity;
import com.dalvanix.slyuopinproject.specific.me.adapter.OrderAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.OrderData;
import com.dalvanix.slyuopinproject.specific.me.module.OrderRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Set by AllOrderFragment_ViewBinding from R.id.recyclerview and set back to null when the
     * bindings are cleared.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView. loadOrders replaces its whole data set with setNewData, and the event
     * subscribers empty it before each reload.
     */
    private OrderAdapter orderAdapter;
    private boolean isPending = false;
    /**
     * Inflated once and handed to the adapter whenever a load returns no orders or a non-200
     * status.
     */
    private View emptyView;
    Unbinder unbinder;
    /**
     * The cancel-reason popup. It is built anew on every showCancelDialog call and set to null
     * after the close or Done button dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * Text of the checked reason button. An empty string means no reason was chosen, which the
     * Done button rejects. It is reset to "" on dismiss and after a successful cancel.
     */
    private String message = "";
    /**
     * These three views are looked up again in each freshly inflated popup, so they always refer
     * to the latest popup.
     */
    private ImageView cancelIcon;
    private TextView completeView;
    private RadioGroup reasonGroup;

    @Override
    protected void initViewAndData() {
        // 订阅事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Fills the persons field inherited from BaseFragment. The requests below call
        // BaseData.getPersons() again instead of reading this field.
        persons = BaseData.getPersons();
        initView();
    }

    private void initView() {
        // Passing the parent with attachToRoot false gives the empty view that parent's layout
        // params without adding it to the hierarchy. The adapter attaches it later.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new OrderAdapter();
        recyclerview.setAdapter(orderAdapter);
        smartRefreshLayout.setOnRefreshListener(this);

        // With load-more switched off, each refresh fetches the whole list in one request.
        // autoRefresh plays the header animation and calls onRefresh, which starts the first
        // loadOrders.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.autoRefresh();

        // 增加item子数居点击事件
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The clicked order is read from the adapter's current data by position, and each
            // button below fills the same Bundle with its own extras.
            OrderData orderData = (OrderData) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                // The card itself and the details button share one branch. The status is passed as
                // a String, together with the order id.
                case R.id.item_card:  // 整体卡片部分的点击
                case R.id.tv_look_detail: // 查看详情
                    bundle.putString(BaseData.STATUS, String.valueOf(orderData.getStatus()));
                    bundle.putString(BaseData.ORDERID, orderData.getOrderId());
                    readyGo(OrderDetailActivity.class, bundle);
                    break;

                case R.id.tv_confirm_take: // 确认收货
                    // The request runs only when the dialog's sure button is tapped.
                    // confirmReceive's callbacks close the dialog on success, on a non-200 status
                    // and on a network error.
                    DialogUtils.dialog(getActivity(), getString(R.string.sure_receve_goods));
                    DialogUtils.getTv_sure().setOnClickListener(v -> {
                        confirmReceive(orderData.getOrderId());
                    });
                    break;

                // A closed order offers the same delete confirmation as the tv_delete_order
                // button.
                case R.id.tv_order_close: // 订单已关闭
                    DialogUtils.dialog(getActivity(), getString(R.string.sure_delete_order));
                    DialogUtils.getTv_sure().setOnClickListener(v -> {
                        requestDeleteOrder(orderData.getOrderId(), position);
                    });
                    break;

                case R.id.tv_to_evaluate: // 去评价
                    bundle.putString(BaseData.ORDERID, orderData.getOrderId());
                    // The evaluation screen receives the order's goods list along with its id.
                    bundle.putSerializable(BaseData.GODDSLIST, (Serializable) orderData.getList());
                    readyGo(EvaluateActivity.class, bundle);
                    break;

                case R.id.tv_payment: // 去支付
                    // Opens the order screen in BaseData.ORDERCREATED mode with the order id. The
                    // goods-list key is present but null.
                    bundle.putString(BaseData.ORDERTYPE, BaseData.ORDERCREATED);
                    bundle.putString(BaseData.ORDERID, orderData.getOrderId());
                    bundle.putSerializable(BaseData.GODDSLIST, null);
                    readyGo(MakeOrderActivtiy.class, bundle);
                    break;

                case R.id.tv_delete_order: // 删除订单
                    DialogUtils.dialog(getActivity(), getString(R.string.sure_delete_order));
                    DialogUtils.getTv_sure().setOnClickListener(v -> {
                        requestDeleteOrder(orderData.getOrderId(), position);
                    });
                    break;

                case R.id.tv_cancel_order: // 取消订单
                    // Cancelling asks for a reason in a bottom popup instead of a plain confirm
                    // dialog.
                    showCancelDialog(orderData.getOrderId());
                    break;
                default:
                    break;
            }
        });
    }

    // 确认收货
    private void confirmReceive(String orderId) {
        // The order id goes into the path of the confirm-receipt request, not into a form
        // parameter. The user's phone is sent under the BaseData.TOKEN header, as in every request
        // here.
        String url = String.format("%s/orders/notarize/%s.action", "https://203.0.113.10/", orderId);

        // The progress dialog opened here is stopped in both callbacks.
        startProgressDialog(false);

        OkGo.<String>post(url)
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        stopProgressDialog();

                        // Success is decided by the status field in the JSON body. A value of 200
                        // counts as success, and anything else shows the server's msg.
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);

                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.sure_receive_goods_suc);
                            DialogUtils.dismissDialog();

                            // The event reaches this fragment's succGet subscriber, which reloads
                            // the list, and any other subscriber registered for OrderReceiveEvent.
                            OrderReceiveEvent orderReceiveEvent = new OrderReceiveEvent();
                            orderReceiveEvent.setMessage(BaseData.SUCCESS);
                            EventBus.getDefault().post(orderReceiveEvent);
                        } else {
                            DialogUtils.dismissDialog();
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP failure, a generic service error is shown and both
                        // the confirm dialog and the progress dialog are closed.
                        ToastUtils.showShortToast(R.string.service_err);
                        DialogUtils.dismissDialog();
                        stopProgressDialog();
                    }
                });
    }

    // 取消订单
    private void showCancelDialog(String orderId) {
        // The popup layout is inflated fresh on each call, and its close icon, Done button and
        // radio group are stored in fields.
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = null;
        if (mLayoutInflater != null) {
            popView = mLayoutInflater.inflate(R.layout.popwindowlayout, null);
            cancelIcon = popView.findViewById(R.id.iv_cancel);
            completeView = popView.findViewById(R.id.tv_complete);
            reasonGroup = popView.findViewById(R.id.rg);

            // 选择了哪个取消订单的理由
            reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkdId) {
                    // The radio button is found through the group's currently checked id, and its
                    // trimmed label becomes the reason that cancelOrder sends.
                    AppCompatRadioButton radioButton = radioGroup.findViewById(reasonGroup.getCheckedRadioButtonId());
                    message = radioButton.getText().toString().trim();
                }
            });
        }

        // 关闭按钮
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        // 完成
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of the calls in the else branch matters. cancelOrder copies message
                // into its form parameters as soon as it is called, and dismiss then fires
                // onDismiss, which resets message to "". Swapping the two calls would send an
                // empty reason.
                if (message.equals("")) {
                    ToastUtils.showShortToast(R.string.reason_no_empty);
                } else {
                    cancelOrder(orderId);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });

        // The popup spans the full width and is as tall as its content.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the back key or a tap outside the popup close it.
        // All of these end in the dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the whole activity window to 60% while the popup is open. onDismiss sets it back to
        // 1.
        setBackgroundAlpha(0.6f);

        // A non-null background drawable is needed for outside touches to dismiss a PopupWindow on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 显示
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.tv_cancel_order),
                Gravity.BOTTOM, 0, 0);

        // Registered after the popup is shown, so it covers every way of closing it: the close
        // icon, Done, the back key or an outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复
                message = "";
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Sends the order id and the chosen reason as form parameters. On success it clears message
     * and posts OrderDeletedEvent, so the list reloads through deleteOrder just as after a delete.
     */
    private void cancelOrder(String orderId) {
        startProgressDialog(false);

        OkGo.<String>post("https://203.0.113.10//orders/cancel.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params(BaseData.ORDERID, orderId)
                .params(BaseData.MESSAGE, message)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);

                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.cancel_order_succ);
                            message = "";
                            OrderDeletedEvent event = new OrderDeletedEvent();
                            event.setMessage(BaseData.SUCCESS);
                            EventBus.getDefault().post(event);
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                        stopProgressDialog();
                    }
                });
    }

    // 设置背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Window alpha applies to the whole activity window. A value of 0.6 dims it behind the
        // popup, and 1 restores full opacity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);

    }


    // 请求删除订单
    private void requestDeleteOrder(String orderId, int position) {

        // Same flow as confirmReceive, but for the delete request. The id is in the path, the
        // dialogs close on every outcome, and success is reported through OrderDeletedEvent
        // instead of removing the row locally.
        String url = String.format("%s/orders/del/%s.action", "https://203.0.113.10/", orderId);

        startProgressDialog(false);

        OkGo.<String>post(url)
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        stopProgressDialog();

                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);

                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.delete_order_succ);
                            DialogUtils.dismissDialog();

                            OrderDeletedEvent orderDeletedEvent = new OrderDeletedEvent();
                            orderDeletedEvent.setMessage(BaseData.SUCCESS);
                            EventBus.getDefault().post(orderDeletedEvent);
                        } else {
                            DialogUtils.dismissDialog();

                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        ToastUtils.showShortToast(R.string.service_err);
                        DialogUtils.dismissDialog();

                        stopProgressDialog();
                    }
                });
    }


    @Override
    protected int getContentViewLayoutID() {
        // The same layout is used by CardFragment, which binds the same two view ids.
        return R.layout.fragment_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Adds dark status-bar text on top of the base immersion-bar setup.
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    /**
     * Needs no arguments, unlike CardFragment.createWithType.
     */
    public static AllOrderFragment newInstance() {
        return new AllOrderFragment();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Called both by the user's pull gesture and by every autoRefresh call in this class.
        loadOrders();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Both callbacks end the refresh animation. The null check covers a response that arrives
     * after the bindings have been cleared, which sets smartRefreshLayout to null. An empty list
     * or a non-200 status shows the empty view, while a network error keeps whatever the adapter
     * held. After an event-triggered reload that is already nothing.
     */
    private void loadOrders() {
        OkGo.<String>post("https://203.0.113.10//orders/all.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        OrderRespons orderRespons = GsonUtil.fromJson(response.body(), OrderRespons.class);
                        if (orderRespons.getStatus() == 200) {
                            if (orderRespons.getData() == null || orderRespons.getData().size() == 0) {
                                orderAdapter.setNewData(null);
                                orderAdapter.setEmptyView(emptyView);
                            } else {
                                orderAdapter.setNewData(orderRespons.getData());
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
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    /**
     * Each of the four subscribers clears the list first and then triggers a reload, so stale rows
     * are not shown while the request runs. MAIN delivery puts the view calls on the UI thread
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void succEv(EventMessage eventMessage) {
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    // 确认收货成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void succGet(OrderReceiveEvent orderReceiveEvent) {
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    // 删除成功接口回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteOrder(OrderDeletedEvent deletedEvent) {
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    // 支付成功接口回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySucc(PaySuccessEvent event){
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Pairs with the registration in initViewAndData, so events posted after detach no longer
     * reach this fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
