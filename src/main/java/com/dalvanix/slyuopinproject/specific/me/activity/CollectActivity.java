/*
 * Lists the user's collected products and opens a product's detail screen when one is tapped. The
 * list is set up once in initViewAndData, while loadCollects runs on every onResume, so returning
 * from the detail screen reloads the list. A 200 response with items replaces the adapter data. An
 * empty list, missing data or another status clears the list and shows the empty view; only a
 * non-200 status also shows the server's message.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.module.ShopProductRespons;
import com.dalvanix.slyuopinproject.specific.me.adapter.CollectGoodsAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

/**
 * 我的收藏：商品详情里收藏的商品，点开回到商品详情。
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private CollectGoodsAdapter adapter;
    /**
     * Inflated once and reused each time the list comes back empty.
     */
    private View emptyView;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.me_my_collect);
        // Inflated against the list's parent with attachToRoot false, so its layout params fit
        // that parent without it being added there.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectGoodsAdapter();
        recyclerview.setAdapter(adapter);
        // Only child-view clicks are handled, not whole-item clicks; the product id travels in the
        // bundle under DATE_TYPE.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which loadCollects replaces on each
            // resume.
            ShoppProductsData data = (ShoppProductsData) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt(BaseData.DATE_TYPE, data.getProductId());
            readyGo(ProductDetailActivity.class, bundle);
        });
    }

    /**
     * 每次回到此页都重新加载：在商品详情里取消的收藏随之消失。
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCollects();
    }

    private void loadCollects() {
        // Sends the stored phone number under the TOKEN header and no other parameters.
        OkGo.<String>post("https://203.0.113.10//collect/find.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopProductRespons respons = GsonUtil.fromJson(response.body(), ShopProductRespons.class);
                        // All three checks must pass to show items; for example, status 200 with
                        // an empty list falls to the else branch.
                        if (respons.getStatus() == 200 && respons.getData() != null && respons.getData().size() > 0) {
                            adapter.setNewData(respons.getData());
                        } else {
                            // Clearing first drops the old items so the empty view can show.
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                            // A 200 response with no items shows only the empty view, with no
                            // toast.
                            if (respons.getStatus() != 200) {
                                ToastUtils.showShortToast(respons.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the list keeps whatever it last showed.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
