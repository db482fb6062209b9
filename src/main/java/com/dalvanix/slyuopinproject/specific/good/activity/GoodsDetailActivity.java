/*
 * Shows one topic that refers to a product. It loads the topic detail and its comment list from
 * the server, fills the header, the image banner and the like count, and lets a logged-in user
 * like the topic, like or reply to a comment, post a new comment, and share to WeChat chat, WeChat
 * moments or Weibo. initViewAndData reads topicId from the intent and starts the detail and
 * comment requests side by side. Every response is parsed from JSON, and status 200 counts as
 * success. The data field is filled only by a successful detail load and is later read by the
 * share paths. Comment entry goes through the shared DialogUtils dialog: sendComment reads its
 * text, posts it and reloads the comments on success.
 */
package com.dalvanix.slyuopinproject.specific.good.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.CommReplyEvent;
import com.dalvanix.slyuopinproject.component.utils.CommonUtils;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GlideImageLoader;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.good.adapter.CommAdapter;
import com.dalvanix.slyuopinproject.specific.good.module.CommData;
import com.dalvanix.slyuopinproject.specific.good.module.CommRespons;
import com.dalvanix.slyuopinproject.specific.good.module.GoodsDetailData;
import com.dalvanix.slyuopinproject.specific.good.module.GoodsDetailRespons;
import com.dalvanix.slyuopinproject.specific.home.activity.LoginActivity;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity {
    /**
     * Caps the WeChat share description. For example, 200 characters of content become the first
     * 150, while 40 characters stay 40.
     */
    private static final int MAX_TEXT_LENGTH = 150;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_ad_img)
    CircleImageView ivAdImg;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_goods_detaile)
    RelativeLayout llGoodsDetaile;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_comm)
    LinearLayout llComm;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CommAdapter commAdapter;
    /**
     * Read from the extras and defaults to 0 when the key is absent. It is sent with the detail,
     * comment, like and new-comment requests.
     */
    private int topicId;
    private GoodsDetailData data;
    /**
     * Set only in showDetail. Until the detail loads it is 0, and tapping the product header would
     * pass 0 on.
     */
    private int productId;
    private String imagePath;
    /**
     * 0 selects WeChat chat and 1 selects moments. handleShareChoice sets it just before calling
     * shareToWeChat.
     */
    private int shareType = 0;


    @Override
    protected void initViewAndData() {
        // Registers for CommReplyEvent, which onCommReply handles. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(R.string.goods_deteil);
        Bundle bundle = getIntent().getExtras();
        // Without extras, topicId stays 0 and the requests are sent with 0.
        if (bundle != null) {
            topicId = bundle.getInt(BaseData.DATE_TYPE, 0);
        }
        // The adapter must exist before loadComments, because the comment callback fills
        // commAdapter.
        initRecyclerView();
        loadDetail();
        loadComments();
    }

    /**
     * Requests comments with parentId 0, the same parent value sendComment uses for a top-level
     * comment. Each success replaces the adapter's whole list.
     */
    private void loadComments() {
        OkGo.<String>post("https://203.0.113.10//topic/findContent.action")
                .params("topicId", topicId)
                .params("parentId", 0)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommRespons commRespons = GsonUtil.fromJson(response.body(), CommRespons.class);
                if (commRespons.getStatus() == 200) {
                    // A null or empty list shows the no-comment text centred and hides the list.
                    // tvCommentNum is not touched here, so it keeps any earlier count.
                    if (commRespons.getData() == null || commRespons.getData().size() == 0) {
                        tvComment.setText(R.string.no_comm);
                        tvComment.setGravity(Gravity.CENTER);
                        recyclerview.setVisibility(View.GONE);
                    } else {
                        // The count is the list size. For 3 items, tvCommentNum shows "3" and
                        // comm_num1 is formatted with 3.
                        tvCommentNum.setText(String.valueOf(commRespons.getData().size()));
                        commAdapter.setNewData(commRespons.getData());
                        tvComment.setText(String.format(getString(R.string.comm_num1), commRespons.getData().size()));
                        tvComment.setGravity(Gravity.START);
                        recyclerview.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On a non-200 status the label is reset and the server's message is shown.
                    // The list keeps whatever it showed before.
                    tvComment.setText(R.string.comm_num);
                    ToastUtils.showShortToast(commRespons.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tvComment.setText(R.string.comm_num);
                ToastUtils.showShortToast(getString(R.string.service_err));
            }
        });
    }

    private void loadDetail() {
        // This progress dialog is closed on every path: by showDetail on success, or directly on a
        // non-200 status or a network error.
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.10//topic/findInfo.action")
                .params("topicId", topicId)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GoodsDetailRespons respons = GsonUtil.fromJson(response.body(), GoodsDetailRespons.class);
                if (respons.getStatus() == 200) {
                    // Kept in a field so the share handlers can later read its title and content.
                    data = respons.getData();
                    showDetail(data);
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

    private void showDetail(GoodsDetailData data) {
        stopProgressDialog();
        // Reads the nested product and topic objects out of the detail. The product id is saved
        // for the product-header click.
        productId = data.getProductInfo().getProductId();
        ImageUtil.displayPortrait(GoodsDetailActivity.this, data.getProductInfo().getPicture(), ivGoodsImage);
        tvGoodsName.setText(data.getProductInfo().getTitle());

        ImageUtil.loadUserImg(GoodsDetailActivity.this, data.getHead_portrait(), ivAdImg);
        tvNickName.setText(data.getUserNickName());
        tvTitle.setText(DataUtil.replaceString(data.getTopicTabWithBLOBs().getTitleName()));
        tvContent.setText(DataUtil.replaceString(data.getTopicTabWithBLOBs().getTopicContent()));
        tvTime.setText(TimeUtils.times(data.getTopicTabWithBLOBs().getReleaseData()));
        //话题的图片
        String[] topicPicUrl = data.getTopicTabWithBLOBs().getTopicPicUrl().split(";");
        banner.setImages(Arrays.asList(topicPicUrl))
                .isAutoPlay(true)
                .setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImageLoader(new GlideImageLoader())
                .start();
        tvLike.setText(data.getTopicTabWithBLOBs().getLikeNum());
    }

    private void initRecyclerView() {
        // Nested scrolling is turned off and auto-measure is turned on, so the list sizes itself
        // to its content instead of scrolling on its own.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        commAdapter = new CommAdapter();
        recyclerview.setAdapter(commAdapter);
        commAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which loadComments replaced in
                // full.
                CommData model = (CommData) adapter.getData().get(position);
                // 回复评论
                switch (view.getId()) {
                    // Opens the reply dialog addressed to the comment's author. Send posts with
                    // the comment's id as the parent and its author's id as the reply target.
                    case R.id.ll_comment:
                        if (MyApplication.getInstance().isLogin()) {
                            DialogUtils.commDialog(GoodsDetailActivity.this, String.format(getString(R.string.send_to), model.getUsername()));
                            // The send button's listener is set again each time the dialog opens,
                            // so it always targets the comment that opened it last.
                            DialogUtils.getTv_send().setOnClickListener(v -> {
                                sendComment(model.getTopicContentTab().getId(), model.getTopicContentTab().getUserid());
                            });
                        } else {
                            readyGo(LoginActivity.class);
                        }

                        break;
                    case R.id.ll_favour:
                        if (MyApplication.getInstance().isLogin()) {
                            // Liking a comment needs login; otherwise the login screen opens.
                            likeComment(String.valueOf(model.getTopicContentTab().getId()));
                        } else {
                            readyGo(LoginActivity.class);
                        }

                        break;
                }

            }
        });
    }

    /**
     * Sends the like with a token header taken from the logged-in person's phone. On success it
     * reloads the comments so their state refreshes.
     */
    private void likeComment(String contentId) {
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.10//topic/contentGreat.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("contentId", contentId)
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    ToastUtils.showShortToast(baseResponse.getMsg());
                    loadComments();
                } else {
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
     * Delivered on the main thread. It follows the same reply flow as the list's comment button,
     * but the parent id and user id come from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommReply(CommReplyEvent event) {
        if (MyApplication.getInstance().isLogin()) {
            DialogUtils.commDialog(GoodsDetailActivity.this, String.format(getString(R.string.send_to), event.getUsernickname()));
            DialogUtils.getTv_send().setOnClickListener(v -> {
                sendComment(event.getParentid(), event.getUserid());
            });
        } else {
            readyGo(LoginActivity.class);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewAndData, so this activity gets no events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Keeps the status bar clear of the toolbar and uses dark status-bar icons.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_goods_detaile, R.id.ll_like, R.id.ll_comm})
    public void onViewClicked(View view) {
        // One handler serves five clickable ids and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showDialog();
                break;
            case R.id.ll_goods_detaile:
                Bundle bundle = new Bundle();
                // Passes the product id under the same DATE_TYPE key this activity reads its own
                // topicId from.
                bundle.putInt(BaseData.DATE_TYPE, productId);
                readyGo(ProductDetailActivity.class, bundle);
                break;
            case R.id.ll_like:
                //点赞
                if (MyApplication.getInstance().isLogin()) {
                    likeTopic();
                } else {
                    readyGo(LoginActivity.class);
                }

                break;
            case R.id.ll_comm:
                //评论
                if (MyApplication.getInstance().isLogin()) {
                    // A new top-level comment: the send button calls onCommentSendClick, which
                    // posts with parent 0 and reply target 0.
                    DialogUtils.commDialog(GoodsDetailActivity.this, getString(R.string.edit_smth));
                    DialogUtils.getTv_send().setOnClickListener(v -> {
                        onCommentSendClick(v);
                    });
                } else {
                    readyGo(LoginActivity.class);
                }

                break;
        }
    }

    private void onCommentSendClick(View v) {
        sendComment(0, 0);
    }

    /**
     * Builds a bottom share sheet. The content is first sized to the full display width and two
     * thirds of its height, for example 1280 on a 1920 display. The window then switches to full
     * width with a wrapped height.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_share, null);
        Dialog dialog = new Dialog(GoodsDetailActivity.this, R.style.MyDialog);
        WindowManager windowManager = getWindowManager();
        int height = windowManager.getDefaultDisplay().getHeight();
        int width = windowManager.getDefaultDisplay().getWidth();
        dialog.setContentView(view, new WindowManager.LayoutParams(width, height * 2 / 3));
        LinearLayout ll_wx_wechat = view.findViewById(R.id.ll_wx_wechat);
        LinearLayout ll_wx_moments = view.findViewById(R.id.ll_wx_moments);
        LinearLayout ll_wb_sina = view.findViewById(R.id.ll_wb_sina);
        ll_wx_wechat.setOnClickListener(v -> onWechatClick(dialog, v));
        ll_wx_moments.setOnClickListener(v -> onMomentsClick(dialog, v));
        ll_wb_sina.setOnClickListener(v -> onWeiboClick(dialog, v));
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置dialog在底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window to the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置显示位置
        dialog.onWindowAttributesChanged(wl);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The three click handlers map WeChat chat, moments and Weibo to choices 1, 2 and 3 of
     * handleShareChoice.
     */
    private void onWechatClick(Dialog dialog, View v) {
        handleShareChoice(1, dialog);
    }

    private void onMomentsClick(Dialog dialog, View v) {
        handleShareChoice(2, dialog);
    }

    private void onWeiboClick(Dialog dialog, View v) {
        handleShareChoice(3, dialog);
    }

    /**
     * The dialog is dismissed first on every path. Choice 1 sets shareType 0 and choice 2 sets
     * shareType 1 before sharing to WeChat. Choice 3 builds a Weibo web-page message. Any other
     * number only dismisses the dialog.
     */
    private void handleShareChoice(int which, Dialog dialog) {
        dialog.dismiss();
        switch (which) {
            case 1:
                shareType = 0;
                shareToWeChat();
                break;
            case 2:
                shareType = 1;
                shareToWeChat();
                break;
            case 3:
                WeiboMultiMessage message = new WeiboMultiMessage();
                WebpageObject webpage = new WebpageObject();
                // A fresh GUID identifies each shared web page.
                webpage.identify = Utility.generateGUID();
                webpage.title = data.getTopicTabWithBLOBs().getTitleName();
                webpage.description = data.getTopicTabWithBLOBs().getTopicContent();
                // The thumbnail is decoded from the file at imagePath.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                webpage.setThumbImage(bitmap);
                webpage.actionUrl = "http://www.baidu.com";
                webpage.defaultText = data.getTopicTabWithBLOBs().getTopicContent();
                message.mediaObject = webpage;
                // A new share handler is created and registered for each share before the message
                // is sent.
                WbShareHandler shareHandler = new WbShareHandler(this);
                shareHandler.registerApp();
                shareHandler.shareMessage(message, false);
                break;
        }
    }

    /** 分享到微信好友（shareType 0）或朋友圈（1）；没装微信时 SDK 答 false。 */
    private void shareToWeChat() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.baidu.com";
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = data.getTopicTabWithBLOBs().getTitleName();
        String content = data.getTopicTabWithBLOBs().getTopicContent();
        // Keeps at most MAX_TEXT_LENGTH characters. The min stops substring from throwing on
        // shorter content.
        message.description = content.substring(0, Math.min(content.length(), MAX_TEXT_LENGTH));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The API object is created and registered with the app id on every share, just before the
        // request is sent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, BaseData.APP_ID);
        wxApi.registerApp(BaseData.APP_ID);
        if (!wxApi.sendReq(req)) {
            ToastUtils.showShortToast("未能分享到微信，请确认已安装微信");
        }
    }

    /**
     * Likes the topic with the same token header as likeComment. On success the like count comes
     * straight from the response data, without reloading the detail.
     */
    private void likeTopic() {
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.10//topic/great.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("topicId", topicId)
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    tvLike.setText(baseResponse.getData());
                } else {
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
     * pid is the parent comment id and userid is the reply target, both 0 for a top-level comment.
     * Empty text shows a toast and returns before any request, leaving the dialog open.
     */
    private void sendComment(int pid, int userid) {
        String content = DialogUtils.getEt_content().getText().toString();
        if (DataUtil.isEmpty(content)) {
            ToastUtils.showShortToast(R.string.comment_not_empty);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("topicId", String.valueOf(topicId));
        params.put("parentId", String.valueOf(pid));
        params.put("replyId", String.valueOf(userid));
        params.put("userContent", content);
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.10//topic/addContent.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params(params, false)
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Any server response closes both the progress dialog and the comment dialog. Only
                // status 200 hides the keyboard and reloads the comments.
                stopProgressDialog();
                DialogUtils.dismissDialog();
                BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    ToastUtils.showShortToast(baseResponse.getMsg());
                    CommonUtils.hideSoftInput(GoodsDetailActivity.this, DialogUtils.getEt_content());
                    loadComments();
                } else {
                    ToastUtils.showShortToast(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShortToast(getString(R.string.service_err));
                // A network error also closes the comment dialog as well as the progress dialog.
                DialogUtils.dismissDialog();
                stopProgressDialog();
            }
        });
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_goods_detail;
    }

}
