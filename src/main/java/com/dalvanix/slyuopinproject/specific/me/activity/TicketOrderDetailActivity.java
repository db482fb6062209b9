/*
 * Shows one ticket order. The order id and status come from the launching intent's extras,
 * initView sets the status banner and which action rows are visible, and loadOrderDetail fetches
 * the full order and hands it to bindOrderData. bindOrderData fills the text views and the
 * passenger list, and also copies order fields into orderModule, tabOrderId and refundQuantity,
 * which the payment and refund actions read later. A click either goes back, opens
 * PayTicketActivity with orderModule, or shows a confirmation dialog whose confirm button runs
 * deleteOrder or applyRefund. Both of those post a StatusPair on the default EventBus and close
 * the screen when the server answers with status 200.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.StatusPair;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.activity.PayTicketActivity;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.home.module.TicketOrderModule;
import com.dalvanix.slyuopinproject.specific.me.module.TicketDetailModule;

import org.greenrobot.eventbus.EventBus;

public class TicketOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_no)
    TextView tvGoodsNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_order)
    TextView tvCreateOrder;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.ll_out_person)
    LinearLayout llOutPerson;
    @BindView(R.id.ll_payback_succ)
    LinearLayout llPayBackSucc;
    @BindView(R.id.tv_payback_time)
    TextView tvPayBackTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;
    @BindView(R.id.tv_confirm_take)
    TextView tvConfirmTake;
    @BindView(R.id.rl_pay_drawback)
    RelativeLayout rlPayDrawback;

    /**
     * Filled by bindOrderData and passed whole to PayTicketActivity; before the detail request
     * succeeds it holds only what its constructor set.
     */
    private TicketOrderModule orderModule;
    /**
     * Order state from the intent: "1", "2" and "3" each select a layout in initView, and
     * bindOrderData shows the pay time only for "2" and "3".
     */
    private String status;
    private String orderId;
    /**
     * Id taken from the fetched order record and sent as orderId in the refund request, while the
     * intent's orderId goes as partnerOrderId; null until bindOrderData runs.
     */
    private String tabOrderId;
    /**
     * Ticket count of the order, sent as the refund quantity, so a refund covers the whole order;
     * 0 until bindOrderData runs.
     */
    private int refundQuantity;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_ticket_order_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.order_detail);
        // The launching intent must carry extras with orderId and status, because initView
        // switches on status right away.
        Bundle dataBundle = getIntent().getExtras();
        orderModule = new TicketOrderModule();
        orderId = dataBundle.getString("orderId");
        status = dataBundle.getString("status");
        // initView runs after status is read and before the request, so the banner and rows are
        // set while the detail is still loading.
        initView();
        loadOrderDetail();
    }

    private void initView() {
        // A status string other than these three changes nothing here, leaving the layout's
        // defaults.
        switch (status) {
            case "1":
                rlStatus.setBackgroundResource(R.mipmap.order_img_pay);
                tvStatusDesc.setText("待付款");
                rlWaitPayment.setVisibility(View.VISIBLE);
                break;
            case "2":
                rlStatus.setBackgroundResource(R.mipmap.order_img_waitting);
                tvStatusDesc.setText("待使用");
                llSendTime.setVisibility(View.VISIBLE);
                rlPayDrawback.setVisibility(View.VISIBLE);
                break;
            case "3":
                // refundStatus defaults to -1 when absent; only 1 to 4 set a label, so any other
                // value leaves the status text as the layout has it.
                int refundStatus = getIntent().getExtras().getInt("refundStatus", -1);
                rlStatus.setBackgroundResource(R.mipmap.order_img_close);
                llSendTime.setVisibility(View.VISIBLE);
                if (refundStatus == 1) {
                    tvStatusDesc.setText("未退款");
                } else if (refundStatus == 2) {
                    tvStatusDesc.setText("退款中");
                } else if (refundStatus == 3) {
                    tvStatusDesc.setText("退款失败");
                } else if (refundStatus == 4) {
                    tvStatusDesc.setText("已退款");
                }
                break;
        }
    }

    private void loadOrderDetail() {
        // The progress dialog started here is stopped in both the success and error callbacks.
        startProgressDialog(false);
        // Sends BaseData.TOKEN as a header name with the signed-in user's phone as its value, plus
        // the intent's orderId as a form parameter.
        OkGo.<String>post("https://203.0.113.1//ticket/orderEcho.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        // Only status 200 counts as success; any other status calls BaseActivity's
                        // loginToken and shows the server's message.
                        TicketDetailModule module = GsonUtil.fromJson(response.body(), TicketDetailModule.class);
                        if (module.getStatus() == 200) {
                            bindOrderData(module.getData());
                        }else{
                            loginToken();
                            ToastUtils.showShortToast(module.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismisses any confirmation dialog as well as the progress dialog, then
                        // shows the generic service error text.
                        DialogUtils.dismissDialog();
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    private void bindOrderData(TicketDetailModule.DataBean data) {
        // Every value below comes from data.getOrderTab(), which is called again for each field.
        tabOrderId = data.getOrderTab().getOrderId();
        refundQuantity = data.getOrderTab().getQuantity();
        orderModule.setTicketName(data.getOrderTab().getTicketName());
        orderModule.setNum(data.getOrderTab().getQuantity());
        orderModule.setBuyPrice(data.getOrderTab().getBuyPrice());
        orderModule.setTravelDate(data.getOrderTab().getTravelDate());
        orderModule.setOrderId(data.getOrderTab().getId());
        orderModule.setTotalPrice(data.getOrderTab().getTotalPrice());
        tvGoodsName.setText(data.getOrderTab().getTicketName());
        // Prices are divided by 100.0 for display: for example 12345 becomes 123.45, which
        // DataUtil.doubleTrans formats before the ¥ sign is prefixed.
        tvGoodsPrice.setText(String.format("¥ %s", DataUtil.doubleTrans(data.getOrderTab().getBuyPrice() / 100.0)));
        tvGoodsNo.setText(String.format("x%s", data.getOrderTab().getQuantity()));
        tvTime.setText(String.format("出行日期 %s", data.getOrderTab().getTravelDate()));
        tvName.setText(data.getOrderTab().getBuyer());
        tvMobile.setText(String.format("电话: %s", data.getOrderTab().getMobile()));
        ImageUtil.displayPortrait(this, data.getOrderTab().getImages(), ivGoodsImg);
        tvOrderNo.setText(data.getOrderTab().getId());
        tvCreateOrder.setText(TimeUtils.times(data.getOrderTab().getCreateTime()));
        // initView made the pay-time row visible only for "2" and "3", so only those states fill
        // it.
        if (status.equals("2") || status.equals("3")) {
            tvSendTime.setText(TimeUtils.times(data.getOrderTab().getOrderPayTime()));
        }
        tvPrice.setText(String.format("¥ %s", DataUtil.doubleTrans(data.getOrderTab().getTotalPrice() / 100.0)));
        // Both price rows show the same total price.
        tvTotalPrice.setText(String.format("¥ %s", DataUtil.doubleTrans(data.getOrderTab().getTotalPrice() / 100.0)));
        // The passenger section shows only when the list is non-null and its string form is longer
        // than six characters; otherwise it is hidden.
        if (data.getPassList() != null && data.getPassList().toString().length() > 6) {
            llOutPerson.setVisibility(View.VISIBLE);
            // One 12sp black TextView with 10dp top padding is built per passenger and appended to
            // llOutPerson.
            for (int i = 0; i < data.getPassList().size(); i++) {
                TextView textView = new TextView(this);
                textView.setPadding(0, DataUtil.dip2px(this, 10), 0, 0);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                if (data.getPassList() != null) {
                    // Pad short names with full-width spaces so the ID column lines up
                    StringBuffer name = new StringBuffer(data.getPassList().get(i).getRealName());
                    // For example, a two-character name gets two U+3000 ideographic spaces and a
                    // three-character name gets one, so both take four characters' width; names of
                    // other lengths stay as they are.
                    if (name.length() == 2) {
                        name.append("\u3000\u3000");
                    } else if (name.length() == 3) {
                        name.append("\u3000");
                    }
                    textView.setText(String.format("%s    身份证: %s", name.toString(), data.getPassList().get(i).getIdentityCode()));
                    llOutPerson.addView(textView);
                }
            }
        } else {
            llOutPerson.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_payment, R.id.tv_confirm_take, R.id.tv_cancel_order})
    public void onViewClicked(View view) {
        // The bundle is filled only in the payment case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_payment:
                // If the detail has not loaded yet, the serialized module carries only its default
                // values.
                bundle.putBoolean("created", true);
                bundle.putSerializable("module", orderModule);
                readyGo(PayTicketActivity.class, bundle);
                break;
            case R.id.tv_confirm_take:
                // DialogUtils shows a shared dialog whose confirm view gets a new listener on each
                // click, so the confirm button runs whichever action was chosen last.
                DialogUtils.dialog(this, "你确认要申请退款吗?");
                DialogUtils.getTv_sure().setOnClickListener(this::onRefundConfirmed);
                break;
            case R.id.tv_cancel_order:
                DialogUtils.dialog(this, getString(R.string.sure_delete_order));
                DialogUtils.getTv_sure().setOnClickListener(this::onCancelConfirmed);
                break;
            default:
                break;
        }
    }

    private void onCancelConfirmed(View view) {
        deleteOrder();
    }

    private void onRefundConfirmed(View view) {
        applyRefund();
    }

    private void deleteOrder() {
        // Deletion is keyed by the intent's orderId, sent as id.
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.1//ticket/delOrder.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        // On status 200 the dialog is dismissed, StatusPair(true, false) is posted
                        // and the screen closes; on any other status only the message is shown and
                        // the confirmation dialog stays open.
                        if (baseResponse.getStatus() == 200) {
                            DialogUtils.dismissDialog();
                            ToastUtils.showShortToast(baseResponse.getMsg());
                            EventBus.getDefault().post(new StatusPair(true, false));
                            finish();
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.dismissDialog();
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    private void applyRefund() {
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.1//ticket/refundApply.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("partnerOrderId", orderId)
                .params("refundQuantity", refundQuantity)
                .params("orderId", tabOrderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            DialogUtils.dismissDialog();
                            ToastUtils.showShortToast(baseResponse.getMsg());
                            // Same flow as deleteOrder, except the StatusPair's second flag is
                            // true.
                            EventBus.getDefault().post(new StatusPair(true, true));
                            finish();
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.dismissDialog();
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

}
