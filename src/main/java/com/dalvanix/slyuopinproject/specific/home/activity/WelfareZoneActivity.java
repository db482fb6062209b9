/*
 * Shows a welfare zone page with a banner, a grid of up to four sub-categories and a grid of
 * products, all filled from one POST request keyed by the type id from the launching intent.
 * initViewAndData reads that id, styles the toolbar, builds both grids with their click handlers,
 * and then starts the load. The response callback writes into the adapters, so they must exist
 * before the request is sent. Tapping a sub-category opens WelfareSecondActivity with its type id
 * and name, tapping a product opens ProductDetailActivity with its product id, and the back icon
 * finishes the activity.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.dalvanix.slyuopinproject.component.utils.GlideImageCornerLoader;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.WelfareZoneFootAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.WelfareZoneMidAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.LocalModuleData;
import com.dalvanix.slyuopinproject.specific.home.module.WelfareZoneRespons;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 福利区
 */
public class WelfareZoneActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mid_recyclerView)
    RecyclerView midRecyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.foot_recyclerView)
    RecyclerView footRecyclerView;

    /**
     * Created in initRecyclerViews and filled only from the success callback of loadProducts.
     */
    private WelfareZoneMidAdapter midAdapter;
    /**
     * Sent as the id parameter of the request; it is 0 when the extras lack the DATE_TYPE key.
     */
    private int typeId;
    private WelfareZoneFootAdapter footAdapter;

    @Override
    protected void initViewAndData() {

        // getExtras() is used directly, so the launching intent is expected to carry a bundle.
        typeId = getIntent().getExtras().getInt(BaseData.DATE_TYPE, 0);
        ivBack.setImageResource(R.mipmap.white_back);
        toolbarTitle.setText(R.string.welfare_zone);
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        // Order matters here: loadProducts' callback calls setNewData on midAdapter and
        // footAdapter, which initRecyclerViews creates.
        initRecyclerViews();
        loadProducts();
    }

    //加载数据
    private void loadProducts() {
        // The dialog is dismissed in both onSuccess and onError, so every finished request closes
        // it.
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.10//advertis/findProTypeById.action")
                .params("id", typeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        // The body is parsed before the status is checked; any status other than
                        // 200 shows the server's msg instead of touching the views.
                        WelfareZoneRespons respons = GsonUtil.fromJson(response.body(), WelfareZoneRespons.class);
                        if (respons.getStatus() == 200) {
                            if (respons.getData() != null) {
                                tvName.setText(respons.getData().getTitle());
                                loadBanner(respons.getData().getTurnsPicture());
                                // The mid grid keeps at most four types: with 6 items subList(0,
                                // min(4, 6)) keeps indices 0 to 3, and with 3 items it keeps all
                                // 3. A null or empty list hides the grid.
                                if (respons.getData().getProductTypeList() != null && respons.getData().getProductTypeList().size() > 0) {
                                    midAdapter.setNewData(respons.getData().getProductTypeList().subList(0,
                                            Math.min(4, respons.getData().getProductTypeList().size())));
                                } else { // 没有数据影藏区域
                                    midRecyclerView.setVisibility(View.GONE);
                                }
                                // Products are shown in full with no cap; a null or empty list
                                // hides the foot grid.
                                if (respons.getData().getShowProductList() != null && respons.getData().getShowProductList().size() > 0) {
                                    footAdapter.setNewData(respons.getData().getShowProductList());
                                } else {
                                    footRecyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                // A 200 status without data only shows a restocking notice and
                                // leaves the views as they were.
                                ToastUtils.showShortToast(R.string.product_replenishment_ing);
                            }
                        } else {
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });

    }

    /**
     * Starts the banner on the URL list from the response, auto-playing every 5000 ms with style 1
     * and images drawn by the rounded-corner Glide loader.
     */
    private void loadBanner(List<String> urlList) {
        banner.setImages(urlList)
                .setDelayTime(5000)
                .setBannerStyle(1)
                .isAutoPlay(true)
                .setImageLoader(new GlideImageCornerLoader())
                .start();
    }

    private void initRecyclerViews() {
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();  //保证获取到焦点

        midRecyclerView.setHasFixedSize(true);
        // The grids refuse touch focus so that they don't take it from the banner, which requested
        // it above.
        midRecyclerView.setFocusableInTouchMode(false);
        // Two columns with auto-measure, so the grid grows to fit its rows; four types give two
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        midAdapter = new WelfareZoneMidAdapter();
        midRecyclerView.setLayoutManager(gridLayoutManager);
        midRecyclerView.setAdapter(midAdapter);
        // Child clicks arrive only for views the adapter registered with addOnClickListener, and
        // the item is cast to LocalModuleData, so the adapter's data must hold that type.
        midAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalModuleData localModuleData = (LocalModuleData) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, localModuleData.getTypeId());
                bundle.putString(BaseData.DATE_TYPE1, localModuleData.getTypeName());
                readyGo(WelfareSecondActivity.class, bundle);
            }
        });

        footRecyclerView.setHasFixedSize(true);
        footRecyclerView.setFocusableInTouchMode(false);
        GridLayoutManager footLayoutManager = new GridLayoutManager(this, 2);
        footLayoutManager.setAutoMeasureEnabled(true);
        footAdapter = new WelfareZoneFootAdapter();
        footRecyclerView.setLayoutManager(footLayoutManager);
        footRecyclerView.setAdapter(footAdapter);
        // The product id goes under DATE_TYPE, the same key that carries type ids into this
        // screen.
        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppProductsData data = (ShoppProductsData) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, data.getProductId());
                readyGo(ProductDetailActivity.class, bundle);
            }
        });

    }

    /**
     * The base setup runs first so that mImmersionBar exists; then the toolbar is laid out below
     * the status bar, whose text stays light.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_welfare_zone;
    }

    /**
     * The generated ViewBinding calls this through its debouncing click listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
