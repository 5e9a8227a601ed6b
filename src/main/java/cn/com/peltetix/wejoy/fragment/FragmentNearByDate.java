/*
 * Lists nearby appointments in the user's current city, reusing FragmentMySponsor's list handling
 * and overriding its load query and empty-list text; setFilter swaps in a new NearFilter and
 * reloads through the inherited GetListTask.
 */
package cn.com.peltetix.wejoy.fragment;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.vo.NearFilter;

/**
 * 附近的邀约(queryAppointmentList, 同 NearMeetingActivity), 点一条看详情; 参数 pageFrom, orderType, 筛选由 setFilter 给
 */
public class FragmentNearByDate extends FragmentMySponsor {

	private NearFilter filter = new NearFilter();

	/** 按筛选 (排序, 性别, 年龄, 类别) 重新加载 */
	public void setFilter(NearFilter filter) {
		this.filter = filter;
		new GetListTask().execute();
	}

	@Override
	protected ResponseResult load() {
		// Bundle arguments overwrite pageFrom and orderType on every load, even on a filter given
		// by setFilter; absent keys read as 0.
		if (getArguments() != null) {
			filter.setPageFrom(getArguments().getInt("pageFrom"));
			filter.setOrderType(getArguments().getInt("orderType"));
		}
		filter.setCityId(UserStateUtil.getInstace().getCity().getId());
		return DataAccessManager.getInstance().queryAppointmentList(filter, 1);
	}

	@Override
	protected String empty() {
		return "附近的人很宅吗?点击“+”发起约会吧.";
	}
}
