/*
 * Same filter drawer hosted by NearPeopleActivity2, with reading, saving and closing routed to
 * that activity.
 */
package cn.com.peltetix.wejoy.fragment;

import cn.com.peltetix.wejoy.activity.NearPeopleActivity2;
import cn.com.peltetix.wejoy.vo.NearFilter;

/**
 * 附近的人(NearPeopleActivity2)的筛选: 同 FragmentNearbyFilter
 */
public class FragmentNearbyFilter2 extends FragmentNearbyFilter {

	/**
	 * Each override casts getActivity(), so any other host throws ClassCastException.
	 */
	@Override
	protected NearFilter getNearbyFilter() {
		return ((NearPeopleActivity2) getActivity()).getNearbyFilter();
	}

	@Override
	protected void setNearbyFilter(NearFilter filter) {
		((NearPeopleActivity2) getActivity()).setNearbyFilter(filter);
	}

	@Override
	protected void closeMainDrawer() {
		((NearPeopleActivity2) getActivity()).closeMainDrawer();
	}
}
