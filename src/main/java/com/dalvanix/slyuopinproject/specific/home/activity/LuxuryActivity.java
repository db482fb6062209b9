/*
 * Shows the luxury section's home screen: a row of category shortcuts, a banner carousel, a
 * recommended-brand list and a product grid, all inside a pull-to-refresh layout. initViewAndData
 * builds the category entries from a string array and sets up the three RecyclerViews with their
 * adapters. Each click handler opens another screen and passes a Bundle of ids and names. Every
 * onResume triggers a refresh, and onRefresh starts two independent POST requests with OkGo. One
 * request fills the banner, and the other fills both the brand and product adapters from a single
 * response.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.dalvanix.slyuopinproject.component.utils.GlideImageLoader;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.LocalModeleAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.LuxBrandAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.LuxGoodsAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.BrandInfoData;
import com.dalvanix.slyuopinproject.specific.home.module.HomeBannerData;
import com.dalvanix.slyuopinproject.specific.home.module.HomeBannerRespons;
import com.dalvanix.slyuopinproject.specific.home.module.LocalModuleData;
import com.dalvanix.slyuopinproject.specific.home.module.LuxCommResponse;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class LuxuryActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.localheadrecyclerview)
    RecyclerView localheadrecyclerview;
    @BindView(R.id.luxmidrecyclerview)
    RecyclerView luxmidrecyclerview;
    @BindView(R.id.luxfootrecyclerview)
    RecyclerView luxfootrecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled from R.array.luxury in initViewAndData.
     */
    private String[] luxuryNames;
    private ArrayList<LocalModuleData> localModules = new ArrayList<>();
    /**
     * Matches iconResIds and the names array by position: entry i of each describes the same
     * category.
     */
    private int[] typeIds = {37, 38, 39, 40};
    private int[] iconResIds = {R.mipmap.lux_home_bao, R.mipmap.lux_home_yifu,
            R.mipmap.lux_home_xie, R.mipmap.lux_home_biao};
    private LocalModeleAdapter localModuleAdapter;
    private LuxBrandAdapter luxBrandAdapter;
    private LuxGoodsAdapter luxGoodsAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_luxury;
    }

    @Override
    protected void initViewAndData() {
        setSupportActionBar(toolbar);
        luxuryNames = getResources().getStringArray(R.array.luxury);
        toolbarTitle.setText(R.string.lux_full);
        // The loop runs over the names but indexes typeIds and iconResIds with the same i, so the
        // string array must not have more than four entries. For example, the first name gets type
        // id 37 and the first icon.
        for (int i = 0; i < luxuryNames.length; i++) {
            LocalModuleData module = new LocalModuleData();
            module.setName(luxuryNames[i]);
            module.setTypeId(typeIds[i]);
            module.setDrawableIcon(iconResIds[i]);
            localModules.add(module);
        }
        // Only pull-to-refresh is used; loading further pages is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        localheadrecyclerview.setHasFixedSize(true);
        localheadrecyclerview.setFocusableInTouchMode(false);
        // Four columns, so the four category entries fill a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Auto-measure lets the layout manager size the list to its items, which a list nested in
        // a scrolling parent needs.
        gridLayoutManager.setAutoMeasureEnabled(true);
        localModuleAdapter = new LocalModeleAdapter(localModules);
        localheadrecyclerview.setLayoutManager(gridLayoutManager);
        localheadrecyclerview.setAdapter(localModuleAdapter);
        // Item child clicks fire for the child views that the adapter registers inside a row. The
        // clicked category's type id and name are sent under DATE_TYPE and DATE_TYPE1.
        localModuleAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            LocalModuleData moduleData = (LocalModuleData) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt(BaseData.DATE_TYPE, moduleData.getTypeId());
            bundle.putString(BaseData.DATE_TYPE1, moduleData.getName());
            readyGo(LuxuryTypeActivity.class, bundle);
        });
        luxmidrecyclerview.setHasFixedSize(true);
        luxmidrecyclerview.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        luxBrandAdapter = new LuxBrandAdapter();
        luxmidrecyclerview.setLayoutManager(layoutManager);
        luxmidrecyclerview.setAdapter(luxBrandAdapter);
        // Same keys as the category handler, but here DATE_TYPE carries the brand id and
        // DATE_TYPE1 the brand name.
        luxBrandAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            BrandInfoData infoData = (BrandInfoData) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt(BaseData.DATE_TYPE, infoData.getId());
            bundle.putString(BaseData.DATE_TYPE1, infoData.getBrandName());
            readyGo(LuxTypeSecondActivity.class, bundle);
        });

        luxfootrecyclerview.setHasFixedSize(true);
        luxfootrecyclerview.setFocusableInTouchMode(false);
        // Products are shown two per row.
        GridLayoutManager goodsLayoutManager = new GridLayoutManager(this, 2);
        goodsLayoutManager.setAutoMeasureEnabled(true);
        luxGoodsAdapter = new LuxGoodsAdapter();
        luxfootrecyclerview.setLayoutManager(goodsLayoutManager);
        luxfootrecyclerview.setAdapter(luxGoodsAdapter);
        // Only the product id is passed on; ProductDetailActivity receives no name.
        luxGoodsAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            ShoppProductsData productsData = (ShoppProductsData) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt(BaseData.DATE_TYPE, productsData.getProductId());
            readyGo(ProductDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(toolbar) offsets the toolbar below the status bar, and statusBarDarkFont asks
        // for dark status-bar icons.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
    }


    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        // Only the two ids bound in @OnClick reach this method, so other ids need no case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                readyGo(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh shows the refresh header and calls onRefresh. The data is therefore reloaded
        // each time the screen comes back into view, for example after returning from a product
        // page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both requests are started at once and may finish in either order.
        loadCarousel();
        loadRecommend();
    }

    private void loadRecommend() {
        OkGo.<String>post("https://203.0.113.10//luxury/brand/recomm.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh header is closed as soon as this response arrives, whatever
                        // status it carries.
                        refreshLayout.finishRefresh();
                        LuxCommResponse commResponse = GsonUtil.fromJson(response.body(), LuxCommResponse.class);
                        // A status of 200 in the JSON body marks success, and any other value
                        // shows the server's message instead. One response carries both lists, and
                        // setNewData replaces each adapter's contents rather than appending to
                        // them.
                        if (commResponse.getStatus() == 200) {
                            luxBrandAdapter.setNewData(commResponse.getData().getBrandList());
                            luxGoodsAdapter.setNewData(commResponse.getData().getProducts());
                        } else {
                            ToastUtils.showShortToast(commResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures also close the header and then show a generic
                        // service-error message.
                        refreshLayout.finishRefresh();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    private void loadCarousel() {
        OkGo.<String>post("https://203.0.113.10//luxury/carousel.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HomeBannerRespons homeBannerRespons = GsonUtil.fromJson(response.body(), HomeBannerRespons.class);
                        // The carousel response uses the same status-200 convention, and on
                        // success its items go straight to showBanners.
                        if (homeBannerRespons.getStatus() == 200) {
                            showBanners(homeBannerRespons.getData());
                        } else {
                            ToastUtils.showShortToast(homeBannerRespons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An error here closes the header too, so a failed carousel request does
                        // not leave the refresh spinning.
                        refreshLayout.finishRefresh();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    /**
     * Rebuilds the carousel on every refresh. The new images replace the previous set, slides
     * change every 5000 ms with autoplay, Glide loads each URL, and start() applies these
     * settings.
     */
    private void showBanners(List<HomeBannerData> bannerDataList) {
        List<String> images = new ArrayList<>();
        // Only the picture URLs are kept, in the order the server sent them, so slide i shows item
        // i.
        for (int i = 0; i < bannerDataList.size(); i++) {
            images.add(bannerDataList.get(i).getPictureUrl());
        }
        //设置图片加载器
        banner.setImages(images)
                .setDelayTime(5000)
                .setBannerStyle(1)
                .isAutoPlay(true)
                .setImageLoader(new GlideImageLoader())
                .start();
    }
}
