/*
 * Publishes a custom invitation built from four text fields, using addCustomized. onClick
 * validates the input and builds the request, and PushTask sends it. On success, a RefreshEvent is
 * posted and then the page closes.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.RefreshEvent;
import de.greenrobot.event.EventBus;

/**
 * 发布定制邀约(addCustomized): 主题, 内容, 地点, 时间
 */
public class PushCircle extends BaseSwipeBackActivity implements View.OnClickListener {

	private EditText et_title, et_content, et_address, et_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_circle);
		initActionBar(getString(R.string.cust_invite_new));
		et_title = (EditText) findViewById(R.id.et_title);
		et_content = (EditText) findViewById(R.id.et_content);
		et_address = (EditText) findViewById(R.id.et_address);
		et_time = (EditText) findViewById(R.id.et_time);
		// Only the publish button has this listener, so onClick treats every click as a publish.
		findViewById(R.id.btn_push).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String title = et_title.getText().toString().trim();
		// Only the theme is required. Content, address and time are still sent when empty, as
		// empty strings.
		if (StringHelper.isEmpty(title)) {
			Utils.showShortToast(R.string.cust_invite_need_title);
			return;
		}
		RequestParams params = new RequestParams();
		params.put("title", title);
		params.put("shortDesc", et_content.getText().toString().trim());
		params.put("address", et_address.getText().toString().trim());
		params.put("startTime", et_time.getText().toString().trim());
		// Hidden again in PushTask.onPostExecute, whether the call succeeds or fails.
		setLoadingTips();
		new PushTask(params).execute();
	}

	class PushTask extends AsyncTask<Void, Void, ResponseResult> {
		private final RequestParams params;

		PushTask(RequestParams params) {
			this.params = params;
		}

		@Override
		protected ResponseResult doInBackground(Void... p) {
			return DataAccessManager.getInstance().addCustomized(params);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// The server's message is shown as a toast in both cases. On failure the page stays
			// open, so the user can send again.
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				// 发布后关闭约会菜单(MyAppointActivity)
				RefreshEvent event = new RefreshEvent();
				event.setRefresh(true);
				EventBus.getDefault().post(event);
				// No result code is set here; the posted event is the only signal that publishing
				// succeeded.
				finish();
			}
		}
	}
}
