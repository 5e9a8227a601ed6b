/*
 * Requests the category list from DataAccessManager off the UI thread and passes the result,
 * successful or not, to the callback on the UI thread.
 */
package cn.com.peltetix.wejoy.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;

/**
 * 读取邀约/地点分类(queryAppointmentCategoryList), 结果交给回调
 */
public class PlaceCategoryTask extends AsyncTask<Void, Void, ResponseResult> {

	public interface MyCallBack {
		void callBack(ResponseResult result);
	}

	private final MyCallBack callBack;

	public PlaceCategoryTask(Context context, MyCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	protected ResponseResult doInBackground(Void... params) {
		return DataAccessManager.getInstance().queryAppointmentCategoryList();
	}

	@Override
	protected void onPostExecute(ResponseResult result) {
		// There is no null check here, so a callback must be supplied to the constructor.
		callBack.callBack(result);
	}
}
