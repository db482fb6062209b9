/*
 * Hosts the four bottom tabs as fragments that stay attached for the activity's lifetime.
 * initViewAndData, run from onCreate, fills fragments and tabs once, reusing any fragment the
 * FragmentManager restored under its tag. switchTab is the only place that changes which fragment
 * is visible, and it keeps the tab TextViews' selected state in step. The field current links the
 * two entry points: onStart makes the first switch while current is -1, and onNewIntent switches
 * only after that, so both rely on initViewAndData having already run.
 */
package com.dalvanix.slyuopinproject.component.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.specific.car.fragment.CarFragment;
import com.dalvanix.slyuopinproject.specific.good.fragment.FindGoodsFragment;
import com.dalvanix.slyuopinproject.specific.home.fragment.HomeFragment;
import com.dalvanix.slyuopinproject.specific.me.fragment.MyFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 主页面：底部四个标签 0 首页、1 发现、2 购物车、3 我的。四个 Fragment 一开始全部加入并隐藏，
 * 切换用 hide()/show()，所以被显示的标签总会收到 onHiddenChanged(false)（它们在那里加载数据），
 * 第一次显示也一样（在 onStart 中、视图建好之后才 show）。
 * Intent 的 int extra BaseData.DATE_TYPE 选择标签，onNewIntent 同样处理。
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_find)
    TextView tvTabFind;
    @BindView(R.id.tv_tab_car)
    TextView tvTabCar;
    @BindView(R.id.tv_tab_me)
    TextView tvTabMe;

    /**
     * The tags line up by index with fragments, tabs and the cases in createTab. Looking fragments
     * up by tag lets a recreated activity reuse restored fragments instead of adding duplicates to
     * fl_container.
     */
    private static final String[] TAGS = {"tab_home", "tab_find", "tab_car", "tab_me"};
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * Stays at -1 until the first switchTab; afterwards it holds the index of the shown tab.
     */
    private int current = -1;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewAndData() {
        tabs = new TextView[]{tvTabHome, tvTabFind, tvTabCar, tvTabMe};
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAGS[i]);
            if (fragment == null) {
                fragment = createTab(i);
                ft.add(R.id.fl_container, fragment, TAGS[i]);
            }
            // Restored fragments are hidden too, because they may come back in their earlier
            // visible state.
            ft.hide(fragment);
            fragments[i] = fragment;
        }
        // commitNow runs the transaction synchronously, so the fragments are already added when
        // onStart calls switchTab.
        ft.commitNow();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return FindGoodsFragment.newInstance();
            case 2:
                return CarFragment.newInstance();
            case 3:
                return MyFragment.newInstance();
            // Index 0 and any unexpected index both build the home tab.
            default:
                return HomeFragment.newInstance();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // current survives while the activity lives, so coming back from another screen keeps the
        // chosen tab rather than reading the intent again.
        if (current < 0) {
            switchTab(tabOf(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Saving the intent matters while current is still -1: the switch then happens in onStart,
        // which reads getIntent().
        setIntent(intent);
        if (current >= 0) {
            switchTab(tabOf(intent));
        }
    }

    private int tabOf(Intent intent) {
        int index = intent == null ? 0 : intent.getIntExtra(BaseData.DATE_TYPE, 0);
        // Missing or out-of-range extras fall back to home. For example, an extra of 7 or -1 gives
        // 0, and so does an intent without the extra.
        return index < 0 || index >= TAGS.length ? 0 : index;
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_find, R.id.tv_tab_car, R.id.tv_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                switchTab(0);
                break;
            case R.id.tv_tab_find:
                switchTab(1);
                break;
            case R.id.tv_tab_car:
                switchTab(2);
                break;
            case R.id.tv_tab_me:
                switchTab(3);
                break;
        }
    }

    private void switchTab(int index) {
        // Clicking the tab that is already shown does nothing, so its fragment gets no extra
        // onHiddenChanged call.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        ft.show(fragments[index]);
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // Unlike commitNow, this does not throw if the state was already saved, for example when
        // onNewIntent arrives while the activity is stopped. In that case the change may be
        // missing from the saved state.
        ft.commitNowAllowingStateLoss();
    }
}
