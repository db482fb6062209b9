/*
 * Builds one RushBuyFragment tab per sale time point passed in the intent, and opens the tab whose
 * status is "1". The time and status lists from the extras are read in parallel by index.
 * showStatuList therefore needs at least as many entries as timePoint, and each entry must parse
 * to an index into R.array.home_rush_status.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.specific.home.adapter.TypePagerAdapter;
import com.dalvanix.slyuopinproject.specific.home.fragment.RushBuyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购：每个时间点一个标签页，标题为时间和状态（0 即将开始，1 抢购中，2 已结束）
 */
public class RushBuyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rush_buy;
    }

    /**
     * Example: times [10:00, 14:00] with statuses [2, 1] give the titles "10:00" plus status name
     * 2 and "14:00" plus status name 1, and the pager opens at index 1. If no status is "1",
     * indexOf returns -1 and Math.max opens the first tab instead.
     */
    @Override
    protected void initViewAndData() {
        Bundle bundle = getIntent().getExtras();
        ArrayList<String> timePoint = bundle.getStringArrayList(BaseData.DATE_TYPE1);
        ArrayList<String> showStatuList = bundle.getStringArrayList(BaseData.DATE_TYPE2);
        String[] statusNames = getResources().getStringArray(R.array.home_rush_status);
        String[] titles = new String[timePoint.size()];
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.format("%s %s", timePoint.get(i), statusNames[Integer.parseInt(showStatuList.get(i))]);
            // The fragment receives the same time and raw status string as the title, so tab i and
            // fragment i always match.
            fragments.add(RushBuyFragment.newInstance(timePoint.get(i), showStatuList.get(i)));
        }
        viewPager.setAdapter(new TypePagerAdapter(getSupportFragmentManager(), titles, fragments));
        // setViewPager needs the pager's adapter already set, which is why it comes after
        // setAdapter.
        slidingTabs.setViewPager(viewPager);
        //打开正在抢购的场次
        viewPager.setCurrentItem(Math.max(0, showStatuList.indexOf("1")));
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
