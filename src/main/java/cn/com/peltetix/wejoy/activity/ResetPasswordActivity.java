/*
 * Runs the forgotten-password flow: it asks the server to send a verification code to the phone
 * number entered, then submits the phone, new password and code for a reset. A successful code
 * request does several things: it gives btn_next its click listener, sets isRunning and starts a
 * 60-second countdown on the main-thread Handler. The submit path therefore cannot run before a
 * code has been sent. next() validates the input and stores it in fields, which SavePasswordTask
 * then reads.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.widget.ClearButtonEditText;

public class ResetPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private Button btnCode, btn_next;
	private ClearButtonEditText et_phone, et_auth, et_password;// 手机，验证码,密码
	/**
	 * Countdown value, decremented once per tick by runnable and set back to 60 when it reaches
	 * zero.
	 */
	private int second = 60;// 秒钟
	Handler handler = new Handler();
	/**
	 * True from a successful code request until the countdown ends; while it is true, checkMobile
	 * ignores taps.
	 */
	private boolean isRunning = false;// 倒计时
	private String password = "";//密码
	private String phone = "";//手机号
	private String authCode;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		super.setContentView(R.layout.activity_resetpassword);
		super.initActionBar("忘记密码");
		findView();
		setListener();

	}

	@Override
	protected void onDestroy() {
		// Drops any pending countdown tick so runnable cannot update btnCode after the activity is
		// destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	private void setListener() {
		// Only the code button is wired here; btn_next gets its listener in
		// CheckMobileTask.onPostExecute after a successful send.
		btnCode.setOnClickListener(this);
	}

	private void findView() {
		btnCode = (Button) findViewById(R.id.tv_auth);
		et_phone = (ClearButtonEditText) findViewById(R.id.et_phone);
		et_auth = (ClearButtonEditText) findViewById(R.id.et_auth);
		et_password = (ClearButtonEditText) findViewById(R.id.et_password);
		btn_next = (Button) findViewById(R.id.btn_next);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_auth:
			checkMobile();
			break;
		case R.id.btn_next:
			next();
			break;
		}
	}

	private void checkMobile() {
		if (isRunning) {
			return;
		}
		String mobile = et_phone.getText().toString();
		// Only the length is checked, not the characters; a 10-character entry such as
		// "1380013800" is rejected.
		if (StringHelper.isEmpty(mobile) || mobile.length() != 11) {
			Utils.showShortToast("请输入正确的手机号");
			return;
		}
		new CheckMobileTask().execute(mobile);
	}

	private void next() {
		phone = et_phone.getText().toString();
		if (phone == null || phone.length() != 11) {
			Utils.showShortToast("请输入正确的手机号");
			return;
		}
		// The 6 to 16 character limits apply to the trimmed value: "  abc12  " becomes "abc12",
		// length 5, and is rejected as too short.
		password = et_password.getText().toString().trim();
		if (password == null || password.length() == 0) {
			Utils.showShortToast("密码不能为空");
			return;
		}
		if (password.length() < 6) {
			Utils.showShortToast("密码长度过短,请重新设置");
			return;
		} else if (password.length() > 16) {
			Utils.showShortToast("密码长度过长,请重新设置");
			return;
		}
		authCode = et_auth.getText().toString();
		// 验证码由服务器在重置时核对
		if (StringHelper.isEmpty(authCode)) {
			Utils.showShortToast("验证码不能为空");
			return;
		}
		 new SavePasswordTask().execute();
	}

	//点击获取倒计时标示
	Runnable runnable=new Runnable(){
		@Override
		public void run(){
			// The first tick runs 1000 ms after the send, showing 59; after 59 more ticks second
			// is 0 and the else branch re-enables requests.
			second--;
			btnCode.setText("(" + second + "秒)后重发");
			if(second>0){
				handler.postDelayed(this, 1000);
	
			}else{
				btnCode.setText("重新获取");
				isRunning = false;
				handler.removeCallbacks(runnable);
				// 为下一次获取重置倒计时
				second = 60;
			}
		}
	};


	
	
	//发送验证码
	class CheckMobileTask extends AsyncTask<String, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(String... params) {
			// params[0] is the mobile number passed in by checkMobile.
			return DataAccessManager.getInstance().sendValidateCode(params[0], 1);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (result.issuccess()) {
				et_auth.requestFocus();
				// Enables submitting only now: red background plus click listener.
				btn_next.setBackgroundResource(R.drawable.action_btn_red);
				btn_next.setOnClickListener(ResetPasswordActivity.this);
				isRunning = true;
				handler.postDelayed(runnable, 1000);
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
	
	//保存密码
	class  SavePasswordTask extends  AsyncTask<String, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(String... params) {
			// phone, password and authCode were set by next() on the UI thread before execute; the
			// password is passed through MD5.encode before sending.
			return DataAccessManager.getInstance().findPassword(phone, MD5.encode(password), authCode);
		}
		
		@Override
		protected void onPreExecute() {
			 setLoadingTips();
		}
		
		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// The server message is shown on both outcomes; the screen closes only on success.
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				finish();
			}
		}
	}

}
