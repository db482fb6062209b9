/*
 * Ticket-booking screen: it reads a TicketOrderModule from the launching Intent, shows the ticket
 * name, the per-order limit and a running total, then asks the server which stock dates exist for
 * the product. The add and subtract buttons keep the quantity between 1 and the product's maximum,
 * and the total is recomputed from a unit price held in cents. The travel date and the traveller
 * details come back from other screens as EventBus events. Submitting copies the form into the
 * same module and hands it either to the traveller list, when an ID card is required, or straight
 * to payment.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.SelectedTravelerEvent;
import com.dalvanix.slyuopinproject.component.event.TimeEvent;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.StockRespons;
import com.dalvanix.slyuopinproject.specific.home.module.TicketOrderModule;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeTicketOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_max_buy_num)
    TextView tvMaxBuyNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_id_card_buy_num)
    TextView tvIdCardBuyNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Ticket count for this order; the click handlers keep it between 1 and maxNum, and it feeds
     * both the displayed total and the submitted quantity.
     */
    private int num = 1;
    private int productId;
    private int bookEarly;
    private int maxNum;
    private int visitorMode;
    private String time = "";
    private boolean idType;
    /**
     * Unit price in cents: it is divided by 100 for display but sent undivided on submit.
     */
    private double buyPrice;
    private TicketOrderModule ticketOrder;
    /**
     * Filled only when the server answers status 200 with a non-empty list; hasStock mirrors that
     * and gates the date picker.
     */
    private List<StockRespons.DataBean> stockList;
    private boolean hasStock;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_make_ticket_order;
    }


    @Override
    protected void initViewAndData() {
        // Registration comes first so that time and traveller events posted by the screens opened
        // from here are delivered.
        EventBus.getDefault().register(this);
        // initView must run before loadPrice because it sets productId, which the request sends;
        // in the other order the lookup would send the int default 0.
        initView();
        loadPrice();
    }


    private void loadPrice() {
        // Both onSuccess and onError dismiss this dialog, so every finished request closes it.
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.10//ticket/searchPrice.action")
                .params("productId", productId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        String body = response.body();
                        i("okgo", body);
                        StockRespons bean = GsonUtil.fromJson(body, StockRespons.class);
                        // Only status 200 counts as a valid reply; any other status shows the
                        // server's message and leaves hasStock false, so tapping the date label
                        // then does nothing.
                        if (bean.getStatus() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                hasStock = true;
                                stockList = bean.getData();
                            } else {
                                hasStock = false;
                                ToastUtils.showShortToast("最近没有可用票");
                                finish();
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getMsg());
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


    private void initView() {
        toolbarTitle.setText("门票预订");
        // Requires the starting Intent to carry a TicketOrderModule under "module"; without it
        // this line throws, and every later field is copied from it.
        ticketOrder = (TicketOrderModule) getIntent().getExtras().getSerializable("module");
        tvName.setText(ticketOrder.getTicketName());
        productId = ticketOrder.getProductId();
        bookEarly = ticketOrder.getBookEarly();
        maxNum = ticketOrder.getMaxNum();
        visitorMode = ticketOrder.getVisitorMode();

        buyPrice = ticketOrder.getBuyPrice();
        idType = ticketOrder.getIdType();
        tvMaxBuyNum.setText(String.format("每次最多购买%s张门票", maxNum));
        if (idType) {//需要身份证
            tvIdCardBuyNum.setVisibility(View.VISIBLE);
            tvIdCardBuyNum.setText("该产品需要刷身份证方可入园,请您提交订单填写出行人信息");
        } else { //不需要
            tvIdCardBuyNum.setVisibility(View.GONE);
        }
        // Seeds the module with the starting count of 1 and shows the matching total before any
        // button is pressed.
        ticketOrder.setNum(num);
        refreshTotal(num);
    }


    /**
     * Callers check the bounds first; this only steps num by one, redraws the total and greys the
     * subtract icon at 1.
     */
    private void changeNum(boolean isAdd) {
        if (isAdd) {
            num++;
            refreshTotal(num);
        } else {
            num--;
            refreshTotal(num);
        }
        if (num == 1) {
            ivSub.setImageResource(R.mipmap.numberbox_cart_subtract_gray);
        } else {
            ivSub.setImageResource(R.mipmap.numberbox_cart_subtract);
        }
    }

    private void refreshTotal(int quantity) {
        tvNum.setText(quantity + "");
        // buyPrice is a double, so the division keeps fractions: 2550 cents times 3 gives 7650,
        // passed on as 76.5.
        tvMoney.setText(String.format("合计:  ¥ %s", DataUtil.doubleTrans(buyPrice * quantity / 100)));
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick({R.id.iv_add, R.id.iv_back, R.id.tv_choose_people, R.id.tv_choose_time, R.id.tv_submit, R.id.iv_sub})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_add:
                // Exact-equality test: with maxNum 5, the tap that would make a sixth ticket is
                // refused and num stays 5.
                if (num == maxNum) {
                    ToastUtils.showShortToast("已经是最大购买数了");
                    return;
                }
                changeNum(true);
                break;
            case R.id.iv_sub:
                if (num == 1) {
                    ToastUtils.showShortToast("不能再少了");
                    return;
                }
                changeNum(false);
                break;
            case R.id.iv_back:
                // Unregisters before closing so the finished activity stops receiving events; both
                // branches finish.
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_choose_time:
                if (hasStock) {
                    // The cast succeeds only if the list's runtime class implements Serializable;
                    // without stock the tap is ignored.
                    bundle.putSerializable("time", (Serializable) stockList);
                    readyGo(CalendarActivity.class, bundle);
                }
                break;
            case R.id.tv_choose_people:
                // Choosing a traveller needs a logged-in user; type 0 marks this entry, as opposed
                // to 1 from submit.
                if (MyApplication.getInstance().isLogin()) {
                    bundle.putInt("type", 0);
                    readyGo(TravelListActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(R.string.pls_login_first);
                    readyGo(LoginActivity.class);
                }
                break;
            case R.id.tv_submit:
                validateAndSubmit();
                break;
        }
    }

    private void validateAndSubmit() {
        // The date check only tests whether the label contains "20"; the checks run date, name,
        // phone and stop at the first failure.
        if (!tvChooseTime.getText().toString().trim().contains("20")) {
            ToastUtils.showShortToast("请选择出行日期");
            return;
        }
        if (DataUtil.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择出行人");
            return;
        }
        if (!DataUtil.isMobileNO(etPhone.getText().toString())) {
            ToastUtils.showShortToast("请填写正确的取票手机");
            return;
        }
        Bundle bundle = new Bundle();

        ticketOrder.setTravelDate(tvChooseTime.getText().toString());
        // Quantity goes in as the label text and setNum gets the int; both hold the same count
        // because refreshTotal writes num into tvNum.
        ticketOrder.setQuantity(tvNum.getText().toString());
        ticketOrder.setBuyer(etName.getText().toString());
        ticketOrder.setMobile(etPhone.getText().toString());
        // For example, 3 tickets at 2550 give 7650.
        ticketOrder.setTotalPrice(num * buyPrice);//传的是分
        ticketOrder.setNum(num);
        bundle.putSerializable("module", ticketOrder);

        if (idType) {//需要身份证
            bundle.putInt("type", 1);
            readyGo(TravelListActivity.class, bundle);
        } else { //不需要
            readyGo(PayTicketActivity.class, bundle);

        }
    }


    /**
     * 选择出行时间事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeEvent(TimeEvent event) {
        // Runs on the main thread, so the label is set directly; this text is what
        // validateAndSubmit checks and submits.
        tvChooseTime.setText(event.getTime());
    }

    /**
     * 选择出行人事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseTravelEvent(SelectedTravelerEvent event) {
        // Submit reads whatever these fields hold at that moment, not the event's values.
        etName.setText(event.getName());
        etPhone.setText(event.getPhone());
    }
}
