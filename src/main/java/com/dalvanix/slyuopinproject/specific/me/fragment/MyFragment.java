/*
 * Shows the user's own page: avatar, nickname, counters for favourites, coupons, balance, points
 * and tickets, per-status order badges, and a two-column grid of recommended products. Each time
 * the fragment becomes visible, onHiddenChanged refreshes the user info, from the server or from
 * the JSON cached in preferences, and then reloads the recommendations. Both user-info paths end
 * in bindUserInfo, which fills the views, writes the data back to BaseData and preferences, and
 * clears the application's data-changed flag. EventBus subscribers, registered in initViewAndData
 * and unregistered in onDetach, let other screens push login, reload, avatar and nickname updates
 * on the main thread. onViewClicked routes each entry to its activity, most of them behind
 * isLogin.
 */
package com.dalvanix.slyuopinproject.specific.me.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseFragment;
import com.dalvanix.slyuopinproject.component.event.HeadPicEvent;
import com.dalvanix.slyuopinproject.component.event.MessageBean;
import com.dalvanix.slyuopinproject.component.event.MessageEvent;
import com.dalvanix.slyuopinproject.component.event.SwitchState;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LoginActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.AddressActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.CardActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.CollectActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.IntegralActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.OrderActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.SettingActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.TicketOrderActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.WalletActivity;
import com.dalvanix.slyuopinproject.specific.me.adapter.FindRecommendProductAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.FindRecommendProducts;
import com.dalvanix.slyuopinproject.specific.me.module.UserInfo;
import com.dalvanix.slyuopinproject.specific.me.module.UserInfoData;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_user_img)
    CircleImageView ivUserImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wait_payment_number)
    TextView tvWaitPaymentNumber;
    @BindView(R.id.tv_wait_to_send_number)
    TextView tvWaitToSendNumber;
    @BindView(R.id.tv_wait_to_take_number)
    TextView tvWaitToTakeNumber;
    @BindView(R.id.tv_wait_to_evaluate_number)
    TextView tvWaitToEvaluateNumber;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_sales_return_number)
    TextView tvSalesReturnNumber;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.ll_my_order)
    RelativeLayout llMyOrder;
    @BindView(R.id.rv_recommand)
    RecyclerView rvRecommand;
    @BindView(R.id.home_scrollview)
    NestedScrollView homeScrollview;
    Unbinder unbinder;
    /**
     * Created in initRecommendList. loadRecommendProducts replaces its data, so the list must be
     * set up before a fetch completes.
     */
    private FindRecommendProductAdapter recommendAdapter;


    @BindView(R.id.ll_save_money)
    RelativeLayout llSaveMoney;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_goods)
    RelativeLayout llGoods;
    @BindView(R.id.ll_card)
    RelativeLayout llCard;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;
    @BindView(R.id.rl_wait_to_send)
    RelativeLayout rlWaitToSend;
    @BindView(R.id.rl_wait_to_take)
    RelativeLayout rlWaitToTake;
    @BindView(R.id.rl_wait_to_evaluate)
    RelativeLayout rlWaitToEvaluate;
    @BindView(R.id.rl_sales_return)
    RelativeLayout rlSalesReturn;

    /**
     * Plain factory that passes no arguments; the fragment reads everything it shows from
     * BaseData, preferences or the network.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Builds on the base bar setup and then asks for dark status-bar icons. init() ends the
        // chain and applies the settings.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        // Registration comes before anything else so that events posted while the page exists
        // reach the subscribers below. onDetach undoes it.
        EventBus.getDefault().register(this);

        // Only the grid and its adapter are prepared here; the data arrives later, when
        // onHiddenChanged fires.
        initRecommendList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment turns visible again, such as on switching back to this tab.
        // Each return re-reads user info and re-requests recommendations; hiding does nothing.
        if (!hidden) {
            refreshUserInfo();
            loadRecommendProducts();
        }
    }

    /**
     * 获取商品推荐
     */
    private void loadRecommendProducts() {
        // POST with no parameters; the response body is parsed as JSON into FindRecommendProducts.
        OkGo.<String>post("https://203.0.113.10//cart/findRecommendProducts.action").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FindRecommendProducts products = GsonUtil.fromJson(response.body(), FindRecommendProducts.class);
                // A status of 200 with a non-empty list replaces the grid's data. A 200 with an
                // empty list keeps the previous items and shows the server message. Any other
                // status shows the message with the status code appended, e.g. message "fail" and
                // status 500 give "fail500".
                if (products.getStatus() == 200) {
                    if (products.getData().size() > 0) {
                        recommendAdapter.setNewData(products.getData());
                    } else
                        ToastUtils.showShortToast(products.getMsg());
                } else
                    ToastUtils.showShortToast(products.getMsg() + products.getStatus());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On network or request errors the generic service-error toast is shown and the
                // grid keeps whatever it held.
                ToastUtils.showShortToast(R.string.service_err);
            }
        });


    }

    private void initRecommendList() {
        // Item sizes do not change the RecyclerView's own size. Turning off focus-in-touch-mode
        // keeps the grid from taking focus inside the enclosing NestedScrollView.
        rvRecommand.setHasFixedSize(true);
        rvRecommand.setFocusableInTouchMode(false);
        // Two products per row; auto-measure lets the grid size itself to its content inside the
        // scroll view.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setAutoMeasureEnabled(true);
        rvRecommand.setLayoutManager(manager);
        recommendAdapter = new FindRecommendProductAdapter();
        rvRecommand.setAdapter(recommendAdapter);
        // Reacts to clicks on child views the adapter registers, not on whole rows. The position
        // indexes the adapter's current data, and that product's id is passed to the detail screen
        // under DATE_TYPE.
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindRecommendProducts.DataBean bean = (FindRecommendProducts.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, bean.getId());
                readyGo(ProductDetailActivity.class, bundle);
            }
        });

    }

    /**
     * 判断用户有没有在登录状态
     *
     * @return true 已登录
     */
    public boolean isLogin() {
        // A false result also shows a toast and opens the login screen, so callers only need to
        // skip their own action.
        if (MyApplication.getInstance().isLogin()) {
            return true;
        } else {
            ToastUtils.showShortToast(R.string.pls_login_first);
            readyGo(LoginActivity.class);
            return false;
        }
    }

    /**
     * Does nothing when logged out. When the application flags the data as changed, it fetches
     * fresh info over the network; otherwise it rebinds the copy cached in preferences.
     */
    public void refreshUserInfo() {
        //判断登录状态
        if (MyApplication.getInstance().isLogin()) {
            //判断我的页面的用户信息要不要刷新
            if (MyApplication.getInstance().isDataHaveChage()) {
                // The stored person's phone is sent to fetchUserInfo, which uses it as the token
                // header value.
                persons = BaseData.getPersons();
                //重新获取用户信息
                fetchUserInfo(persons.getPhone());
            } else {
                // The cached JSON under USERINFO is turned back into UserInfoData; bindUserInfo
                // then stores it again and clears the changed flag.
                UserInfoData data = GsonUtil.fromJson(PreferenceUtil.readString(BaseData.USERINFO), UserInfoData.class);
                bindUserInfo(data);
            }
        }
    }

    /**
     * Besides filling the views, this stores the data in BaseData and preferences and clears the
     * changed flag. Later refreshes will therefore use the cache until something sets the flag
     * again.
     */
    private void bindUserInfo(UserInfoData data) {
        ImageUtil.loadUserImg(context, data.getHeadPic(), ivUserImg);
        // A null nickname leaves the current text in place, such as the login prompt that
        // onViewClicked checks for.
        if (data.getNickName() != null) {
            tvName.setText(data.getNickName());
        }
        BaseData.setUserInfoData(data);
        PreferenceUtil.write(BaseData.USERINFO, GsonUtil.toJson(data));
        MyApplication.getInstance().setDataHaveChage(false);
        tvGoods.setText(data.getProductNum());//商品收藏数
        tvCard.setText(data.getCouponNum());//卡券收藏数
        //储值余额
        tvSaveMoney.setText(data.getStoredBalance().equals("0.0") ? "0" : data.getStoredBalance());
        //抵用积分
        tvIntegral.setText(data.getIntegral().equals("0.0") ? "0" : data.getIntegral());
        // A null ticket count is shown as 0.
        tvTicket.setText(String.valueOf(data.getTicketNum() == null ? 0 : data.getTicketNum()));//电子票
        //1 代表待付款状态 2 代表待发货 3 待收货 4 待评价 5 退换货
        if (data.getOrders().size() != 0) {
            for (UserInfoData.OrderNum orderNum : data.getOrders()) {
                if (orderNum.getStatus() == 1) {
                    if (orderNum.getNum() == 0)
                        tvWaitPaymentNumber.setVisibility(View.GONE);
                    else {
                        tvWaitPaymentNumber.setVisibility(View.VISIBLE);
                        tvWaitPaymentNumber.setText(String.valueOf(orderNum.getNum()));
                    }
                } else if (orderNum.getStatus() == 2) {
                    if (orderNum.getNum() == 0)
                        tvWaitToSendNumber.setVisibility(View.GONE);
                    else {
                        tvWaitToSendNumber.setVisibility(View.VISIBLE);
                        tvWaitToSendNumber.setText(String.valueOf(orderNum.getNum()));
                    }
                } else if (orderNum.getStatus() == 3) {
                    if (orderNum.getNum() == 0)
                        tvWaitToTakeNumber.setVisibility(View.GONE);
                    else {
                        tvWaitToTakeNumber.setVisibility(View.VISIBLE);
                        tvWaitToTakeNumber.setText(String.valueOf(orderNum.getNum()));
                    }
                } else if (orderNum.getStatus() == 4) {
                    if (orderNum.getNum() == 0)
                        tvWaitToEvaluateNumber.setVisibility(View.GONE);
                    else {
                        tvWaitToEvaluateNumber.setVisibility(View.VISIBLE);
                        tvWaitToEvaluateNumber.setText(String.valueOf(orderNum.getNum()));
                    }
                } else if (orderNum.getStatus() == 5) {
                    if (orderNum.getNum() == 0)
                        tvSalesReturnNumber.setVisibility(View.GONE);
                    else {
                        tvSalesReturnNumber.setVisibility(View.VISIBLE);
                        tvSalesReturnNumber.setText(String.valueOf(orderNum.getNum()));
                    }
                }
            }
        }


    }


    private void fetchUserInfo(String phone) {
        // The phone passed in is sent as the value of the TOKEN header; the body is parsed as
        // UserInfo.
        OkGo.<String>post("https://203.0.113.10//userinfo.action").headers(BaseData.TOKEN, phone).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UserInfo info = GsonUtil.fromJson(response.body(), UserInfo.class);
                // On status 200 the data is stored and the flag cleared before binding. Any other
                // status shows the message followed by the code, and the views keep their old
                // values.
                if (info.getStatus() == 200) {
                    BaseData.setUserInfoData(info.getData());//重新刷新持久化userinfodata
                    PreferenceUtil.write(BaseData.USERINFO, GsonUtil.toJson(info.getData()));
                    MyApplication.getInstance().setDataHaveChage(false);
                    bindUserInfo(info.getData());
                } else {
                    ToastUtils.showShortToast(info.getMsg() + info.getStatus());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShortToast(R.string.service_err);
            }

        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccEvent(SwitchState switchState) {
        // Binds the user info already held in BaseData, without any network request.
        bindUserInfo(BaseData.getUserInfoData());
    }

    //重新加载用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChangeEvent(MessageEvent messageEvent) {
        // The first four order badges are hidden before the request, so old counts do not linger
        // while it is pending. fetchUserInfo shows the non-zero ones again when it succeeds. The
        // event's message is used as the token for the request.
        hideOrderBadges();
        fetchUserInfo(messageEvent.getMessage());
    }

    private void hideOrderBadges() {
        tvWaitPaymentNumber.setVisibility(View.GONE);
        tvWaitToSendNumber.setVisibility(View.GONE);
        tvWaitToTakeNumber.setVisibility(View.GONE);
        tvWaitToEvaluateNumber.setVisibility(View.GONE);
    }

    //展示照片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headPicEvent(HeadPicEvent headPicEvent) {
        // The event's message is handed to ImageUtil.displayPortrait as the portrait source for
        // the avatar view.
        ImageUtil.displayPortrait(getActivity(), headPicEvent.getMessage(), ivUserImg);
    }


    //修改昵称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nameEvent(MessageBean messageBean) {
        // Only the view changes here; the cached UserInfoData is not updated.
        tvName.setText(messageBean.getMessage());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initViewAndData. Without it the bus would keep delivering
        // events to a detached fragment.
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.iv_setting, R.id.tv_name, R.id.ll_goods, R.id.ll_card, R.id.ll_save_money, R.id.ll_integral
            , R.id.ll_my_order, R.id.rl_wait_payment, R.id.rl_wait_to_send, R.id.rl_wait_to_take, R.id.rl_wait_to_evaluate, R.id.rl_sales_return,R.id.rl_ticket})
    public void onViewClicked(View view) {
        // One bundle serves the whole switch; only the order, product-return and all-orders
        // entries put anything into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_setting://设置
                if (isLogin())
                    readyGo(SettingActivity.class);
                break;
            case R.id.tv_name:
                //判断是否为‘登录’
                if (tvName.getText().toString().contains("登录"))
                    readyGo(LoginActivity.class);
                break;
            case R.id.ll_goods://商品（收藏）
                if (isLogin())
                    readyGo(CollectActivity.class);
                break;
            case R.id.ll_integral://积分
                if (isLogin())
                    readyGo(IntegralActivity.class);
                break;
            case R.id.ll_save_money://储值余额（钱包）
                if (isLogin())
                    readyGo(WalletActivity.class);
                break;
            case R.id.ll_card://卡券（收藏）
                if (isLogin())
                    readyGo(CardActivity.class);
                break;
            case R.id.rl_wait_payment://待付款
                if (isLogin()) {
                    // The order type values 1 to 4 match the status codes used for the badges in
                    // bindUserInfo; the all-orders entry below passes 0.
                    bundle.putInt(BaseData.DATE_TYPE, 1);
                    readyGo(OrderActivity.class, bundle);
                }
                break;
            case R.id.rl_ticket://电子票
                if (isLogin()) {
                    readyGo(TicketOrderActivity.class);
                }
                break;
            case R.id.rl_wait_to_send://待发货
                if (isLogin()) {
                    bundle.putInt(BaseData.DATE_TYPE, 2);
                    readyGo(OrderActivity.class, bundle);
                }
                break;
            case R.id.rl_wait_to_take://待收货
                if (isLogin()) {
                    bundle.putInt(BaseData.DATE_TYPE, 3);
                    readyGo(OrderActivity.class, bundle);
                }
                break;
            case R.id.rl_wait_to_evaluate://待评价
                if (isLogin()) {
                    bundle.putInt(BaseData.DATE_TYPE, 4);
                    readyGo(OrderActivity.class, bundle);
                }
                break;
            case R.id.rl_sales_return://退换货
                if (isLogin()) {
                    // Unlike the other order entries, returns open AddressActivity and put a
                    // string, DATE_TYPE3, under DATE_TYPE instead of an int.
                    bundle.putString(BaseData.DATE_TYPE, BaseData.DATE_TYPE3);
                    readyGo(AddressActivity.class, bundle);
                }
                break;
            case R.id.ll_my_order:
                if (isLogin()) {
                    bundle.putInt(BaseData.DATE_TYPE, 0);
                    readyGo(OrderActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout that holds every view bound by @BindView above.
        return R.layout.fragment_my;
    }


}
