/*
 * Shopping-cart screen. When the fragment is shown it loads the recommended-products grid and, for
 * a logged-in user, starts a pull-to-refresh that fetches the cart. cartItems is the shared model:
 * row taps, select-all and manage mode all change flags and quantities on it, and updateTotalPrice
 * recomputes the total and the select-all box from it. Deleting items and syncing quantities each
 * run as a chain of requests, one at a time, driven by the shared count field. Every success
 * increments count and calls the method again, and the chain ends with a refresh once count
 * reaches the list size.
 */
package com.dalvanix.slyuopinproject.specific.car.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.car.adapter.CartAdapter;
import com.dalvanix.slyuopinproject.specific.car.module.CartRespons;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.activity.MakeOrderActivtiy;
import com.dalvanix.slyuopinproject.specific.me.adapter.FindRecommendProductAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.FindRecommendProducts;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */

public class CarFragment extends BaseFragment implements OnRefreshListener {


    /**
     * The select-all box. updateTotalPrice ticks it only when every row is selected, and
     * toggleSelectAll disables it when the cart is empty.
     */
    @BindView(R.id.checkboxall)
    AppCompatCheckBox checkboxall;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * The settlement bar, shown outside manage mode, while tvDelete shows only inside it.
     */
    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.carrecyclerview)
    RecyclerView carrecyclerview;
    @BindView(R.id.commandrecyclerview)
    RecyclerView commandrecyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    /**
     * Empty-cart placeholder, shown instead of carrecyclerview when the server returns no items or
     * a non-200 status.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Footer holding the total, select-all and submit or delete controls; hidden whenever there is
     * nothing in the cart.
     */
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    /**
     * Outer scroll container; fromEvent scrolls it to the top before refreshing.
     */
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    //推荐产品adapter
    private FindRecommendProductAdapter recommendAdapter;
    //购物车页Adapter
    private CartAdapter cartAdapter;

    //购物车数据list
    private List<ShoppProductsData> cartItems = new ArrayList<>();

    //是否全选
    private boolean allSelected = false;
    //是否管理模式
    private boolean isManage = false;

    //订单里面选择的购物车商品
    private List<ShoppProductsData> selectedOrderItems = new ArrayList<>();


    //购物车删除的商品
    private List<ShoppProductsData> selectedDeleteItems = new ArrayList<>();

    /**
     * pendingIndex is not read or written anywhere in the code shown.
     */
    private int pendingIndex;

    /**
     * Cursor for both request chains: the index of the next item to delete (in
     * selectedDeleteItems) or to sync (in cartItems). It is reset to 0 before a chain starts and
     * again when the chain finishes.
     */
    volatile int count = 0;

    //格式化价格
    DecimalFormat priceFormat = new DecimalFormat("######0.00");



    public static CarFragment newInstance() {
        return new CarFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_car;
    }




    /**
     * Called when the fragment is switched into or out of view. Recommendations reload every time
     * it is shown. A logged-in user also gets an automatic refresh, which reaches onRefresh and
     * then loadCartData. A logged-out user gets no footer and no pull-to-refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            loadRecommendProducts();
            if (MyApplication.getInstance().isLogin()) {
                smartrefresh.setEnableRefresh(true);
                smartrefresh.autoRefresh();
            } else {
                llFoot.setVisibility(View.GONE);
                smartrefresh.setEnableRefresh(false);
            }

        }
    }

    /**
     * Registers for EventBus string events, which onDetach undoes, then sets up the toolbar as a
     * cart title with the right-hand text acting as the manage toggle.
     */
    @Override
    protected void initViewAndData() {

        EventBus.getDefault().register(this);//注册eventbus

        ivBack.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.car);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.manage);

        initRecyclerViews();
    }

    @OnClick({R.id.checkboxall, R.id.tv_submit, R.id.tv_right, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Select-all flips every row based on allSelected and then recomputes the total.
            case R.id.checkboxall://全选

                toggleSelectAll();
                break;
            case R.id.tv_submit://提交订单
                //判断商品是否选中到selectedOrderItems

                for (int i = 0; i < cartItems.size(); i++) {
                    if (cartItems.get(i).isSelect) {
                        selectedOrderItems.add(cartItems.get(i));
                    }
                }

                //判断是否选择商品来制作订单
                if (selectedOrderItems.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(BaseData.ORDERTYPE, BaseData.CARORDER);
                    bundle.putString(BaseData.ORDERID, "1");
                    // selectedOrderItems is created as an ArrayList, so the cast to Serializable
                    // succeeds.
                    bundle.putSerializable(BaseData.GODDSLIST, (Serializable) selectedOrderItems);

                    readyGo(MakeOrderActivtiy.class, bundle);

                    // Emptied after launching the order screen, so the next submit does not append
                    // to this selection.
                    selectedOrderItems.clear();
                } else {
                    // With nothing selected, no order screen opens and only a toast is shown.
                    ToastUtils.showShortToast(R.string.pls_chos_buy_product);
                }
                break;


            // Deletion collects the selection and asks for confirmation before sending anything.
            case R.id.tv_delete://删除商品
                confirmDelete();
                break;


            // The right-hand toolbar text switches between normal and manage mode.
            case R.id.tv_right:
                toggleManageMode();
                break;

        }
    }


    /**
     * Unregisters in onDetach to pair with the register call in initViewAndData, so the bus stops
     * delivering to a detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);//解除注册

    }


    /**
     * Receives String events on the main thread. Only BaseData.DATE_TYPE2 has an effect, scrolling
     * to the top and refreshing the cart; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromEvent(String name) {
        if (name.equals(BaseData.DATE_TYPE2)) {
            scrollview.smoothScrollTo(0, 0);//滑动到顶部
            smartrefresh.autoRefresh();//刷新
        }
    }

    /**
     * 点击删除时显示删除弹窗供用户选择 delete()
     */
    private void confirmDelete() {
        // A fresh snapshot and a zeroed cursor make delete() start from the first selected item.
        selectedDeleteItems.clear();
        count = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).isSelect) {
                selectedDeleteItems.add(cartItems.get(i));
            }
        }

        if (selectedDeleteItems.size() > 0) {

            // Requests go out only when the dialog's confirm button is pressed, which runs
            // onDeleteConfirmed.
            DialogUtils.dialog(context, getString(R.string.sure_delete_pruduct));
            DialogUtils.getTv_sure().setOnClickListener(this::onDeleteConfirmed);

        } else {
            ToastUtils.showShortToast(R.string.pls_sel_del_info);
        }
    }

    private void onDeleteConfirmed(View view) {
        delete();
    }

    /**
     * 删除方法
     */
    private void delete() {
        // End of the chain. With 3 selected items, requests go out for indices 0, 1 and 2, and the
        // fourth call lands here to close the dialog, show a toast, refresh the cart from the
        // server and reset the cursor and snapshot.
        if (count == selectedDeleteItems.size()) {
            DialogUtils.dismissDialog();
            ToastUtils.showShortToast(R.string.delete_succ);
            smartrefresh.autoRefresh();
            count = 0;
            selectedDeleteItems.clear();
        } else {
            // One request per selected product, addressed by its productId. The TOKEN header
            // carries the logged-in person's phone.
            OkGo.<String>post(String.format("%s/cart/del/%s.action", "https://203.0.113.10/", selectedDeleteItems.get(count).getProductId()))
                    .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);

                            // Only status 200 moves on to the next item. Any other status shows
                            // the message plus the status code and stops the chain, with the
                            // dialog still open and earlier deletions already sent.
                            if (baseResponse.getStatus() == 200) {
                                count++;
                                delete();
                            } else {
                                ToastUtils.showShortToast(baseResponse.getMsg() + baseResponse.getStatus());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A network error closes the dialog and stops the chain without
                            // refreshing.
                            DialogUtils.dismissDialog();
                            ToastUtils.showShortToast(R.string.service_err);
                        }
                    });
        }

    }

    /**
     * 点击全选,选择scrollview下的cb
     */
    private void toggleSelectAll() {

        //购物车是否有数据
        if (cartItems != null && cartItems.size() > 0) {

            // allSelected decides the direction: if not every row is selected, all become
            // selected; otherwise all are cleared.
            checkboxall.setEnabled(true);

            if (!allSelected) {

                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).setSelect(true);
                }

            } else {
                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).setSelect(false);
                }
            }

            // Every row is redrawn because every isSelect flag may have changed.
            cartAdapter.notifyItemRangeChanged(0, cartItems.size());

            // Recomputes the total; this also sets allSelected and the checkbox from the new
            // flags.
            updateTotalPrice();
        } else {
            // With an empty cart the box is unticked and disabled, so it cannot be toggled.
            checkboxall.setChecked(false);
            checkboxall.setEnabled(false);
        }
    }

    /**
     * 切换管理模式
     */
    private void toggleManageMode() {


        //购物车是否有数据
        if (cartItems != null && cartItems.size() > 0) {

            // Leaving manage mode hides delete, shows settlement and drops the plus and minus
            // buttons from every row. Quantity edits made with those buttons live only in
            // cartItems until syncCartNumbers sends them.
            if (isManage) {//是否管理模式
                isManage = false;
                tvDelete.setVisibility(View.GONE);
                rlSettlement.setVisibility(View.VISIBLE);
                tvRight.setText(R.string.manage);
                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).setManage(false);
                }
                cartAdapter.notifyItemRangeChanged(0, cartItems.size());
                //调用更新数量的方法
                count = 0;
                // Starts the quantity-sync chain from the first cart item.
                syncCartNumbers();
            } else {
                // Entering manage mode sets isManage on every item, so CartAdapter shows the plus
                // and minus buttons and the bare count.
                isManage = true;
                tvRight.setText(R.string.complete);//设置文字
                tvDelete.setVisibility(View.VISIBLE);
                rlSettlement.setVisibility(View.GONE);

                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).setManage(true);
                }

                cartAdapter.notifyItemRangeChanged(0, cartItems.size());
            }

        } else {
            // Manage mode cannot be entered with an empty cart.
            ToastUtils.showShortToast(R.string.no_product_need_manage);
        }

    }

    /**
     * 同步购物车中各商品的数量到服务器
     */
    private void syncCartNumbers() {

        // Once every item has been sent, a toast is shown and the cart is refreshed from the
        // server. With 2 items, requests go out for indices 0 and 1, and the third call ends here.
        if (count == cartItems.size()) {
            ToastUtils.showShortToast(R.string.action_success);
            smartrefresh.autoRefresh();
            count = 0;
        } else {
            // Sends each item's current quantity as the "num" parameter, one product at a time in
            // list order.
            OkGo.<String>post(String.format("%s/cart/update/%s.action", "https://203.0.113.10/", cartItems.get(count).getProductId()))
                    .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                    .params("num", cartItems.get(count).getNumber())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);

                            // Any status other than 200 shows the message and status and stops the
                            // chain without a refresh.
                            if (baseResponse.getStatus() == 200) {
                                count++;
                                syncCartNumbers();
                            } else {
                                ToastUtils.showShortToast(baseResponse.getMsg() + baseResponse.getStatus());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A network error stops the chain; earlier items keep their new
                            // quantities on the server.
                            ToastUtils.showShortToast(R.string.service_err);
                        }
                    });
        }

    }

    /**
     * 购物车页面adapter初始化
     */
    private void initRecyclerViews() {
        // The total label starts as total_n followed by defalt_no1, the same text loadCartData
        // sets after each load.
        tvMoney.setText(String.format("%s%s", getString(R.string.total_n), getString(R.string.defalt_no1)));

        //CartAdapter相关配置
        carrecyclerview.setHasFixedSize(true);//高度确定,设置固定大小,优化性能.
        // The list sits inside the NestedScrollView, so the outer view does the scrolling.
        carrecyclerview.setNestedScrollingEnabled(false);//设置不拦截滚动,流畅的滚动.
        carrecyclerview.setFocusableInTouchMode(false);
        LinearLayoutManager cartLayoutManager = new LinearLayoutManager(context);
        // Auto-measure lets the list size itself to its content within the scrolling parent.
        cartLayoutManager.setAutoMeasureEnabled(true);
        carrecyclerview.setLayoutManager(cartLayoutManager);

        cartAdapter = new CartAdapter();
        carrecyclerview.setAdapter(cartAdapter);


        //item子view自带点击事件的监听
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Plus adds one to the local quantity with no upper limit and redraws only
                    // that row; the server hears of it when manage mode is left.
                    case R.id.iv_add://物品数加一
                        cartItems.get(position).setNumber(cartItems.get(position).getNumber() + 1);

                        adapter.notifyItemChanged(position, cartItems.get(position));
                        break;

                    case R.id.iv_sub://物品数减一:
                        // 1 is the lowest quantity: minus at 1 shows a toast and changes nothing.
                        if (cartItems.get(position).getNumber() == 1) {
                            ToastUtils.showShortToast(R.string.cant_sub);
                        } else {
                            cartItems.get(position).setNumber(cartItems.get(position).getNumber() - 1);

                            adapter.notifyItemChanged(position, cartItems.get(position));
                        }
                        break;

                    case R.id.iv_cb:
                        // Toggling a row's selection redraws the row, then recomputes the total
                        // and the select-all state.
                        cartItems.get(position).setSelect(!cartItems.get(position).isSelect);

                        adapter.notifyItemChanged(position, cartItems.get(position));
                        updateTotalPrice();
                        break;

                }

            }
        });


        //推荐栏RecommendAdapter相关配置
        commandrecyclerview.setHasFixedSize(true);
        commandrecyclerview.setFocusableInTouchMode(false);
        // Recommendations show in a two-column grid.
        GridLayoutManager recommendLayoutManager = new GridLayoutManager(context, 2);
        recommendLayoutManager.setAutoMeasureEnabled(true);
        commandrecyclerview.setLayoutManager(recommendLayoutManager);

        recommendAdapter = new FindRecommendProductAdapter();
        commandrecyclerview.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a recommendation opens its detail page, passing the product id under
                // DATE_TYPE and the DATE_TYPE2 constant as its own value.
                FindRecommendProducts.DataBean dataBean = (FindRecommendProducts.DataBean) adapter.getData().get(position);

                Bundle b = new Bundle();
                b.putInt(BaseData.DATE_TYPE, dataBean.getId());
                b.putString(BaseData.DATE_TYPE2, BaseData.DATE_TYPE2);
                readyGo(ProductDetailActivity.class,b);
            }
        });

        // This fragment is the refresh listener; load-more is off because the cart arrives in one
        // request.
        smartrefresh.setOnRefreshListener(this);
        smartrefresh.setEnableLoadMore(false);
    }

    /**
     * 更新合计金额
     */
    private void updateTotalPrice() {
        // Adds number × sellPrice over the selected rows; 2 × 19.9 plus 1 × 5 gives 44.8, shown as
        // "44.80".
        double sum = 0;
        int selectNum = 0;

        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).isSelect) {
                selectNum++;
                double number = cartItems.get(i).getNumber();
                double sellPrice = cartItems.get(i).getSellPrice();

                sum = sum + number * sellPrice;

            }
        }

        // Select-all is ticked only when every row is selected. With an empty list both counts are
        // 0, so this branch also ticks it.
        if (selectNum == cartItems.size()) {
            allSelected = true;
            checkboxall.setChecked(true);
        } else {
            allSelected = false;
            checkboxall.setChecked(false);
        }

        //设置给fragment中的总价TextView
        tvMoney.setText(String.format("%s%s",getString(R.string.total_n), priceFormat.format(sum)));
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and asks for dark status-bar text, with 0.2 as the
        // alpha value passed alongside.
        mImmersionBar
                .titleBar(toolbar)  //解决状态栏和布局重叠问题
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，
                .init();
    }

    // 下拉刷新回调
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // A logged-out user loads nothing here.
        if (MyApplication.getInstance().isLogin()){
            loadCartData();
        }
    }

    /**
     * 加载购物车数据
     */
    private void loadCartData() {
        // Fetches the whole cart for the user named in the TOKEN header.
        OkGo.<String>post("https://203.0.113.10//cart/find.action")
                .headers(BaseData.TOKEN,BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        // The refresh spinner stops before parsing, so it ends whatever the
                        // response holds.
                        smartrefresh.finishRefresh();

                        CartRespons cartRespons = GsonUtil.fromJson(body, CartRespons.class);

                        if (cartRespons.getStatus() == 200){
                            // A non-empty cart shows the list and footer, and the server list
                            // replaces cartItems, so adapter positions index into it directly. The
                            // page also goes back to defaults: no selection, normal mode and the
                            // initial total.
                            if (cartRespons.getData().getBuyerItems() !=null && cartRespons.getData().getBuyerItems().size()>0){
                                carrecyclerview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                llFoot.setVisibility(View.VISIBLE);
                                cartItems =  cartRespons.getData().getBuyerItems();
                                cartAdapter.setNewData(cartItems);

                                tvMoney.setText(String.format("%s%s",context.getString(R.string.total_n),context.getString(R.string.defalt_no1)));
                                checkboxall.setChecked(false);
                                allSelected = false;
                                isManage = false;
                                tvRight.setText(R.string.manage);
                                tvDelete.setVisibility(View.GONE);
                                rlSettlement.setVisibility(View.VISIBLE);

                            }else {
                                // An empty cart hides the list and footer and shows the
                                // placeholder.
                                tvMoney.setText(String.format("%s%s",context.getString(R.string.total_n),context.getString(R.string.defalt_no1)));
                                tvRight.setText(R.string.manage);
                                llFoot.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.GONE);
                                carrecyclerview.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            }

                        }else {

                            // A non-200 status is shown the same way as an empty cart.
                            tvMoney.setText(String.format("%s%s",context.getString(R.string.total_n),context.getString(R.string.defalt_no1)));
                            tvRight.setText(R.string.manage);
                            llFoot.setVisibility(View.GONE);
                            tvDelete.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            carrecyclerview.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the spinner stops and a toast is shown, leaving the
                        // current list as it is.
                        smartrefresh.finishRefresh();
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    /**
     * Loads recommendations without the TOKEN header. A non-empty list replaces the grid's data;
     * an empty list or a non-200 status leaves the grid alone and shows the server message.
     */
    private void loadRecommendProducts() {
        OkGo.<String>post("https://203.0.113.10//cart/findRecommendProducts.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FindRecommendProducts recommendProducts = GsonUtil.fromJson(response.body(), FindRecommendProducts.class);

                        if (recommendProducts.getStatus() == 200) {
                            if (recommendProducts.getData().size() > 0) {
                                recommendAdapter.setNewData(recommendProducts.getData());
                            } else {
                                ToastUtils.showShortToast(recommendProducts.getMsg());
                            }
                        } else {
                            ToastUtils.showShortToast(recommendProducts.getMsg() + recommendProducts.getStatus());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

}
