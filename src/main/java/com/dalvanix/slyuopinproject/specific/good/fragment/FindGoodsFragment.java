/*
 * Shows the discovery feed as a pull-to-refresh list. initViewAndData sets up the title, empty
 * view, adapter and row-tap handler, and registers the fragment as the refresh listener with
 * load-more turned off. Data is fetched only in onRefresh, which onHiddenChanged triggers through
 * autoRefresh whenever the fragment becomes visible. Each successful fetch replaces the whole
 * list, so no paging state is kept, and a tap opens GoodsDetailActivity with the post's topicId.
 */
package com.dalvanix.slyuopinproject.specific.good.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseFragment;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.good.activity.GoodsDetailActivity;
import com.dalvanix.slyuopinproject.specific.good.adapter.FindGoodsAdapter;
import com.dalvanix.slyuopinproject.specific.good.module.FindGoodsData;
import com.dalvanix.slyuopinproject.specific.good.module.FindGoodsRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 发现（主页面第 1 个标签）：帖子列表，下拉刷新；每次显示时刷新，点一帖打开 GoodsDetailActivity（DATE_TYPE = topicId）。
 */
public class FindGoodsFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private FindGoodsAdapter adapter;
    private View emptyView;

    /**
     * Takes no arguments and sets no arguments bundle.
     */
    public static FindGoodsFragment newInstance() {
        return new FindGoodsFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_find_goods;
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText("发现");
        // Inflated against the list's parent with attachToRoot false, so it gets layout params but
        // stays detached until setEmptyView is called.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FindGoodsAdapter();
        recyclerview.setAdapter(adapter);
        // FindGoodsAdapter registers only ll_item, so every child click here is a tap on a row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindGoodsData data = (FindGoodsData) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, data.getTopicId());
                readyGo(GoodsDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off; onRefresh always fetches the full list and replaces the adapter data.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // refreshLayout is null before binding and after unbind, so this check avoids a
        // NullPointerException.
        if (!hidden && refreshLayout != null) {
            // autoRefresh shows the refresh header and then calls onRefresh.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Posted with no parameters. The layout argument is not used; the bound refreshLayout
        // field is finished instead.
        OkGo.<String>post("https://203.0.113.10//topic/findList.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // finishRefresh runs first in both callbacks, so the spinner stops
                        // whatever the result.
                        refreshLayout.finishRefresh();
                        FindGoodsRespons respons = GsonUtil.fromJson(response.body(), FindGoodsRespons.class);
                        // Only a status of 200 with a non-empty list replaces the posts.
                        if (respons.getStatus() == 200 && respons.getData() != null && respons.getData().size() > 0) {
                            adapter.setNewData(respons.getData());
                        } else {
                            // Clearing the data lets the empty view appear. A 200 with an empty
                            // list clears the list and shows no toast; any other status also shows
                            // the server's msg.
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                            if (respons.getStatus() != 200) {
                                ToastUtils.showShortToast(respons.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        // On failure, the previous posts stay on screen and only the generic
                        // service error is shown, passed as a resource id.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }
}
