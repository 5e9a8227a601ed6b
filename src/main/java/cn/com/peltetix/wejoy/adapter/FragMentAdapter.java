/*
 * Serves fragments as pager pages, with optional titles taken from a parallel list by position.
 */
package cn.com.peltetix.wejoy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 页 (给 TabLayout.setupWithViewPager 用). 页数以 Fragment 个数为准.
 */
public class FragMentAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	private List<String> titles;

	public FragMentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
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
		// A missing title list, or one shorter than the fragment list, yields a null title instead
		// of an index error. For example, three fragments with two titles leave page 2 untitled.
		if (titles == null || position >= titles.size()) {
			return null;
		}
		return titles.get(position);
	}
}
