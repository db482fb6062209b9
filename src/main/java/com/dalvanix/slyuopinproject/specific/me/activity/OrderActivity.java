/*
 * Shows the user's orders as five tabbed fragments in a ViewPager driven by a SlidingTabLayout,
 * starting on the tab named by the launching Intent. The back button marks data as changed on the
 * application, posts a MessageEvent carrying the phone number, and then finishes.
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
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.event.MessageEvent;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.specific.me.adapter.FragmentAdapter;
import com.dalvanix.slyuopinproject.specific.me.fragment.AllOrderFragment;
import com.dalvanix.slyuopinproject.specific.me.fragment.WaitPaymentFragment;
import com.dalvanix.slyuopinproject.specific.me.fragment.WaitToEvaluateFragment;
import com.dalvanix.slyuopinproject.specific.me.fragment.WaitToSendFragment;
import com.dalvanix.slyuopinproject.specific.me.fragment.WaitToTakeFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String[] tabTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The starting tab index, read once from the Intent.
     */
    private int position;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViewAndData() {
        toolbarTitle.setText(R.string.my_order);
        // The launching Intent must carry extras. DATE_TYPE picks the start tab, and 0 is used
        // when the key is absent; for example, 2 opens WaitToSendFragment, the third entry added
        // below.
        position = getIntent().getExtras().getInt(BaseData.DATE_TYPE, 0);
        initTabs();

    }

    private void initTabs() {
        // The tab titles come from the order string array and are handed to FragmentAdapter
        // together with the fragments.
        tabTitles = getResources().getStringArray(R.array.order);
        // The fragments are created only while the list is empty, so calling this again does not
        // add a second set.
        if (mFragments.size() == 0) {
            mFragments.add(AllOrderFragment.newInstance());
            mFragments.add(WaitPaymentFragment.newInstance());
            mFragments.add(WaitToSendFragment.newInstance());
            mFragments.add(WaitToTakeFragment.newInstance());
            mFragments.add(WaitToEvaluateFragment.newInstance());
        }
        FragmentAdapter orderAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(orderAdapter);
        // The adapter is set before the tab layout is attached, because the tab strip takes its
        // pages from the pager.
        slidingTabs.setViewPager(viewPager);
        // Runs after the tabs are attached, so the tab strip shows the same starting page.
        viewPager.setCurrentItem(position);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Only the toolbar back button runs this; the system back key finishes the activity
        // without setting the flag or posting the event.
        MyApplication.getInstance().setDataHaveChage(true);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage(BaseData.getPersons().phone);
        EventBus.getDefault().post(messageEvent);
        finish();
    }
}
