/*
 * Shows a place's name, address and description, and lets the user open the place on a map or mark
 * it as an often-visited place. LoadTask fetches the detail for the placeId extra into the detail
 * field. Both buttons do nothing until that field is set. The often button also requires a
 * logged-in user before OftenTask sends its request.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.InvitePlaceDetail;

/**
 * 地点详情(extra placeId, name; getPlaceDetail): 名称, 地址, 简介; 在地图上看, 设为常去(userPlaceManager)
 */
public class PlaceDetailActivity extends BaseSwipeBackActivity implements View.OnClickListener {

	private int placeId;
	/**
	 * Null until LoadTask succeeds. It stays null after a failed load, which leaves both buttons
	 * doing nothing.
	 */
	private InvitePlaceDetail detail;
	private TextView tv_name, tv_address, tv_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_detail);
		placeId = getIntent().getIntExtra("placeId", 0);
		initActionBar(getIntent().getStringExtra("name"));
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_text = (TextView) findViewById(R.id.tv_text);
		findViewById(R.id.btn_map).setOnClickListener(this);
		findViewById(R.id.btn_often).setOnClickListener(this);
		setLoadingTips();
		new LoadTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (detail == null) {
			return;
		}
		if (v.getId() == R.id.btn_map) {
			GoActivityHelper.goToLocationActivity(this, detail.getName(), detail.getLocation(), detail.getAddress());
		} else if (UserStateUtil.getInstace().hasLogin(this)) {
			new OftenTask().execute();
		}
	}

	class LoadTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getPlaceDetail(placeId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (result.issuccess()) {
				detail = (InvitePlaceDetail) result.getObj();
				tv_name.setText(detail.getName());
				tv_address.setText(detail.getAddress());
				tv_text.setText(detail.getText());
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	class OftenTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Uses the placeId from the intent, not from the loaded detail. The second argument is
			// always passed as 1.
			return DataAccessManager.getInstance().userPlaceManager(placeId, 1);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// A success shows a fixed confirmation; a failure shows the server's message.
			Utils.showShortToast(result.issuccess() ? "已设为常去的地点" : result.getMsg());
		}
	}
}
