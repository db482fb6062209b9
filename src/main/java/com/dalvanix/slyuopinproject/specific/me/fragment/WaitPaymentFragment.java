/*
 * Lists the user's orders with pull-to-refresh, and lets each row open its details, continue to
 * payment, or be cancelled after picking a reason. initViewAndData joins the default EventBus and
 * sets up the list. The list's automatic refresh calls onRefresh, which requests the orders and
 * hands them, or the empty view, to OrderAdapter. A cancel tap goes through showCancelPopup, where
 * the picked reason is kept in the message field, into cancelOrder, which sends it. A successful
 * cancellation posts an OrderDeletedEvent; that event and PaySuccessEvent both make each
 * subscriber, this fragment included, empty its rows and refresh.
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPaymentFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private OrderAdapter orderAdapter;

    private View emptyView;

    private boolean loaded = false;

    private ImageView cancelImage;
    private TextView completeText;
    private RadioGroup reasonGroup;

    /**
     * The visible cancel popup. It is nulled after either button dismisses it, and showCancelPopup
     * creates a new one every time.
     */
    private PopupWindow popupWindow;

    /**
     * Reason chosen in the popup and sent as MESSAGE with the cancel request. It is empty until a
     * radio button is checked, and the confirm button rejects an empty value. It is reset on popup
     * dismiss and again after a successful cancellation.
     */
    private String message = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViewAndData() {
        // EventBus throws if the same subscriber registers twice, so a repeated init must skip the
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Stores the current person in the field inherited from BaseFragment; the requests below
        // call BaseData.getPersons() again themselves.
        persons = BaseData.getPersons();
        initView();
    }

    private void initView() {
        // Takes layout params from the list's parent without being attached (false); the adapter
        // shows it when a load brings no orders.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new OrderAdapter();
        recyclerview.setAdapter(orderAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        // The list is filled by a single request, so only pulling down to refresh is offered.
        smartRefreshLayout.setEnableLoadMore(false);
        // Triggers the first load immediately, since autoRefresh calls this fragment's onRefresh.
        smartRefreshLayout.autoRefresh();
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position points into the adapter's data as last set by loadOrders.
                OrderData orderData = (OrderData) baseQuickAdapter.getData().get(position);
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.item_card: {
                        bundle = new Bundle();
                        // The status is sent as text, e.g. 2 becomes "2".
                        bundle.putString(BaseData.STATUS, String.valueOf(orderData.getStatus()));
                        bundle.putString(BaseData.ORDERID, orderData.getOrderId());
                        readyGo(OrderDetailActivity.class, bundle);
                    }
                    break;
                    case R.id.tv_payment: {
                        bundle = new Bundle();
                        // Continues payment for an order that already exists: the order id is
                        // passed with type ORDERCREATED, and the goods list is left null.
                        bundle.putString(BaseData.ORDERTYPE, BaseData.ORDERCREATED);
                        bundle.putString(BaseData.ORDERID, orderData.getOrderId());
                        bundle.putSerializable(BaseData.GODDSLIST, null);
                        readyGo(MakeOrderActivtiy.class, bundle);
                    }
                    break;
                    case R.id.tv_cancel_order: {
                        showCancelPopup(orderData.getOrderId());
                    }
                    break;
                }
            }
        });
    }

    private void showCancelPopup(String orderId) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
            view = inflater.inflate(R.layout.popwindowlayout, null);
            cancelImage = view.findViewById(R.id.iv_cancel);
            completeText = view.findViewById(R.id.tv_complete);
            reasonGroup = view.findViewById(R.id.rg);
            // Whenever the checked button changes, message takes that button's trimmed label, so
            // only the latest choice is kept.
            reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    AppCompatRadioButton rb = radioGroup.findViewById(reasonGroup.getCheckedRadioButtonId());
                    message = rb.getText().toString().trim();
                }
            });
        }
        // Closing by the cross icon sends nothing; dismissing still runs the listener that empties
        // message and restores the window alpha.
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing picked since the popup opened leaves message empty, so a toast asks for
                // a reason and the popup stays open.
                if (message.equals("")) {
                    ToastUtils.showShortToast(R.string.reason_no_empty);
                } else {
                    // The request takes its copy of message here, before dismiss runs the listener
                    // that resets it, so this order matters.
                    cancelOrder(orderId);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // Spans the screen width, with height wrapped to its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可获得点击焦点
        popupWindow.setFocusable(true);
        //点击外部popwindow消失
        popupWindow.setOutsideTouchable(true);
        // The activity window is dimmed to 0.6 alpha for as long as the popup shows.
        setBackgroundAlpha(0.6f);
        // Setting a background drawable lets the outside-touch dismissal set above work.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (!popupWindow.isShowing()) {
            View rootView = getActivity().findViewById(R.id.tv_cancel_order);
            // The anchor view is only used for its window token; Gravity.BOTTOM with 0, 0 puts the
            // popup at the screen's bottom edge.
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
        //popupWindow消失的事件监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, including a touch outside, clears the chosen reason and brings
                // the window back to full opacity.
                message = "";
                setBackgroundAlpha(1f);
            }
        });
    }

    private void cancelOrder(String orderId) {
        // Both callbacks below close this progress dialog again.
        startProgressDialog(false);
        // The TOKEN header carries the logged-in person's phone; the order id and reason are sent
        // as form parameters.
        OkGo.<String>post("https://203.0.113.1//orders/cancel.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params(BaseData.ORDERID, orderId)
                .params(BaseData.MESSAGE, message)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        // A parsed status of 200 is the only success. Otherwise the server's msg
                        // is shown and the list is not refreshed.
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.cancel_order_succ);
                            // Clears the sent reason once the server confirms the cancellation.
                            message = "";
                            OrderDeletedEvent event = new OrderDeletedEvent();
                            event.setMessage(BaseData.SUCCESS);
                            // Every subscriber, including this fragment, reacts by emptying its
                            // rows and reloading from the server.
                            EventBus.getDefault().post(event);
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport or HTTP failure only shows the generic service error.
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                        stopProgressDialog();
                    }
                });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Window alpha runs from 0 (transparent) to 1 (opaque); writing the params back with
        // setAttributes applies it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar font is requested, with 0.2 as the alpha argument.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    public static WaitPaymentFragment newInstance() {
        return new WaitPaymentFragment();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A manual pull and autoRefresh both arrive here and reload every order.
        loadOrders();
    }

    private void loadOrders() {
        // Builds the order path with 1 in its second placeholder, so each refresh hits the same
        // endpoint.
        OkGo.<String>post(String.format("%s/orders/%s.action", "https://203.0.113.1/", 1))
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // unbind nulls smartRefreshLayout, and a late response must not touch it
                        // then.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        OrderRespons orderRespons = GsonUtil.fromJson(response.body(), OrderRespons.class);
                        // Status 200 with orders fills the list. An empty or null list, or any
                        // non-200 status, clears the rows and shows emptyView instead.
                        if (orderRespons.getStatus() == 200) {
                            List<OrderData> orderDataList = orderRespons.getData();
                            if (orderDataList == null || orderDataList.size() == 0) {
                                // Passing null gives the adapter an empty list, so the empty view
                                // can be displayed.
                                orderAdapter.setNewData(null);
                                orderAdapter.setEmptyView(emptyView);
                            } else {
                                orderAdapter.setNewData(orderDataList);
                            }
                        }else {
                            orderAdapter.setNewData(null);
                            orderAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The refresh header is closed on failure too, but the existing rows are
                        // kept.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    /*-------------------- Event ----------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteOrder(OrderDeletedEvent event){
        // Empties the rows so no stale orders remain during the reload; autoRefresh then calls
        // onRefresh. ThreadMode.MAIN delivers this on the UI thread whatever thread posted the
        // event.
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySucc(PaySuccessEvent event){
        // A PaySuccessEvent triggers the same empty-then-reload sequence.
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the registration from initViewAndData so that no events reach the fragment after
        // it has left its activity.
        EventBus.getDefault().unregister(this);
    }
}
