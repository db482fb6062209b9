/*
 * Runs the checkout screen: it loads an order summary from the server in one of three ways, chosen
 * by the order type in the launch extras, then shows the address, goods, shipping fee and totals,
 * lets the user pick a coupon, and submits and pays the order. Every request goes through OkGo
 * with a StringCallback, and each success handler parses the body with GsonUtil and treats status
 * 200 as success. Shared fields carry state from showOrderData through quantity changes, coupon
 * checks, submission and payment: goodsTotal, shippingFee, productIdsBuilder, selectedCouponId,
 * addressShow and hasAddress. initViewAndData must run first because it registers with EventBus,
 * reads the extras and builds the goods adapter that later steps write into.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.event.AddressEvent;
import com.dalvanix.slyuopinproject.component.event.PayResult;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.component.widget.ActionSheetDialogWhite;
import com.dalvanix.slyuopinproject.specific.car.activity.FinishPayOrderActivity;
import com.dalvanix.slyuopinproject.specific.car.module.CouponRespons;
import com.dalvanix.slyuopinproject.specific.me.adapter.CouponDialogAdapter;
import com.dalvanix.slyuopinproject.specific.me.adapter.GoodsOrderAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.AddressData;
import com.dalvanix.slyuopinproject.specific.me.module.CheckCouponRespons;
import com.dalvanix.slyuopinproject.specific.me.module.CouponsData;
import com.dalvanix.slyuopinproject.specific.me.module.CreatOrderRespons;
import com.dalvanix.slyuopinproject.specific.me.module.Order;
import com.dalvanix.slyuopinproject.specific.me.module.OrderData;
import com.dalvanix.slyuopinproject.specific.me.module.Pay;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited helpers startProgressDialog, stopProgressDialog and readyGo, and on the
 * layout id returned by getContentViewLayoutId.
 */
