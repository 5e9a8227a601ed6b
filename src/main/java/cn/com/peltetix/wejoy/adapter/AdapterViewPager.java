/*
 * Serves a fixed list of fragments as ViewPager pages, with the page count and each page's
 * fragment taken straight from that list.
 */
package cn.com.peltetix.wejoy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 Fragment 作为 ViewPager 的页.
 */
public class AdapterViewPager extends FragmentPagerAdapter {

	/**
	 * Holds the caller's list by reference, so later changes to it are seen by the pager.
	 */
	private List<? extends Fragment> fragments;

	public AdapterViewPager(FragmentManager fm, List<? extends Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
