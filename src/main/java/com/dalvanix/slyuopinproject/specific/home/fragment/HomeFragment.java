/*
 * Builds a shop home screen: a fixed grid of category shortcuts built from local arrays, plus
 * server-fed sections (banner carousel, new-service list, discovery activity list, welfare strip
 * and a flash-sale grid with a countdown). A pull-to-refresh, or showing the fragment again, runs
 * onRefresh, which sends six independent POST requests; each callback parses the JSON body with
 * GsonUtil and either fills its adapter or hides its section. Flash-sale time points and statuses
 * are kept in fields so the "more" button can pass them on. EventBus is registered during setup
 * and unregistered in onDetach. Item taps open other activities through readyGo, with ids passed
 * in a Bundle.
 */
package com.dalvanix.slyuopinproject.specific.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.event.SignState;
import com.dalvanix.slyuopinproject.component.base.AppBarStateChangeListener;
import com.dalvanix.slyuopinproject.component.base.BaseFragment;
import com.dalvanix.slyuopinproject.component.utils.GlideImageLoader;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.car.activity.TypeSecondActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.FindActivityActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LandMarkActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LoginActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LuxuryActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.MessageActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.NewGiftActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.RushBuyActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.SearchActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.TypeActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.WelfareZoneActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.FindActivityAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.LocalModeleAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.MidHomeAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.RushBuyAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.ServiceModeleAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.FindActiviyRespons;
import com.dalvanix.slyuopinproject.specific.home.module.HomeBannerData;
import com.dalvanix.slyuopinproject.specific.home.module.HomeBannerRespons;
import com.dalvanix.slyuopinproject.specific.home.module.KillTimeStatuRespons;
import com.dalvanix.slyuopinproject.specific.home.module.LocalModuleData;
import com.dalvanix.slyuopinproject.specific.home.module.NewServiceModuleRespons;
import com.dalvanix.slyuopinproject.specific.home.module.NowKillTimeAndGoodsRespons;
import com.dalvanix.slyuopinproject.specific.home.module.ShopResponse;
import com.dalvanix.slyuopinproject.specific.home.module.WelfareRespons;
import com.dalvanix.slyuopinproject.specific.me.activity.IntegralActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.WalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Holds the ButterKnife binding handle; nothing in this class assigns or releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.localmodelerecyclerview)
    RecyclerView localmodelerecyclerview;
    @BindView(R.id.midRec)
    RecyclerView midRec;
    @BindView(R.id.findrecyclerview)
    RecyclerView findrecyclerview;
    @BindView(R.id.servicemodulerecyclerview)
    RecyclerView servicemodulerecyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_find)
    View viewFind;
    @BindView(R.id.rush_buy_recyclerview)
    RecyclerView rushBuyRecyclerview;
    @BindView(R.id.ll_welfare_zone)
    LinearLayout llWelfareZone;
    @BindView(R.id.ll_outsea_handpick)
    LinearLayout llOutseaHandpick;
    @BindView(R.id.ll_kill)
    LinearLayout llKill;
    @BindView(R.id.countdown)
    CountdownView countdown;
    @BindView(R.id.tv_more_rush_buy)
    TextView tvMoreRushBuy;
    @BindView(R.id.tv_rush_time_desc)
    TextView tvRushTimeDesc;

    /**
     * Filled once in initViewAndData from moduleNames, moduleTypeIds and moduleIcons, joined by
     * index; it backs the category grid.
     */
    private ArrayList<LocalModuleData> localModules = new ArrayList<>();
    private MidHomeAdapter midHomeAdapter;
    private LocalModeleAdapter localModuleAdapter;
    private ServiceModeleAdapter serviceModuleAdapter;
    private FindActivityAdapter findActivityAdapter;
    private RushBuyAdapter rushBuyAdapter;
    private String[] moduleNames;
    /**
     * Parallel to moduleIcons and to the R.array.home strings: entry i of each array describes the
     * same shortcut, so all three must stay in the same order.
     */
    private int[] moduleTypeIds = new int[]{1, 2, 3, 4, 5, 6, 8, 10};
    private int[] moduleIcons = new int[]{R.mipmap.homepage_icon_luxury, R.mipmap.homepage_icon_milk, R.mipmap.homepage_icon_wine,
            R.mipmap.homepage_icon_clean, R.mipmap.ic_ticket, R.mipmap.homepage_icon_food, R.mipmap.homepage_icon_makeup,
            R.mipmap.homepage_icon_health};
    /**
     * Replaced on each successful carousel load; the banner click listener reads this field when a
     * tap happens, so taps use the latest list and the position must match the image order built
     * in showBanner.
     */
    private List<HomeBannerData> bannerData;
    /**
     * Both lists start empty, so openRushBuyPage does nothing until loadTimeAndStatus has stored
     * non-empty lists from the server.
     */
    private List<String> timePoint = new ArrayList<>();
    private List<String> showStatuList = new ArrayList<>();

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout whose views the @BindView fields refer to; every bound id must exist in it.
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewAndData() {
        // Registration is paired with the unregister call in onDetach; signEvent only receives
        // SignState events between the two.
        EventBus.getDefault().register(this);
        // The loop indexes moduleTypeIds and moduleIcons with the same i, so this string array
        // must not have more than eight entries or indexing throws ArrayIndexOutOfBoundsException.
        moduleNames = getResources().getStringArray(R.array.home);
        for (int i = 0; i < moduleNames.length; i++) {
            LocalModuleData localModuleData = new LocalModuleData();
            localModuleData.setName(moduleNames[i]);
            localModuleData.setTypeId(moduleTypeIds[i]);
            localModuleData.setDrawableIcon(moduleIcons[i]);
            localModules.add(localModuleData);
        }
        // Only pull-down refresh is used; the page has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Swaps the three toolbar icons between light versions over the expanded image and black
        // versions on the collapsed bar; states other than EXPANDED and COLLAPSED leave the
        // current icons as they are.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    ivLocation.setImageResource(R.mipmap.nav_icon_location);
                    ivSearch.setImageResource(R.mipmap.nav_icon_search);
                    ivMessage.setImageResource(R.mipmap.nav_icon_comments);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ivLocation.setImageResource(R.mipmap.nav_icon_location_black);
                    ivSearch.setImageResource(R.mipmap.nav_icon_search_black);
                    ivMessage.setImageResource(R.mipmap.nav_icon_comments_black);
                }
            }
        });
        localmodelerecyclerview.setHasFixedSize(true);
        // Each nested list is kept from taking focus in touch mode; the same two calls are
        // repeated for every RecyclerView below.
        localmodelerecyclerview.setFocusableInTouchMode(false);
        // Four columns, so the eight shortcuts form two rows of four.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setAutoMeasureEnabled(true);
        localModuleAdapter = new LocalModeleAdapter(localModules);
        localmodelerecyclerview.setLayoutManager(manager);
        localmodelerecyclerview.setAdapter(localModuleAdapter);
        localModuleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing depends on position, not on the item's typeId: 0 opens LuxuryActivity, 4
                // opens LandMarkActivity, and every other position passes position - 1 to
                // TypeActivity (position 3 sends 2, position 7 sends 6). Reordering R.array.home
                // or the arrays changes which screen each tile opens.
                if (position == 0) {
                    readyGo(LuxuryActivity.class);
                } else if (position == 4) {
                    readyGo(LandMarkActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(BaseData.DATE_TYPE1, position - 1);
                    readyGo(TypeActivity.class, bundle);
                }


            }
        });

        servicemodulerecyclerview.setHasFixedSize(true);
        servicemodulerecyclerview.setFocusableInTouchMode(false);
        LinearLayoutManager serviceLayoutManager = new LinearLayoutManager(context);
        serviceLayoutManager.setAutoMeasureEnabled(true);
        serviceModuleAdapter = new ServiceModeleAdapter();
        servicemodulerecyclerview.setLayoutManager(serviceLayoutManager);
        servicemodulerecyclerview.setAdapter(serviceModuleAdapter);
        serviceModuleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the list set in loadNewServices, so the cast holds only while
                // that adapter is filled with NewActivits objects.
                NewServiceModuleRespons.NewActivits data = (NewServiceModuleRespons.NewActivits) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, data.getId());
                readyGo(NewGiftActivity.class, bundle);
            }
        });
        findrecyclerview.setHasFixedSize(true);
        findrecyclerview.setFocusableInTouchMode(false);
        LinearLayoutManager findLayoutManager = new LinearLayoutManager(context);
        findLayoutManager.setAutoMeasureEnabled(true);
        findActivityAdapter = new FindActivityAdapter();
        findrecyclerview.setLayoutManager(findLayoutManager);
        findrecyclerview.setAdapter(findActivityAdapter);
        findActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the FindActiviy list given to this adapter in
                // loadFindActivities.
                FindActiviyRespons.FindActiviy data = (FindActiviyRespons.FindActiviy) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, data.getId());
                readyGo(FindActivityActivity.class, bundle);
            }
        });
        midRec.setHasFixedSize(true);
        midRec.setFocusableInTouchMode(false);
        LinearLayoutManager midLayoutManager = new LinearLayoutManager(context);
        // The welfare strip scrolls sideways, unlike the other vertical lists.
        midLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        midLayoutManager.setAutoMeasureEnabled(true);
        midHomeAdapter = new MidHomeAdapter();
        midRec.setLayoutManager(midLayoutManager);
        midRec.setAdapter(midHomeAdapter);

        midHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WelfareRespons.HomeWelfareData.HomeWelfare data = (WelfareRespons.HomeWelfareData.HomeWelfare) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The type name is matched by substring against localized strings, and checks run
                // in order: a name containing both strings goes to WelfareZoneActivity. A name
                // matching neither does nothing on tap.
                if (data.getTypeName().contains(getString(R.string.welfare_community))) {
                    bundle.putInt(BaseData.DATE_TYPE, data.getTypeId());
                    readyGo(WelfareZoneActivity.class, bundle);
                } else if (data.getTypeName().contains(getString(R.string.outsea_brand))) {
                    readyGo(LuxuryActivity.class);
                }
            }
        });

        rushBuyRecyclerview.setHasFixedSize(true);
        rushBuyRecyclerview.setFocusableInTouchMode(false);
        // Flash-sale products are laid out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rushBuyRecyclerview.setLayoutManager(gridLayoutManager);
        rushBuyAdapter = new RushBuyAdapter();
        rushBuyRecyclerview.setAdapter(rushBuyAdapter);
        rushBuyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the products list set in loadSeckill; the product id is what
                // ProductDetailActivity receives.
                NowKillTimeAndGoodsRespons.NowKillTimeAndGoods.Product data = (NowKillTimeAndGoodsRespons.NowKillTimeAndGoods.Product) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(BaseData.DATE_TYPE, data.getProductId());
                readyGo(ProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again (for example after switching tabs), autoRefresh
        // runs the refresh animation and calls onRefresh, so every section reloads.
        if (!hidden) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and asks for dark status-bar text, since the
        // collapsed bar is light.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
    }


    @OnClick({R.id.iv_location, R.id.iv_search, R.id.iv_message, R.id.ll_welfare_zone, R.id.ll_outsea_handpick, R.id.tv_more_rush_buy, R.id.iv_sign})
    public void onViewClicked(View view) {
        // The location icon is bound but its case has no action.
        switch (view.getId()) {
            case R.id.iv_location:
                break;
            case R.id.iv_search:
                readyGo(SearchActivity.class);
                break;
            case R.id.iv_message:
                readyGo(MessageActivity.class);
                break;
            case R.id.iv_sign:
                // A non-null BaseData.getPersons() is taken as logged in; otherwise a toast is
                // shown and the login screen opens.
                if (BaseData.getPersons() != null) {
                    readyGo(IntegralActivity.class);
                } else {
                    ToastUtils.showShortToast(R.string.pls_login_first);
                    readyGo(LoginActivity.class);
                }
                break;
            case R.id.tv_more_rush_buy://更多抢购
                openRushBuyPage();
                break;
        }
    }

    private void openRushBuyPage() {
        // Opens only when both lists are non-empty; before the first successful status response a
        // tap is ignored.
        if (timePoint.size() > 0 && showStatuList.size() > 0) {
            Bundle bundle = new Bundle();
            // The casts need the stored lists to be ArrayList instances at run time, otherwise a
            // ClassCastException is thrown.
            bundle.putStringArrayList(BaseData.DATE_TYPE1, (ArrayList<String>) timePoint);
            bundle.putStringArrayList(BaseData.DATE_TYPE2, (ArrayList<String>) showStatuList);
            readyGo(RushBuyActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // All six requests start at once and finish in any order; they share no state except that
        // only loadCarousel ends the refresh animation, so the spinner stops when the carousel
        // answers, whether or not the other sections have loaded.
        loadCarousel();
        loadNewServices();
        loadFindActivities();
        loadWelfareTypes();
        loadTimeAndStatus();
        loadSeckill();
    }

    private void loadWelfareTypes() {
        OkGo.<String>post("https://203.0.113.10//advertis/findWelfareType.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Status 200 means success; any other status shows the server's msg text
                        // as a toast.
                        WelfareRespons welfareRespons = GsonUtil.fromJson(response.body(), WelfareRespons.class);
                        if (welfareRespons.getStatus() == 200) {
                            // A null data object, a null list or an empty list all hide the strip,
                            // so a later successful response must set it VISIBLE again, as the
                            // else branch does.
                            if (welfareRespons.getData() == null || welfareRespons.getData().getList() == null || welfareRespons.getData().getList().size() <= 0) {
                                midRec.setVisibility(View.GONE);
                            } else {
                                midHomeAdapter.setNewData(welfareRespons.getData().getList());
                                midRec.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtils.showShortToast(welfareRespons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    private void loadTimeAndStatus() {
        // activityStatusType is sent as the string "1"; the response only updates the two rush-buy
        // fields and changes no view.
        OkGo.<String>post("https://203.0.113.10//advertis/findTimeAndStatuByType.action")
                .params("activityStatusType", "1")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        KillTimeStatuRespons statuRespons = GsonUtil.fromJson(response.body(), KillTimeStatuRespons.class);
                        if (statuRespons.getStatus() == 200) {
                            // The fields are replaced, not appended to, so each refresh holds only
                            // the latest server lists. A non-200 status keeps the previous values.
                            timePoint = statuRespons.getData().getTimePoint();
                            showStatuList = statuRespons.getData().getShowStatuList();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    private void loadSeckill() {
        // Clears the old products before the request so stale items do not stay visible if this
        // load fails or returns nothing.
        rushBuyAdapter.setNewData(null);
        OkGo.<String>post("https://203.0.113.10//advertis/seckill.action")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        NowKillTimeAndGoodsRespons nowKillTimeAndGoodsRespons = GsonUtil.fromJson(response.body(), NowKillTimeAndGoodsRespons.class);
                        if (nowKillTimeAndGoodsRespons.getStatus() == 200) {
                            // The section is hidden when data is missing, its time is 0 or it has
                            // no products; for example time 0 with five products still hides it.
                            if (nowKillTimeAndGoodsRespons.getData() == null || nowKillTimeAndGoodsRespons.getData().getTime() == 0 || nowKillTimeAndGoodsRespons.getData().getProducts().size() <= 0) {
                                llKill.setVisibility(View.GONE);
                            } else {
                                // The countdown runs to the sale's endTime, not to the time field
                                // checked above.
                                startCountdown(nowKillTimeAndGoodsRespons.getData().getEndTime());
                                rushBuyAdapter.setNewData(nowKillTimeAndGoodsRespons.getData().getProducts());
                                llKill.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-200 status hides the whole flash-sale block without a toast,
                            // unlike the other loaders.
                            llKill.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the adapter stays empty from the earlier clear, but
                        // llKill keeps its previous visibility.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in initViewAndData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signEvent(SignState signState) {
        // A sign event hides the sign icon and its label. Nothing in this class shows them again.
        if (signState.isSign()) {
            ivSign.setVisibility(View.GONE);
            tvSign.setVisibility(View.GONE);
        }

    }

    private void startCountdown(long endTime) {
        // endTime is compared with Date.getTime(), so it must be epoch milliseconds; with endTime
        // 90,000 ms after now the countdown starts at 90,000 ms, that is 1 min 30 s.
        long ss = endTime - new Date().getTime();
        // A sale that has already ended is shown as a zero countdown instead of being given a
        // negative value.
        if (ss <= 0) {
            countdown.start(0);
        } else {
            countdown.start(ss);
        }
    }

    private void loadShopName() {
        // Sends the latitude and longitude held by MyApplication and, on status 200, shows the
        // returned shop name as the toolbar title.
        OkGo.<String>post("https://203.0.113.10//shop.action")
                .params("latStr", MyApplication.getInstance().getmLatitude())
                .params("lngStr", MyApplication.getInstance().getmLongitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopResponse shopResponse = GsonUtil.fromJson(response.body(), ShopResponse.class);
                        if (shopResponse.getStatus() == 200) {
                            toolbarTitle.setText(shopResponse.getData().getShopName());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    private void loadFindActivities() {
        // activityStatusType is sent as the number 5 here, where loadTimeAndStatus sends the
        // string "1".
        OkGo.<String>post("https://203.0.113.10//advertis/findActiviyByStatu.action")
                .params("activityStatusType", 5)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FindActiviyRespons findActiviyRespons = GsonUtil.fromJson(response.body(), FindActiviyRespons.class);
                        if (findActiviyRespons.getStatus() == 200) {
                            // The divider viewFind and the list are hidden or shown together.
                            // Non-200 statuses are ignored with no toast, so the section keeps its
                            // last state.
                            if (findActiviyRespons.getData() == null || findActiviyRespons.getData().size() <= 0) {
                                viewFind.setVisibility(View.GONE);
                                findrecyclerview.setVisibility(View.GONE);
                            } else {
                                viewFind.setVisibility(View.VISIBLE);
                                findrecyclerview.setVisibility(View.VISIBLE);
                                findActivityAdapter.setNewData(findActiviyRespons.getData());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    private void loadNewServices() {
        OkGo.<String>post("https://203.0.113.10//advertis/newActives.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NewServiceModuleRespons newServiceModuleRespons = GsonUtil.fromJson(response.body(), NewServiceModuleRespons.class);
                        if (newServiceModuleRespons.getStatus() == 200) {
                            // An empty or null list hides the service list; a non-200 status
                            // leaves it as it was.
                            if (newServiceModuleRespons.getData() == null || newServiceModuleRespons.getData().size() <= 0) {
                                servicemodulerecyclerview.setVisibility(View.GONE);
                            } else {
                                servicemodulerecyclerview.setVisibility(View.VISIBLE);
                                serviceModuleAdapter.setNewData(newServiceModuleRespons.getData());
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    private void loadCarousel() {
        OkGo.<String>post("https://203.0.113.10//advertis/carrousel.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the pull-to-refresh animation before parsing, so it ends even if
                        // the status is not 200; onError also stops it.
                        refreshLayout.finishRefresh();
                        HomeBannerRespons homeBannerRespons = GsonUtil.fromJson(response.body(), HomeBannerRespons.class);
                        if (homeBannerRespons.getStatus() == 200) {
                            bannerData = homeBannerRespons.getData();
                            showBanner();
                        } else {
                            ToastUtils.showShortToast(homeBannerRespons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    private void showBanner() {
        List<String> images = new ArrayList<>();
        // Image URLs are collected in list order, so banner position i always refers to
        // bannerData.get(i) in the click listener.
        for (int i = 0; i < bannerData.size(); i++) {
            images.add(bannerData.get(i).getPictureUrl());
        }
        // Auto-plays every 5000 ms with the stack transition and loads images through
        // GlideImageLoader; calling start again on each refresh restarts the carousel with the new
        // images.
        banner
                .setImages(images)
                .setDelayTime(5000)
                .setBannerStyle(1)
                .isAutoPlay(true)
                .setBannerAnimation(Transformer.Stack)
                .setImageLoader(new GlideImageLoader())
                .start();
        //设置监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // The flag is a string code from the server: "1" opens product detail with
                // productId, "3" opens the second-level category with typeId and title, "6" opens
                // the wallet only when logged in, and every other listed code does nothing. A flag
                // not listed also does nothing, but a null flag throws, since switch on a String
                // calls hashCode.
                switch (bannerData.get(position).getFlag()) {
                    case "0":
                        break;
                    case "1"://直接跳转到商品详情
                        bundle.putInt(BaseData.DATE_TYPE, bannerData.get(position).getProductId());
                        readyGo(ProductDetailActivity.class, bundle);
                        break;
                    case "2":
                        break;
                    case "3"://商品二级页面
                        bundle.putInt(BaseData.DATE_TYPE, bannerData.get(position).getTypeId());
                        bundle.putString(BaseData.DATE_TYPE1, bannerData.get(position).getTitle());
                        readyGo(TypeSecondActivity.class, bundle);
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                    case "6"://首页金额钱包页面
                        // When not logged in a tap on a wallet banner is ignored, with no prompt
                        // or redirect to login.
                        if (MyApplication.getInstance().isLogin()) {
                            readyGo(WalletActivity.class);
                        }
                        break;
                    case "7":
                        break;

                }
            }
        });
    }
}
