/*
 * Fetches group records 50 per page and hands each one to DBUtil.saveOrUpdateGroupsItem. The
 * single lazily created instance holds no state beyond constants. Each startLoadGroupsData call
 * spawns its own thread, so overlapping calls load in parallel.
 */
package cn.com.peltetix.wejoy.utils;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.vo.GroupsBasicInfoListBean;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * 联系人数据: 把当前用户的群组逐页载入本地 em_groups 表, 会话列表和群消息据此显示群名
 */
public class UserGroupDataHelper {

	private static final int PAGE_SIZE = 50;
	private static UserGroupDataHelper instance;

	private UserGroupDataHelper() {
	}

	public static synchronized UserGroupDataHelper getInstance() {
		if (instance == null) {
			instance = new UserGroupDataHelper();
		}
		return instance;
	}

	/**
	 * 在后台线程中载入, 已在的群组更新
	 */
	public void startLoadGroupsData() {
		new Thread() {
			@Override
			public void run() {
				loadGroupsData();
			}
		}.start();
	}

	void loadGroupsData() {
		// Walks pages from 1, stopping at the first failed response or when a page clears the
		// next-page flag. A null item list skips saving but still checks the flag; 120 groups
		// would arrive as 50, 50 and 20 if the server clears it on page 3.
		for (int pageNo = 1;; pageNo++) {
			ResponseResult result = DataAccessManager.getInstance().loadGroupsBaseInfoListAtPage(pageNo, PAGE_SIZE);
			if (!result.issuccess()) {
				return;
			}
			PageUtil<GroupsBasicInfoListBean.GroupsBasicInfoBean> page = JsonUtil.parseObject(result.getText(),
					new TypeReference<PageUtil<GroupsBasicInfoListBean.GroupsBasicInfoBean>>() {
					});
			List<GroupsBasicInfoListBean.GroupsBasicInfoBean> groups = page.getData();
			if (groups != null) {
				for (GroupsBasicInfoListBean.GroupsBasicInfoBean group : groups) {
					DBUtil.getInstace().saveOrUpdateGroupsItem(group);
				}
			}
			if (!page.isHaveNextPage()) {
				return;
			}
		}
	}
}
