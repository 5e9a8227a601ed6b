/*
 * Collects a name, phone and email to sign the user up for the activity whose id comes from the
 * "activityId" extra. submit validates the fields, then JoinTask sends the join request in the
 * background. On success it stores the returned joinFlag in mDetail, posts an EventJoinActivity on
 * the EventBus and closes the screen. finish is overridden so that, after a successful join, a
 * BROADCAST_REVIEW broadcast carrying join_flag and status goes out before the activity closes.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.EventJoinActivity;
import cn.com.peltetix.wejoy.vo.SquareDetail;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 报名界面
 *
 */
public class JoinDateActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * aid is 0 when the starting intent has no "activityId"; type is set just before each request.
	 */
	private int aid, type;

	private EditText et_username, et_phone, et_email;

	private Button btn_complete;

	private String username, mobile, email, remark;

	private SquareDetail mDetail;
	
	/**
	 * Set only after a successful join, and checked by finish to decide whether to broadcast.
	 */
	private boolean isSetJoinFlag = false;

	// 广播常量
	public static final String BROADCAST_REVIEW = "cn.com.peltetix.wejoy.review";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_date);
		initActionBar("完善信息");

		// Reads the activity id that every join request sends.
		aid = getIntent().getIntExtra("activityId", 0);

		init();
		findViews();
		setListener();
	}

	private void init() {
		mDetail = new SquareDetail();
	}

	private void findViews() {
		et_username = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_email = (EditText) findViewById(R.id.et_email);
		btn_complete = (Button) findViewById(R.id.btn_complete);
	}

	private void setListener() {
		btn_complete.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_complete:
			submit();
			break;

		default:
			break;
		}
	}

	private void submit() {
		username = et_username.getText().toString().trim();
		mobile = et_phone.getText().toString().trim();
		email = et_email.getText().toString().trim();

		// The name must be non-empty and the phone must pass the mobile-number check; the email is
		// sent without any check.
		if (StringHelper.isEmpty(username)) {
			Utils.showShortToast("请输入您的真实姓名");
			return;
		} else if (!Utils.isMobileNO(mobile) || StringHelper.isEmpty(mobile)) {
			Utils.showShortToast("请输入正确的手机号");
			return;
		}

		// Every request uses type 0 and a null remark.
		type = 0;
		remark = null;

		new JoinTask().execute();

	}

	@Override
	public void finish() {
		// Leaving without a successful join closes the screen without sending a broadcast.
		if (mDetail != null && isSetJoinFlag) {
			Intent intent = new Intent(BROADCAST_REVIEW);
			intent.putExtra("join_flag", mDetail.getJoinFlag());
			intent.putExtra("status",mDetail.getStatus());
			sendBroadcast(intent);
		}
		super.finish();
	}

	class JoinTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().joinActivity(aid, type, username, mobile, email, remark);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				isSetJoinFlag = true;
				// The success payload is read as a map whose "joinFlag" value is an Integer.
				Map<String, Object> resultMap = (Map<String, Object>) result.getObj();
				Integer partNumber = (Integer) resultMap.get("partNumber");
				Integer joinFlag = (Integer) resultMap.get("joinFlag");
				
				// Stored before finish runs, so the broadcast carries the server's join flag.
				mDetail.setJoinFlag(joinFlag);
				EventBus.getDefault().post(new EventJoinActivity());
				// Goes through the overridden finish, which sends the broadcast because
				// isSetJoinFlag is now true.
				finish();
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}

	}
}
