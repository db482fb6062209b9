/*
 * Logs a user in with a phone number and a password through two chained requests, then closes.
 * login validates the inputs and posts them; on status 200 it hands the returned Persons to
 * fetchUserInfo, which requests the user info with the phone number as the token header. The
 * person and the info are stored in BaseData, the info is written to preferences, SwitchState is
 * posted and the screen finishes only when that second call also succeeds. The activity stays
 * registered on EventBus from initViewAndData to onDestroy, so phoneEvent can receive a phone
 * number sent back by the registration screens.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.RegisteredPhoneEvent;
import com.dalvanix.slyuopinproject.component.event.SwitchState;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.LoginRespons;
import com.dalvanix.slyuopinproject.specific.home.module.Persons;
import com.dalvanix.slyuopinproject.specific.me.module.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：手机号 + 密码；成功后保存登录用户与用户信息，通知“我的”页面并关闭。
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.me_login);
        // This registration pairs with the unregister in onDestroy. Without it, phoneEvent never
        // receives RegisteredPhoneEvent.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.tv_register, R.id.tv_forget_psw})
    public void onViewClicked(View view) {
        // One bundle serves both the register case and the forget-password case. The value under
        // DATE_TYPE, DATE_TYPE1 or DATE_TYPE2, is the only difference between the two launches of
        // RegisterAndForgetPswActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                bundle.putString(BaseData.DATE_TYPE, BaseData.DATE_TYPE1);
                readyGo(RegisterAndForgetPswActivity.class, bundle);
                break;
            case R.id.tv_forget_psw:
                bundle.putString(BaseData.DATE_TYPE, BaseData.DATE_TYPE2);
                readyGo(RegisterAndForgetPswActivity.class, bundle);
                break;
        }
    }

    private void login() {
        // Both fields are trimmed before they are checked and sent, so leading and trailing spaces
        // are never part of the phone number or the password.
        String phone = etPhone.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();
        // The phone check runs first. If both fields are wrong, only the phone toast appears and
        // no request is made.
        if (!DataUtil.isMobileNO(phone)) {
            ToastUtils.showShortToast(getString(R.string.pls_edit_right_phone_number));
            return;
        }
        if (DataUtil.isEmpty(psw)) {
            ToastUtils.showShortToast(getString(R.string.me_pls_edit_psw));
            return;
        }
        // On a 200 the dialog is not closed in this callback. It stays up across fetchUserInfo and
        // is stopped there; it is stopped here only on a non-200 status or an error.
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.10//user/login.action")
                .params(BaseData.MOBILE, phone)
                .params(BaseData.PASSWORD, psw)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginRespons respons = GsonUtil.fromJson(response.body(), LoginRespons.class);
                        // A status of 200 does not finish the login by itself; nothing is saved
                        // until the user-info request also succeeds.
                        if (respons.getStatus() == 200) {
                            fetchUserInfo(respons.getData());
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

    /**
     * 登录成功后取用户信息，“我的”页面收到 SwitchState 后直接展示它。
     */
    private void fetchUserInfo(Persons persons) {
        OkGo.<String>post("https://203.0.113.10//userinfo.action")
                .headers(BaseData.TOKEN, persons.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stopped before parsing, so the dialog closes on every success callback,
                        // including one with a non-200 status.
                        stopProgressDialog();
                        UserInfo info = GsonUtil.fromJson(response.body(), UserInfo.class);
                        if (info.getStatus() == 200) {
                            // The person, the info and the persisted JSON are all written before
                            // SwitchState is posted, so a subscriber that reads BaseData on that
                            // event finds the new login.
                            BaseData.setPersons(persons);
                            BaseData.setUserInfoData(info.getData());
                            PreferenceUtil.write(BaseData.USERINFO, GsonUtil.toJson(info.getData()));
                            MyApplication.getInstance().setDataHaveChage(false);
                            EventBus.getDefault().post(new SwitchState());
                            // Finishing only inside this branch means a non-200 info answer leaves
                            // the user on this screen with nothing saved, even though the login
                            // call itself succeeded.
                            finish();
                        } else {
                            ToastUtils.showShortToast(info.getMsg());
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
     * 注册或找回密码成功后带回手机号。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneEvent(RegisteredPhoneEvent messageEvent) {
        // Puts the returned phone number in the field and clears the password, so the user enters
        // the password for that number.
        etPhone.setText(messageEvent.getMessage());
        etPsw.setText("");
    }

    @Override
    protected void onDestroy() {
        // Paired with the register in initViewAndData. Skipping it would keep this activity
        // reachable from the default EventBus after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
