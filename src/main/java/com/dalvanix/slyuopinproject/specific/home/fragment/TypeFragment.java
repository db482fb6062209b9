/*
 * Shows one category page: a banner of images, a three-column grid of subcategories and a
 * two-column grid of products, all filled from one POST whose path holds the category id. Loading
 * is lazy. initViewAndData does nothing, and onLazyLoad reads the id, builds the views and sends
 * the request. Tapping a subcategory opens TypeSecondActivity with its type id and name. Tapping a
 * product opens ProductDetailActivity with its product id. A progress dialog covers the request
 * and is stopped in both callbacks.
 */
package com.dalvanix.slyuopinproject.specific.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseLazyLoadFragment;
import com.dalvanix.slyuopinproject.component.utils.GlideImageCornerLoader;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.car.activity.TypeSecondActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.TypeAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.TypeProductAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.LocalModuleData;
import com.dalvanix.slyuopinproject.specific.home.module.TypeRespons;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import com.youth.banner.Banner;

import java.util.List;

public class TypeFragment extends BaseLazyLoadFragment {


    /**
     * 轮播图
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Inflated in initView. It is shown when the product list is missing or empty, or when the
     * status is not 200.
     */
    private View emptyView;

    @BindView(R.id.type)
    RecyclerView typeRc;
    @BindView(R.id.gv_data)
    RecyclerView productRec;

    private TypeAdapter typeAdapter;
    private TypeProductAdapter productAdapter;

    /**
     * The category id from argument DATE_TYPE, formatted into the request path.
     */
    private int typeId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initViewAndData() {
    }

    @Override
    public void onLazyLoad() {
        // Arguments must have been set, as newInstance does. They are read here rather than in
        // initViewAndData, so nothing runs before the lazy load.
        typeId = getArguments().getInt(BaseData.DATE_TYPE);
        // initView must run before requestData, because the callback writes into the adapters that
        // initView creates.
        initView();
        requestData();
    }

    private void initView() {

        // Give the banner the initial focus
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        emptyView = context.getLayoutInflater().inflate(R.layout.fragment_empty_view, (ViewGroup) productRec.getParent(), false);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.default_search);


        typeRc.setHasFixedSize(true);
        // Taking away touch-mode focus from the grid keeps the focus on the banner.
        typeRc.setFocusableInTouchMode(false);
        // Three columns, with auto-measure so the grid sizes to its content; for example, 7 types
        // fill 3 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        typeAdapter = new TypeAdapter();
        typeRc.setLayoutManager(gridLayoutManager);
        typeRc.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The items are LocalModuleData. The next screen gets the typeId under DATE_TYPE
                // and the name under DATE_TYPE1.
                LocalModuleData data = (LocalModuleData) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, data.getTypeId());
                bundle.putString(BaseData.DATE_TYPE1, data.getName());
                readyGo(TypeSecondActivity.class, bundle);
            }
        });

        productRec.setHasFixedSize(true);
        productRec.setFocusableInTouchMode(false);
        // Two columns; for example, 5 products fill 3 rows, with one item in the last.
        GridLayoutManager productLayoutManager = new GridLayoutManager(context, 2);
        productLayoutManager.setAutoMeasureEnabled(true);
        productAdapter = new TypeProductAdapter();
        productRec.setLayoutManager(productLayoutManager);
        productRec.setAdapter(productAdapter);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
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
     * 请求数据
     */
    private void requestData() {
        // stopProgressDialog is called in both onSuccess and onError, so the dialog never outlives
        // the request.
        startProgressDialog(true);
        // The path is built by formatting typeId into the action name and appending it to the
        // base; for example, typeId 12 gives /advertis/classify/12.action.
        OkGo.<String>post(String.format("%s%s", "https://203.0.113.10/", String.format("/advertis/classify/%s.action", typeId)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        TypeRespons respons = GsonUtil.fromJson(response.body(), TypeRespons.class);
                        // On status 200 the banner and the type grid are always filled. The
                        // product grid gets new data only when its list is non-null and non-empty;
                        // otherwise only the empty view is set.
                        if (respons.getStatus() == 200) {
                            initBanner(respons.getData().getUrls());
                            typeAdapter.setNewData(respons.getData().getTypes());
                            if (respons.getData().getProducts() != null && respons.getData().getProducts().size() > 0){
                                productAdapter.setNewData(respons.getData().getProducts());
                            }else {
                                productAdapter.setEmptyView(emptyView);
                            }
                        } else {
                            // A status other than 200 shows the server's msg text as a toast.
                            productAdapter.setEmptyView(emptyView);
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        // On a request error only the generic service-error toast is shown, and
                        // the grids keep whatever they held.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    /**
     * Sets the images, a delay of 5000, style 1, autoplay and the GlideImageCornerLoader. start()
     * comes last and applies the settings made before it.
     */
    private void initBanner(List<String> urls) {
        banner.setImages(urls).setDelayTime(5000)
                .setBannerStyle(1)
                .isAutoPlay(true)
                .setImageLoader(new GlideImageCornerLoader())
                .start();
    }

    /**
     * typeId is read back in onLazyLoad and used in the request path.
     */
    public static TypeFragment newInstance(int typeId) {
        Bundle bundle = new Bundle();
        bundle.putInt(BaseData.DATE_TYPE, typeId);
        TypeFragment fragment = new TypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
