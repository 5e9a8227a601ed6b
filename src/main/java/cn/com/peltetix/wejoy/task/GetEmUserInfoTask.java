/*
 * Looks up chat users by name on a background thread and stores each returned user in the local
 * database through insertOrUpdateEmUser. It then delivers the result to the callback on the UI
 * thread, whether or not the request succeeded.
 */
package cn.com.peltetix.wejoy.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.vo.EmUser;

import java.util.List;

/**
 * 按环信用户名从服务器取用户信息, 存入本地 em_user 表后回调
 * 
 * execute(环信用户名...)
 */
public class GetEmUserInfoTask extends AsyncTask<String, Void, ResponseResult> {

	public interface MyCallBack {
		void callBack(ResponseResult result);
	}

	private Context context;
	private MyCallBack callBack;

	public GetEmUserInfoTask(Context context, MyCallBack callBack) {
		this.context = context;
		this.callBack = callBack;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ResponseResult doInBackground(String... params) {
		StringBuilder names = new StringBuilder();
		for (String name : params) {
			// Every name is followed by a comma, so ("a", "b") becomes "a,b," with a comma at the
			// end.
			names.append(name).append(',');
		}
		ResponseResult result = DataAccessManager.getInstance().queryEmUserByNames(names.toString());
		// On success obj is cast to a list of EmUser; a null obj skips the database step.
		if (result.issuccess() && result.getObj() != null) {
			for (EmUser u : (List<EmUser>) result.getObj()) {
				DBUtil.getInstace(context).insertOrUpdateEmUser(u);
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResponseResult result) {
		if (callBack != null) {
			callBack.callBack(result);
		}
	}
}
