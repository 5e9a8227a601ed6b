package cn.com.peltetix.wejoy.activity;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;

/**
 * 我的好友, 列表同粉丝
 */
public class FriendsActivity extends FansActivity {

	@Override
	protected String getTitleText() {
		return "好友";
	}

	@Override
	protected String getEmptyText() {
		return "还没有好友哦...";
	}

	@Override
	protected ResponseResult query(int pageNo) {
		return DataAccessManager.getInstance().queryNewUserFriendList(userId, null, pageNo, 0);
	}
}
