/*
 * Reuses VisitHistoryActivity's paged list, refresh and row clicks, and changes only the title,
 * the empty text and the server query.
 */
package cn.com.peltetix.wejoy.activity;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;

/**
 * 赞过的人: 对象 objectId (类型 objectType) 收到的赞, 列表同最近访客
 */
public class UserLikeActivity extends VisitHistoryActivity {

	@Override
	protected String getTitleText() {
		return "赞过我的人";
	}

	@Override
	protected String getEmptyText() {
		return "还没有人赞过哦...";
	}

	@Override
	protected ResponseResult query(int pageNo) {
		// objectId falls back to userId, which the parent's onCreate resolves before any task
		// runs; objectType falls back to 2.
		return DataAccessManager.getInstance().queryUserLikeList(getIntent().getIntExtra("objectId", userId),
				getIntent().getIntExtra("objectType", 2), pageNo);
	}
}
