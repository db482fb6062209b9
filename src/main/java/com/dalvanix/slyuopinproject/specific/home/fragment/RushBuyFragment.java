/*
 * Shows a pull-to-refresh list of products for one time point and one activity status, and opens
 * the product detail screen when an item child is tapped. newInstance puts both strings in the
 * argument bundle, and initViewAndData reads them back before initView builds the list. initView
 * then calls autoRefresh, which starts the first load. The response callback stops the refresh and
 * then either fills the adapter and adds a footer, or clears the adapter and shows the empty view.
 */
package com.dalvanix.slyuopinproject.specific.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseFragment;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.RushBuyListAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.RushBuyRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lists the products for one time point and one status. onRefresh below is the only path that calls
 * requestData.
 */
public class RushBuyFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Bound to R.id.refreshLayout by RushBuyFragment_ViewBinding, as is recyclerview below.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    private RushBuyListAdapter adapter;
    /**
     * Both views are inflated once in initView and reused for every response. emptyView replaces
     * the list when there is no data, and footView is appended after a non-empty list.
     */
    private View emptyView, footView;
    /**
     * Read from argument DATE_TYPE1 and sent as the timePoint request parameter.
     */
    private String timePoint;
    /**
     * Read from argument DATE_TYPE2. It is sent with the request, given to the adapter, and passed
     * on to the detail screen.
     */
    private String activityStatus;

    @Override
    protected void initViewAndData() {
        // Precondition: arguments must have been set, as newInstance does. Without them, bundle is
        // null and the next line throws NullPointerException.
        Bundle bundle = getArguments();
        timePoint = bundle.getString(BaseData.DATE_TYPE1);
        activityStatus = bundle.getString(BaseData.DATE_TYPE2);
        // This call comes after both fields are read, because the adapter is built with
        // activityStatus and autoRefresh sends both values.
        initView();

    }

    private void initView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve without adding the view there. The adapter attaches it later.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        footView = context.getLayoutInflater().inflate(R.layout.foot_view, (ViewGroup) recyclerview.getParent(), false);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.default_search);

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RushBuyListAdapter(activityStatus);
        recyclerview.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, and the request asks for no pages, so each refresh
        // replaces the whole list.
        smartRefreshLayout.setEnableLoadMore(false);
        // Starts a refresh, which calls onRefresh and so sends the first request.
        smartRefreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds the Product items from the last
                // successful response.
                RushBuyRespons.Product product = (RushBuyRespons.Product) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the product id under DATE_TYPE and the status under
                // DATE_TYPE1. In this fragment's own arguments, DATE_TYPE1 holds the time point
                // instead.
                bundle.putInt(BaseData.DATE_TYPE, product.getProductId());
                bundle.putString(BaseData.DATE_TYPE1,activityStatus);
                readyGo(ProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain the refreshLayout and recyclerview ids, or binding throws.
        return R.layout.fragment_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Adds a dark status-bar font to the base bar setup; init applies it.
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * time and type become timePoint and activityStatus when initViewAndData reads the bundle.
     */
    public static RushBuyFragment newInstance(String time, String type) {
        RushBuyFragment fragment = new RushBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BaseData.DATE_TYPE1, time);
        bundle.putString(BaseData.DATE_TYPE2, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    private void requestData() {
        // activityStatusType is always sent as 1. The other two parameters come from the
        // fragment's arguments.
        OkGo.<String>post("https://203.0.113.10//advertis/findProductListByTimeAndStatu.action")
                .params("activityStatusType", 1)
                .params("timePoint", timePoint)
                .params("activityStatus", activityStatus)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh is finished before parsing, so the spinner stops whatever the body
                // holds.
                smartRefreshLayout.finishRefresh();
                RushBuyRespons respons = GsonUtil.fromJson(response.body(), RushBuyRespons.class);
                // Only status 200 with a non-empty list shows products plus the footer. Any other
                // status, a null list or an empty list clears the data and shows the empty view.
                if (respons.getStatus() == 200) {
                        if (respons.getData() != null && respons.getData().size() > 0) {
                            adapter.setNewData(respons.getData());
                            adapter.setFooterView(footView);
                        } else {
                            // Passing null clears the previous list so that the empty view can
                            // appear.
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the current list stays as it was; a toast is shown and the refresh is
                // stopped.
                super.onError(response);
                ToastUtils.showShortToast(R.string.service_err);
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
