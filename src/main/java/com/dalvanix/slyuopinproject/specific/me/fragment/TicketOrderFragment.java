/*
 * Shows a pull-to-refresh list of ticket orders for one order status, which is passed in when the
 * fragment is created. The status goes from the arguments of newInstance into the status field on
 * the first lazy load. From there it is sent with every searchOrder request and copied into the
 * bundle given to the detail screen. A refresh fires on setup, on a swipe, or on a successful
 * StatusPair event, and each one runs loadOrders, which either replaces the adapter data or shows
 * the empty view. Row buttons open the detail activity, except cancel, which asks for confirmation
 * in a dialog and then posts a delete that removes the row by its position.
 */
package com.dalvanix.slyuopinproject.specific.me.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.event.StatusPair;
import com.dalvanix.slyuopinproject.component.base.BaseLazyLoadFragment;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.activity.TicketOrderDetailActivity;
import com.dalvanix.slyuopinproject.specific.me.adapter.TicketOrderAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.TicketOrderRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment itself is the row-button listener and the refresh listener, and both are attached
 * in initViews.
 */
public class TicketOrderFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {



    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Inflated once in initViews and reused whenever a load returns no rows or fails with a
     * non-200 status.
     */
    private View emptyView;
    private TicketOrderAdapter ticketAdapter;
    /**
     * Stays null until onLazyLoad reads it from the arguments.
     */
    private String status;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    /**
     * Left empty because all setup happens in onLazyLoad instead.
     */
    @Override
    protected void initViewAndData() {

    }

    @Override
    public void onLazyLoad() {
        // Must be read before initViews, because the autoRefresh there leads to loadOrders, which
        // sends this value.
        status = getArguments().getString(BaseData.DATE_TYPE);
        // The isRegistered check stops a repeated lazy load from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }


    private void initViews() {
        // The parent only supplies layout params; passing false keeps the view detached so the
        // adapter can host it later.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        ticketAdapter = new TicketOrderAdapter();
        recyclerview.setAdapter(ticketAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        // Load-more is off, so the whole list for a status arrives in one request.
        smartRefreshLayout.setEnableLoadMore(false);
        // Triggers onRefresh, which performs the first load.
        smartRefreshLayout.autoRefresh();
        ticketAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Stores orderStatus under BaseData.DATE_TYPE, the same key that onLazyLoad reads back.
     */
    public static TicketOrderFragment newInstance(String orderStatus) {
        Bundle args = new Bundle();
        args.putString(BaseData.DATE_TYPE, orderStatus);
        TicketOrderFragment fragment=new TicketOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadOrders();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    private void loadOrders() {
        // The token header carries the user's phone number, and the status is sent as orderStatus.
        OkGo.<String>post("https://203.0.113.7//ticket/searchOrder.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("orderStatus", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner is stopped before the body is parsed, so it stops whatever
                        // the response holds.
                        smartRefreshLayout.finishRefresh();
                        TicketOrderRespons respons = GsonUtil.fromJson(response.body() ,TicketOrderRespons.class);
                        // Only status 200 counts as success. A null or empty data list, such as
                        // "data": [], clears the list and shows the empty view. Any other status
                        // also clears the list and toasts the server's msg.
                        if (respons.getStatus()==200){
                            if (respons.getData()==null||respons.getData().size()<=0){
                                ticketAdapter.setNewData(null);
                                ticketAdapter.setEmptyView(emptyView);
                            } else{
                                ticketAdapter.setNewData(respons.getData());
                            }
                        }else{
                            ticketAdapter.setNewData(null);
                            ticketAdapter.setEmptyView(emptyView);
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the current rows stay as they are; only the spinner
                        // stops and a generic error toast appears.
                        super.onError(response);
                        smartRefreshLayout.finishRefresh();
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    /** 支付 订单详情 取消订单 退款 按钮的点击事件*/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter data, and the same position is later used to remove the
        // row after a delete.
        final TicketOrderRespons.DataBean order = (TicketOrderRespons.DataBean) adapter.getData().get(position);
        Bundle bundle=new Bundle();
        bundle.putString("orderId", order.getId());//门票订单ID
        bundle.putString("status", status);
        bundle.putInt("refundStatus", order.getRefundStatus());

        // Pay, refund and the card itself all open the same detail activity with the same bundle.
        switch (view.getId()){
            case R.id.tv_pay:
                readyGo(TicketOrderDetailActivity.class, bundle);
                break;
            case R.id.tv_cancel_order:
                DialogUtils.dialog(getActivity(), getString(R.string.sure_delete_order));
                DialogUtils.getTv_sure().setOnClickListener(v -> confirmDelete(order, position, v));
                break;
            case R.id.tv_apply_pay_back:
                readyGo(TicketOrderDetailActivity.class, bundle);
                break;
            case R.id.item_card:
                readyGo(TicketOrderDetailActivity.class, bundle);
                break;

        }
    }

    /**
     * Passes the order id and the row position captured at click time on to deleteOrder.
     */
    private void confirmDelete(TicketOrderRespons.DataBean order, int position, View v) {
        deleteOrder(order.getId(),position);

    }

    /**
     * On status 200 this closes the confirm dialog and removes the row at the captured position.
     * On any other status the dialog stays open and the server's msg is toasted.
     */
    private void deleteOrder(String orderId, int position){
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.7//ticket/delOrder.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("id",orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse respons = GsonUtil.fromJson(response.body() ,BaseResponse.class);
                        if (respons.getStatus()==200){
                            DialogUtils.dismissDialog();
                            ticketAdapter.remove(position);
                            ToastUtils.showShortToast(respons.getMsg());
                        }else{
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both the confirm dialog and the progress dialog are closed on a network
                        // failure.
                        DialogUtils.dismissDialog();
                        stopProgressDialog();
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });

    }

    /**
     * Delivered on the main thread because it drives the refresh layout, and a reload happens only
     * when the event reports isOk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketOrderChanged(StatusPair event){
        if (event.isOk()){
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onLazyLoad.
        EventBus.getDefault().unregister(this);
    }

}
