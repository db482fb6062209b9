/*
 * Collects one written review for each product of an order and submits them together. The order id
 * and product list arrive in the intent extras. initViewAndData inflates one row per product and
 * keeps that row's text field in evaluateEdits at the same index as the product in goodsList.
 * submitEvaluations reads the fields in that order, rejects the whole batch if any field is blank,
 * and posts the order id plus a JSON array of productId and message pairs. On status 200 an
 * EventMessage is posted and the screen closes.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.EventMessage;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价订单：每件商品写一段评价，一起提交。
 */
public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    /**
     * Null when the intent has no extras or no ORDERID entry; it is sent as it is.
     */
    private String orderId;
    /**
     * Stays an empty list if the extra is absent, which gives no rows and an empty evaluations
     * array.
     */
    private List<ShoppProductsData> goodsList = new ArrayList<>();
    /**
     * Index i holds the field for goodsList.get(i); submitEvaluations depends on that pairing.
     */
    private List<EditText> evaluateEdits = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.me_evaluate);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(BaseData.ORDERID);
            // Checks for the extra before casting, so a missing list keeps the empty default.
            if (bundle.getSerializable(BaseData.GODDSLIST) != null) {
                goodsList = (List<ShoppProductsData>) bundle.getSerializable(BaseData.GODDSLIST);
            }
        }
        for (ShoppProductsData goods : goodsList) {
            // Inflated with attachToRoot false and added below, so each row takes its layout
            // params from llGoods.
            View item = getLayoutInflater().inflate(R.layout.item_evaluate_goods, llGoods, false);
            ImageUtil.displayPortrait(this, goods.getPicture(), item.findViewById(R.id.iv_goods_img));
            ((TextView) item.findViewById(R.id.tv_goods_name)).setText(DataUtil.replaceString(goods.getTitle()));
            // Added in the same loop as its row, which keeps the index aligned with goodsList.
            evaluateEdits.add(item.findViewById(R.id.et_evaluate));
            llGoods.addView(item);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submitEvaluations();
                break;
        }
    }

    private void submitEvaluations() {
        List<Map<String, Object>> evaluations = new ArrayList<>();
        // Loops over goodsList's size; with two products, fields 0 and 1 are read.
        for (int i = 0; i < goodsList.size(); i++) {
            String message = evaluateEdits.get(i).getText().toString().trim();
            // One blank review stops the submission for every product, and nothing partial is
            // sent.
            if (DataUtil.isEmpty(message)) {
                ToastUtils.showShortToast(R.string.comment_not_empty);
                return;
            }
            // LinkedHashMap keeps productId before message when serialized, so a product with id 5
            // and the text good becomes an object with productId 5 followed by message good.
            Map<String, Object> evaluation = new LinkedHashMap<>();
            evaluation.put("productId", goodsList.get(i).getProductId());
            evaluation.put("message", message);
            evaluations.add(evaluation);
        }
        startProgressDialog(false);
        // Sends the order id under the ORDERID key and the whole list as one JSON string
        // parameter, with the phone number in the TOKEN header.
        OkGo.<String>post("https://203.0.113.10//orders/evaluate.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params(BaseData.ORDERID, orderId)
                .params("evaluations", GsonUtil.toJson(evaluations))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.action_success);
                            // The EventMessage carries no data; subscribers react to the event
                            // itself.
                            EventBus.getDefault().post(new EventMessage());
                            finish();
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        // The screen stays open with the entered text, so the user can submit
                        // again.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }
}
