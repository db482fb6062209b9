/*
 * Ticket-order screen with one tab per order status. It builds one TicketOrderFragment per tab
 * title, hands the fragments and titles to a ViewPager through FragmentAdapter, and then links the
 * SlidingTabLayout to the pager. Back closes the screen.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.specific.me.adapter.FragmentAdapter;
import com.dalvanix.slyuopinproject.specific.me.fragment.TicketOrderFragment;

import java.util.ArrayList;

/**
 * 门票订单：按状态分页，"1" 待付款，"2" 待出行，"3" 已关闭/退款。
 */
public class TicketOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The tab order fixes each fragment's status: the title at index i pairs with the status
     * string i + 1.
     */
    private final String[] tabTitles = {"待付款", "待出行", "已关闭"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_ticket_order;
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText("门票订单");
        // Counts from 1, so the three titles give "1", "2" and "3". For example, the first pass
        // builds newInstance("1") for 待付款, and adding a title adds a fragment with the next
        // number.
        for (int i = 1; i <= tabTitles.length; i++) {
            mFragments.add(TicketOrderFragment.newInstance(String.valueOf(i)));
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, tabTitles));
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter.
        slidingTabs.setViewPager(viewPager);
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
