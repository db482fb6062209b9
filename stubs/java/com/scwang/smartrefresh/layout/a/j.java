/*
 * Stand-in for SmartRefreshLayout 1.1's refresh layout interface under its shrunk name a.j (the
 * library is not served in this package): what the refresh and load-more callbacks receive. The
 * project calls no member on it.
 */
package com.scwang.smartrefresh.layout.a;

public interface j {
}
