/*
 * Nearby-appointment list configured by the Bundle passed to newInstance.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.Bundle;

/**
 * 邀约列表页(FragmentCircleViewPager), 同 FragmentNearByDate, 参数由 newInstance 给
 */
public class FragmentNearByDate3 extends FragmentNearByDate {

	public static FragmentNearByDate3 newInstance(Bundle bundle) {
		FragmentNearByDate3 f = new FragmentNearByDate3();
		// Stored as fragment arguments, so load reads pageFrom and orderType from it.
		f.setArguments(bundle);
		return f;
	}
}
