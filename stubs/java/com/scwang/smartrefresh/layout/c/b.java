/*
 * Stand-in for SmartRefreshLayout 1.1's load-more listener under its shrunk name c.b (the library
 * is not served in this package): b(layout) runs when loading more starts. Registered with
 * SmartRefreshLayout.a(b).
 */
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

public interface b {
    void b(@NonNull j refreshLayout);
}
