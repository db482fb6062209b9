/*
 * Shows a ticket order's details and takes the user through paying for it with WeChat Pay or
 * Alipay. initViewAndData reads the order and a "created" flag from the intent. The submit tap
 * either reuses the order's own id when created is true, or first posts the order to the server
 * and keeps the ids it returns. showPayTypeDialog then lets the user pick a method; each branch
 * posts partnerOrderId to the pay endpoint and hands the returned signed data to that SDK, so
 * partnerOrderId must be set before any pay call. Alipay results come back through mHandler, which
 * opens FinishPayOrderActivity with a PAYSTATUS of 0 or -1; the WeChat branch opens it itself only
 * when the request cannot be handed to WeChat.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.PayResult;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.component.widget.ActionSheetDialogWhite;
import com.dalvanix.slyuopinproject.specific.car.activity.FinishPayOrderActivity;
import com.dalvanix.slyuopinproject.specific.home.module.TicketOrderModule;
import com.dalvanix.slyuopinproject.specific.home.module.TicketOrderRespons;
import com.dalvanix.slyuopinproject.specific.me.module.Pay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayTicketActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_ticket_date)
    TextView tvTicketDate;
    @BindView(R.id.tv_num_money)
    TextView tvNumMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Order passed in the intent extra "module"; its prices are held in hundredths and divided by
     * 100.00 only for display.
     */
    private TicketOrderModule  ticketOrder;
    /**
     * orderId is filled only from the submit response; partnerOrderId is the id every pay request
     * sends, taken either from ticketOrder or from that response.
     */
    private String orderId, partnerOrderId;
    /**
     * True when the order already exists on the server, so the submit step is skipped.
     */
    private boolean created;
    /**
     * Registered with BaseData.APP_ID in initViewAndData, before any PayReq goes through it.
     */
    private IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what == 1 is the only message sent, by the Alipay pay thread, with the payV2
                // result map in obj.
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // Marks the payment as a ticket payment before FinishPayOrderActivity opens,
                    // as the WeChat branch also does.
                    BaseData.isTicket=true;

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = new Bundle();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 0 reports success; every other status, cancellation included, reports
                        // -1.
                        bundle.putInt(BaseData.PAYSTATUS, 0);
                        readyGo(FinishPayOrderActivity.class, bundle);
                    } else {
                        bundle.putInt(BaseData.PAYSTATUS, -1);
                        readyGo(FinishPayOrderActivity.class, bundle);
                    }
                    break;
                }

            }
        };
    };
    /**
     * Set after the server accepts the order, so later taps go straight to the pay-type dialog
     * instead of posting the same order again.
     */
    private boolean orderSubmitted=false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 初始化沉浸式
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText("订单");
        // Created once per activity; sendReq in payLocalByWeChat depends on this registration.
        wxApi = WXAPIFactory.createWXAPI(this, BaseData.APP_ID);
        wxApi.registerApp(BaseData.APP_ID);
        Bundle extras = getIntent().getExtras();
       // Assumes the intent carries extras; with no "created" entry the order is treated as new
       // and gets submitted on the first tap.
       created= extras.getBoolean("created",false);
        ticketOrder = (TicketOrderModule) extras.getSerializable("module");
        tvTicketName.setText(ticketOrder.getTicketName());
        tvTicketDate.setText(ticketOrder.getTravelDate());
        tvTicketNum.setText(ticketOrder.getNum().toString());
        // Example: a buyPrice of 2550 becomes 25.5 before DataUtil.doubleTrans formats it into the
        // "元/张" text.
        tvTicketPrice.setText(String.format("%s元/张",DataUtil.doubleTrans(ticketOrder.getBuyPrice()/100.00)));
        tvNumMoney.setText(String.format("总价:  ¥ %s",DataUtil.doubleTrans(ticketOrder.getTotalPrice()/100.00)));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_pay_ticket;
    }


    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                if(created) {
                    // For an existing order the model's own orderId serves as partnerOrderId, and
                    // the orderId field stays null.
                    partnerOrderId=ticketOrder.getOrderId();
                    showPayTypeDialog();
                }else {
                    submitTicketOrder();
                }
                break;
        }
    }

    private void submitTicketOrder() {
        if(orderSubmitted){
            showPayTypeDialog();
            return;
        }
        // Posts the order with prices in the same hundredths units stored in ticketOrder, unlike
        // the divided values shown on screen; the token header carries the signed-in user's phone.
        OkGo.<String>post("https://203.0.113.10//ticket/submitOrder.action").headers(BaseData.TOKEN,BaseData.getPersons().getPhone()).params("productId",ticketOrder.getProductId())
                .params("buyPrice", DataUtil.doubleTrans(ticketOrder.getBuyPrice()))
                .params("totalPrice", DataUtil.doubleTrans(ticketOrder.getTotalPrice()))
                .params("quantity",ticketOrder.getNum())
                .params("travelDate",ticketOrder.getTravelDate())
                .params("buyer",ticketOrder.getBuyer())
                .params("mobile",ticketOrder.getMobile())
                .params("visitors",ticketOrder.getVisitors())
                .params("ticketName",ticketOrder.getTicketName())
                .params("ticketName",ticketOrder.getTicketName())
                .params("productName",ticketOrder.getProductName())
                .params("images",ticketOrder.getImages())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        TicketOrderRespons ticketOrderResponse = GsonUtil.fromJson(response.body(), TicketOrderRespons.class);
                        // Success is decided by the status field in the JSON body, not the HTTP
                        // code; on any other status the server's message is shown and
                        // orderSubmitted stays false, so the next tap submits again.
                        if (ticketOrderResponse.getStatus() == 200) {
                            orderSubmitted=true;
                            orderId=ticketOrderResponse.getData().getOrderId();
                            partnerOrderId=ticketOrderResponse.getData().getPartnerOrderId();
                            showPayTypeDialog();
                        } else {
                            ToastUtils.showShortToast(ticketOrderResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }


    /**
     * Back can cancel the sheet but a touch outside cannot; the item index passed to each handler
     * is ignored, and the handler alone picks the method.
     */
    private void showPayTypeDialog() {
        new ActionSheetDialogWhite(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setTitle(getResources().getString(R.string.ple_choose_pay_type))
                .addSheetItem(getResources().getString(R.string.wx_pay), ActionSheetDialogWhite.SheetItemColor.Blue,
                        null, (which) -> payWithWeChat(which))
                .addSheetItem(getResources().getString(R.string.ali_pay), ActionSheetDialogWhite.SheetItemColor.Blue,
                        null, (which) -> payWithAlipay(which))
                .show();
    }

    private void payWithWeChat(int which) {
        // which 为点击第几个条目
        String payType = "2";
        payOrder(payType);
    }

    private void payWithAlipay(int which) {
        // which 为点击第几个条目
        String payType = "1";
        payOrder(payType);
    }

    private void payOrder(String payType) {
        // Only "1" selects Alipay; any other value goes to WeChat.
        if (payType.equals("1")) {
            //支付宝支付
            payLocalByAlipay();
        } else {
            payLocalByWeChat();
        }
    }

    private void payLocalByAlipay() {
        // Asks the server to sign an Alipay payment (payType 1) for partnerOrderId.
        OkGo.<String>post("https://203.0.113.10//ticket/payOrderLocal.action").headers(BaseData.TOKEN,BaseData.getPersons().getPhone())
                .params("partnerOrderId", partnerOrderId)
                .params("payType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        Pay pay = GsonUtil.fromJson(response.body(), Pay.class);
                        if (pay.getStatus() == 200) {
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // The Alipay branch stores outTradeNo as the current order id,
                                    // whereas the WeChat branch stores the response's orderId.
                                    BaseData.setmOrderId(pay.getData().getOutTradeNo());
                                    PayTask alipay = new PayTask(PayTicketActivity.this);
                                    // payV2 blocks until the user leaves the Alipay flow, which is
                                    // why it runs on its own thread; the second argument asks the
                                    // SDK to show its loading indicator.
                                    Map<String, String> result = alipay.payV2(pay.getData().getSign(), true);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    // Hands the result map back to the UI thread, where mHandler
                                    // opens the result screen.
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 在子线程中调用支付宝支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            ToastUtils.showShortToast(pay.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                        stopProgressDialog();
                    }
                });
    }

    private void payLocalByWeChat() {
        // Same endpoint as the Alipay branch, with payType 2, returning the fields a WeChat PayReq
        // needs.
        OkGo.<String>post("https://203.0.113.10//ticket/payOrderLocal.action").headers(BaseData.TOKEN,BaseData.getPersons().getPhone())
                .params("partnerOrderId", partnerOrderId)
                .params("payType", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        Pay pay = GsonUtil.fromJson(response.body(), Pay.class);
                        if (pay.getStatus() == 200) {
                            // Set before the request leaves the app, because on success this
                            // activity gets no result back to act on.
                            BaseData.isTicket=true;
                            BaseData.setmOrderId(pay.getData().getOrderId());
                            PayReq req = new PayReq();
                            req.appId = pay.getData().getAppid();
                            req.partnerId = pay.getData().getPartnerid();
                            req.prepayId = pay.getData().getPrepayid();
                            // Fixed package value expected by the WeChat Pay API.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = pay.getData().getNoncestr();
                            // PayReq takes the timestamp as a string, so the numeric value is
                            // concatenated with "".
                            req.timeStamp =pay.getData().getTimestamp()+"";
                            req.sign = pay.getData().getSign();
                            // sendReq returns false when the request could not be handed to
                            // WeChat; only then is the failure screen opened here with status -1.
                            if (!wxApi.sendReq(req)) {
                                Bundle bundle = new Bundle();
                                bundle.putInt(BaseData.PAYSTATUS, -1);
                                readyGo(FinishPayOrderActivity.class, bundle);
                            }
                        } else {
                            ToastUtils.showShortToast(pay.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                        stopProgressDialog();
                    }
                });
    }


}
