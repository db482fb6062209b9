/*
 * Shows paged product search results for a keyword, which comes from the launching Intent or from
 * the search box's IME search action. SmartRefreshLayout's refresh and load-more callbacks both
 * end in loadSearchResults, which posts the keyword and pageIndex. Refresh resets pageIndex to 1
 * and clears the list, and load-more advances it. The response callback checks pageIndex to either
 * replace or append the adapter data, and it steps the index back on failure. Tapping a result
 * opens ProductDetailActivity with that product's id.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.module.ShopProductRespons;
import com.dalvanix.slyuopinproject.specific.me.adapter.CollectGoodsAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by the list setup, the item click handler and the response callback, which replaces
     * or appends its data.
     */
    private CollectGoodsAdapter adapter;
    /**
     * Inflated once in initList and handed to the adapter whenever a search yields nothing or
     * fails.
     */
    private View emptyView;
    /**
     * 1-based page number sent with each request; onRefresh resets it, onLoadMore advances it, and
     * failure callbacks step it back.
     */
    private int pageIndex = 1;
    /**
     * Current query: starts from the Intent extra and is replaced only when the search box submits
     * a non-blank value.
     */
    private String keyword;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initViewAndData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.black));
        // The launching Intent must carry an extras Bundle; a missing key yields an empty string,
        // which still triggers an initial search below.
        keyword = getIntent().getExtras().getString(BaseData.DATE_TYPE, "");
        if (!keyword.equals("")) {
            etSearch.setText(keyword);
        }
        initList();
    }

    private void initList() {
        // Passing the RecyclerView's parent gives the empty view proper layout params without
        // attaching it, because the adapter places it itself.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        ImageView iv = emptyView.findViewById(R.id.iv_empty);
        iv.setImageResource(R.mipmap.default_favourite);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new CollectGoodsAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field; both refer to the same
                // CollectGoodsAdapter, whose data holds ShoppProductsData items.
                List<ShoppProductsData> data = adapter.getData();
                ShoppProductsData productsData = data.get(position);
                Bundle extras = new Bundle();
                // The product id goes under the same BaseData.DATE_TYPE key that this screen reads
                // its keyword from, here as an int.
                extras.putInt(BaseData.DATE_TYPE, productsData.getProductId());
                readyGo(ProductDetailActivity.class, extras);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = v.getText().toString().trim();
                    // Blank input only shows a toast and keeps the previous keyword, so nothing is
                    // reloaded.
                    if (DataUtil.isEmpty(keywords)) {
                        ToastUtils.showShortToast(R.string.pls_edit_product_name);
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        keyword = keywords;
                        // autoRefresh runs the refresh animation and calls onRefresh, so a new
                        // query always restarts from page 1 with a cleared list.
                        refreshLayout.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
        // Initial load with the keyword from the Intent.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.top_view).barAlpha(0.0f)
                .addViewSupportTransformColor(toolbar).statusBarColor(R.color.black).init();
    }

    @OnClick({R.id.iv_back, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageIndex = 1;
        // Clears the old results before page 1 arrives, so a new keyword never shows stale rows
        // under it.
        adapter.setNewData(null);
        loadSearchResults();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The index is advanced before the request; the callbacks undo this if the page fails.
        pageIndex++;
        loadSearchResults();
    }

    //产品列表
    private void loadSearchResults() {
        OkGo.<String>post("https://203.0.113.10//phone/product/findProductsByname.action")
                .params("queryString", keyword)
                .params("page", pageIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopProductRespons respons = GsonUtil.fromJson(response.body(), ShopProductRespons.class);
                        if (respons.getStatus() == 200) {
                            if (respons.getData() != null && respons.getData().size() > 0) {
                                // Page 1 means a refresh, so its data replaces the list; any later
                                // page is appended and closes the load-more state instead.
                                if (pageIndex == 1) {
                                    refreshLayout.finishRefresh();
                                    adapter.setNewData(respons.getData());
                                } else {
                                    refreshLayout.finishLoadMore();
                                    adapter.addData(respons.getData());
                                    adapter.loadMoreComplete();
                                }
                                // A page of exactly 30 items is taken to mean more may follow; for
                                // example, 12 items ends paging with the no-more-data footer.
                                if (respons.getData().size() == 30) {
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page also lands here during load-more: the earlier
                                // items stay, pageIndex is not stepped back, and paging stops.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                adapter.setEmptyView(emptyView);
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Rolls back the increment from onLoadMore (for example 4 back to 3)
                            // so the next load-more asks for the same page again; page 1 is never
                            // lowered.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            adapter.setEmptyView(emptyView);
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both finish calls run, because the callback cannot tell whether a
                        // refresh or a load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }
}
