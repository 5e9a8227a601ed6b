/*
 * Reuses FragmentInviteFilter2's category grid, but reads and saves the filter through
 * UserStateUtil slot 0 instead of NearMeetingActivity. It closes MainActivity's drawer instead of
 * NearMeetingActivity's.
 */
package cn.com.peltetix.wejoy.fragment;

import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.vo.NearFilter;

/**
 * 主界面右侧抽屉里的邀约(朋友圈页的邀约)筛选: 同 FragmentInviteFilter2 按分类, 选择存为邀约(朋友圈页的邀约)的筛选条件
 */
public class FragmentInviteFilter extends FragmentInviteFilter2 {

	@Override
	protected NearFilter getInviteFilter() {
		NearFilter filter = UserStateUtil.getInstace().getFilter(0);
		// A new NearFilter is used when slot 0 holds nothing, so the grid still has a category id
		// to compare against.
		return filter == null ? new NearFilter() : filter;
	}

	@Override
	protected void getRefresh(NearFilter filter) {
		UserStateUtil.getInstace().saveFilter(0, filter);
	}

	@Override
	protected void closeMainDrawer() {
		((MainActivity) getActivity()).closeMainDrawer();
	}
}
