/*
 * Supplies a ViewPager with fragments and tab titles taken from two parallel collections given at
 * construction. The page count comes from fragments alone, so titles needs at least as many
 * entries, each index naming the fragment at the same index.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TypePagerAdapter extends FragmentPagerAdapter {
    String[] titles;
    List<Fragment> fragments;
    public TypePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles=titles;
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
