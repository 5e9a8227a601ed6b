/*
 * Fetches group records for the given ids on a background thread and writes each returned group
 * into the local database. It then passes the raw result to the callback on the UI thread. The
 * callback runs whether or not the request succeeded, so callers must check issuccess themselves.
 */
package cn.com.peltetix.wejoy.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.vo.GroupsBasicInfoListBean;

import java.util.List;

/**
 * 按群组ID(或环信群组ID)从服务器取群组信息, 存入本地 em_groups 表后回调
 * 
 * execute(群组ID...)
 */
public class GetEmGroupInfoTask extends AsyncTask<String, Void, ResponseResult> {

	public interface MyCallBack {
		void callBack(ResponseResult result);
	}

	private Context context;
	private MyCallBack callBack;

	public GetEmGroupInfoTask(Context context, MyCallBack callBack) {
		this.context = context;
		this.callBack = callBack;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ResponseResult doInBackground(String... params) {
		StringBuilder ids = new StringBuilder();
		for (String id : params) {
			// The separator goes only before ids after the first, so ("12", "34") becomes "12,34";
			// with no ids the query string is empty.
			ids.append(ids.length() > 0 ? "," : "").append(id);
		}
		ResponseResult result = DataAccessManager.getInstance().queryGroupByIdsList(ids.toString());
		// On success obj is cast to a list of group beans; a null obj skips the database writes.
		if (result.issuccess() && result.getObj() != null) {
			for (GroupsBasicInfoListBean.GroupsBasicInfoBean group : (List<GroupsBasicInfoListBean.GroupsBasicInfoBean>) result
					.getObj()) {
				DBUtil.getInstace(context).saveOrUpdateGroupsItem(group);
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResponseResult result) {
		// A null callback is allowed; the result is then dropped after the database writes.
		if (callBack != null) {
			callBack.callBack(result);
		}
	}
}
