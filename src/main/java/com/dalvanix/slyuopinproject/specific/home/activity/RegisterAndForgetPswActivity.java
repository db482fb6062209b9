/*
 * One screen serves both account registration and password reset, chosen by the DATE_TYPE intent
 * extra. The user first asks for a code: the phone number is checked and remembered, a 60-second
 * countdown starts on the button, and the code request is posted, with any failure resetting the
 * button. Submitting checks the phone, the code, that the phone still matches the one the code was
 * sent to, and the password length, and then posts to the register or reset endpoint. After a
 * success it reuses the back-button path, which stops the countdown, posts a RegisteredPhoneEvent
 * with the phone and finishes.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.RegisteredPhoneEvent;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class RegisterAndForgetPswActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    /**
     * BaseData.DATE_TYPE1 selects registration; any other value selects password reset.
     */
    private String type;
    /**
     * Phone the last code was requested for; submission requires the phone field to still equal
     * it.
     */
    private String verificationPhone;
    /**
     * Set only after the server reports status 200, so leaving through back publishes the phone
     * just for a completed registration or reset.
     */
    private boolean success;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 初始化沉浸式
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        readTypeFromIntent();
        initView();
    }

    private void initView() {
        // Only registration shows the invite-code row.
        if (type.equals(BaseData.DATE_TYPE1)) {
            toolbarTitle.setText(getString(R.string.regist));
            btnLogin.setText(getString(R.string.regist));
            llInvite.setVisibility(View.VISIBLE);
        } else {
            toolbarTitle.setText(getString(R.string.forget_psw));
            btnLogin.setText(getString(R.string.submit));
            llInvite.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_register_and_forget_psw;
    }

    private void readTypeFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Falls back to registration when the extra is absent; getExtras itself is assumed
        // non-null.
        type = extras.getString(BaseData.DATE_TYPE, BaseData.DATE_TYPE1);
    }


    @OnClick({R.id.iv_back, R.id.btn_login, R.id.tv_get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Stops the countdown before leaving so it no longer runs against this screen's
                // button.
                TimeUtils.finsh();
                if (success) {
                    RegisteredPhoneEvent messageEvent = new RegisteredPhoneEvent();
                    // The event carries the trimmed phone that was just registered or reset.
                    messageEvent.setMessage(etPhone.getText().toString().trim());
                    EventBus.getDefault().post(messageEvent);
                }
                finish();
                break;
            case R.id.btn_login:
                validateAndSubmit();
                break;
            case R.id.tv_get_verification_code:
                requestVerificationCode();
                break;
        }
    }

    private void validateAndSubmit() {
        if (!DataUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(getString(R.string.pls_edit_right_phone_number));
            return;
        }
        if (DataUtil.isEmpty(etVerification.getText().toString().trim())) {
            ToastUtils.showShortToast(getString(R.string.verification_code_null));
            return;
        }
        if (DataUtil.isEmpty(etVerification.getText().toString().trim())) {
            ToastUtils.showShortToast(getString(R.string.verification_code_null));
            return;
        }
        // If no code was requested, verificationPhone is null, equals returns false, and
        // submission stops here.
        if (!etPhone.getText().toString().trim().equals(verificationPhone)) {
            ToastUtils.showShortToast(getString(R.string.twice_phone_different));
            return;
        }
        // Accepts 6 to 11 trimmed characters: "abc123" passes, while 5 or 12 characters are
        // rejected.
        if (DataUtil.isEmpty(etPsw.getText().toString().trim()) || etPsw.getText().toString().trim().length() > 11
                || etPsw.getText().toString().trim().length() < 6) {
            ToastUtils.showShortToast(getString(R.string.pls_edit_psw_6_10));
            return;
        }
        submitRegisterOrForget();
    }

    private void submitRegisterOrForget() {
        if (type.equals(BaseData.DATE_TYPE1)) {
            OkGo.<String>post("https://203.0.113.10//user/register.action")
                    .params(BaseData.MOBILE, etPhone.getText().toString().trim())
                    .params(BaseData.PASSWORD, etPsw.getText().toString().trim())
                    .params(BaseData.CODE, etVerification.getText().toString().trim())
                    .params("inviteCode", DataUtil.isEmpty(etInviteCode.getText().toString().trim()) ? "" : etInviteCode.getText().toString().trim())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                            if (baseResponse.getStatus() == 200) {
                                ToastUtils.showShortToast(getString(R.string.action_success));
                                success = true;
                                // Goes through the back-button branch, so the countdown stops, the
                                // event is posted and the screen closes.
                                onViewClicked(ivBack);
                            } else {
                                ToastUtils.showShortToast(baseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.showShortToast(getString(R.string.service_err));
                        }
                    });
        } else {
            // The reset request omits the invite code and otherwise sends the same three fields.
            OkGo.<String>post("https://203.0.113.10//user/forget.action")
                    .params(BaseData.MOBILE, etPhone.getText().toString().trim())
                    .params(BaseData.PASSWORD, etPsw.getText().toString().trim())
                    .params(BaseData.CODE, etVerification.getText().toString().trim())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                            if (baseResponse.getStatus() == 200) {
                                ToastUtils.showShortToast(getString(R.string.action_success));
                                success = true;
                                onViewClicked(ivBack);
                            } else {
                                ToastUtils.showShortToast(baseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.showShortToast(getString(R.string.service_err));
                        }
                    });
        }
    }


    private void requestVerificationCode() {

        // Recorded before validation, so a rejected number also replaces the phone remembered from
        // an earlier request.
        verificationPhone = etPhone.getText().toString().trim();
        if (!DataUtil.isMobileNO(verificationPhone)) {
            ToastUtils.showShortToast(getString(R.string.pls_edit_right_phone_number));
            return;
        }

        // Starts the 60000 ms (60 s) countdown on the button before the request goes out; both
        // failure paths below undo it.
        TimeUtils.countDown(60000L, tvGetVerificationCode, RegisterAndForgetPswActivity.this);
        sendVerificationCodeRequest();
    }

    private void sendVerificationCodeRequest() {

        // The phone goes into the URL path and is also sent again as a form parameter.
        String url = String.format("%s/user/send/%s.action", "https://203.0.113.10/", etPhone.getText().toString().trim());
        OkGo.<String>post(url)
                .params(BaseData.PHONE, etPhone.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(getString(R.string.get_verification_code_success));
                        } else {
                            // On a rejected request the countdown is stopped and the button's
                            // text, enabled state and colour are restored, so the user can ask
                            // again at once.
                            ToastUtils.showShortToast(baseResponse.getMsg());
                            TimeUtils.finsh();
                            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                            tvGetVerificationCode.setEnabled(true);
                            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.main_text_collor));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or server error resets the button the same way as a rejected
                        // request.
                        ToastUtils.showShortToast(getString(R.string.service_err));
                        TimeUtils.finsh();
                        tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                        tvGetVerificationCode.setEnabled(true);
                        tvGetVerificationCode.setTextColor(getResources().getColor(R.color.main_text_collor));
                    }
                });
    }


}
