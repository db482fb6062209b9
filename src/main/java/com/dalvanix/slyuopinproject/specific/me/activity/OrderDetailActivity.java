/*
 * Shows one order's detail screen. It reads the order id and status code from the launching
 * intent, switches the status-specific panels on from that code, then fetches the order by POST
 * and fills in the address, goods list, timestamps and prices. The action buttons lead to
 * cancelling with a chosen reason, confirming receipt, deleting or closing, paying, or evaluating.
 * A successful cancel, delete or receipt posts an EventBus event and finishes the screen. Every
 * request uses orderId, and the cancel reason lives in message, which the popup's dismiss listener
 * and a successful cancel both reset.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import com.dalvanix.slyuopinproject.component.event.OrderDeletedEvent;
import com.dalvanix.slyuopinproject.component.event.OrderReceiveEvent;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.adapter.GoodsAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.OrderDetail;
import com.dalvanix.slyuopinproject.specific.me.module.OrderDetailResponse;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity {


    /**
     * Set from the intent extras and used in every request. It goes into the URL path for detail,
     * delete and receipt, and is sent as a form param for cancel.
     */
    private String orderId;
    /**
     * A numeric code held as a String, for example "1" for awaiting payment. Only initView reads
     * it, to pick which panels and texts to show.
     */
    private String status;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_confirm_take)
    TextView tvConfirmTake;
    @BindView(R.id.tv_to_evaluate)
    TextView tvToEvaluate;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_order_close)
    TextView tvOrderClose;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;
    @BindView(R.id.rl_wait_to_take)
    RelativeLayout rlWaitToTake;
    @BindView(R.id.ll_payment_time)
    LinearLayout llPaymentTime;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.ll_recevice_time)
    LinearLayout llReceviceTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_send_fee)
    TextView tvSendFee;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rl_order_succ)
    RelativeLayout rlOrderSucc;
    @BindView(R.id.rl_order_close)
    RelativeLayout rlOrderClose;
    @BindView(R.id.rl_wait_to_send)
    RelativeLayout rlWaitToSend;
    @BindView(R.id.tv_count_down_close)
    TextView tvCountDownClose;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;


    private GoodsAdapter goodsAdapter;

    /**
     * Kept from the detail response so the evaluate button can pass the same items on. It stays
     * null until the detail request succeeds.
     */
    private List<ShoppProductsData> goodsList;

    /**
     * Recreated on each showCancelOrderPopup call, and nulled after either popup button dismisses
     * it.
     */
    private PopupWindow popupWindow;
    private ImageView iv_cancel;
    private TextView tv_complete;
    private RadioGroup rg_reason;
    /**
     * The cancel reason taken from the checked radio button's label. An empty string means no
     * reason was picked, and the complete button then refuses to submit.
     */
    private String message = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.order_detail);

        // If the activity was started without extras, status and orderId stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getString(BaseData.STATUS);
            orderId = bundle.getString(BaseData.ORDERID);
        }

        // Panel visibility depends only on status, so it is set before the network call.
        // showOrderDetail later fills only the texts and the adapter.
        initRecyclerView();
        initView();
        requestOrderDetail();

    }

    private void initRecyclerView() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsAdapter();
        recyclerview.setAdapter(goodsAdapter);
    }

    private void requestOrderDetail() {
        String orderDetailUrl = String.format("%s/orders/findParticulars/%s.action", "https://203.0.113.10/", orderId);
        // The progress dialog is closed on every outcome: by showOrderDetail on success, by the
        // else branch on a non-200 body, and in onError.
        startProgressDialog(true);
        OkGo.<String>post(orderDetailUrl)
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDetailResponse orderDetailResponse = GsonUtil.fromJson(response.body(), OrderDetailResponse.class);
                        // 200 here is the status field inside the JSON body, checked separately
                        // from HTTP success, which onSuccess already implies.
                        if (orderDetailResponse.getStatus() == 200) {
                            showOrderDetail(orderDetailResponse.getData());
                        } else {
                            stopProgressDialog();
                            ToastUtils.showShortToast(orderDetailResponse.getMsg());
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

    private void showOrderDetail(OrderDetail data) {
        stopProgressDialog();
        /*showing address detail*/
        tvName.setText(data.getAddressShow().getName());
        tvPhone.setText(data.getAddressShow().getPhone());
        tvAddress.setText(data.getAddressShow().getAddrssInfo());
        /*showing goods detail*/
        goodsList = data.getShowOrder().getList();
        goodsAdapter.setNewData(goodsList);
        tvOrderNo.setText(data.getShowOrder().getOrderId());
        // Each timestamp arrives as a numeric string, is parsed with Long.parseLong and then
        // formatted by TimeUtils.times. A null value shows as empty text, and a non-numeric string
        // would throw NumberFormatException.
        tvOrderTime.setText(data.getShowOrder().getCreateTime() == null ? "" : TimeUtils.times(Long.parseLong(data.getShowOrder().getCreateTime())));
        tvPaymentTime.setText(data.getShowOrder().getPaymentTime() == null ? "" : TimeUtils.times(Long.parseLong(data.getShowOrder().getPaymentTime())));
        tvSendTime.setText(data.getShowOrder().getConsignTime() == null ? "" : TimeUtils.times(Long.parseLong(data.getShowOrder().getConsignTime())));
        tvReceiveTime.setText(data.getShowOrder().getReceiptTime() == null ? "" : TimeUtils.times(Long.parseLong(data.getShowOrder().getReceiptTime())));
        // The money fields are shown as received, with sign prefixes added. For example, totalFee
        // "25.00", fee "5.00" and coupon "3.00" display as "¥ 25.00", "+¥ 5.00" and "-¥ 3.00".
        tvTotalPrice.setText(String.format("¥ %s", data.getShowOrder().getTotalFee()));
        tvSendFee.setText(String.format("+¥ %s", data.getShowOrder().getFee()));
        tvGoodsPrice.setText(String.format("¥ %s", data.getShowOrder().getPrice()));
        tvCoupon.setText(String.format("-¥ %s", data.getCashCouponMoney()));
    }

    private void initView() {
        // Each case only makes extra panels visible or changes texts, so anything it doesn't touch
        // keeps its layout default. A code with no case, such as "5", leaves the whole screen at
        // its defaults. "7" and "99" render identically.
        switch (status) {
            case "1":
                /*waiting for payment*/
                rlStatus.setBackgroundResource(R.mipmap.order_img_pay);
                tvStatusDesc.setText(R.string.wait_buyer_payment);
                // Only the awaiting-payment state touches the countdown view, and it hides it.
                tvCountDownClose.setVisibility(View.GONE);
                rlWaitPayment.setVisibility(View.VISIBLE);
                break;
            case "2":
                /*waiting for the seller to send*/
                rlStatus.setBackgroundResource(R.mipmap.order_img_waitting);
                llPaymentTime.setVisibility(View.VISIBLE);
                tvStatusDesc.setText(R.string.waitting_seller_send);
                break;
            case "3":
                /*sent by the seller*/
                rlStatus.setBackgroundResource(R.mipmap.order_img_sendout);
                llPaymentTime.setVisibility(View.VISIBLE);
                llSendTime.setVisibility(View.VISIBLE);
                tvStatusDesc.setText(R.string.seller_already_send);
                rlWaitToTake.setVisibility(View.VISIBLE);
                break;
            case "4":
                /*order finished*/
                rlStatus.setBackgroundResource(R.mipmap.order_img_finish);
                tvStatusDesc.setText(R.string.order_suc);
                llPaymentTime.setVisibility(View.VISIBLE);
                // Codes "4" and "6" show the same three time rows and status text. They differ
                // only in the action panel: rlOrderSucc offers evaluate, while rlOrderClose offers
                // close/delete.
                llSendTime.setVisibility(View.VISIBLE);
                llReceviceTime.setVisibility(View.VISIBLE);
                rlOrderSucc.setVisibility(View.VISIBLE);
                break;
            case "6":
                /*order finished, can be deleted*/
                rlStatus.setBackgroundResource(R.mipmap.order_img_finish);
                tvStatusDesc.setText(R.string.order_suc);
                llPaymentTime.setVisibility(View.VISIBLE);
                llSendTime.setVisibility(View.VISIBLE);
                llReceviceTime.setVisibility(View.VISIBLE);
                rlOrderClose.setVisibility(View.VISIBLE);
                break;
            case "7":
                /*order closed*/
                rlStatus.setBackgroundResource(R.mipmap.order_img_close);
                tvStatusDesc.setText(R.string.order_cant_arrive_ontime);
                rlOrderClose.setVisibility(View.VISIBLE);
                break;
            case "99":
                /*order closed*/
                rlStatus.setBackgroundResource(R.mipmap.order_img_close);
                tvStatusDesc.setText(R.string.order_cant_arrive_ontime);
                rlOrderClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One handler serves all eight buttons. A fresh Bundle is built on every click, but only the
     * payment and evaluate cases fill and use it.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel_order, R.id.tv_confirm_take, R.id.tv_look_detail, R.id.tv_payment, R.id.tv_delete_order, R.id.tv_to_evaluate, R.id.tv_order_close})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                stopProgressDialog();
                finish();
                break;
            case R.id.tv_cancel_order:
                showCancelOrderPopup();
                break;
            case R.id.tv_confirm_take:
                DialogUtils.dialog(this, getString(R.string.sure_receve_goods));
                // DialogUtils holds one shared confirm dialog. Its confirm button gets a new
                // listener each time, so the same dialog serves receipt, delete and close.
                DialogUtils.getTv_sure().setOnClickListener(this::onReceiveConfirmed);
                break;
            case R.id.tv_payment:
                // Payment reopens the make-order screen in ORDERCREATED mode with this order id
                // and a null goods list, so it works from an existing order instead of a cart.
                bundle.putString(BaseData.ORDERTYPE, BaseData.ORDERCREATED);
                bundle.putString(BaseData.ORDERID, orderId);
                bundle.putSerializable(BaseData.GODDSLIST, null);
                readyGo(MakeOrderActivtiy.class, bundle);
                break;
            case R.id.tv_delete_order:
                DialogUtils.dialog(this, getString(R.string.sure_delete_order));
                DialogUtils.getTv_sure().setOnClickListener(this::onDeleteConfirmed);
                break;
            case R.id.tv_to_evaluate:
                bundle.putString(BaseData.ORDERID, orderId);
                // goodsList is cast to Serializable for the bundle. It is null if the detail
                // request has not succeeded yet.
                bundle.putSerializable(BaseData.GODDSLIST, (Serializable) goodsList);
                bundle.putString(BaseData.DATE_TYPE, BaseData.DATE_TYPE1);
                readyGo(EvaluateActivity.class, bundle);
                break;
            case R.id.tv_order_close:
                DialogUtils.dialog(this, getString(R.string.sure_delete_order));
                // Closing a finished or closed order uses the delete confirmation text and ends in
                // the same delete request.
                DialogUtils.getTv_sure().setOnClickListener(this::onCloseConfirmed);
                break;
        }
    }

    private void onReceiveConfirmed(View view) {
        requestConfirmReceive();
    }

    private void onDeleteConfirmed(View view) {
        requestDeleteOrder();
    }

    private void onCloseConfirmed(View view) {
        // Behaves the same as onDeleteConfirmed. Both lead to requestDeleteOrder.
        requestDeleteOrder();
    }

    private void requestDeleteOrder() {
        String deleteOrderUrl = String.format("%s/orders/del/%s.action", "https://203.0.113.10/", orderId);
        startProgressDialog(true);
        OkGo.<String>post(deleteOrderUrl)
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog is stopped before parsing, so it closes whether the
                        // body reports success or failure.
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(getString(R.string.delete_order_succ));
                            // The confirm dialog is dismissed in both branches. On failure the
                            // activity stays open and shows the server's message.
                            DialogUtils.dismissDialog();
                            // Listeners elsewhere learn of the deletion through this event.
                            // finish() then returns to the previous screen.
                            OrderDeletedEvent event = new OrderDeletedEvent();
                            event.setMessage(BaseData.SUCCESS);
                            EventBus.getDefault().post(event);
                            finish();
                        } else {
                            DialogUtils.dismissDialog();
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                        DialogUtils.dismissDialog();
                        stopProgressDialog();
                    }
                });
    }

    private void requestConfirmReceive() {
        String receiveUrl = String.format("%s/orders/notarize/%s.action", "https://203.0.113.10/", orderId);
        // Same flow as requestDeleteOrder, but this request marks the order as received.
        startProgressDialog(false);
        OkGo.<String>post(receiveUrl)
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(getString(R.string.sure_receive_goods_suc));
                            DialogUtils.dismissDialog();
                            // Posts a separate event type from deletion, so subscribers can tell a
                            // receipt apart from a removal.
                            OrderReceiveEvent event = new OrderReceiveEvent();
                            event.setMessage(BaseData.SUCCESS);
                            EventBus.getDefault().post(event);
                            finish();
                        } else {
                            DialogUtils.dismissDialog();
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                        DialogUtils.dismissDialog();
                        stopProgressDialog();
                    }
                });
    }


    /**
     * Builds a new bottom popup on every call. Checking a radio button stores its label in
     * message, the close icon dismisses without sending, and complete sends the cancel request
     * only once a reason is chosen.
     */
    private void showCancelOrderPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mView = null;
        if (inflater != null) {
            mView = inflater.inflate(R.layout.popwindowlayout, null);
            iv_cancel = mView.findViewById(R.id.iv_cancel);
            tv_complete = mView.findViewById(R.id.tv_complete);
            rg_reason = mView.findViewById(R.id.rg);
            rg_reason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // The reason sent to the server is the trimmed visible label of the checked
                    // button, not its id.
                    AppCompatRadioButton rb = radioGroup.findViewById(rg_reason.getCheckedRadioButtonId());
                    message = rb.getText().toString().trim();
                }
            });
        }
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs the onDismiss listener below, which clears message and restores
                // the window's alpha.
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (message.equals("")) {
                    ToastUtils.showShortToast(R.string.reason_no_empty);
                } else {
                    // The cancel request must be built before dismiss(). The params read message
                    // right away, while the dismiss listener resets it to "".
                    requestCancelOrder();
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        popupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity window to 60% alpha while the popup is open. onDismiss sets it back to
        // 1.
        setBackgroundAlpha(0.6f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Uses the cancel button only as the anchor for the window token. Gravity.BOTTOM with zero
        // offsets places the popup at the bottom edge of the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.tv_cancel_order), Gravity.BOTTOM, 0, 0);
        // Registered after showing, but it still covers every way the popup can close: either
        // button, an outside touch, or back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                message = "";
                setBackgroundAlpha(1f);
            }
        });
    }

    private void requestCancelOrder() {
        startProgressDialog(true);
        // Unlike the other calls, this one sends orderId and the chosen reason as form params
        // instead of in the URL path.
        OkGo.<String>post("https://203.0.113.10//orders/cancel.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params(BaseData.ORDERID, orderId)
                .params(BaseData.MESSAGE, message)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(getString(R.string.cancel_order_succ));
                            // Clearing the reason after success keeps it from carrying over. The
                            // dismiss listener clears it too once the popup closes.
                            message = "";
                            OrderDeletedEvent event = new OrderDeletedEvent();
                            event.setMessage(BaseData.SUCCESS);
                            EventBus.getDefault().post(event);
                            finish();
                        } else {
                            // On a non-200 body the activity stays open, so the user can pick a
                            // reason and try again.
                            ToastUtils.showShortToast(baseResponse.getMsg());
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

    /**
     * Sets the whole activity window's alpha, from 0.0 (transparent) to 1.0 (opaque). The popup
     * calls it with 0.6 and 1.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = bgAlpha;//0.0-1.0
        getWindow().setAttributes(wlBackground);
    }

}
