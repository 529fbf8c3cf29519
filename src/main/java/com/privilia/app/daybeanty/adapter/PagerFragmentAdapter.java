/*
 * Serves pager pages from a list of fragments built by the caller. FragmentPagerAdapter calls
 * getItem only for pages it has not already added to the fragment manager.
 */
package com.privilia.app.daybeanty.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Kept by reference, not copied.
	 */
	private List<Fragment> fragments;

	public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	// fragment shown on the given page
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	// number of pages
	@Override
	public int getCount() {
		return fragments.size();
	}
}
