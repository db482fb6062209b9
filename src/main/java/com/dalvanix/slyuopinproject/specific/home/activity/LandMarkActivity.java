/*
 * Shows a list of scenic spots loaded once from the server, and opens the ticket screen for a
 * tapped item. initViewAndData builds the list with an empty view and an adapter, then calls
 * loadLandMarks. loadLandMarks fetches the first page of up to 20 entries and either fills the
 * adapter or shows the empty view. Tapping an item's child view joins that spot's ticket product
 * ids into a comma list and passes it along with the spot id.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.component.view.RecycleViewDivider;
import com.dalvanix.slyuopinproject.specific.home.adapter.LandMarkAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.LandMarkRespons;

/**
 * 景区列表：图片、等级、城市和最低票价；点一项打开 TicketActivity（"poiId"、"productId"）。
 */
public class LandMarkActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private LandMarkAdapter landMarkAdapter;
    private View emptyView;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_land_mark;
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText("景点门票");
        // Inflated against the list's parent so the parent's layout params apply, but not attached
        // to it; the adapter shows it only after setEmptyView is called on an empty or failed
        // load.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        landMarkAdapter = new LandMarkAdapter();
        recyclerview.setAdapter(landMarkAdapter);
        // BaseQuickAdapter routes only child-view clicks here, so onItemChildClick runs for taps
        // on a row's clickable child views and receives that row's position.
        landMarkAdapter.setOnItemChildClickListener(this);
        loadLandMarks();
    }

    private void loadLandMarks() {
        // The dialog is started before the request, and both callbacks stop it before anything
        // else, so it closes on success, on an empty list and on a network error.
        startProgressDialog(true);
        // Only page 1 with pageSize 20 is ever requested, so spots past the twentieth are not
        // shown.
        OkGo.<String>post("https://203.0.113.10//ticket/findPoiList.action")
                .params("page", "1")
                .params("pageSize", "20")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        LandMarkRespons respons = GsonUtil.fromJson(response.body(), LandMarkRespons.class);
                        // Data is shown only when the status is 200 and the list is non-empty. A
                        // 200 with a null or empty list shows the empty view without a toast,
                        // while any other status shows the empty view and also toasts the server
                        // message.
                        if (respons.getStatus() == 200 && respons.getData() != null && respons.getData().size() > 0) {
                            landMarkAdapter.setNewData(respons.getData());
                        } else {
                            landMarkAdapter.setEmptyView(emptyView);
                            if (respons.getStatus() != 200) {
                                ToastUtils.showShortToast(respons.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        landMarkAdapter.setEmptyView(emptyView);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's DataBean is read by position from the adapter's current data, which is the
        // list set by the last successful load.
        LandMarkRespons.DataBean data = (LandMarkRespons.DataBean) adapter.getData().get(position);
        StringBuilder productIds = new StringBuilder();
        if (data.getResultTicketList() != null) {
            for (LandMarkRespons.DataBean.ResultTicketListBean ticket : data.getResultTicketList()) {
                // The separator is added only once the builder already holds text, so tickets with
                // product ids 11, 12 and 13 give "11,12,13". A spot with a null ticket list sends
                // an empty string.
                productIds.append(productIds.length() > 0 ? "," : "").append(ticket.getProductId());
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("poiId", data.getPoi().getPoiId());
        bundle.putString("productId", productIds.toString());
        readyGo(TicketActivity.class, bundle);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Builds on the base immersion setup, then switches the status bar to dark icons before
        // init() applies it.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
