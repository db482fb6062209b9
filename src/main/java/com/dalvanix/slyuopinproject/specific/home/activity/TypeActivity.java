/*
 * Shows one tab for each home category after the first, each tab a TypeFragment for that
 * category's id, and opens on the tab index the caller passed. initViewAndData builds the titles
 * and the fragments in the same order and hands both to the pager adapter. It then links the tab
 * strip to the pager and selects the starting page.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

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
import com.dalvanix.slyuopinproject.specific.home.fragment.TypeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分类：首页奢侈品之后的七个模块各一个标签页
 */
public class TypeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * 与 R.array.home 第 1 项起一一对应（第 0 项奢侈品有自己的页面）
     */
    private int[] typeIds = {2, 3, 4, 5, 6, 8, 10};

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    protected void initViewAndData() {
        // The intent must carry extras, since getExtras() would otherwise return null; a missing
        // DATE_TYPE1 key gives tab 0. The value is a tab index, not a category id.
        int position = getIntent().getExtras().getInt(BaseData.DATE_TYPE1, 0);
        String[] names = getResources().getStringArray(R.array.home);
        String[] titles = Arrays.copyOfRange(names, 1, names.length);
        List<Fragment> fragments = new ArrayList<>();
        // The loop bound comes from the string array, so R.array.home may hold at most
        // typeIds.length + 1 = 8 names or typeIds[i] runs past its end.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(TypeFragment.newInstance(typeIds[i]));
        }
        viewPager.setAdapter(new TypePagerAdapter(getSupportFragmentManager(), titles, fragments));
        slidingTabs.setViewPager(viewPager);
        // For example, position 2 opens the third tab, whose title is the fourth name in
        // R.array.home.
        viewPager.setCurrentItem(position);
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
