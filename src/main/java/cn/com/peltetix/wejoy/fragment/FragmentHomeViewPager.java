/*
 * Builds the home screen's two-page pager, with HomeListFragment as page 0 and FragmentSquare as
 * page 1. It ties the pager to the nav_home TabLayout owned by the parent fragment's view. It
 * keeps the HomeListFragment so the parent can trigger a reload or a circle refresh through it.
 */
package cn.com.peltetix.wejoy.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.FragMentAdapter;
import cn.com.peltetix.wejoy.vo.NearFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的两页: 推荐(影院, 广告, 快捷入口)和活动, 标签在首页的标题栏里
 */
public class FragmentHomeViewPager extends BaseFragment {
	private ViewPager pager;
	private TabLayout tabLayout;
	private HomeListFragment homeListFragment;

	@Override
	public void getExtView(View view) {
		pager = (ViewPager) view.findViewById(R.id.pager);
		// The tabs live in the parent fragment's layout, so the parent's view must already exist
		// and contain nav_home.
		tabLayout = (TabLayout) getParentFragment().getView().findViewById(R.id.nav_home);
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		homeListFragment = new HomeListFragment();
		fragmentList.add(homeListFragment);
		fragmentList.add(new FragmentSquare());
		List<String> titleList = new ArrayList<String>();
		titleList.add("推荐");
		titleList.add("活动");
		pager.setAdapter(new FragMentAdapter(getChildFragmentManager(), fragmentList, titleList));
		tabLayout.setupWithViewPager(pager);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_viewpager;
	}

	public int getCheckTab() {
		// Page 0 is reported until getExtView has found the tabs.
		return tabLayout == null ? 0 : tabLayout.getSelectedTabPosition();
	}

	/** 城市改变后, 重新加载推荐 */
	public void setInviteFilter(NearFilter filter) {
		// isAdded skips the reload while the list page is not attached.
		if (homeListFragment != null && homeListFragment.isAdded()) {
			homeListFragment.onRefresh();
		}
	}

	public void refreshLife() {
		if (homeListFragment != null) {
			homeListFragment.refreshCircle();
		}
	}
}
