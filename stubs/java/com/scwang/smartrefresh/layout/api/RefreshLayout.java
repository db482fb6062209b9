/*
 * Stand-in for SmartRefreshLayout 1.1's api.RefreshLayout (the library is not served in this
 * package): the readable name of a.j, passed to OnRefreshListener and OnLoadMoreListener.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.j;

public interface RefreshLayout extends j {
}
