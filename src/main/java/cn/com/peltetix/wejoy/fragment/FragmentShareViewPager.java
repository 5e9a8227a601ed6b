/*
 * Hosts three share lists in a ViewPager and attaches tabs from a TabLayout that lives in the
 * activity's layout, not this fragment's.
 */
package cn.com.peltetix.wejoy.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.FragMentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的分享页: 精选, 最新, 关注三个列表, 标签在首页标题栏的 nav_message 里
 */
public class FragmentShareViewPager extends BaseFragment {

	private ViewPager pager;
	private TabLayout tabLayout;

	@Override
	public void getExtView(View view) {
		pager = (ViewPager) view.findViewById(R.id.pager);
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(new ShareSelectedFragment());
		fragmentList.add(new ShareNewestFragment());
		fragmentList.add(new ShareAttentionFragment());
		// Titles pair with fragments by index, so both lists must keep the same order.
		List<String> titleList = new ArrayList<String>();
		titleList.add("精选");
		titleList.add("最新");
		titleList.add("关注");
		// With three pages, a limit of 2 keeps every page alive, so switching tabs never rebuilds
		// a list.
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(new FragMentAdapter(getChildFragmentManager(), fragmentList, titleList));
		tabLayout = (TabLayout) getActivity().findViewById(R.id.nav_message);
		// Without nav_message the pages still swipe, just without tabs.
		if (tabLayout != null) {
			tabLayout.setupWithViewPager(pager);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_share_viewpager;
	}
}
