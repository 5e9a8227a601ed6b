/*
 * Collects the phone number, SMS code and password for the first registration step, checks them
 * locally, and forwards them to RegisterTwoActivity together with any extras this screen was
 * started with. Tapping the code button sends the phone number to the server in a background task.
 * On success, a Handler-driven countdown ticks once a second through the shared second and
 * isCounting fields, and repeat sends are refused until the count reaches zero. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and it finishes itself when an
 * EventRegistOk arrives.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.EventRegistOk;
import cn.com.peltetix.wejoy.widget.ClearButtonEditText;

import de.greenrobot.event.EventBus;

/**
 * 注册第一步: 手机号, 验证码, 密码; 第二步 (RegisterTwoActivity) 填写个人信息.
 * 从 QQ/微信 登录转来时, 带来的 userPlatform, uid, nickName, gender, photoPath 一并交给第二步.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private Button btnCode, btn_next;
	private ClearButtonEditText et_phone, et_auth, et_password;// 手机，验证码,密码
	/**
	 * Countdown value. onPostExecute first shows 60, and the runnable decrements before
	 * displaying, so the next tick shows 59.
	 */
	private int second = 60;// 秒钟
	private Handler handler = new Handler();
	/**
	 * Set only after a code send succeeds and cleared when the countdown ends; getCode returns
	 * early while it is true.
	 */
	private boolean isCounting;// 倒计时中

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initActionBar("注册");
		findView();
		btnCode.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		// Registration is what lets onEventMainThread receive EventRegistOk; it must be balanced
		// by the unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// Drops any pending tick, so the countdown stops touching btnCode once the activity is
		// destroyed.
		handler.removeCallbacks(runnable);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	//注册成功后关闭
	public void onEventMainThread(EventRegistOk event) {
		finish();
	}

	private void findView() {
		btnCode = (Button) findViewById(R.id.tv_auth);
		et_phone = (ClearButtonEditText) findViewById(R.id.et_phone);
		et_auth = (ClearButtonEditText) findViewById(R.id.et_auth);
		et_password = (ClearButtonEditText) findViewById(R.id.et_password);
		btn_next = (Button) findViewById(R.id.btn_next);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_onebutton, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem menu_option = menu.findItem(R.id.menu_option1);
		// Resource id 0 clears the icon, so the item shows only the "1/2" step text.
		menu_option.setIcon(0);
		menu_option.setTitle("1/2");
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_auth:
			getCode();
			break;
		case R.id.btn_next:
			next();
			break;
		}
	}

	/**
	 * 检查手机号, 不对时提示
	 */
	private boolean checkMobile(String mobile) {
		// The empty check comes first so blank input gets its own message rather than the format
		// message.
		if (StringHelper.isEmpty(mobile)) {
			Utils.showShortToast("手机号不能为空");
			return false;
		} else if (!Utils.isMobileNO(mobile)) {
			Utils.showShortToast("请输入正确的手机号");
			return false;
		}
		return true;
	}

	private void getCode() {
		String mobile = et_phone.getText().toString().trim();
		if (!checkMobile(mobile)) {
			return;
		}
		// The phone number is validated before this check, so an invalid number still shows a
		// toast during a countdown.
		if (isCounting) {
			// 倒计时中, 不重复发送
			return;
		}
		if (!Utils.isConnecting()) {
			Utils.showShortToast(R.string.network_error_tips);
			return;
		}
		// The trimmed number becomes params[0] in doInBackground.
		new SendCodeTask().execute(mobile);
	}

	private void next() {
		String phone = et_phone.getText().toString().trim();
		if (!checkMobile(phone)) {
			return;
		}
		// 验证码由服务器在注册时核对
		String authCode = et_auth.getText().toString().trim();
		if (StringHelper.isEmpty(authCode)) {
			Utils.showShortToast("验证码不能为空");
			return;
		}
		String password = et_password.getText().toString().trim();
		// The input is trimmed first, so a password of only spaces counts as empty.
		if (password.length() == 0) {
			Utils.showShortToast("密码不能为空");
			return;
		}
		// Accepted length is 6 to 16 characters inclusive after trimming: 5 is too short, 16
		// passes and 17 is too long.
		if (password.length() < 6) {
			Utils.showShortToast("密码长度过短,请重新设置");
			return;
		} else if (password.length() > 16) {
			Utils.showShortToast("密码长度过长,请重新设置");
			return;
		}

		Intent intent = new Intent(this, RegisterTwoActivity.class);
		// QQ/微信 转来时带的信息
		if (getIntent().getExtras() != null) {
			intent.putExtras(getIntent().getExtras());
		}
		intent.putExtra("username", phone);
		intent.putExtra("password", password);
		intent.putExtra("valiCode", authCode);
		// Defaults to 0 when the starting intent carried no userPlatform.
		intent.putExtra("userPlatform", getIntent().getIntExtra("userPlatform", 0));
		startActivity(intent);
		overridePendingTransition();
	}

	//点击获取倒计时标示
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Decrements before testing: when second is 1 it becomes 0, the button shows "重新获取",
			// and no further tick is posted.
			second--;
			if (second > 0) {
				btnCode.setText("(" + second + "秒)后重发");
				handler.postDelayed(this, 1000);
			} else {
				btnCode.setText("重新获取");
				// 为下一次获取重置倒计时
				second = 60;
				isCounting = false;
			}
		}
	};

	//发送验证码
	class SendCodeTask extends AsyncTask<String, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().sendValidateCode(params[0], 0);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			// The countdown starts only on success; after a failure the button can be tapped again
			// at once.
			if (result.issuccess()) {
				et_auth.requestFocus();
				isCounting = true;
				btnCode.setText("(" + second + "秒)后重发");
				// The first decrement happens one second after the "60" text is shown.
				handler.postDelayed(runnable, 1000);
			}
		}
	}
}
