/*
 * Lets the user edit their nickname. The field starts with the stored nickname, and saving posts
 * the trimmed text to the server. On status 200 the nickname is written into the cached user info,
 * its status flag is set to false, the updated object is saved to preferences as JSON, and a
 * MessageBean carrying the name is posted on EventBus before the screen closes. Any other status
 * shows the server's message, and a network error shows a generic error.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.MessageBean;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.module.UserInfoData;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称（只能改一次）。
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.me_change_nick_name);
        UserInfoData data = BaseData.getUserInfoData();
        // Leaves the field empty when no user info is cached or it has no nickname.
        if (data != null && data.getNickName() != null) {
            etNickName.setText(data.getNickName());
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // Trimmed, so input of only spaces counts as empty in saveNickName.
                saveNickName(etNickName.getText().toString().trim());
                break;
        }
    }

    private void saveNickName(String nickName) {
        // Empty input stops here with a prompt, and no request is sent.
        if (DataUtil.isEmpty(nickName)) {
            ToastUtils.showShortToast(R.string.me_pls_edit_nick_name);
            return;
        }
        // The dialog is closed in both onSuccess and onError, so each outcome dismisses it.
        startProgressDialog(false);
        // Sends the nickname as a form parameter and the user's stored phone number under the
        // TOKEN header.
        OkGo.<String>post("https://203.0.113.10//user/nickName.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("nickName", nickName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        // The body is parsed before the status is checked; only status 200 counts
                        // as success.
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.action_success);
                            UserInfoData data = BaseData.getUserInfoData();
                            data.setNickName(nickName);
                            // Clears the status flag in the cached record before it is saved.
                            data.setStatus(false);
                            // Updates the in-memory copy first, then persists the same object as
                            // JSON so the two stay in step.
                            BaseData.setUserInfoData(data);
                            PreferenceUtil.write(BaseData.USERINFO, GsonUtil.toJson(data));
                            // Posts the new nickname so any EventBus subscriber for MessageBean
                            // receives it.
                            EventBus.getDefault().post(new MessageBean(nickName));
                            finish();
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Runs the base handling, closes the dialog and shows a generic service
                        // error; the screen stays open for another try.
                        super.onError(response);
                        stopProgressDialog();
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }
}
