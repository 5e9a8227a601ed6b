package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.InviteDetails;
import cn.com.peltetix.wejoy.vo.InviteUsers;

/**
 * 邀约详情(extra inviteId): 内容, 报名的人; 别人的邀约可以报名, 自己的可以关闭
 */
public class InviteDetailsActivity extends BaseSwipeBackActivity implements View.OnClickListener {

	private int inviteId;
	private InviteDetails detail;
	private TextView tv_title, tv_name, tv_place, tv_time, tv_content, tv_count, tv_members;
	private View btn_enroll, btn_close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_details);
		initActionBar("邀约详情");
		inviteId = getIntent().getIntExtra("inviteId", 0);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_place = (TextView) findViewById(R.id.tv_place);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_count = (TextView) findViewById(R.id.tv_count);
		tv_members = (TextView) findViewById(R.id.tv_members);
		btn_enroll = findViewById(R.id.btn_enroll);
		btn_close = findViewById(R.id.btn_close);
		btn_enroll.setOnClickListener(this);
		btn_close.setOnClickListener(this);
		setLoadingTips();
		new LoadTask().execute();
	}

	private void show(InviteDetails d, List<InviteUsers> members) {
		detail = d;
		tv_title.setText(d.getCategoryName() + " · " + d.getTitle());
		tv_name.setText(d.getFullname());
		tv_place.setText(d.getPlaceName() + " " + (d.getAddress() == null ? "" : d.getAddress()));
		tv_time.setText(d.getStartTime());
		tv_content.setText(d.getShortDesc());
		tv_count.setText(d.getStatus() == -1 ? "已关闭" : d.getPartCount() + "人报名");
		StringBuilder names = new StringBuilder();
		for (InviteUsers u : members) {
			names.append(names.length() == 0 ? "" : "、").append(u.getFullname());
		}
		tv_members.setText(names);
		boolean mine = UserStateUtil.isUser(d.getUserId());
		boolean open = d.getStatus() != -1;
		btn_enroll.setVisibility(!mine && open && d.getJoinFlag() == 0 ? View.VISIBLE : View.GONE);
		btn_close.setVisibility(mine && open ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (detail == null || !UserStateUtil.getInstace().hasLogin(this)) {
			return;
		}
		setLoadingTips();
		new ActionTask(v.getId()).execute();
	}

	class LoadTask extends AsyncTask<Void, Void, ResponseResult[]> {

		@Override
		protected ResponseResult[] doInBackground(Void... params) {
			return new ResponseResult[]{DataAccessManager.getInstance().getAppointmentDetail(inviteId),
					DataAccessManager.getInstance().queryAppointmentPartList(inviteId, 1)};
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult[] result) {
			hideLoadingTips();
			if (result[0].issuccess() && result[1].issuccess()) {
				show((InviteDetails) result[0].getObj(), ((PageUtil<InviteUsers>) result[1].getObj()).getData());
			} else {
				Utils.showShortToast(result[0].issuccess() ? result[1].getMsg() : result[0].getMsg());
			}
		}
	}

	/** 报名(enrollAppointment) 或 关闭(closeAppointment) */
	class ActionTask extends AsyncTask<Void, Void, ResponseResult> {
		private final int action;

		ActionTask(int action) {
			this.action = action;
		}

		@Override
		protected ResponseResult doInBackground(Void... p) {
			if (action == R.id.btn_close) {
				return DataAccessManager.getInstance().closeAppointment(inviteId);
			}
			RequestParams params = new RequestParams();
			params.put("appointmentId", inviteId);
			params.put("placeId", detail.getPlaceId());
			return DataAccessManager.getInstance().enrollAppointment(params);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				setResult(Activity.RESULT_OK);
				new LoadTask().execute();
			}
		}
	}
}
