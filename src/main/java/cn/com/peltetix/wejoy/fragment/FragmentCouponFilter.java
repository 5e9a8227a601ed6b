/*
 * Wires the four status labels of the coupon filter drawer to one click handler. The handler maps
 * the clicked id back to its index in IDS and hands that index to MyAllCouponActivity as the
 * status.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.MyAllCouponActivity;

/**
 * 我的优惠券的筛选抽屉: 按状态筛选 (0 全部, 1 未使用, 2 已使用, 3 已过期)
 */
public class FragmentCouponFilter extends Fragment implements View.OnClickListener {

	/**
	 * Order matters because an id's position is the status value sent; for example, tv_coupon_used
	 * at index 2 sends status 2.
	 */
	private static final int[] IDS = {R.id.tv_coupon_all, R.id.tv_coupon_unused, R.id.tv_coupon_used, R.id.tv_coupon_expired};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_coupon_filter, container, false);
		for (int id : IDS) {
			view.findViewById(id).setOnClickListener(this);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		for (int status = 0; status < IDS.length; status++) {
			if (IDS[status] == v.getId()) {
				// The host must be MyAllCouponActivity, or this cast fails.
				MyAllCouponActivity activity = (MyAllCouponActivity) getActivity();
				activity.setStatus(status);
				activity.closeDrawer();
			}
		}
	}
}
