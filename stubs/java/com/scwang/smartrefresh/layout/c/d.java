/*
 * Stand-in for SmartRefreshLayout 1.1's refresh listener under its shrunk name c.d (the library is
 * not served in this package): a(layout) runs when a refresh starts. Registered with
 * SmartRefreshLayout.a(d).
 */
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void a(@NonNull j refreshLayout);
}
