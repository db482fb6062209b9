/*
 * Lists the products of one welfare sub-type in a two-column grid and opens a product's detail
 * page when a row is tapped. initViewAndData reads the sub-type id and title from the intent,
 * builds the grid, the empty view and the adapter, then calls loadProducts. loadProducts posts the
 * id and fills the adapter from the reply. The two methods share adapter and emptyView, so
 * loadProducts must run only after initViewAndData has set them up.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.WelfareSecondAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.LuxTypeRespons;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

/**
 * 福利专区子分类的商品
 */
public class WelfareSecondActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private WelfareSecondAdapter adapter;
    private View emptyView;
    /**
     * The sub-type id from the intent, 0 if the key is absent; it is sent as typeId in the
     * request.
     */
    private int typeId;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_welfare_second;
    }

    @Override
    protected void initViewAndData() {
        // getExtras() must not be null; the caller supplies the id under DATE_TYPE and the title
        // under DATE_TYPE1, which falls back to an empty title.
        Bundle bundle = getIntent().getExtras();
        typeId = bundle.getInt(BaseData.DATE_TYPE, 0);
        toolbarTitle.setText(bundle.getString(BaseData.DATE_TYPE1, ""));
        // Inflated against the list's parent to get layout params but not attached; the adapter
        // shows it only when a reply brings no products.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.default_search);
        recyclerview.setHasFixedSize(true);
        // Two columns, so products fill the grid in pairs.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setAutoMeasureEnabled(true);
        adapter = new WelfareSecondAdapter();
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs every adapter item to be a ShoppProductsData. The product id goes
                // to the detail page under DATE_TYPE.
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
        mImmersionBar.statusBarView(R.id.top_view).statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //子分类的商品，不排序
    private void loadProducts() {
        // Shown before the request; onSuccess and onError both close it.
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.10//phone/product/findProductByType.action")
                .params("typeId", typeId)
                .params("sellSort", 2)
                .params("priceSort", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        LuxTypeRespons respons = GsonUtil.fromJson(response.body(), LuxTypeRespons.class);
                        // There are three outcomes. Status 200 with items replaces the list.
                        // Status 200 with a null or empty list shows the empty view. Any other
                        // status shows the empty view and toasts the server's msg.
                        if (respons.getStatus() == 200) {
                            if (respons.getData() != null && respons.getData().size() > 0) {
                                adapter.setNewData(respons.getData());
                            } else {
                                adapter.setEmptyView(emptyView);
                            }
                        } else {
                            adapter.setEmptyView(emptyView);
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A request failure leaves the list as it was and shows only the generic
                        // service error text.
                        super.onError(response);
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }
}
