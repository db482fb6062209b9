/*
 * Shows the user's points and lets them sign in for more. The points are fetched once, when the
 * screen is set up, from the user info request and shown as returned. Signing in posts to the sign
 * request. On status 200 the shown points are replaced with the response data, a SignState(true)
 * event is posted, the application's data is marked as changed, and a MessageEvent carrying the
 * user's phone number is posted. Other statuses show the server's message, and network errors show
 * a generic one.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.MessageEvent;
import com.dalvanix.slyuopinproject.component.event.SignState;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.module.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的积分：当前积分；每天可签到一次加积分。
 */
public class IntegralActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.me_my_integral);
        // Runs only here, so the count is not refreshed on resume; after a sign-in, the response
        // value replaces it.
        loadIntegral();
    }

    private void loadIntegral() {
        // Reuses the user info request and reads only the points from it.
        OkGo.<String>post("https://203.0.113.10//userinfo.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfo info = GsonUtil.fromJson(response.body(), UserInfo.class);
                        // Only status 200 updates the text; otherwise the view keeps what it had.
                        if (info.getStatus() == 200) {
                            tvIntegral.setText(info.getData().getIntegral());
                        } else {
                            ToastUtils.showShortToast(info.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sign:
                sign();
                break;
        }
    }

    /**
     * 签到：服务器一天只加一次，答复新的积分数。
     */
    private void sign() {
        // The dialog is closed in both callbacks before anything else runs.
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.10//integral/sign.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.me_sign_succ);
                            // Shows the response's data field directly, so no second user info
                            // request is needed.
                            tvIntegral.setText(baseResponse.getData());
                            // Subscribers to SignState receive true for a successful sign-in.
                            EventBus.getDefault().post(new SignState(true));
                            // Sets the application-wide changed flag to true.
                            MyApplication.getInstance().setDataHaveChage(true);
                            MessageEvent messageEvent = new MessageEvent();
                            // The event's message is the stored phone number.
                            messageEvent.setMessage(BaseData.getPersons().getPhone());
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            // Any non-200 status shows the server's message and leaves the shown
                            // count unchanged.
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        // On a network error nothing changes beyond the toast.
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }
}
