/*
 * Stand-in for Banner 1.4's listener.OnBannerListener (com.youth.banner; the served 2.x has
 * another API): hears a tap on the page at position (0 = first image).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
