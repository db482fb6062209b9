/*
 * Base class for screens. Subclasses supply a layout id and an initViewAndData body, and onCreate
 * runs the fixed setup around them. It also offers navigation helpers and one lazily created
 * ProgressDialog per activity. loginToken wipes the login held in BaseData, preferences and
 * MyApplication before opening the login screen. onDestroy closes the dialog and releases the
 * status-bar helper.
 */
package com.dalvanix.slyuopinproject.component.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;
import com.dalvanix.slyuopinproject.specific.home.activity.LoginActivity;
import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：设置布局并绑定控件，沉浸式状态栏，跳转，加载框。
 * 顺序：setContentView → ButterKnife.bind → initImmersionBar → initViewAndData。
 * 控件不解绑：页面关闭后才回来的网络回调仍可安全地写控件。
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutId());
        // Binding before initViewAndData means the @BindView fields are already set when subclass
        // code runs.
        ButterKnife.bind(this);
        initImmersionBar();
        initViewAndData();
    }

    protected abstract int getContentViewLayoutId();

    protected abstract void initViewAndData();

    /**
     * 子类先调 super 再在 mImmersionBar 上链式设置并 init()。
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示加载框；cancelable 为 true 时可按返回键取消。已显示时不重复弹出。
     */
    protected void startProgressDialog(boolean cancelable) {
        // A dialog cannot be shown for an activity that is finishing, so the call does nothing
        // then.
        if (isFinishing()) {
            return;
        }
        // The dialog is created once and reused for later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.core_loading));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Applied on every call, so an open dialog takes the latest cancelable value.
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 登录已失效（服务器答 4013）：清掉本地登录状态并打开登录页。
     */
    protected void loginToken() {
        // setPersons(null) also clears the stored login, so isLogin returns false from here on.
        BaseData.setPersons(null);
        BaseData.setUserInfoData(null);
        PreferenceUtil.write(BaseData.USERINFO, "");
        // Raises the refetch flag, so screens that check isDataHaveChage load the user info again.
        MyApplication.getInstance().setDataHaveChage(true);
        // The current activity is not finished, so it stays beneath the login screen.
        readyGo(LoginActivity.class);
    }

    protected void i(String tag, String msg) {
        // String.valueOf turns a null message into "null", because Log.i rejects a null message.
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here avoids a leaked window if the activity is destroyed while the
        // dialog is open.
        stopProgressDialog();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
