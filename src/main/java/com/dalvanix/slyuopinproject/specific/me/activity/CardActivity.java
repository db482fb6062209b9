/*
 * Shows the card screen as a set of swipeable tabs. It creates one CardFragment per entry in the
 * card tab title array, giving each its index as the type, and hosts them in a ViewPager that the
 * sliding tab bar follows. It reuses the order layout for the tabs and the pager.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.specific.me.adapter.FragmentAdapter;
import com.dalvanix.slyuopinproject.specific.me.fragment.CardFragment;

import java.util.ArrayList;

/**
 * 我的卡券：未使用、已使用、已过期三个标签。
 */
public class CardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled once in initViewAndData in the same order as the title array, so tab i shows the
     * fragment of type i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.me_my_card);
        String[] tabTitles = getResources().getStringArray(R.array.me_card_tabs);
        // With three titles, fragments of types 0, 1 and 2 are created in that order.
        for (int type = 0; type < tabTitles.length; type++) {
            mFragments.add(CardFragment.createWithType(type));
        }
        // A limit equal to the tab count keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, tabTitles));
        // Called after setAdapter so the pager already has its pages when the tab bar reads them.
        slidingTabs.setViewPager(viewPager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
