/*
 * Loads one kind of coupon, chosen by the int type from the fragment's arguments, into a
 * pull-to-refresh list with load-more turned off. createWithType stores type under
 * BaseData.DATE_TYPE, initViewAndData reads it back, and initView gives it to CardAdapter and
 * calls autoRefresh, whose onRefresh runs loadCoupons. The response either fills the adapter or
 * shows an empty view that uses the coupon image.
 */
package com.dalvanix.slyuopinproject.specific.me.fragment;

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
import com.dalvanix.slyuopinproject.specific.me.adapter.CardAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.ShowCoupons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 按状态展示优惠券列表
 */

public class CardFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Read from the arguments. It is sent to the server as BaseData.CARDSTATE, passed to
     * CardAdapter, and decides whether item clicks react.
     */
    private int type;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    private CardAdapter cardAdapter;

    private View emptyView;

    @Override
    protected void initViewAndData() {
        // The fragment must be created through createWithType. Otherwise getArguments() returns
        // null and this line throws.
        type = getArguments().getInt(BaseData.DATE_TYPE);

        persons = BaseData.getPersons();

        initView();
    }

    private void initView() {


        // The shared empty layout is inflated unattached, and its image is then switched to the
        // coupon picture.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.default_coupon);

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the same type that selects which coupons are requested.
        cardAdapter = new CardAdapter(type);
        recyclerview.setAdapter(cardAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.autoRefresh();

        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShowCoupons.DataBean dataBean = (ShowCoupons.DataBean) adapter.getData().get(position);
                // Only type 0 reacts to child clicks, by showing the coupon's title in a toast.
                // Other types ignore the click.
                if (type == 0){
                    ToastUtils.showShortToast(dataBean.getTitle());
                }
            }
        });


    }


    @Override
    protected int getContentViewLayoutID() {
        // Reuses the order list layout, which provides the recyclerview and refreshLayout ids
        // bound here.
        return R.layout.fragment_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Example: createWithType(0) stores 0 under DATE_TYPE, so the coupons are requested with
     * CARDSTATE 0 and item clicks show toasts.
     */
    public static CardFragment createWithType(int type) {
        CardFragment fragment = new CardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BaseData.DATE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCoupons();
    }


    private void loadCoupons() {

        // Unlike the order requests, the phone is sent as a form parameter under BaseData.TOKEN,
        // not as a header.
        OkGo.<String>post("https://203.0.113.10//orders/showCoupons.action")
                .params(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params(BaseData.CARDSTATE, type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // smartRefreshLayout is null once the bindings are cleared, so a late
                        // response skips the call that ends the refresh.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        ShowCoupons showCoupons = GsonUtil.fromJson(response.body(), ShowCoupons.class);
                        if (showCoupons.getStatus() == 200) {
                            // A null or empty coupon list and a non-200 status both clear the
                            // adapter and show the coupon empty view.
                            if (showCoupons.getData() == null || showCoupons.getData().size() == 0) {
                                cardAdapter.setNewData(null);
                                cardAdapter.setEmptyView(emptyView);
                            } else {
                                cardAdapter.setNewData(showCoupons.getData());
                            }
                        } else {
                            cardAdapter.setNewData(null);
                            cardAdapter.setEmptyView(emptyView);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // On a network error the list keeps its previous coupons and only a toast
                        // is shown.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

}
