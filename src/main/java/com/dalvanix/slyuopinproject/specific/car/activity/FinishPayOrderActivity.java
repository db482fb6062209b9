/*
 * Shows the result of a payment from the intent's PAYSTATUS extra: the order number from BaseData,
 * labelled as a ticket order when BaseData.isTicket is set, plus a success or not-finished image
 * and text. On success it marks the app's data as changed and posts a PaySuccessEvent on the
 * default EventBus. Tapping either the image or the finish text closes the page.
 */
package com.dalvanix.slyuopinproject.specific.car.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果页：PAYSTATUS 0 支付成功，-1 未支付
 */
public class FinishPayOrderActivity extends BaseActivity {

    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_text_status)
    TextView tvTextStatus;
    @BindView(R.id.tv_text_pay_data)
    TextView tvTextPayData;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_finish_pay_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        // A missing PAYSTATUS defaults to -1, which shows as not paid, but the intent must still
        // carry a Bundle of extras.
        int payStatus = getIntent().getExtras().getInt(BaseData.PAYSTATUS, -1);
        String orderName = BaseData.isTicket ? "门票订单号：" : "订单号：";
        // Cleared once read, so the next result page shows the plain label unless the flag is set
        // again.
        BaseData.isTicket = false;
        tvTextPayData.setText(String.format("%s%s", orderName, BaseData.getmOrderId()));
        // Only 0 counts as paid; any other value, such as -1, takes the not-finished branch.
        if (payStatus == 0) {
            ivPayStatus.setImageResource(R.mipmap.order_img_finish);
            tvTextStatus.setText("支付成功");
            MyApplication.getInstance().setDataHaveChage(true);
            EventBus.getDefault().post(new PaySuccessEvent());
        } else {
            ivPayStatus.setImageResource(R.mipmap.order_img_close);
            tvTextStatus.setText("支付未完成");
        }
    }

    @OnClick({R.id.iv_pay_status, R.id.tv_finish})
    public void onViewClicked(View view) {
        finish();
    }
}
