/*
 * Uses the same list page as FragmentMySponsor, but loads the user's joined appointments and shows
 * its own empty-list tip.
 */
package cn.com.peltetix.wejoy.fragment;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;

/**
 * MyInviteActivity 的一页: 我报名的邀约(myJoinAppointment)
 */
public class FragmentMyApply extends FragmentMySponsor {

	@Override
	protected ResponseResult load() {
		return DataAccessManager.getInstance().myJoinAppointment(userId, 1);
	}

	@Override
	protected String empty() {
		return "还没有报名过邀约";
	}
}
