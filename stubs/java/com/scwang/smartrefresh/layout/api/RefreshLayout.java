/*
 * Stand-in for SmartRefreshLayout 1.1's api.RefreshLayout (the library is not served in this
 * package): what OnRefreshListener and OnLoadMoreListener receive. The project calls no member on it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
