/*
 * Uses two flags so that onLazyLoad runs once per view: viewCreated is set in onViewCreated,
 * loaded is set when the load runs, and onDestroyView clears both.
 */
package com.dalvanix.slyuopinproject.component.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * ViewPager 中的懒加载 Fragment：视图已建好且第一次对用户可见时调用一次 onLazyLoad()；
 * 视图销毁后重建，会再加载一次。不在 ViewPager 中时视图建好即加载。
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    private boolean viewCreated;
    private boolean loaded;

    public abstract void onLazyLoad();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may call this before the view exists; tryLazyLoad then waits until
        // onViewCreated.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // getUserVisibleHint defaults to true, which is why a fragment outside a ViewPager loads
        // as soon as its view is built.
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Hiding the page (hint false) does not clear loaded; only losing the view does.
        viewCreated = false;
        loaded = false;
        super.onDestroyView();
    }
}
