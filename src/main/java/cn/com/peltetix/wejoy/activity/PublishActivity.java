/*
 * Collects the theme, time and description for a new appointment whose category and place arrive
 * as intent extras, then posts it with addAppointment. The place fields are shared state: onCreate
 * sets them from the intent, onActivityResult replaces them when the map picker returns, and
 * onClick copies them into the request. On success it posts a RefreshEvent, returns RESULT_OK and
 * closes.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.RefreshEvent;
import de.greenrobot.event.EventBus;

/**
 * 发起邀约: 分类和地点(extra categoryId, categoryName, id, name, address, location)已选好, 填主题,
 * 时间, 内容后发布(addAppointment). 点地点可以在地图上另选(SearchNearPlaceActivity 返回 id, name, address, location).
 */
public class PublishActivity extends BaseSwipeBackActivity implements View.OnClickListener {

	/**
	 * The request code that ties the map picker's result back to this page in onActivityResult.
	 */
	private static final int REQUEST_MAP = 1;
	/**
	 * placeId falls back to 0 when the id extra is absent.
	 */
	private int categoryId, placeId;
	private String categoryName, placeName, address, location;
	private TextView tv_place;
	private EditText et_title, et_time, et_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		Intent in = getIntent();
		categoryId = in.getIntExtra("categoryId", 0);
		categoryName = in.getStringExtra("categoryName");
		placeId = in.getIntExtra("id", 0);
		placeName = in.getStringExtra("name");
		address = in.getStringExtra("address");
		location = in.getStringExtra("location");
		initActionBar(categoryName);
		tv_place = (TextView) findViewById(R.id.tv_place);
		et_title = (EditText) findViewById(R.id.et_title);
		et_time = (EditText) findViewById(R.id.et_time);
		et_content = (EditText) findViewById(R.id.et_content);
		showPlace();
		tv_place.setOnClickListener(this);
		findViewById(R.id.btn_publish).setOnClickListener(this);
	}

	private void showPlace() {
		// Shows the place name on the first line and the address on the second, passed through
		// formatNullValue with an empty default.
		tv_place.setText(placeName + "\n" + StringHelper.formatNullValue(address, ""));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_place) {
			// Sends the current place to the picker so it can start from that place.
			Intent intent = new Intent(this, SearchNearPlaceActivity.class);
			intent.putExtra("name", placeName);
			intent.putExtra("location", location);
			intent.putExtra("address", address);
			startActivityForResult(intent, REQUEST_MAP);
			return;
		}
		// Every other click, in practice the publish button, goes through the validation here.
		String title = et_title.getText().toString().trim();
		String time = et_time.getText().toString().trim();
		// Theme and time are required. The description may be empty, in which case it is sent as
		// an empty string.
		if (StringHelper.isEmpty(title) || StringHelper.isEmpty(time)) {
			Utils.showShortToast("请填写主题和时间");
			return;
		}
		RequestParams params = new RequestParams();
		params.put("categoryId", categoryId);
		params.put("categoryName", categoryName);
		params.put("placeId", placeId);
		params.put("placeName", placeName);
		params.put("address", address);
		params.put("location", location);
		params.put("title", title);
		params.put("startTime", time);
		params.put("shortDesc", et_content.getText().toString().trim());
		// The loading tip is shown before the task starts and is hidden in its onPostExecute,
		// whether the call succeeds or fails.
		setLoadingTips();
		new PublishTask(params).execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, or a result with no data, leaves the current place untouched. A
		// valid result replaces all four fields at once, with id falling back to 0.
		if (requestCode == REQUEST_MAP && resultCode == Activity.RESULT_OK && data != null) {
			placeId = data.getIntExtra("id", 0);
			placeName = data.getStringExtra("name");
			address = data.getStringExtra("address");
			location = data.getStringExtra("location");
			showPlace();
		}
	}

	class PublishTask extends AsyncTask<Void, Void, ResponseResult> {
		private final RequestParams params;

		PublishTask(RequestParams params) {
			this.params = params;
		}

		@Override
		protected ResponseResult doInBackground(Void... p) {
			return DataAccessManager.getInstance().addAppointment(params);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				// 关闭约会菜单(MyAppointActivity)和选地点
				RefreshEvent event = new RefreshEvent();
				event.setRefresh(true);
				EventBus.getDefault().post(event);
				// Lets the caller that started this page for a result see that publishing
				// succeeded.
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}
}
