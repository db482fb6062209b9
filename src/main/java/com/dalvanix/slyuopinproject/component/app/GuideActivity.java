/*
 * Decides at launch whether to show the guide pages, using a preference flag as the only record
 * that they were seen. When the flag is set, it forwards to MainActivity at once. Otherwise it
 * registers on the default EventBus and waits for the "gonext" string from the pager. It then sets
 * the flag and forwards.
 */
package com.dalvanix.slyuopinproject.component.app;

import android.support.v4.view.ViewPager;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;
import com.dalvanix.slyuopinproject.specific.home.adapter.GuidPageAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 启动页：第一次启动时显示两页引导（GuidPageAdapter），最后一页的按钮发出 "gonext" 后记下
 * 已看过并进入主页面；以后启动直接进入主页面。
 */
public class GuideActivity extends BaseActivity {
    private static final String GUIDE_SEEN = "guide_seen";

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViewAndData() {
        // Any non-empty value counts as seen; the code writes "1".
        if (PreferenceUtil.readString(GUIDE_SEEN).length() > 0) {
            goMain();
            // Returning before register leaves the activity off the bus, which is why onDestroy
            // checks isRegistered before unregistering.
            return;
        }
        EventBus.getDefault().register(this);
        vpGuide.setAdapter(new GuidPageAdapter());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(String event) {
        // Every String posted on the default bus arrives here; all values except "gonext" are
        // ignored.
        if ("gonext".equals(event)) {
            PreferenceUtil.write(GUIDE_SEEN, "1");
            goMain();
        }
    }

    private void goMain() {
        readyGo(MainActivity.class);
        // Finishing removes the guide from the back stack, so Back from the main page does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
