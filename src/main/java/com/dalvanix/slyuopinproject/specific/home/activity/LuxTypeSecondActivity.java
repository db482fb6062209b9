/*
 * Lists one brand's products in a two-column grid and lets the user sort them by sales or by
 * price. The brand id and the title arrive in the starting bundle. loadProducts posts the brand id
 * with the current salesSort and priceSort, then replaces the grid with the result, or clears the
 * grid and shows the empty view. Clicking the sales or price header flips that header's sort state
 * and arrow, then reloads. Tapping a product opens ProductDetailActivity with its product id. The
 * two sort states are independent, and both are sent on every request.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.LuxGoodsAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.LuxTypeRespons;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

/**
 * 品牌商品，可按销量和价格排序
 */
public class LuxTypeSecondActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_money)
    LinearLayout tvMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.iv_rank)
    ImageView ivRank;

    private LuxGoodsAdapter goodsAdapter;
    private View emptyView;
    /**
     * Read once in initViewAndData and sent unchanged with every reload. It defaults to 0 when the
     * bundle has no DATE_TYPE int.
     */
    private int brandId;
    /**
     * 2 为默认状态，0 升序（向上箭头），1 降序（向下箭头）
     */
    private int salesSort = 2;
    /**
     * Uses the same 2/0/1 scheme as salesSort but is kept separately. Changing one never resets
     * the other, so after clicking sales and then price, both go out as 0.
     */
    private int priceSort = 2;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_lux_type_second;
    }

    @Override
    protected void initViewAndData() {
        // getExtras() must return a bundle, because both the brand id (under DATE_TYPE) and the
        // title (under DATE_TYPE1) are read from it.
        Bundle bundle = getIntent().getExtras();
        brandId = bundle.getInt(BaseData.DATE_TYPE, 0);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black));
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        toolbarTitle.setText(bundle.getString(BaseData.DATE_TYPE1, ""));
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        // Only this screen's inflated copy of empty_view gets the search placeholder image; the
        // shared layout is not changed.
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.default_search);
        // Fixed size tells RecyclerView that changes to the items do not resize the list itself,
        // which spares a relayout of the list on each reload.
        recyclerview.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setAutoMeasureEnabled(true);
        goodsAdapter = new LuxGoodsAdapter();
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's data is read by position, and only its productId is forwarded, under
                // the same DATE_TYPE key this screen reads its brand id from.
                ShoppProductsData data = (ShoppProductsData) adapter.getData().get(position);
                Bundle extras = new Bundle();
                extras.putInt(BaseData.DATE_TYPE, data.getProductId());
                readyGo(ProductDetailActivity.class, extras);
            }
        });
        loadProducts();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_view is used as the status-bar area, black with zero alpha. The toolbar is
        // registered to follow the bar's color transform, and the navigation bar is set to white.
        mImmersionBar.statusBarView(R.id.top_view)
                .barAlpha(0.0f)
                .addViewSupportTransformColor(toolbar)
                .statusBarColor(R.color.black)
                .navigationBarColor(R.color.white)
                .init();
    }

    @OnClick({R.id.iv_back, R.id.ll_sales, R.id.tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sales:
                //销量
                toggleSort(true);
                break;
            case R.id.tv_money:
                //价格
                toggleSort(false);
                break;
        }
    }

    /**
     * 每次点击 2 → 0（升）→ 1（降）→ 0 …，并按新的状态重新加载
     */
    private void toggleSort(boolean isSales) {
        if (isSales) {
            // Any state other than 0, including the initial 2, becomes ascending, so the first
            // click on a header sorts ascending.
            if (salesSort == 0) {
                salesSort = 1;
                ivSales.setImageResource(R.mipmap.arrow_down);
            } else {
                salesSort = 0;
                ivSales.setImageResource(R.mipmap.arrow_up);
            }
        } else {
            if (priceSort == 0) {
                priceSort = 1;
                ivRank.setImageResource(R.mipmap.arrow_down);
            } else {
                priceSort = 0;
                ivRank.setImageResource(R.mipmap.arrow_up);
            }
        }
        // Reloads on every click; the new answer replaces the grid's contents completely.
        loadProducts();
    }

    //品牌的商品
    private void loadProducts() {
        startProgressDialog(true);
        // salesSort is sent as sellSort. Before any header is clicked, both sort params go out as
        // 2.
        OkGo.<String>post("https://203.0.113.10//luxury/brand/products.action")
                .params("brandId", brandId)
                .params("sellSort", salesSort)
                .params("priceSort", priceSort)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        LuxTypeRespons respons = GsonUtil.fromJson(response.body(), LuxTypeRespons.class);
                        if (respons.getStatus() == 200 && respons.getData() != null && respons.getData().size() > 0) {
                            goodsAdapter.setNewData(respons.getData());
                        } else {
                            // The old list is cleared first, so when a sort returns nothing the
                            // previous products disappear and the empty view takes their place.
                            goodsAdapter.setNewData(null);
                            goodsAdapter.setEmptyView(emptyView);
                            // A 200 with no products shows only the empty view; any other status
                            // also toasts the server message.
                            if (respons.getStatus() != 200) {
                                ToastUtils.showShortToast(respons.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the grid keeps whatever the last successful load
                        // showed, and no empty view is set.
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }
}
