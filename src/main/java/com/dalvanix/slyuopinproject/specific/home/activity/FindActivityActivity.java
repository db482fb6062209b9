/*
 * Shows the products and carousel images of one activity in a two-column grid below an image
 * banner, with pull-to-refresh. The activity id arrives in the intent extras. Every onResume
 * starts a refresh, the refresh listener calls loadProducts, and its callback fills the adapter
 * and the banner from the parsed reply. Tapping a child view of a grid item opens
 * ProductDetailActivity with that product's id.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GlideImageLoader;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.FindAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.FindRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

public class FindActivityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private FindAdapter adapter;
    private TextView footerView;
    /**
     * Activity id sent as activityId; stays 0 when the extras are missing or lack the key.
     */
    private int id;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_find_activity;
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.official_share);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The same BaseData.DATE_TYPE key is used below to pass a product id on to
            // ProductDetailActivity.
            id = bundle.getInt(BaseData.DATE_TYPE, 0);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusableInTouchMode(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        adapter = new FindAdapter();
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(adapter);
        // Only clicks on child views that FindAdapter registers reach this listener; the item at
        // position is cast to Products, so the adapter's data must hold that type.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindRespons.FindData.Products products = (FindRespons.FindData.Products) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, products.getProductId());
                readyGo(ProductDetailActivity.class, bundle);
            }
        });
        // Built once and reused, so every successful load re-adds the same view; padding is 10dp
        // on the left, top and right and 0 at the bottom.
        footerView = new TextView(this);
        footerView.setText(R.string.home_foot);
        footerView.setTextColor(getResources().getColor(R.color.text_color_C1C1C1));
        footerView.setGravity(Gravity.CENTER);
        int dp10 = DataUtil.dip2px(this, 10.0);
        footerView.setPadding(dp10, dp10, dp10, 0);
        // Load-more is off: the whole list comes from a single request, and only a pull or
        // onResume reloads it.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadProducts();
            }
        });
    }

    @Override
    protected void onResume() {
        Log.e("okgo","我是子类的onResume"+getClass().getName());
        // autoRefresh fires the OnRefreshListener set in initRecyclerView, so products reload each
        // time the screen comes back, not only on first start.
        smartrefresh.autoRefresh();
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载产品
     */
    private void loadProducts() {
        OkGo.<String>post("https://203.0.113.1//advertis/findProductByActiviyId.action")
                .params("activityId", id)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The view fields are set to null when the bindings are cleared, so a reply that
                // arrives after that must not touch smartrefresh.
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }
                FindRespons findRespons = GsonUtil.fromJson(response.body(), FindRespons.class);
                // A status other than 200 leaves the grid and the banner as they were.
                if (findRespons.getStatus() == 200) {
                    // An empty or missing product list also keeps the old data.
                    // removeAllFooterView runs before addFooterView so that repeated refreshes
                    // keep one footer instead of stacking copies.
                    if (findRespons.getData() != null && findRespons.getData().getProducts().size() > 0) {
                        adapter.setNewData(findRespons.getData().getProducts());
                        adapter.removeAllFooterView();
                        adapter.addFooterView(footerView);
                    }
                    if (findRespons.getData() != null && findRespons.getData().getTurnsImgs().size() > 0) {
                        // The banner rotates every 5000 ms, that is 5 seconds, plays
                        // automatically, and loads each image through GlideImageLoader.
                        banner.setImages(findRespons.getData().getTurnsImgs())
                                .setDelayTime(5000)
                                .setBannerStyle(1)
                                .isAutoPlay(true)
                                .setImageLoader(new GlideImageLoader())
                                .start();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }
                // A failed request also stops the refresh spinner first, so the pull gesture does
                // not stay stuck, and then shows the service error text.
                ToastUtils.showShortToast(getString(R.string.service_err));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }
}
