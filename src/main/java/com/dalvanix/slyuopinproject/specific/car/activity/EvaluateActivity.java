/*
 * Shows a product's evaluations in a list. initViewAndData sets the title and adapter, then
 * loadEvaluations posts the product id taken from the intent extras. On success the evaluations
 * inside the product info fill the adapter. An empty list, a status other than 200 or a network
 * error each end in a toast instead. The progress dialog opened before the request is closed in
 * both callbacks.
 */
package com.dalvanix.slyuopinproject.specific.car.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dalvanix.slyuopinproject.specific.car.adapter.EvaluateAdapter;
import com.dalvanix.slyuopinproject.specific.car.module.Evaluation;
import com.dalvanix.slyuopinproject.specific.car.module.ProductRespons;

/**
 * 商品的全部评价（DATE_TYPE 商品id）
 */
public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created once in initViewAndData and filled from the network response.
     */
    private EvaluateAdapter evaluateAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text, applied after the base class's setup.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText("全部评价");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new EvaluateAdapter();
        recyclerview.setAdapter(evaluateAdapter);
        // A missing DATE_TYPE extra loads product 0.
        loadEvaluations(getIntent().getExtras().getInt(BaseData.DATE_TYPE, 0));
    }

    /**
     * 商品信息里带着全部评价
     */
    private void loadEvaluations(int productId) {
        String url = String.format("%s/phone/product/findProductInfo/%s.action", "https://203.0.113.10/", productId);
        // The TOKEN header carries the logged-in person's phone, or an empty string when nobody is
        // logged in.
        String token = BaseData.getPersons() == null ? "" : BaseData.getPersons().getPhone();
        // The dialog stays up until one of the callbacks stops it.
        startProgressDialog(true);
        OkGo.<String>post(url).headers(BaseData.TOKEN, token).params("id", productId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                // The body is parsed into ProductRespons; status 200 marks success, and otherwise
                // getMsg() supplies the server's text for the toast.
                ProductRespons productRespons = GsonUtil.fromJson(response.body(), ProductRespons.class);
                if (productRespons.getStatus() == 200) {
                    Evaluation evaluation = productRespons.getData().getEvaluations();
                    // A null wrapper, a null list and an empty list all show the no-evaluate toast
                    // instead of an empty page.
                    if (evaluation != null && evaluation.getEvaluation() != null && evaluation.getEvaluation().size() > 0) {
                        evaluateAdapter.setNewData(evaluation.getEvaluation());
                    } else {
                        ToastUtils.showShortToast(R.string.no_evaluate);
                    }
                } else {
                    ToastUtils.showShortToast(productRespons.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super runs first to keep the callback's own error handling; then the dialog
                // closes and a generic service-error toast shows.
                super.onError(response);
                stopProgressDialog();
                ToastUtils.showShortToast(getString(R.string.service_err));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back closes the page.
        finish();
    }
}