public class MakeOrderActivtiy extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;//返回

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;//标题

    @BindView(R.id.tv_name)
    TextView tvName;//姓名

    @BindView(R.id.tv_phone)
    TextView tvPhone;//电话

    @BindView(R.id.tv_num_money)
    TextView tvNumMoney;//总额

    @BindView(R.id.tv_address)
    TextView tvAddress;//地址

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_send_fee)
    TextView tvSendFee;//运费

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;//商品总价

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;//提交订单

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.iv_sub)
    ImageView ivSub;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.ll_change_number)
    LinearLayout llChangeNumber;//数量

    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;//优惠券价格

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//优惠

    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;

    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;

    /**
     * Quantity of the single quick-buy item, seeded from the first entry of goodsList;
     * changeNumber never lets it drop below 1.
     */
    private int goodsNum;
    /**
     * Selects the load path in loadOrderByType and the submit behaviour in onViewClicked; it is
     * compared with equals, so the extras must supply it.
     */
    private String orderType;
    /**
     * Id of an already created order, used both to load its summary and to pay it without
     * resubmitting.
     */
    private String orderId;

    /**
     * Created and registered with BaseData.APP_ID in initViewAndData before any PayReq is sent
     * through it.
     */
    private IWXAPI wxApi;

    /**
     * Goods handed over in the extras; the cart path reads getNumber from them, while quick buy
     * reads and rewrites getNum on the first entry.
     */
    private ArrayList<ShoppProductsData> goodsList;

    private GoodsOrderAdapter goodsAdapter;

    private OrderData orderData;
    /**
     * Gates both submitOrder (checked in onViewClicked) and payOrder; set from the loaded summary
     * or from an AddressEvent.
     */
    private Boolean hasAddress = false;
    private CouponDialogAdapter couponAdapter;
    /**
     * Shipping fee from the loaded summary, added to every computed total.
     */
    private double shippingFee;
    /**
     * Payable total set in showOrderData and recalculateTotal.
     */
    private Double totalFee;
    /**
     * Address whose getAddId is sent when creating and when paying the order.
     */
    private AddressData addressShow;
    /**
     * Coupon dialog from the most recent showCouponDialog call; checkCoupon dismisses it in both
     * of its callbacks.
     */
    private Dialog dialog;


    /**
     * Receives Alipay results posted from the payment thread in payOrder. Created in a field
     * initializer without a Looper argument, so it binds to the main thread that constructs the
     * activity, which is what allows readyGo to be called here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // msg.obj is the Map returned by PayTask.payV2 in payOrder, hence the
                    // unchecked cast.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Both branches open FinishPayOrderActivity; only PAYSTATUS differs: "9000"
                    // gives 0, and any other status, "8000" included, gives -1.
                    Bundle bundle = new Bundle();
                    // 特别注意：至于付款状态要查看异步通知；同步返回的付款状态不可靠；
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        bundle.putInt(BaseData.PAYSTATUS, 0);
                        readyGo(FinishPayOrderActivity.class, bundle);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        bundle.putInt(BaseData.PAYSTATUS, -1);
                        readyGo(FinishPayOrderActivity.class, bundle);
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };
    private String pendingNote = "";
    /**
     * Sum of sellPrice times quantity, e.g. an item at 12.5 with quantity 2 plus one at 3.0 with
     * quantity 1 gives 28.0.
     */
    private double goodsTotal = 0;
    /**
     * Always prints two decimals and at least one integer digit, e.g. 28 becomes "28.00" and 0.5
     * becomes "0.50", rounding in DecimalFormat's default half-even mode.
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * The "productId-num," string sent as pIdandNum by checkCoupon and submitOrder, e.g. product 7
     * with quantity 2 and product 9 with quantity 1 give "7-2,9-1," with the trailing comma kept.
     */
    StringBuilder productIdsBuilder = new StringBuilder();
    /**
     * Read by payOrder before it builds the payment form.
     */
    private List<CouponsData> couponsList = new ArrayList<>();
    /**
     * Empty string means no coupon. checkCoupon sets it, recalculateTotal clears it, and it is
     * sent as couponId on submit and on payment.
     */
    private String selectedCouponId = "";
    private int defaultShopId = 0;
    /**
     * Falls back to 0 in payOrder when BaseData holds no store; otherwise it is overwritten with
     * that store's id.
     */
    private int shopId = 0;
    /**
     * Picks distributionType "0" (express delivery) or "1" (self pickup) in payOrder.
     */
    private boolean isDelivery = true;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_make_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Requests dark status-bar content; init applies the chained settings.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {

        toolbarTitle.setText(R.string.order_accounts);

        // Creating and registering the API before the first PayReq is required for sendReq in
        // payOrder.
        wxApi = WXAPIFactory.createWXAPI(this, BaseData.APP_ID);
        wxApi.registerApp(BaseData.APP_ID);
        // Registration lets changeAddress receive AddressEvent posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // orderType, orderId and goodsList are only set when extras exist; the load paths
            // below dereference orderType and goodsList.
            orderType = bundle.getString(BaseData.ORDERTYPE);
            orderId = bundle.getString(BaseData.ORDERID);
            goodsList = (ArrayList<ShoppProductsData>) bundle.getSerializable(BaseData.GODDSLIST);
        }
        // The progress dialog opened here is closed by every outcome of the load paths:
        // showOrderData on success, and the status-error and network-error branches otherwise.
        startProgressDialog(true);
        // Must precede the load, because showOrderData and recalculateTotal push data into
        // goodsAdapter.
        initRecyclerView();
        loadOrderByType();

    }

    /**
     * Dispatches on orderType to one of three requests, each of which ends in showOrderData on a
     * 200 response.
     */
    private void loadOrderByType() {

        // Quick buy is the only path that shows the quantity box, so only here can changeNumber
        // and recalculateTotal run.
        if (orderType.equals(BaseData.NEWORDER)) {//立刻购买过来
            llChangeNumber.setVisibility(View.VISIBLE);
            goodsNum = goodsList.get(0).getNum();
            tvNum.setText(String.valueOf(goodsList.get(0).getNum()));
            createQuickOrder();
        } else if (orderType.equals(BaseData.ORDERCREATED)) {//我创建的订单过来
            // An existing order is only re-read for payment; nothing is recreated.
            payExistingOrder();
        } else {//购物车下单过来
            createOrderFromCart();
        }

    }

    /**
     * Builds pIdandNum from the cart quantities (getNumber), e.g. product 3 with 1 and product 5
     * with 4 give "3-1,5-4,", and asks the server to price them.
     */
    private void createOrderFromCart() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < goodsList.size(); i++) {
            builder.append(goodsList.get(i).getProductId())
                    .append("-")
                    .append(goodsList.get(i).getNumber())
                    .append(",");
        }
        PostRequest postRequest = OkGo.<String>post("https://203.0.113.10//orders/create.action");
        // The token header carries the user's phone from BaseData.getPersons(), as in every
        // request in this class.
        postRequest.headers(BaseData.TOKEN, BaseData.getPersons().getPhone());
        postRequest.params("pIdandNum",builder.toString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Order order = GsonUtil.fromJson(response.body(),
                        Order.class);
                // On 200, showOrderData closes the progress dialog; otherwise the dialog is closed
                // here and the server message is shown.
                if (order.getStatus() == 200) {
                    showOrderData(order.getData());
                } else {
                    stopProgressDialog();
                    ToastUtils.showShortToast(order.getMsg());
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
     * Quick buy sends only the product id, inside the URL path; quantities come back in the
     * response and feed productIdsBuilder.
     */
    private void createQuickOrder() {

        PostRequest postRequest = OkGo.<String>post(String.format("%s/orders/quick/%s.action", "https://203.0.113.10/",
                goodsList.get(0).getProductId()));
        postRequest.headers(BaseData.TOKEN, BaseData.getPersons().getPhone());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Order order = GsonUtil.fromJson(response.body(),
                        Order.class);
                if (order.getStatus() == 200) {
                    showOrderData(order.getData());
                } else {
                    stopProgressDialog();
                    ToastUtils.showShortToast(order.getMsg());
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
     * Loads the summary of the order named by orderId, so that the coupon and total shown later
     * are the server's values for that order.
     */
    private void payExistingOrder() {
        PostRequest postRequest = OkGo.<String>post(String.format("%s/orders/pay/%s.action", "https://203.0.113.10/",
                orderId));
        postRequest.headers(BaseData.TOKEN, BaseData.getPersons().getPhone());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Order order = GsonUtil.fromJson(response.body(),
                        Order.class);
                if (order.getStatus() == 200) {
                    showOrderData(order.getData());
                } else {
                    stopProgressDialog();
                    ToastUtils.showShortToast(order.getMsg());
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
     * Renders a loaded summary and seeds the shared totals that later coupon checks and submission
     * read.
     */
    private void showOrderData(OrderData data) {
        stopProgressDialog();
        orderData = data;
        addressShow = data.getAddressShow();//收货地址
        // With no address the add-address row is shown instead, and hasAddress stays false, which
        // blocks submission and payment.
        if (data.getAddressShow() != null) {
            hasAddress = true;
            llAddressDetail.setVisibility(View.VISIBLE);
            rlAddAddress.setVisibility(View.GONE);
            // Type 1 shows only getAddrssInfo; the event path uses type 2.
            showAddress(data.getAddressShow(), 1);
        } else {
            hasAddress = false;
            llAddressDetail.setVisibility(View.GONE);
            rlAddAddress.setVisibility(View.VISIBLE);
        }

        //显示商品列表
        goodsAdapter.setNewData(data.getProducts());
        List<ShoppProductsData> productsList = data.getProducts();
        // Appends to productIdsBuilder and goodsTotal as they stand; recalculateTotal is where
        // both are reset before rebuilding, e.g. sellPrice 19.9 with num 2 adds 39.8.
        for (int i = 0; i < productsList.size(); i++) {
            productIdsBuilder.append(productsList.get(i).getProductId())
                    .append("-")
                    .append(productsList.get(i).getNum())
                    .append(",");
            double sellPrice = productsList.get(i).getSellPrice();
            goodsTotal += sellPrice * productsList.get(i).getNum();
        }

        shippingFee = orderData.getFee();//费用
        // The fee is printed through %s rather than priceFormat, so 10.0 shows as "+ ¥ 10.0".
        tvSendFee.setText(String.format("+ ¥ %s", shippingFee));

        tvGoodsPrice.setText(String.format("¥ %s", priceFormat.format(goodsTotal)));
        tvCoupon.setText(String.format("- ¥ %s", "0.0"));
        // For an existing order the server's coupon amount and total are shown as they are, and
        // the coupon row is disabled so they cannot change.
        if (orderType.equals(BaseData.ORDERCREATED)) {
            llCoupon.setEnabled(false);
            tvCoupon.setText(String.format("- ¥ %s", orderData.getCashCouponMoney()));
            tvCouponPrice.setText(String.format("¥ %s", orderData.getCashCouponMoney()));
            tvNumMoney.setText(String.format("¥ %s", orderData.getTotalFee()));
            totalFee = orderData.getTotalFee();
        } else {
            llCoupon.setEnabled(true);
            // For a new order the total is computed locally, e.g. 39.8 goods plus 10.0 shipping
            // shows "¥ 49.80".
            tvNumMoney.setText(String.format("¥ %s", priceFormat.format(goodsTotal + shippingFee)));
            totalFee = goodsTotal + shippingFee;
        }

    }

    /**
     * 修改商品数量
     *
     * @param action "add" 增加，其他为减少
     */
    private void changeNumber(String action) {

        // There is no upper bound on the increment here.
        if (action.equals("add")) {//添加数量
            goodsNum++;
            tvNum.setText(String.valueOf(goodsNum));

        } else {//减数量
            // At 1 the decrement is refused with a toast and returns before recalculating, so the
            // quantity stays at least 1.
            if (goodsNum == 1) {
                ToastUtils.showShortToast(R.string.cant_sub);
                return;
            }
            goodsNum--;
            tvNum.setText(String.valueOf(goodsNum));
        }
        // The minus icon turns gray exactly when the quantity is 1, e.g. going from 2 down to 1.
        if (goodsNum > 1) {
            ivSub.setImageResource(R.mipmap.numberbox_cart_subtract);
        } else {
            ivSub.setImageResource(R.mipmap.numberbox_cart_subtract_gray);
        }
        // Every accepted change reprices the order.
        recalculateTotal();//重新计算价格
    }

    /**
     * 重新计算
     */
    private void recalculateTotal() {
        // Resets both accumulators that showOrderData only appends to, then rebuilds them from
        // goodsList.
        productIdsBuilder = new StringBuilder();
        goodsTotal = 0;

        // Writing the new quantity into the first entry makes the adapter and the price loop use
        // it.
        goodsList.get(0).setNum(goodsNum);
        goodsAdapter.setNewData(goodsList);
        for (int i = 0; i < goodsList.size(); i++) {
            productIdsBuilder.append(goodsList.get(i).getProductId())
                    .append("-")
                    .append(goodsList.get(i).getNum())
                    .append(",");
            double sellPrice = goodsList.get(i).getSellPrice();
            goodsTotal += sellPrice * goodsList.get(i).getNum();
        }
        tvGoodsPrice.setText(String.format("¥ %s", priceFormat.format(goodsTotal)));
        // The coupon selection and labels are cleared, so a coupon checked against the old
        // quantities is not carried into submitOrder; the user has to pick one again.
        tvCoupon.setText(String.format("- ¥ %s", "0.0"));
        tvCouponPrice.setText("");
        selectedCouponId = "";
        // e.g. quantity 2 at 19.9 plus 10.0 shipping shows "¥ 49.80".
        tvNumMoney.setText(String.format("¥ %s", priceFormat.format(goodsTotal + shippingFee)));
        totalFee = goodsTotal + shippingFee;


    }


    /**
     * Type 2 joins getAddress with its commas removed, e.g. "A,B,C" becomes "ABC", followed by
     * getAddrssInfo; any other type shows getAddrssInfo alone.
     */
    private void showAddress(AddressData addressData, int type) {
        tvName.setText(addressData.getName());
        tvPhone.setText(addressData.getPhone());
        if (type == 2) {
            String addrStr = addressData.getAddress().replaceAll(",", "");
            tvAddress.setText(String.format("%s%s", addrStr, addressData.getAddrssInfo()));
        } else {
            tvAddress.setText(addressData.getAddrssInfo());
        }
    }


    private void initRecyclerView() {
        //商品列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsOrderAdapter();
        recyclerview.setAdapter(goodsAdapter);
    }


    @OnClick({R.id.iv_add, R.id.iv_back, R.id.ll_address_detail, R.id.iv_sub, R.id.ll_coupon, R.id.tv_submit, R.id.rl_add_address})
    public void onViewClicked(View view) {
        // One bundle is shared by the address cases below; the other cases do not read it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back://返回
                // goodsList is cleared before the screen closes.
                goodsList = null;
                finish();
                break;
            case R.id.iv_add://添加商品数量
                changeNumber("add");
                break;
            case R.id.iv_sub://减少数量
                changeNumber("sub");
                break;
            case R.id.rl_add_address://添加收货地址
                // DATE_TYPE1 marks adding a new address and DATE_TYPE2 opening the existing one;
                // either way the chosen address returns through AddressEvent to changeAddress.
                bundle.putString(BaseData.DATE_TYPE, BaseData.DATE_TYPE1);
                readyGo(AddressActivity.class, bundle);
                break;
            case R.id.ll_address_detail://收货地址详情
                bundle.putString(BaseData.DATE_TYPE, BaseData.DATE_TYPE2);
                readyGo(AddressActivity.class, bundle);
                break;
            case R.id.ll_coupon://优惠券
                requestCoupons();
                break;
            case R.id.tv_submit://提交
                // An existing order goes straight to the payment-type sheet using orderId; a new
                // order must have an address and is created first by submitOrder.
                if (orderType.equals(BaseData.ORDERCREATED)) {


                    new ActionSheetDialogWhite(this).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(false)
                            .setTitle(getResources().getString(R.string.ple_choose_pay_type))
                            .addSheetItem(getResources().getString(R.string.wx_pay), ActionSheetDialogWhite.SheetItemColor.Blue,
                                    null,
                                    which -> payByWechat(which))
                            .addSheetItem(getResources().getString(R.string.ali_pay), ActionSheetDialogWhite.SheetItemColor.Blue,
                                    null,
                                    which -> payByAlipay(which))
                            .addSheetItem(getResources().getString(R.string.balance_pay), ActionSheetDialogWhite.SheetItemColor.Blue,
                                    null,
                                    which -> payByBalance(which)).show();
                } else {
                    if (hasAddress) {
                        submitOrder();
                    } else {
                        ToastUtils.showShortToast(R.string.add_new_rec_address);
                    }
                }


                break;
        }
    }


    /**
     * The sheet's index is not used; each helper fixes the pay type, "2" for WeChat, "1" for
     * Alipay and "3" for balance, and pays the order loaded from orderId.
     */
    private void payByWechat(int which) {
        payOrder("2", orderId);
    }

    private void payByAlipay(int which) {
        payOrder("1", orderId);
    }

    private void payByBalance(int which) {
        payOrder("3", orderId);
    }

    /**
     * 优惠券
     */
    private void requestCoupons() {
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.10//orders/showCoupons.action")
                .params(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("usedState", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CouponRespons respons = GsonUtil.fromJson(response.body(), CouponRespons.class);
                        if (respons.getStatus() == 200) {
                            if (respons.getData() != null && respons.getData().size() > 0) {
                                showCouponDialog(respons.getData());
                            } else {
                                tvCouponPrice.setText(R.string.not_find_coupons);
                            }

                        } else {
                            ToastUtils.showShortToast(respons.getMsg());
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
     * Builds a fresh dialog on each call. The content is laid out at full width and two thirds of
     * the screen height, then the window attributes set full width, half the screen height and y
     * equal to the screen height.
     */
    private void showCouponDialog(List<CouponRespons.CouponList> list) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_coupon_dialog, null);
        dialog = new Dialog(this, R.style.MyDialog);
        WindowManager windowManager = getWindowManager();
        int winHeight = windowManager.getDefaultDisplay().getHeight();//屏幕高度
        int winWidth = windowManager.getDefaultDisplay().getWidth();
        dialog.setContentView(contentView, new WindowManager.LayoutParams(winWidth, winHeight * 2 / 3));

        RecyclerView recyclerView = contentView.findViewById(R.id.rcy_coppon);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        couponAdapter = new CouponDialogAdapter();
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setNewData(list);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponRespons.CouponList bean = (CouponRespons.CouponList) adapter.getData().get(position);
                checkCoupon(bean.getId(), bean.getCashCouponMoney());
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = winHeight / 2;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Asks the server whether the coupon fits the current productIdsBuilder. When isUse is 1 it
     * stores the id and shows goodsTotal minus the amount plus shippingFee, e.g. 39.8 - 5 + 10
     * shows "¥ 44.80"; otherwise selectedCouponId keeps its earlier value.
     */
    private void checkCoupon(int id, int cashCouponMoney) {
        OkGo.<String>post("https://203.0.113.10//orders/vailabilityOfCoupon.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("pIdandNum", productIdsBuilder.toString())
                .params("couponId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before parsing; the error callback dismisses it
                        // too, so it closes on every outcome.
                        dialog.dismiss();
                        CheckCouponRespons respons = GsonUtil.fromJson(response.body(), CheckCouponRespons.class);
                        if (respons.getStatus() == 200) {

                            if (respons.getData().getIsUse() == 1) {//可用
                                selectedCouponId = String.valueOf(id);
                                tvCouponPrice.setText(String.format("¥ %s", String.valueOf(cashCouponMoney)));
                                tvCoupon.setText(String.format("- ¥ %s", String.valueOf(cashCouponMoney)));
                                tvNumMoney.setText(String.format("¥ %s", priceFormat.format(goodsTotal - cashCouponMoney + shippingFee)));
                            } else {
                                ToastUtils.showShortToast(R.string.attention_user_condition);
                                tvCouponPrice.setText(R.string.coupon_cant_use);
                            }

                        } else {
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Creates the order from productIdsBuilder, the address id and the chosen coupon with
     * distributionType fixed at "0", then offers the payment-type sheet. The progress dialog
     * closes on both success and error.
     */
    private void submitOrder() {
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.10//orders/createOrders.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("pIdandNum", productIdsBuilder.toString())
                .params(BaseData.ADDID, addressShow.getAddId())
                .params("couponId", selectedCouponId)
                .params("distributionType", "0")//0-快递配送 1-网点自取
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CreatOrderRespons respons = GsonUtil.fromJson(response.body(), CreatOrderRespons.class);
                        if (respons.getStatus() == 200) {
                            // The sheet appears only on a 200 status with non-null data, because
                            // each helper reads the new order id from respons.getData().
                            if (respons.getData() != null) {

                                new ActionSheetDialogWhite(MakeOrderActivtiy.this).builder()
                                        .setCancelable(true)
                                        .setCanceledOnTouchOutside(false)
                                        .setTitle(getResources().getString(R.string.ple_choose_pay_type))
                                        .addSheetItem(getResources().getString(R.string.wx_pay), ActionSheetDialogWhite.SheetItemColor.Blue,
                                                null,
                                                which -> payByWechat(respons, which))
                                        .addSheetItem(getResources().getString(R.string.ali_pay), ActionSheetDialogWhite.SheetItemColor.Blue,
                                                null,
                                                which -> payByAlipay(respons, which))
                                        .addSheetItem(getResources().getString(R.string.balance_pay), ActionSheetDialogWhite.SheetItemColor.Blue,
                                                null,
                                                which -> payByBalance(respons, which)).show();


                            }
                        } else {
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    // Unlike the activity-level helpers, these pay the order id returned by the
                    // create call, not the orderId field.
                    private void payByWechat(CreatOrderRespons respons, int which) {
                        payOrder("2", respons.getData().getOrderId());
                    }

                    private void payByAlipay(CreatOrderRespons respons, int which) {
                        payOrder("1", respons.getData().getOrderId());
                    }

                    private void payByBalance(CreatOrderRespons respons, int which) {
                        payOrder("3", respons.getData().getOrderId());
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
     * Posts the payment form to the update endpoint, then finishes by pay type: "1" runs the
     * Alipay SDK on a worker thread, "2" sends a WeChat PayReq, and "3" (balance) treats the
     * server's 200 as paid. Nothing is sent without an address.
     */
    private void payOrder(String type, String orderId) {

        if (couponsList.size() != 0) {
            for (int i = 0; i < couponsList.size(); i++) {
                CouponsData coupon = couponsList.get(i);
                selectedCouponId = String.format("%s,",
                        String.format("%s-%s", coupon.getCouponId(), coupon.getNumbers()));
            }
        }


        Map<String, String> map = new HashMap<>();
        map.put(BaseData.ORDERID, orderId);
        // Every form field is sent with params(map, false) in each branch.
        if (hasAddress) {
            map.put(BaseData.ADDID, String.valueOf(addressShow.getAddId()));
            map.put("invoice", "0");//发票
            map.put("buyerMessage", "");
            map.put("paymentType", "1");//付款方式：1-在线支付
            // A store kept in BaseData overrides shopId before it is sent.
            if (BaseData.getmStore() == null) {
                map.put("shopId", String.valueOf(shopId)); //门店
            } else {
                shopId = BaseData.getmStore().getShopId();
                map.put("shopId", String.valueOf(shopId)); //门店
            }
            if (isDelivery) {
                map.put("distributionType", "0");//配送方式
            } else {
                map.put("distributionType", "1");//配送方式
            }
            map.put("couponId", selectedCouponId);//优惠券
            map.put("paytype", type);//支付类型
            // The three branches post the same form to the same endpoint and differ only in how
            // the success response is used.
            if (type.equals("1")) {
                OkGo.<String>post("https://203.0.113.10//orders/update.action")
                        .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                        .params(map, false)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                stopProgressDialog();
                                Pay pay = GsonUtil.fromJson(response.body(), Pay.class);
                                if (pay.getStatus() == 200) {
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // The trade number is stored in BaseData before the
                                            // SDK runs.
                                            BaseData.setmOrderId(pay.getData().getOutTradeNo());
                                            PayTask alipay = new PayTask(MakeOrderActivtiy.this);
                                            // payV2 is called off the main thread because it
                                            // blocks until the user leaves the payment flow; true
                                            // asks the SDK to show its loading UI. The result map
                                            // reaches mHandler as what 1.
                                            Map<String, String> result = alipay.payV2(pay.getData().getSign(), true);
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                    // Runs right after the thread starts, without waiting for the
                                    // payment result.
                                    BaseData.setCouponId(selectedCouponId);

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
            } else if (type.equals("2")) {
                OkGo.<String>post("https://203.0.113.10//orders/update.action")
                        .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                        .params(map, false)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                stopProgressDialog();
                                Pay pay = GsonUtil.fromJson(response.body(), Pay.class);
                                if (pay.getStatus() == 200) {
                                    // The WeChat path stores getOrderId, while the other two store
                                    // getOutTradeNo.
                                    BaseData.setmOrderId(pay.getData().getOrderId());
                                    PayReq request = new PayReq();
                                    request.appId = pay.getData().getAppid();
                                    request.partnerId = pay.getData().getPartnerid();
                                    request.prepayId = pay.getData().getPrepayid();
                                    // "Sign=WXPay" is the fixed package value for WeChat app
                                    // payments.
                                    request.packageValue = "Sign=WXPay";
                                    request.nonceStr = pay.getData().getNoncestr();
                                    // Concatenating with "" turns the timestamp into the String
                                    // field PayReq expects.
                                    request.timeStamp = pay.getData().getTimestamp() + "";
                                    request.sign = pay.getData().getSign();
                                    // When sendReq returns false, the result screen opens at once
                                    // with status -1.
                                    if (!wxApi.sendReq(request)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt(BaseData.PAYSTATUS, -1);
                                        readyGo(FinishPayOrderActivity.class, bundle);
                                    }
                                    BaseData.setCouponId( selectedCouponId);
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
            } else {
                OkGo.<String>post("https://203.0.113.10//orders/update.action")
                        .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                        .params(map, false)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                stopProgressDialog();
                                Pay pay = GsonUtil.fromJson(response.body(), Pay.class);
                                if (pay.getStatus() == 200) {
                                    // Balance payment has no client-side SDK step; a 200 response
                                    // leads straight to the success screen.
                                    BaseData.setCouponId(selectedCouponId);
                                    BaseData.setmOrderId(pay.getData().getOutTradeNo());
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(BaseData.PAYSTATUS, 0);
                                    readyGo(FinishPayOrderActivity.class, bundle);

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
        } else {
            // Without an address no request is made, and the progress dialog is closed.
            ToastUtils.showShortToast("请添加收货地址");
            stopProgressDialog();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initViewAndData.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAddress(AddressEvent event) {

        // Both branches do the same work: store the address, set hasAddress, show the detail row
        // and render with type 2, which includes the joined address text.
        if (event.getType().equals(BaseData.DATE_TYPE1)) {
            addressShow = event.getAddressData();
            hasAddress = true;
            llAddressDetail.setVisibility(View.VISIBLE);
            rlAddAddress.setVisibility(View.GONE);
            showAddress(event.getAddressData(), 2);
        } else {
            addressShow = event.getAddressData();
            hasAddress = true;
            llAddressDetail.setVisibility(View.VISIBLE);
            rlAddAddress.setVisibility(View.GONE);
            showAddress(event.getAddressData(), 2);
        }
    }
}
