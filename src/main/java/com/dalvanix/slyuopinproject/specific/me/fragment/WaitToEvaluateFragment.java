/*
 * Shows the orders that the list endpoint returns for the fixed number 4, and lets the user open,
 * delete or evaluate each one. initViewAndData registers the fragment on EventBus and builds the
 * list. The list's autoRefresh leads through onRefresh to loadOrders, which either fills the
 * adapter or shows the empty view. Deleting goes through a confirm dialog to requestDeleteOrder,
 * whose success posts an OrderDeletedEvent that this fragment's own deleteOrder receives, so the
 * list is cleared and reloaded. EventMessage and OrderReceiveEvent (posted by WaitToTakeFragment
 * after a receipt) trigger the same clear-and-reload, and onDetach ends the registration.
 */
package com.dalvanix.slyuopinproject.specific.me.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.event.EventMessage;
import com.dalvanix.slyuopinproject.component.event.OrderDeletedEvent;
import com.dalvanix.slyuopinproject.component.event.OrderReceiveEvent;
import com.dalvanix.slyuopinproject.component.base.BaseFragment;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.activity.EvaluateActivity;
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

/**
 * 功能描述：订单待评价
 */
public class WaitToEvaluateFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * These fields are assigned by id in WaitToEvaluateFragment_ViewBinding and set back to null
     * by its unbind, which is why they cannot be private.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    /**
     * Created in initView; the network callbacks and all three event handlers write to it, so they
     * rely on initView having already run.
     */
    private OrderAdapter adapter;
    /**
     * Placeholder that the adapter shows when a load returns no orders or a status other than 200;
     * it is inflated once and reused for every such load.
     */
    private View emptyView;
    private boolean isFirstLoad = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViewAndData() {
        // The isRegistered check lets this run again on the same instance without EventBus
        // rejecting a second register of the same subscriber; onDetach undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        persons = BaseData.getPersons();
        initView();
    }

    private void initView() {
        // Passing the parent gives the empty view proper layout params, while false keeps it out
        // of the hierarchy until the adapter shows it.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderAdapter();
        recyclerview.setAdapter(adapter);

        // The listener is set before autoRefresh so that the refresh started two lines below
        // reaches onRefresh and loads the orders.
        smartRefreshLayout.setOnRefreshListener(this);//刷新监听器  下拉刷新
        // Load-more is switched off, so every order arrives in the single request made by
        // loadOrders.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.autoRefresh();

        // position indexes the adapter's current data, which loadOrders and the event handlers
        // replace, so the row is read at click time.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderData data = (OrderData) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.item_card:
                    // OrderDetailActivity receives the status as text through String.valueOf,
                    // together with the order id, under the BaseData keys.
                    bundle.putString(BaseData.STATUS, String.valueOf(data.getStatus()));
                    bundle.putString(BaseData.ORDERID, data.getOrderId());
                    readyGo(OrderDetailActivity.class, bundle);
                    break;
                case R.id.tv_delete_order:
                    // The dialog stays open after its sure button is tapped; only the delete
                    // request's callbacks dismiss it.
                    DialogUtils.dialog(getActivity(), getString(R.string.sure_delete_order));
                    // data and position are captured from this click, so the sure button deletes
                    // the order whose row opened the dialog.
                    DialogUtils.getTv_sure().setOnClickListener(v -> confirmDelete(data, position, v));
                    break;
                case R.id.tv_to_evaluate:
                    bundle.putString(BaseData.ORDERID, data.getOrderId());
                    // Bundle needs a Serializable, so the cast throws ClassCastException unless
                    // the list's runtime type implements Serializable.
                    bundle.putSerializable(BaseData.GODDSLIST, (Serializable) data.getList());
                    readyGo(EvaluateActivity.class, bundle);
                    break;
            }
        });
    }

    /**
     * Bridges the dialog's sure button to requestDeleteOrder. The list is rebuilt from the server
     * afterwards rather than edited at this row.
     */
    private void confirmDelete(OrderData data, int position, View view) {
        requestDeleteOrder(data.getOrderId(), position);
    }

    /**
     * 请求删除订单,请求成功刷新订单列表页面
     */
    private void requestDeleteOrder(String orderId, int position) {
        // With an order id of "A1", the path after the fixed host prefix becomes
        // /orders/del/A1.action.
        String url = String.format(
                "%s/orders/del/%s.action", "https://203.0.113.10/",orderId);
        // The progress dialog started here is stopped on both the success and the error path.
        startProgressDialog(false);
        // The header named by BaseData.TOKEN carries the current person's phone, read from
        // BaseData at request time rather than from the cached persons field.
        OkGo.<String>post(url)
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        // Only status 200 counts as success; any other status shows the server's
                        // msg and leaves the list unchanged.
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.delete_order_succ);
                            DialogUtils.dismissDialog();
                            OrderDeletedEvent deleteEvent = new OrderDeletedEvent();
                            deleteEvent.setMessage(BaseData.SUCCESS);
                            // This fragment's deleteOrder handler receives the event on the main
                            // thread and reloads the list, which is how the deleted row
                            // disappears.
                            EventBus.getDefault().post(deleteEvent);
                        } else {
                            DialogUtils.dismissDialog();
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport or HTTP failure, the dialog and the progress indicator
                        // close and a generic service error is shown, with no reload.
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                        DialogUtils.dismissDialog();
                        stopProgressDialog();
                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Turns on dark status-bar text for this screen; init applies the setting.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }



    /**
     * Factory that takes no arguments; the fragment reads what it needs from BaseData.
     */
    public static WaitToEvaluateFragment newInstance() {
        return new WaitToEvaluateFragment();
    }

    /**
     * 显示下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reached both from a user pull and from every autoRefresh call, in initView and in the
        // event handlers.
        loadOrders();
    }

    /**
     * 显示上拉刷新
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    }

    /**
     * 加载数据
     */
    private void loadOrders() {
        // For the fixed number 4, the path after the host prefix is /orders/4.action. It uses the
        // same phone header as the delete request.
        OkGo.<String>post(String.format(
                "%s/orders/%s.action", "https://203.0.113.10/",
                4))
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // unbind sets this field to null, so a response that arrives after the
                        // view is gone skips stopping the spinner.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        OrderRespons result = GsonUtil.fromJson(response.body(), OrderRespons.class);
                        if (result.getStatus() == 200) {
                            // There are three outcomes: a non-empty list replaces the data, while
                            // an empty or null list, or any status other than 200, clears the rows
                            // and shows emptyView.
                            if (result.getData() == null || result.getData().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(emptyView);
                            } else {
                                adapter.setNewData(result.getData());
                            }
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the spinner stops, but the previously loaded rows stay on
                        // screen.
                        super.onError(response);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    /**
     * 接收到其他界面发来的消息，用来刷新数据列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void succEv(EventMessage event) {
        // Clearing first stops stale rows from showing during the reload that autoRefresh starts
        // through onRefresh.
        adapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 接收到其他界面发来的消息，用来刷新数据列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void succGet(OrderReceiveEvent event) {
        // WaitToTakeFragment posts this event after a successful receipt, so one confirmation
        // reloads both that list and this one.
        adapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 接收到其他界面发来的消息，用来刷新数据列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteOrder(OrderDeletedEvent event) {
        // Posted by this fragment's own requestDeleteOrder on success; it is handled on the main
        // thread, so the views can be touched here.
        adapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register in initViewAndData, so delete and receive events stop reaching a
        // detached fragment.
        EventBus.getDefault().unregister(this);
    }
}
