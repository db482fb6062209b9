/*
 * Stand-in for SmartRefreshLayout 1.1's listener.OnLoadMoreListener (the library is not served in
 * this package): onLoadMore runs when loading more starts.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
