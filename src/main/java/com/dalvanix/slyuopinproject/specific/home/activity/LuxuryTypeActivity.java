/*
 * Shows the products of one luxury category in a two-column grid and lets the user narrow them by
 * sorting or through a side drawer of filters. The category id and title come from the launching
 * intent. The first load, the sort reloads and the filtered reload each post to a server with
 * OkGo, then either fill the grid or show the shared empty view. The filter groups are fetched on
 * the first tap of the select button: type groups first, then brands, which go in front as their
 * own group before the drawer opens. Taps on drawer entries arrive as EventBus events and edit the
 * selection flags in the shared group list, which confirm turns into a brand id and a
 * comma-separated type list.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.TypeSelection;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.LuxClassifyAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.LuxGoodsAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.LuxBrandRespons;
import com.dalvanix.slyuopinproject.specific.home.module.LuxTypeRespons;
import com.dalvanix.slyuopinproject.specific.home.module.LuxiryTypeData;
import com.dalvanix.slyuopinproject.specific.home.module.LuxiryTypeDetail;
import com.dalvanix.slyuopinproject.specific.home.module.LuxiryTypeRespons;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌馆子分类
 */
public class LuxuryTypeActivity extends BaseActivity implements DrawerLayout.DrawerListener {
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_money)
    LinearLayout tvMoney;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_recyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private LuxGoodsAdapter goodsAdapter;

    /**
     * Sort state for sales and for price: 2 is unsorted, 0 is ascending (up arrow) and 1 is
     * descending (down arrow). Both values are sent with every sort reload.
     */
    private int salesSort = 2;//2 为默认状态
    private int priceSort = 2;
    private String titleName;
    private int typeId;
    private LuxClassifyAdapter classifyAdapter;
    /**
     * Brand picked in the drawer, or 0 while none is picked; it is sent as is with the filter
     * request.
     */
    private Integer brandId = 0;
    /**
     * Comma-separated type ids of the checked non-brand entries, rebuilt on each confirm; empty
     * when none are checked.
     */
    private String productTypes = "";

    /**
     * Inflated once and reused as the grid's empty view by every load that returns no data.
     */
    private View emptyView;
    /**
     * Filter groups shown in the drawer, empty until the first successful type fetch; when brands
     * exist, their group sits at index 0. Event positions index into this list.
     */
    private LinkedList<LuxiryTypeData> list = new LinkedList<>();
    /**
     * Set once any brand or type is picked; reset only clears selections while this is set.
     */
    private boolean hasSelection;

    @Override
    protected void initViewAndData() {
        // Registered first so drawer tap events reach typeClickEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // typeId defaults to 0, and the title to empty, when the keys are absent from the bundle.
        typeId = bundle.getInt(BaseData.DATE_TYPE, 0);
        titleName = bundle.getString(BaseData.DATE_TYPE1, "");
        // Locked closed so an edge swipe cannot open the drawer before its groups are loaded; the
        // drawer listener unlocks it only while it is open.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black));
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        toolbarTitle.setText(titleName);
        // The lists and adapters must exist before loadProducts, whose callback writes into
        // goodsAdapter.
        initRecyclerViews();
        //产品列表数据
        loadProducts();
    }

    //获取二级分类的商品
    private void loadProducts() {
        // Both callbacks stop the dialog.
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.1//luxury/type/products.action")
                .params("typeId",typeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        LuxTypeRespons respons = GsonUtil.fromJson(response.body(),LuxTypeRespons.class);
                        // Only status 200 counts as success; any other status shows the server
                        // message and leaves the grid as it was.
                        if (respons.getStatus() == 200) {
                            //商品数据
                            if (respons.getData() != null && respons.getData().size() > 0) {
                                goodsAdapter.setNewData(respons.getData());
                            } else {
                                goodsAdapter.setEmptyView(emptyView);
                            }
                        } else {
                            ToastUtils.showShortToast(respons.getMsg());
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

    //初始化列表
    private void initRecyclerViews() {

        // The parent is passed only so the empty view gets matching layout params; false keeps it
        // detached until the adapter takes it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.default_search);
        //商品
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusableInTouchMode(false);
        int spanCount = 2;
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,spanCount);
        mLayoutManager.setAutoMeasureEnabled(true);
        goodsAdapter = new LuxGoodsAdapter();
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(goodsAdapter);
        // Clicks arrive through the adapter's child-click callback; the item at that position is
        // cast to ShoppProductsData and its product id is passed to the detail screen.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到产品详情页
                ShoppProductsData data = (ShoppProductsData) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The product id goes under the same DATE_TYPE key that this screen reads its
                // category id from.
                bundle.putInt(BaseData.DATE_TYPE,data.getProductId());
                readyGo(ProductDetailActivity.class,bundle);
            }
        });

        // Drawer list of filter groups, one row per group; its data is set only after the filter
        // fetch succeeds.
        rightRecyclerView.setHasFixedSize(true);
        rightRecyclerView.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rightRecyclerView.setLayoutManager(linearLayoutManager);
        classifyAdapter = new LuxClassifyAdapter();
        rightRecyclerView.setAdapter(classifyAdapter);
        // This activity's drawer callbacks switch the lock mode on open and on close.
        drawer.addDrawerListener(this);
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.iv_back, R.id.ll_sales, R.id.tv_money, R.id.tv_select, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Every click id in the annotation ends up here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sales:
                //销量
                toggleSort(true);
                break;
            case R.id.tv_money:
                //金额
                toggleSort(false);
                break;
            case R.id.tv_select:
                //筛选
                if (list.size() > 0) {
                    // Groups are fetched only while list is empty, so after the first success
                    // later taps just open the drawer.
                    drawer.openDrawer(Gravity.END);
                } else {
                    //获取分类
                    loadFilterTypes();
                }
                break;
            case R.id.tv_reset:
                //重置
                if (hasSelection) {
                    // Clears every entry, brands included, and the brand, then redraws.
                    // productTypes is rebuilt on confirm.
                    brandId = 0;
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getList().size(); j++) {
                            list.get(i).getList().get(j).setSelect(false);
                        }
                    }
                    classifyAdapter.setNewData(list);
                }
                // The toast shows even when there was nothing to clear.
                ToastUtils.showShortToast(R.string.already_reset);
                break;
            case R.id.tv_sure:
                //确定
                applySelection();
                // The filtered request sends no sort parameters, so both sort arrows return to
                // neutral.
                resetSortState();
                break;
        }
    }

    //关闭筛选框，确定筛选
    private void applySelection() {
        // Collects the ids of checked entries and skips brand entries, which brandId carries
        // instead. Example: checked types 3 and 7 give "3,7,", trimmed to "3,7".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                if (!list.get(i).getList().get(j).isLuxiry()) {
                    if (list.get(i).getList().get(j).isSelect()) {
                        sb.append(list.get(i).getList().get(j).getTypeId());
                        sb.append(",");
                    }
                }
            }
        }
        //去掉末尾的逗号
        if (sb.length() > 0) {
            productTypes = sb.substring(0, sb.length() - 1);
        } else {
            productTypes = "";
        }
        // Closing fires onDrawerClosed, which locks the drawer again.
        drawer.closeDrawers();
        loadFilteredProducts(typeId,brandId,productTypes);
    }

    //加载筛选数据
    private void loadFilteredProducts(int typeId, Integer brandId, String productTypes) {
        startProgressDialog(true);
        // Clears the grid before the request so the old results don't stay up while the filtered
        // ones load.
        goodsAdapter.setNewData(null);
        OkGo.<String>post("https://203.0.113.1//luxury/selectCallback.action")
                .params("typeId",typeId)
                .params("brandId",brandId)
                .params("productTypes",productTypes)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        LuxTypeRespons respons = GsonUtil.fromJson(response.body(),LuxTypeRespons.class);
                        if (respons.getStatus() == 200) {
                            //商品数据
                            if (respons.getData() != null && respons.getData().size() > 0) {
                                goodsAdapter.setNewData(respons.getData());
                            } else {
                                goodsAdapter.setEmptyView(emptyView);
                            }
                        } else {
                            // Here a non-200 status shows the empty view over the cleared grid as
                            // well as the message.
                            goodsAdapter.setEmptyView(emptyView);
                            ToastUtils.showShortToast(respons.getMsg());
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


    //查询二级分类上的那些条件
    private void loadFilterTypes() {
        // When there are type groups the dialog stays up until the chained brand request stops it.
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.1//luxury/selectType.action")
                .params("typeId",typeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On success the dialog is not stopped yet when groups exist;
                        // loadBrandClassify stops it.
                        LuxiryTypeRespons respons = GsonUtil.fromJson(response.body(),LuxiryTypeRespons.class);
                        if (respons.getStatus() == 200) {
                            if (respons.getData() != null && respons.getData().size() > 0) {
                                // addAll appends; the only caller runs this while list is empty.
                                list.addAll(respons.getData());
                                //获取品牌信息
                                loadBrandClassify();
                            } else {
                                // With no groups the drawer is not opened, and the next tap on
                                // select fetches again.
                                stopProgressDialog();
                            }
                        } else {
                            stopProgressDialog();
                            ToastUtils.showShortToast(respons.getMsg());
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

    //获取该分类的品牌信息
    private void loadBrandClassify() {
        //查询品牌
        OkGo.<String>post("https://203.0.113.1//luxury/classify.action")
                .params("typeId",typeId)
                .execute(new StringCallback() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the dialog started by loadFilterTypes; if the brand request fails,
                        // onError stops it instead.
                        stopProgressDialog();
                        LuxBrandRespons respons = GsonUtil.fromJson(response.body(),LuxBrandRespons.class);
                        if (respons.getStatus() == 200) {
                            //品牌数据
                            if (respons.getData() != null && respons.getData().size() > 0) {
                                //还原成分类实体
                                LuxiryTypeData typeData = new LuxiryTypeData();
                                // Brands are wrapped as one filter group so the drawer adapter
                                // shows them like the type groups. The luxury flag marks them for
                                // single choice and keeps them out of productTypes.
                                typeData.setTypeName(getString(R.string.brand));
                                ArrayList<LuxiryTypeDetail> typeList = new ArrayList<>();
                                for (int i = 0; i < respons.getData().size(); i++) {
                                    LuxiryTypeDetail data = new LuxiryTypeDetail();
                                    // The entry's type id holds the brand id, which typeClickEvent
                                    // copies into brandId.
                                    data.setTypeId(respons.getData().get(i).getId());
                                    data.setTypeName(respons.getData().get(i).getBrandName());
                                    data.setLuxiry(true);
                                    typeList.add(data);
                                }
                                typeData.setList(typeList);
                                // Index 0 puts the brand group above the type groups.
                                list.add(0,typeData);
                            }
                            //适配器赋值
                            classifyAdapter.setNewData(list);
                            //打开
                            drawer.openDrawer(Gravity.END);

                        } else {
                            // The drawer stays closed here, but list already holds the type
                            // groups, so the next select tap opens the drawer without brands.
                            ToastUtils.showShortToast(respons.getMsg());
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
     * Called after a filter is confirmed.
     */
    private void resetSortState() {
        //销量和金额的状态重置
        salesSort = 2;
        priceSort = 2;
        ivSales.setImageResource(R.mipmap.arrow_common);
        ivRank.setImageResource(R.mipmap.arrow_common);
    }

    /**
     * Each tap cycles 2 → 0 (up) → 1 (down) → 0 … and reloads the list sorted by the new state.
     */
    private void toggleSort(boolean isSales) {
        // Only the tapped key changes; the other keeps its state and is sent too. Example: sales
        // at 0, then price tapped from 2: price becomes 0, and both 0 values go to the server.
        if(isSales){
            // 销售量排序切换
            if (salesSort == 2 || salesSort == 1) {
                salesSort = 0;
                ivSales.setImageResource(R.mipmap.arrow_up);
            } else if (salesSort == 0) {
                salesSort = 1;
                ivSales.setImageResource(R.mipmap.arrow_down);
            }
        }else {
            // 金额排序切换
            if(priceSort == 2 || priceSort == 1){
                priceSort = 0;
                ivRank.setImageResource(R.mipmap.arrow_up);
            }else if(priceSort == 0){
                priceSort = 1;
                ivRank.setImageResource(R.mipmap.arrow_down);
            }
        }
        loadSortedProducts();
    }

    /**排序数据*/
    private void loadSortedProducts() {
        startProgressDialog(true);
        // Sends only the category and the two sort states, not the brand or type filter.
        OkGo.<String>post("https://203.0.113.1//phone/product/findProductByType.action")
                .params("typeId",typeId)
                .params("sellSort",salesSort)
                .params("priceSort",priceSort)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        LuxTypeRespons respons = GsonUtil.fromJson(response.body(), LuxTypeRespons.class);
                        if (respons.getStatus() == 200) {
                            //商品数据
                            if (respons.getData() != null && respons.getData().size() > 0) {
                                goodsAdapter.setNewData(respons.getData());
                            } else {
                                goodsAdapter.setEmptyView(emptyView);
                            }
                        } else {
                            goodsAdapter.setEmptyView(emptyView);
                            ToastUtils.showShortToast(respons.getMsg());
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

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_view fills the status bar area; the toolbar is registered so it takes part in the
        // bar's color change.
        mImmersionBar.statusBarView(R.id.top_view)
                .barAlpha(0.0f)
                .addViewSupportTransformColor(toolbar)
                .statusBarColor(R.color.black)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Unlocked while open so the user can swipe the drawer shut.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Locked again on close so only the select button can open it.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Runs on the main thread because it updates the adapter. selectedPosition picks the group in
     * list, and lastPosition picks the entry within it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeClickEvent(TypeSelection typeSelection) {
        // Brands are single choice: every entry in the group is cleared and only the tapped one is
        // set. Example: a tap on entry 2 of group 0 unsets all entries, sets entry 2 and makes
        // brandId that entry's id.
        if(typeSelection.getDetail().isLuxiry()){
            //品牌
            List<LuxiryTypeDetail> choices = list.get(typeSelection.getSelectedPosition()).getList();
            for(int i = 0; i < choices.size(); i++){
                choices.get(i).setSelect(false);
            }
            choices.get(typeSelection.getLastPosition()).setSelect(true);
            brandId = choices.get(typeSelection.getLastPosition()).getTypeId();
            list.get(typeSelection.getSelectedPosition()).setList(choices);
            //标记筛选状态
            hasSelection = true;
            classifyAdapter.setNewData(list);
        }else{
            //分类
            List<LuxiryTypeDetail> choices = list.get(typeSelection.getSelectedPosition()).getList();
            // Types are multi choice, so the tapped entry flips. Tapping one twice turns it on,
            // then off; hasSelection is set on the first tap and stays set.
            choices.get(typeSelection.getLastPosition()).setSelect(!choices.get(typeSelection.getLastPosition()).isSelect());
            if(choices.get(typeSelection.getLastPosition()).isSelect()){
                hasSelection = true;
            }
            list.get(typeSelection.getSelectedPosition()).setList(choices);
            classifyAdapter.setNewData(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViewAndData, so the bus stops delivering to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_luxury_type;
    }
}
