/*
 * Stand-in for SmartRefreshLayout 1.1's listener.OnRefreshListener (the library is not served in
 * this package): onRefresh runs when a refresh starts. Registered with
 * SmartRefreshLayout.setOnRefreshListener.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
