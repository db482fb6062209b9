/*
 * Feeds a ViewPager the given fragments and tab titles, matching them by position.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> mFragments;
	private String[] pageTitles;

	public FragmentAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, String[] titles) {
		super(fragmentManager);
		mFragments = fragments;
		pageTitles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		// The page count comes from the titles, so the fragment list must hold at least as many
		// entries as there are titles, or ArrayList.get throws for the later positions.
		return pageTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pageTitles[position];
	}
}
