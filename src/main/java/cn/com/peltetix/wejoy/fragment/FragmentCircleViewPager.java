/*
 * Pages between a friends-circle feed and an invite list, using a ViewPager tied to a TabLayout
 * that lives in the host activity. onAttach must store the activity before getExtView runs,
 * because the tab strip is looked up through it. setInviteFilter passes a new filter on to the
 * invite page.
 */
package cn.com.peltetix.wejoy.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CircleAndInvite;
import cn.com.peltetix.wejoy.adapter.FragMentAdapter;
import cn.com.peltetix.wejoy.vo.NearFilter;

import java.util.ArrayList;
import java.util.List;

public class FragmentCircleViewPager extends BaseFragment {

	private ViewPager pager;
	private FragMentAdapter adapter;
	// tab标题行
	private TabLayout tabLayout;
	private FragmentNearByDate3 fragmentNearByDate;
	private FragmentFriendsCircle fragmentFriendsCircle;
	private List<String> mTitleList = new ArrayList<String>();
	private NearFilter inviteFilter;

	private CircleAndInvite mActivity;
	
	@Override
	public void getExtView(View view) {
		pager = (ViewPager) view.findViewById(R.id.pager);
		tabLayout = (TabLayout) mActivity.findViewById(R.id.nav);
		intiViewPager();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (CircleAndInvite)activity;
	}

	/**
	 * 初始化ViewPage
	 */
	public void intiViewPager() {
		ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentFriendsCircle = new FragmentFriendsCircle();
		fragmentList.add(fragmentFriendsCircle);
		Bundle bundle = new Bundle();
		// The invite page is built with pageFrom 2 and orderType 1 in its arguments.
		bundle.putInt("pageFrom", 2);
		bundle.putInt("orderType", 1);
		fragmentNearByDate = FragmentNearByDate3.newInstance(bundle);
		fragmentList.add(fragmentNearByDate);

		// The titles line up with fragmentList by index: 0 is "分享" for the circle and 1 is "邀约"
		// for the invites.
		mTitleList.add("分享");
		mTitleList.add("邀约");
		adapter = new FragMentAdapter(getChildFragmentManager(), fragmentList,mTitleList);
		pager.setAdapter(adapter);
		tabLayout.setupWithViewPager(pager);
		pager.setCurrentItem(0);// 打开时默认viewPager高亮
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_viewpager;
	}
	
	public int getCheckTab(){
		// Before the view is built, this reports tab 0.
		return tabLayout == null ? 0 : tabLayout.getSelectedTabPosition();
	}

	public void setInviteFilter(NearFilter filter) {
		inviteFilter = filter;
		// intiViewPager must have run first; otherwise fragmentNearByDate is null.
		fragmentNearByDate.setFilter(filter);
	}

	public FragmentFriendsCircle getFragmentCirclr() {
		return fragmentFriendsCircle;
	}

}
