/*
 * Shows one product's detail page. On creation it reads the product id and caller flags from the
 * intent extras, sets up two recycler lists and three tabs, then posts to the server and fills the
 * banner, favourite state, reviews, prices and detail images from the response. Tabs and the
 * scroll view stay in step both ways: picking a tab scrolls to its section layout, and after a
 * finger touch, scroll changes move the tab indicator. Several bottom actions (chat, cart entry,
 * add to cart, buy, favourite) need login and otherwise open LoginActivity. Loading, adding to
 * cart and toggling the favourite show a progress dialog that their callbacks close.
 */
package com.dalvanix.slyuopinproject.specific.car.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.model.entity.CardInfo;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MainActivity;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.event.MessageEvent;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GlideImageLoader;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.component.view.CustomScrollView;
import com.dalvanix.slyuopinproject.specific.car.adapter.DetailImgAdapter;
import com.dalvanix.slyuopinproject.specific.car.adapter.EvaluateAdapter;
import com.dalvanix.slyuopinproject.specific.car.module.Evaluation;
import com.dalvanix.slyuopinproject.specific.car.module.ProductData;
import com.dalvanix.slyuopinproject.specific.car.module.ProductRespons;
import com.dalvanix.slyuopinproject.specific.home.activity.LoginActivity;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.activity.MakeOrderActivtiy;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;
import com.youth.banner.Banner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情页
 */

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_favourite)
    LinearLayout llFavourite;
    @BindView(R.id.tv_sell_out)
    TextView tvSellOut;
    @BindView(R.id.banner)
    Banner banner;
    private EvaluateAdapter evaluateAdapter;
    private DetailImgAdapter detailAdapter;
    /**
     * Read from the intent extras, defaulting to 0. It goes into every request and is passed on to
     * EvaluateActivity.
     */
    private int productId;
    /**
     * Set in loadProductInfo to an empty string when no person is stored, otherwise to the stored
     * phone. It is sent as the token header.
     */
    private String token;
    /**
     * Starts from the server's flag in bindProductData. toggleFavourite reads it to choose the
     * remove or add request and flips it only after a 200 response.
     */
    private boolean isFavourite;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    /**
     * Tab titles in the same order as sectionLayouts (top, middle, foot). The scroll callback also
     * uses this length as its section count.
     */
    private final String[] tabTitles = {"商品", "评论", "详情"};
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_all_evaluate)
    TextView tvAllEvaluate;
    @BindView(R.id.evaluate_recyclerview)
    RecyclerView evaluateRecyclerview;
    @BindView(R.id.detail_recyclerview)
    RecyclerView detailRecyclerview;
    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;
    @BindView(R.id.ll_mid)
    LinearLayout llMid;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    /**
     * Set only by a touch-down on the scroll view. onTabSelected clears it before its own
     * scrollTo, so that programmatic scroll doesn't feed back into selectTab.
     */
    private boolean isScroll = false;
    /**
     * Value of the DATE_TYPE2 extra, defaulting to empty. The back button compares it with that
     * key constant itself.
     */
    private String sourcePage;
    private Double sellPrice;
    /**
     * Count from the server, shown in tvSellOut. It is captured before the product's own num is
     * reset to 1.
     */
    private Integer num;
    /**
     * Holds the product as the order line handed to MakeOrderActivtiy. bindProductInfo appends to
     * it on each successful load.
     */
    private ArrayList<ShoppProductsData> goodsList = new ArrayList<>();
    @BindView(R.id.ll_servicer)
    LinearLayout llServicer;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Index last passed to selectTab. It lets repeated scroll events skip re-setting the indicator
     * at the same position.
     */
    private int currentSection = 0;
    /**
     * Filled in tab order in initViewAndData, so index i is the scroll target of tab i.
     */
    private List<LinearLayout> sectionLayouts = new ArrayList<>();
    private String productName;
    private CardInfo cardInfo;
    /**
     * First banner image, recorded in setBannerImages and reused as the picture on the chat card.
     */
    private String firstPicture;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getInt(BaseData.DATE_TYPE, 0);
        // A page flag of "0" or "2" disables and greys out the add-to-cart and buy buttons. A
        // missing flag reads as "-1" and leaves them enabled.
        String whichPage = bundle.getString(BaseData.DATE_TYPE1, "-1");
        if (whichPage.equals("0") || whichPage.equals("2")) {
            tvCar.setEnabled(false);
            tvBuy.setEnabled(false);
            tvCar.setBackgroundColor(getResources().getColor(R.color.gray));
            tvBuy.setBackgroundColor(getResources().getColor(R.color.gray));
        }
        sourcePage = bundle.getString(BaseData.DATE_TYPE2, "");
        // The sections are registered before the tab listener exists, so every tab position the
        // listener receives maps to a layout.
        sectionLayouts.add(llTop);
        sectionLayouts.add(llMid);
        sectionLayouts.add(llFoot);
        initRecyclerViews();
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isScroll = false;
                int position = tab.getPosition();
                // getTop is relative to the scroll view's content, so scrolling to it puts that
                // section at the top of the viewport.
                int location_y = sectionLayouts.get(position).getTop();
                scrollview.scrollTo(0, location_y);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initTabs();
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touch-down is recorded. Returning false leaves the event to the scroll
                // view, so scrolling itself still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });
        scrollview.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int y, int oldl, int oldy) {
                if (isScroll) {
                    // Scans from the last section down and picks the first whose top, less a
                    // 10-pixel margin, lies above y. With tops 0, 800 and 1500, y = 795 fails 795
                    // > 1490 but passes 795 > 790, so tab 1 is chosen.
                    for (int i = tabTitles.length - 1; i >= 0; i--) {
                        if (y > (sectionLayouts.get(i).getTop() - 10)) {
                            selectTab(i);
                            Log.e("okgo", "y=" + y + "===getTop" + sectionLayouts.get(i).getTop() + "postion" + currentSection);
                            return;
                        }
                    }
                }
            }
        });
        loadProductInfo();
    }

    private void selectTab(int position) {
        if (currentSection != position) {
            // setScrollPosition only moves the indicator without selecting the tab, so
            // onTabSelected and its scrollTo don't run while the user scrolls.
            tab.setScrollPosition(position, 0f, true);
        }
        currentSection = position;
    }

    /**
     * 从服务器获取商品信息
     */
    private void loadProductInfo() {
        // The id fills the path placeholder and is also sent as the "id" form parameter.
        String url = String.format("%s/phone/product/findProductInfo/%s.action", "https://203.0.113.10/", productId);
        startProgressDialog(true);
        // Guests without a stored person still load the page, sending an empty token header.
        if (BaseData.getPersons() == null) {
            token = "";
        } else {
            token = BaseData.getPersons().getPhone();
        }
        OkGo.<String>post(url).headers(BaseData.TOKEN, token).params("id", productId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                stopProgressDialog();
                ProductRespons productRespons = GsonUtil.fromJson(body, ProductRespons.class);
                // Any status other than 200 disables cart, buy, cart entry, chat and favourite and
                // toasts the server's message, leaving the page unfilled.
                if (productRespons.getStatus() == 200) {
                    bindProductData(productRespons.getData());
                } else {
                    tvCar.setEnabled(false);
                    tvBuy.setEnabled(false);
                    llCar.setEnabled(false);
                    llServicer.setEnabled(false);
                    llFavourite.setEnabled(false);
                    ToastUtils.showShortToast(productRespons.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                stopProgressDialog();
                llFavourite.setEnabled(false);
                tvCar.setEnabled(false);
                tvBuy.setEnabled(false);
                ToastUtils.showShortToast(getString(R.string.service_err));
            }
        });
    }

    private void bindProductData(ProductData productData) {
        // The server's flag picks both the initial favourite state and its icon.
        if (productData.isFlag()) {
            isFavourite = true;
            ivFavourite.setImageResource(R.mipmap.details_favourite_highlighted);
        } else {
            isFavourite = false;
            ivFavourite.setImageResource(R.mipmap.details_favourite);
        }
        // The banner is set first so firstPicture is ready. bindProductInfo then sets productName
        // and sellPrice, which the chat card also uses.
        setBannerImages(productData.getProducts().getPictures());
        bindEvaluation(productData.getEvaluations());
        bindProductInfo(productData.getProducts());
        detailAdapter.setNewData(productData.getParticulars());
    }

    private void bindEvaluation(Evaluation evaluation) {
        // The total review count fills the formatted string resource, whatever number of reviews
        // is listed below it.
        tvEvaluate.setText(String.format(getString(R.string.product_evaluation), evaluation.getNum() + ""));
        if (evaluation.getEvaluation() != null && evaluation.getEvaluation().size() > 0) {
            // At most three reviews are listed here. For example, five reviews give subList(0, 3),
            // and the rest are reached through tvAllEvaluate. With none, that view shows the
            // no-evaluate text instead.
            if (evaluation.getEvaluation().size() > 3) {
                evaluateAdapter.setNewData(evaluation.getEvaluation().subList(0, 3));
                tvAllEvaluate.setVisibility(View.VISIBLE);
            } else {
                evaluateAdapter.setNewData(evaluation.getEvaluation());
                tvAllEvaluate.setVisibility(View.VISIBLE);
            }
        } else {
            tvAllEvaluate.setVisibility(View.VISIBLE);
            tvAllEvaluate.setText(R.string.no_evaluate);
        }
    }

    private void bindProductInfo(ShoppProductsData shoppProductsData) {
        goodsList.add(shoppProductsData);
        productName = DataUtil.replaceString(shoppProductsData.getTitle());
        tvTitle.setText(productName);
        sellPrice = shoppProductsData.getSellPrice();
        tvMyMoney.setText(String.format("¥%s", sellPrice));
        // num is read before setNum(1), so tvSellOut shows the server's count while the item in
        // goodsList carries quantity 1 for ordering.
        num = shoppProductsData.getNum();
        shoppProductsData.setNum(1);
        tvSellOut.setText(String.format("%s%s", getString(R.string.sell_numb), num));
        // The intro and the market price each hide their view when the server sends null.
        if (shoppProductsData.getIntro() != null) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(DataUtil.replaceString(shoppProductsData.getIntro()));
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        if (shoppProductsData.getMarketPrice() != null) {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvMarketPrice.setText(String.format("¥%s", shoppProductsData.getMarketPrice()));
        } else {
            tvMarketPrice.setVisibility(View.GONE);
        }
    }

    private void setBannerImages(List<String> images) {
        // Takes element 0, so the list needs at least one image.
        firstPicture = images.get(0);
        // Slides change every 5000 ms and play automatically, with images loaded through
        // GlideImageLoader.
        banner.setImages(images).setDelayTime(5000).setBannerStyle(1).isAutoPlay(true)
                .setImageLoader(new GlideImageLoader()).start();
    }

    private void initRecyclerViews() {
        // Nested scrolling is turned off so the lists move with the outer scroll view.
        // Auto-measure lets each list take its full content height inside it.
        evaluateRecyclerview.setNestedScrollingEnabled(false);
        evaluateRecyclerview.setHasFixedSize(true);
        LinearLayoutManager evaluateLayoutManager = new LinearLayoutManager(this);
        evaluateLayoutManager.setAutoMeasureEnabled(true);
        evaluateRecyclerview.setLayoutManager(evaluateLayoutManager);
        evaluateAdapter = new EvaluateAdapter();
        evaluateRecyclerview.setAdapter(evaluateAdapter);

        detailRecyclerview.setNestedScrollingEnabled(false);
        detailRecyclerview.setHasFixedSize(true);
        LinearLayoutManager detailLayoutManager = new LinearLayoutManager(this);
        detailLayoutManager.setAutoMeasureEnabled(true);
        detailRecyclerview.setLayoutManager(detailLayoutManager);
        detailAdapter = new DetailImgAdapter();
        detailRecyclerview.setAdapter(detailAdapter);
    }

    private void initTabs() {
        tab.addTab(tab.newTab().setText(tabTitles[0]));
        tab.addTab(tab.newTab().setText(tabTitles[1]));
        tab.addTab(tab.newTab().setText(tabTitles[2]));
        // Explicitly selects the first tab after all three are added, so the page opens on the top
        // section.
        tab.getTabAt(0).select();
    }


    /**
     * One handler serves all these views. The shared bundle is filled only by the branches that
     * pass extras.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_phone, R.id.ll_arguments, R.id.tv_all_evaluate, R.id.ll_favourite, R.id.ll_servicer, R.id.ll_car,
            R.id.tv_car, R.id.tv_buy})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                // sourcePage is compared with the DATE_TYPE2 key string itself. When they match,
                // that key is posted on EventBus before closing, as the cart-entry branch also
                // does.
                if (sourcePage.equals(BaseData.DATE_TYPE2)) {
                    EventBus.getDefault().post(BaseData.DATE_TYPE2);
                    finish();
                } else {
                    finish();
                }
                break;
            // 联系客服
            case R.id.ll_servicer:
                if (MyApplication.getInstance().isLogin()) {
                    startCustomerService();
                } else {
                    readyGo(LoginActivity.class);
                }
                break;
            // 点击去购物车
            case R.id.ll_car:
                if (MyApplication.getInstance().isLogin()) {
                    EventBus.getDefault().post(BaseData.DATE_TYPE2);
                    Intent intent = new Intent();
                    intent.setClass(this, MainActivity.class);
                    // CLEAR_TOP with DATE_TYPE set to 2 brings MainActivity forward with that
                    // extra, and this page then finishes.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(BaseData.DATE_TYPE, 2);
                    startActivity(intent);
                    finish();
                } else {
                    readyGo(LoginActivity.class);
                }
                break;
            // 点击详情参数
            case R.id.ll_arguments:
                showParameters();
                break;
            // 拨打客服电话
            case R.id.ll_phone:
                dialServicePhone();
                break;
            // 收藏商品
            case R.id.ll_favourite:
                toggleFavourite();
                break;
            // 点击加入购物车
            case R.id.tv_car:
                if (MyApplication.getInstance().isLogin()) {
                    addToCart();
                } else {
                    readyGo(LoginActivity.class);
                }
                break;
            // 点击提交订单
            case R.id.tv_buy:
                if (MyApplication.getInstance().isLogin()) {
                    // Starts a new order with id "1" and goodsList, whose single item has quantity
                    // 1.
                    bundle.putString(BaseData.ORDERTYPE, BaseData.NEWORDER);
                    bundle.putString(BaseData.ORDERID, "1");
                    bundle.putSerializable(BaseData.GODDSLIST, goodsList);
                    readyGo(MakeOrderActivtiy.class, bundle);
                } else {
                    readyGo(LoginActivity.class);
                }
                break;
            // 点击所有评论
            case R.id.tv_all_evaluate:
                bundle.putInt(BaseData.DATE_TYPE, productId);
                readyGo(EvaluateActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void startCustomerService() {
        KfStartHelper kefuClient = new KfStartHelper(ProductDetailActivity.this);
        try {
            // The card carries the first picture, name, price and a URL-encoded product link. If
            // building it throws, the trace is printed and cardInfo keeps its earlier value, which
            // is null on the first call.
            cardInfo = new CardInfo(firstPicture, productName, "", String.valueOf(sellPrice),
                    URLEncoder.encode("https://shop.example/goodsdetail?id=" + productId + "&mid=36819", "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        kefuClient.setCard(cardInfo);
        // The stored person's phone is used as the chat user identity. Every caller reaches this
        // only after the login check.
        kefuClient.initSdkChat("com.m7.imkf.KEFU_NEW_MSG", "YOUR_MOOR_ACCESS_ID",
                BaseData.getPersons().getPhone(), getResources().getString(R.string.client));
    }

    private void addToCart() {
        // Adds one unit of this product. Status 200 shows the success toast, and any other status
        // shows the server's message.
        String url = String.format("%s/cart/add/%s.action", "https://203.0.113.10/", productId);
        startProgressDialog(true);
        OkGo.<String>post(url).headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("productId", productId).params("num", 1).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                stopProgressDialog();
                BaseResponse baseResponse = GsonUtil.fromJson(body, BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    ToastUtils.showShortToast(R.string.add_car_succ);
                } else {
                    ToastUtils.showShortToast(baseResponse.getMsg());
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

    private void showParameters() {
        String url = "https://203.0.113.10//productInfo/parameter.action";
        // No token header is sent. The response's data object is turned into a string map and
        // shown in a dialog, and a body that isn't valid JSON is only logged.
        OkGo.<String>post(url).params("productId", productId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                stopProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        Map<String, String> map = GsonUtil.toMap(jsonObject.getJSONObject("data").toString());
                        DialogUtils.mapDialog(ProductDetailActivity.this, map);
                    } else {
                        ToastUtils.showShortToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    private void toggleFavourite() {
        // 登录了之后才能收藏
        if (MyApplication.getInstance().isLogin()) {
            // The current state picks the remove or add endpoint. Both put the id in the path and
            // send it as a parameter.
            if (isFavourite) {
                String url = String.format("%s/collect/remove/%s.action", "https://203.0.113.10/", productId);
                startProgressDialog(true);
                OkGo.<String>post(url).headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                        .params("productId", productId).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(body, BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            isFavourite = false;
                            ToastUtils.showShortToast(R.string.remove_succ);
                            ivFavourite.setImageResource(R.mipmap.details_favourite);
                            // On success the app-wide data-changed flag is set and a MessageEvent
                            // carrying the user's phone is posted to EventBus subscribers. The add
                            // branch does the same.
                            MyApplication.getInstance().setDataHaveChage(true);
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setMessage(BaseData.getPersons().phone);
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
            } else {
                String url = String.format("%s/collect/add/%s.action", "https://203.0.113.10/", productId);
                startProgressDialog(true);
                OkGo.<String>post(url).headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                        .params("productId", productId).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(body, BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            isFavourite = true;
                            ToastUtils.showShortToast(R.string.add_succ);
                            ivFavourite.setImageResource(R.mipmap.details_favourite_highlighted);
                            MyApplication.getInstance().setDataHaveChage(true);
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setMessage(BaseData.getPersons().phone);
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            stopProgressDialog();
                            ToastUtils.showShortToast(baseResponse.getMsg());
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
        } else {
            readyGo(LoginActivity.class);
        }
    }

    /**
     * 动态权限申请 - 拨打客服电话
     */
    private void dialServicePhone() {
        // Asks for CALL_PHONE. The rationale step continues the request at once, a grant opens the
        // dialer and a denial goes to onPhonePermissionDenied.
        AndPermission.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale((context, permissions, executor) -> continueRationale(context, permissions, executor))
                .onGranted(permissions -> onPhonePermissionGranted(permissions))
                .onDenied(permissions -> onPhonePermissionDenied(permissions))
                .start();
    }

    /**
     * Static because it needs no activity state and only resumes the pending request.
     */
    private static void continueRationale(Context context, List<String> permissions, RequestExecutor executor) {
        // 直接继续申请权限
        executor.execute();
    }

    private void onPhonePermissionGranted(List<String> permissions) {
        dialServiceNumber();
    }

    private void onPhonePermissionDenied(List<String> permissions) {
        // If the permission is denied permanently, the system settings page opens. Otherwise a
        // toast reports the refusal and the request can be tried again on the next tap.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // 权限被永久拒绝时跳转到设置页
            AndPermission.permissionSetting(this)
                    .execute();
        } else {
            // 用户拒绝了权限
            ToastUtils.showShortToast(R.string.user_reject);
        }
    }

    private void dialServiceNumber() {
        // ACTION_DIAL opens the dialer with the service number filled in, and the user still
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + getString(R.string.service_tel_number));
        intent.setData(data);
        startActivity(intent);
    }
}
