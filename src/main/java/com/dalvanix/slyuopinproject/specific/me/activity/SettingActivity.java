/*
 * Settings screen: shows its title, closes on back, opens MyDataActivity for the personal-data row
 * and logs the user out. Logout resets the stored user state, marks the data as changed through
 * MyApplication and restarts MainActivity in a fresh task.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MainActivity;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;

/**
 * 设置：个人资料、退出登录。
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.me_setting);
    }

    @OnClick({R.id.iv_back, R.id.ll_personal_data, R.id.btn_logout})
    public void onViewClicked(View view) {
        // The three ids match the @OnClick list above; an id added there without a case here is
        // silently ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_personal_data:
                readyGo(MyDataActivity.class);
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * 清掉登录用户与用户信息，重开主界面的“我的”标签，它就以未登录的样子出现。
     */
    private void logout() {
        BaseData.setPersons(null);
        BaseData.setUserInfoData(null);
        // The persisted user info is overwritten along with the two BaseData values, so both
        // copies are reset before the main screen restarts.
        PreferenceUtil.write(BaseData.USERINFO, "");
        MyApplication.getInstance().setDataHaveChage(true);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the task, so pressing back
        // from the restarted MainActivity cannot return to screens opened while logged in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(BaseData.DATE_TYPE, 3);
        startActivity(intent);
        finish();
    }
}
