/*
 * Shows a scenic spot's introduction text, taken from the starting intent, under a fixed title
 * with a back button.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;

/**
 * 景区简介：TicketActivity 传来的 "introduction" 文本。
 */
public class LandMarkIntroductionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_land_mark_introduction;
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText("景区简介");
        // getExtras() must return a bundle, so whoever starts this screen has to pass one. A
        // missing "introduction" key shows an empty text instead of null.
        tvIntroduction.setText(getIntent().getExtras().getString("introduction", ""));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
