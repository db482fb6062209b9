/*
 * Base class for fragments that mirrors BaseActivity. Subclasses supply a layout id and
 * initViewAndData, and the lifecycle calls them in order: onAttach stores the host activity in
 * context, onCreateView inflates and binds, and onViewCreated sets up the status bar and runs
 * initViewAndData. Navigation and the per-fragment ProgressDialog both use context, so they work
 * only once the fragment is attached. With MainActivity's hide/show switching, onHiddenChanged
 * re-applies the status bar each time a fragment is shown.
 */
package com.dalvanix.slyuopinproject.component.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.specific.home.module.Persons;
import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类：onCreateView 填充布局并绑定控件，视图建好后 initImmersionBar 和
 * initViewAndData（每次建视图各一次）；显示出来时（onHiddenChanged(false)）重新设置状态栏。
 */
public abstract class BaseFragment extends Fragment {
    protected Activity context;
    protected ImmersionBar mImmersionBar;
    protected Persons persons;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // getActivity() is stored rather than ctx, which gives an Activity for the isFinishing
        // check.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs again every time the view is rebuilt, so initViewAndData must cope with being
        // called more than once per fragment.
        initImmersionBar();
        initViewAndData();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewAndData();

    /**
     * 子类先调 super 再在 mImmersionBar 上链式设置并 init()。
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // getView() is null before onCreateView has run, so a fragment shown without a view skips
        // the status bar.
        if (!hidden && getView() != null) {
            initImmersionBar();
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示加载框；cancelable 为 true 时可按返回键取消。已显示时不重复弹出。
     */
    protected void startProgressDialog(boolean cancelable) {
        // Skips the dialog before attach and while the host activity is finishing.
        if (context == null || context.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.core_loading));
            progressDialog.setCanceledOnTouchOutside(false);
        }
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

    @Override
    public void onDestroy() {
        // Runs when the fragment itself is destroyed, which comes after its view is gone.
        stopProgressDialog();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
