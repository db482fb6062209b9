/*
 * Shows one sight's ticket page. It reads poiId and productId from the Intent, posts a single
 * request, fills the header and banner from the first poi, and lists that entry's tickets. A
 * single TicketOrderModule is shared across the screen: the header stores the product name and
 * first image in it, and each buy action fills in ticket fields and prices before passing it to
 * MakeTicketOrderActivity. The loaded flag, set only by a usable response, decides whether the
 * introduction row opens LandMarkIntroductionActivity. A ticket's notes appear in a bottom dialog
 * whose buy button repeats the list's buy logic.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GlideImageLoader;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.component.view.RecycleViewDivider;
import com.dalvanix.slyuopinproject.specific.home.adapter.TicketAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.TicketOrderModule;
import com.dalvanix.slyuopinproject.specific.home.module.TicketsRespons;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

public class TicketActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_short)
    RelativeLayout rlShort;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private String productId;
    private String poiId;
    private TicketAdapter ticketAdapter;
    private String introduction;
    /**
     * True only after a response carried a poi; it guards the introduction screen because
     * introduction is null until then.
     */
    private boolean loaded = false;
    private View view;

    /**
     * One instance is reused for every purchase, so each buy overwrites the fields of the last one
     * instead of starting empty.
     */
    private TicketOrderModule orderModule;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText("门票");
        Bundle extras = getIntent().getExtras();
        orderModule = new TicketOrderModule();
        // Missing extras become empty strings, which are still sent as request parameters.
        poiId = extras.getString("poiId", "");
        productId = extras.getString("productId", "");
        initRecycler();
        loadTicketInfo();
    }

    private void initRecycler() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ticketAdapter = new TicketAdapter();
        recyclerview.setAdapter(ticketAdapter);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        ticketAdapter.setOnItemChildClickListener(this);
    }

    //加载票信息
    private void loadTicketInfo() {
        // The progress dialog is closed in both the success and error callbacks.
        startProgressDialog(true);
        // Requests a fixed first page of 20; this screen does no paging.
        OkGo.<String>post("https://203.0.113.10//ticket/showPoiInfo.action")
                .params("method", "multi")
                .params("page", "1")
                .params("pageSize", "20")
                .params("poiId", poiId)
                .params("productId", productId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        String body = response.body();
                        i("okgo", body);
                        TicketsRespons respons = GsonUtil.fromJson(body, TicketsRespons.class);
                        if (respons.getStatus() == 200) {
                            // Only the first data entry and its first poi are used; if the data is
                            // empty, nothing is shown, loaded stays false and no toast appears.
                            if (respons.getData() != null && respons.getData().size() > 0 && respons.getData().get(0).getPoi().size() > 0) {
                                loaded = true;
                                showPoiInfo(respons.getData().get(0).getPoi().get(0));
                                ticketAdapter.setNewData(respons.getData().get(0).getTicket());
                            }
                        } else {
                            loaded = false;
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

    private void showPoiInfo(TicketsRespons.DataBean.PoiBean poiBean) {
        showBanner(poiBean.getImages());
        // The level is shown as its character count followed by the suffix, so a level of "AAAAA"
        // gives 5 and a null level gives X.
        tvLevel.setText(String.format("%s%s", (poiBean.getLevel() == null) ? "X" : poiBean.getLevel().length(), "A级景区"));
        tvName.setText(poiBean.getPoiName());
        tvAddress.setText(poiBean.getAddress());
        introduction = poiBean.getIntroduction();
        // The poi name becomes the order's product name, while the ticket name is set later at buy
        // time.
        orderModule.setProductName(poiBean.getPoiName());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    private void showBanner(List<String> images) {
        // With no images the banner is left untouched and the order keeps no image.
        if (images.size() > 0) {
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(7);
            banner.setImages(images)
                    .setDelayTime(5000)
                    .setBannerStyle(2)
                    .isAutoPlay(true)
                    .setBannerAnimation(Transformer.Stack)
                    .setImageLoader(new GlideImageLoader())
                    .start();
            // The first banner image doubles as the order's picture.
            orderModule.setImages(images.get(0));
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_short, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_short:
                if (loaded) {
                    Bundle bundle = new Bundle();
                    bundle.putString("introduction", introduction);
                    readyGo(LandMarkIntroductionActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast("没有简介");
                }
                break;
            case R.id.rl_address:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are TicketBean items set from the response, so the position indexes the ticket that
        // was tapped.
        List<TicketsRespons.DataBean.TicketBean> data = adapter.getData();
        TicketsRespons.DataBean.TicketBean ticketBean = data.get(position);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_buy:
                // Visitor rule, id, name, booking lead time and max count are copied before the
                // stock check, so they persist even when purchase is refused.
                orderModule.setVisitorMode(ticketBean.getVisitorInfoRule().getVisitorMode());
                orderModule.setProductId(ticketBean.getProductId());
                orderModule.setTicketName(ticketBean.getProductName());
                orderModule.setBookEarly(ticketBean.getBookEarly());
                orderModule.setMaxNum(ticketBean.getMaxNum());
                orderModule.setIdType(ticketBean.getVisitorInfoRule().getIdType());
                // Prices come from the first stock entry only; with no stock both are zeroed and
                // the order screen is not opened.
                if (ticketBean.getStocks() != null && ticketBean.getStocks().size() > 0) {
                    orderModule.setBuyPrice(ticketBean.getStocks().get(0).getSalesPrice());
                    orderModule.setSellPrice(ticketBean.getStocks().get(0).getSettlePrice());
                    // The shared module is passed as a Serializable extra, so the order screen
                    // gets it in its state at this moment.
                    bundle.putSerializable("module", orderModule);
                    readyGo(MakeTicketOrderActivity.class, bundle);
                } else {
                    orderModule.setBuyPrice(0);
                    orderModule.setSellPrice(0);
                    ToastUtils.showShortToast("当前时间段不能购买");
                }
                break;
            case R.id.tv_need_know:
                showTicketNeedKnow(ticketBean);
                break;
        }
    }

    private void showTicketNeedKnow(final TicketsRespons.DataBean.TicketBean ticket) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(this, R.layout.dialog_ticket_need_know, null);

        TextView tvTicketName = view.findViewById(R.id.tv_ticket_name);
        TextView tvBookEarly = view.findViewById(R.id.tv_book_early);
        TextView tvTicketConvert = view.findViewById(R.id.tv_ticket_convert);
        TextView tvTicketContain = view.findViewById(R.id.tv_ticket_contain);
        TextView tvExclusiveFee = view.findViewById(R.id.tv_exclusive_fee);
        TextView tvDetail = view.findViewById(R.id.tv_detail);
        TextView tvRefundRule = view.findViewById(R.id.tv_refund_rule);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvBuyNow = view.findViewById(R.id.tv_buy_now);

        tvTicketName.setText(ticket.getProductName());
        // bookEarly must be a numeric string; it is parsed to an int before TimeUtils.ticket
        // formats it.
        tvBookEarly.setText(TimeUtils.ticket(Integer.valueOf(ticket.getBookEarly())));
        tvTicketConvert.setText(ticket.getBuyNote().getVoucherWay());
        // Opening the dialog alone already overwrites the shared module's prices with this
        // ticket's first stock, or with zero.
        if (ticket.getStocks() != null && ticket.getStocks().size() > 0) {
            orderModule.setBuyPrice(ticket.getStocks().get(0).getSalesPrice());
            orderModule.setSellPrice(ticket.getStocks().get(0).getSettlePrice());
        } else {
            orderModule.setBuyPrice(0);
            orderModule.setSellPrice(0);
        }

        tvTicketContain.setText(ticket.getBuyNote().getContainProjects());
        tvExclusiveFee.setText(ticket.getBuyNote().getExclusiveProjects());
        tvDetail.setText(ticket.getBuyNote().getImportantNote());
        tvRefundRule.setText(ticket.getRefundRule().getRefundNote());
        if (ticket.getStocks() != null && ticket.getStocks().size() > 0) {
            // The sales price is divided by 100 before formatting, for example 12050 becomes
            // 120.5; with no stock the price view keeps its layout text.
            tvPrice.setText(String.format("¥ %s", DataUtil.doubleTrans((double) ticket.getStocks().get(0).getSalesPrice() / 100)));
        }

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full screen width and 70 percent of its height, anchored at the bottom; a
        // 1920-pixel-high display gives a 1344-pixel dialog.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.7);
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Same steps as the list's buy button, but the dialog closes only when the order
                // screen actually opens.
                orderModule.setVisitorMode(ticket.getVisitorInfoRule().getVisitorMode());
                orderModule.setProductId(ticket.getProductId());
                orderModule.setTicketName(ticket.getProductName());
                orderModule.setBookEarly(ticket.getBookEarly());
                orderModule.setMaxNum(ticket.getMaxNum());
                orderModule.setIdType(ticket.getVisitorInfoRule().getIdType());
                if (ticket.getStocks() != null && ticket.getStocks().size() > 0) {
                    orderModule.setBuyPrice(ticket.getStocks().get(0).getSalesPrice());
                    orderModule.setSellPrice(ticket.getStocks().get(0).getSettlePrice());
                    bundle.putSerializable("module", orderModule);
                    readyGo(MakeTicketOrderActivity.class, bundle);
                    dialog.dismiss();
                } else {
                    orderModule.setBuyPrice(0);
                    orderModule.setSellPrice(0);
                    ToastUtils.showShortToast("当前时间段不能购买");
                }
            }
        });
    }
}
