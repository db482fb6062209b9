/*
 * Wallet screen: shows the stored balance and a grid of recharge tiers, lets the user select one
 * tier, and pays for it by WeChat or Alipay. initViewAndData registers the WeChat API, wires up
 * the grid and fetches the balance and the tiers. The recharge button needs a selected tier; an
 * action sheet then picks the pay type, and recharge asks the server for an order. An Alipay order
 * is paid on a worker thread and its result returns through mHandler; a WeChat order goes to the
 * WeChat app through sendReq.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.MessageEvent;
import com.dalvanix.slyuopinproject.component.event.PayResult;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.component.widget.ActionSheetDialog;
import com.dalvanix.slyuopinproject.component.widget.ActionSheetDialogWhite;
import com.dalvanix.slyuopinproject.specific.me.adapter.PayAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.Pay;
import com.dalvanix.slyuopinproject.specific.me.module.PayAmountNum;
import com.dalvanix.slyuopinproject.specific.me.module.PayAmountRespons;
import com.dalvanix.slyuopinproject.specific.me.module.UserInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的钱包：储值余额与充值档位（选中一个），充值经微信或支付宝支付。
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private PayAdapter payAdapter;
    private IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, the Alipay result sent from recharge, is handled; any other message
            // is ignored.
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Exactly "9000" counts as paid; any other status, including a missing one, shows
                // the unfinished-payment message.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtils.showShortToast(R.string.action_success);
                    // Refetches the balance from the server instead of adding the amount locally.
                    // It then flags the change through MyApplication and posts an EventBus
                    // MessageEvent carrying the user's phone.
                    loadBalance();
                    MyApplication.getInstance().setDataHaveChage(true);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessage(BaseData.getPersons().getPhone());
                    EventBus.getDefault().post(messageEvent);
                } else {
                    ToastUtils.showShortToast(R.string.me_pay_unfinished);
                }
            }
        }
    };

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.me_my_wallet);
        // Created once per screen; recharge uses this instance for every WeChat payment.
        wxApi = WXAPIFactory.createWXAPI(this, BaseData.APP_ID);
        wxApi.registerApp(BaseData.APP_ID);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        payAdapter = new PayAdapter();
        recyclerview.setAdapter(payAdapter);
        payAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Sets select on the tapped item and clears it on all others, so at most one tier is
            // ever selected. Tapping position 2 of six tiers leaves only index 2 true.
            for (int i = 0; i < adapter.getData().size(); i++) {
                ((PayAmountNum) adapter.getData().get(i)).setSelect(i == position);
            }
            // A full refresh is needed because the previously selected item, wherever it sits in
            // the list, must redraw as well.
            adapter.notifyDataSetChanged();
        });
        // Both requests run at once and may finish in either order. Until loadRules succeeds the
        // list is empty, and the recharge button reports that no amount is chosen.
        loadBalance();
        loadRules();
    }

    private void loadBalance() {
        // Assumes a logged-in user: the phone from BaseData.getPersons() is sent under the
        // BaseData.TOKEN header, as in every request here.
        OkGo.<String>post("https://203.0.113.10//userinfo.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfo info = GsonUtil.fromJson(response.body(), UserInfo.class);
                        // A reply counts only when its status is 200; otherwise the server's msg
                        // is shown as a toast.
                        if (info.getStatus() == 200) {
                            String balance = info.getData().getStoredBalance();
                            // A balance of exactly "0.0" is shown as "0"; anything else, such as
                            // "12.5", is shown as received.
                            tvBalance.setText(balance.equals("0.0") ? "0" : balance);
                        } else {
                            ToastUtils.showShortToast(info.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures show a generic service error and leave the
                        // previous balance text in place.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    private void loadRules() {
        OkGo.<String>post("https://203.0.113.10//wallet/rules.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PayAmountRespons respons = GsonUtil.fromJson(response.body(), PayAmountRespons.class);
                        if (respons.getStatus() == 200) {
                            // setNewData replaces the whole tier list, so the positions used by
                            // the selection listener refer to this new list.
                            payAdapter.setNewData(respons.getData());
                        } else {
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_recharge:
                // selectedRule returns null when nothing is chosen, which stops here before any
                // dialog appears.
                PayAmountNum selected = selectedRule();
                if (selected == null) {
                    ToastUtils.showShortToast(R.string.me_pls_choose_amount);
                    return;
                }
                // The pay type string chosen here selects the branch in recharge: WeChat sends "2"
                // and Alipay sends "1".
                new ActionSheetDialogWhite(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setTitle(getString(R.string.ple_choose_pay_type))
                        .addSheetItem(getString(R.string.wx_pay), ActionSheetDialog.SheetItemColor.Blue, null,
                                which -> recharge(selected, "2"))
                        .addSheetItem(getString(R.string.ali_pay), ActionSheetDialog.SheetItemColor.Blue, null,
                                which -> recharge(selected, "1"))
                        .show();
                break;
        }
    }

    private PayAmountNum selectedRule() {
        // Returns the first item with select set. The selection listener keeps at most one such
        // item, and an empty list gives null.
        for (Object item : payAdapter.getData()) {
            if (((PayAmountNum) item).isSelect()) {
                return (PayAmountNum) item;
            }
        }
        return null;
    }

    /**
     * 生成充值单并拉起支付；余额只在支付成功后由服务器增加。
     */
    private void recharge(PayAmountNum rule, String paytype) {
        // The dialog is stopped in both onSuccess and onError, so every reply path dismisses it.
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.10//wallet/recharge.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("storedValueRule", String.valueOf(rule.getStoredValueRule()))
                .params("paytype", paytype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        Pay pay = GsonUtil.fromJson(response.body(), Pay.class);
                        // A non-200 status shows the server message, and no payment starts.
                        if (pay.getStatus() != 200) {
                            ToastUtils.showShortToast(pay.getMsg());
                        } else if (paytype.equals("1")) {
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the
                            // main thread. Its result map reaches mHandler as what = 1 and is read
                            // on the main thread.
                            new Thread(() -> {
                                Map<String, String> result = new PayTask(WalletActivity.this).payV2(pay.getData().getSign(), true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }).start();
                        } else {
                            PayReq request = new PayReq();
                            request.appId = pay.getData().getAppid();
                            request.partnerId = pay.getData().getPartnerid();
                            request.prepayId = pay.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = pay.getData().getNoncestr();
                            // PayReq.timeStamp is a String, so the number is converted by
                            // concatenation.
                            request.timeStamp = pay.getData().getTimestamp() + "";
                            request.sign = pay.getData().getSign();
                            // A false return means the request was not handed to WeChat; this
                            // class never receives a WeChat payment result.
                            if (!wxApi.sendReq(request)) {
                                ToastUtils.showShortToast(R.string.me_pay_unfinished);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }
}
