/*
 * Collects a member's name, a card password entered twice and an SMS verification code, then
 * submits a card purchase order and opens PayActivity with the returned order id. Tapping
 * tvSendVer sends a code to the logged-in phone in the background and locks the button behind a
 * 60-second countdown. Tapping tvSureOpenCard validates the fields, hashes the password with MD5
 * and runs SubmitCardBuyOrder with ids taken from the launching intent. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy, and it finishes when any of three
 * payment or order events arrives.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.EventOrderBack;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.EventPayOk;
import cn.com.peltetix.wejoy.vo.OrderId;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

public class MemberCardInfoActivity extends BaseSwipeBackActivity {
	private int second = 60;
	private Bundle bundle;
    @Bind(R.id.etMemberInfoName)
    EditText etMemberInfoName;
	@Bind(R.id.etPasswordMemberInfo)
	EditText etPasswordMemberInfo;
	@Bind(R.id.etSurePasswordMemberInfo)
    EditText etSurePasswordMemberInfo;
    @Bind(R.id.etVerPasswords)
    EditText etVerCode;
    @Bind(R.id.tvSendVer)
    TextView tvSendVer;
    @Bind(R.id.tvSureOpenCard)
    TextView tvSureOpenCard;
    private IndentifyCodeTimer timerCount;
	/**
	 * Read from the launching intent in onCreate and forwarded both to the order request and to
	 * PayActivity.
	 */
	private String bossUserId=null;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_member_card_info);
		super.initActionBar("提交信息");
        ButterKnife.bind(this);

		// The launching intent must carry extras, because getExtras() is dereferenced directly; if
		// the bossUserId key is absent, getString yields null.
		bossUserId=getIntent().getExtras().getString("bossUserId");
        InputMethodManager inputManager =
                (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etMemberInfoName, 0);
		// sure() reads placeId and cardCategoryId from this bundle, and getInt falls back to 0
		// when a key is missing.
		bundle = getIntent().getExtras();
		// Registration is required for the onEventMainThread handlers to receive events, and it is
		// paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

    @OnClick({R.id.tvSendVer, R.id.tvSureOpenCard})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvSendVer:
                checkMobile();
                return;
            case R.id.tvSureOpenCard:
                sure();
                return;
        }
    }

	public void onEventMainThread(EventOrderBack payOk) {
		finish();
	}

    /**
     * Checks run in order and stop at the first failure with a toast, so a one-letter name such as
     * "A" is rejected even though it is not empty. Both passwords are compared after trimming, so
     * " abc" matches "abc". Only the MD5 hash of the password leaves this method.
     */
    private void sure() {
        String name = etMemberInfoName.getText().toString().trim();
        String password = etPasswordMemberInfo.getText().toString().trim();
        String surePwd = etSurePasswordMemberInfo.getText().toString().trim();
        String verCode = etVerCode.getText().toString().trim();

        if (TextUtils.isEmpty(name) || name.length() < 2) {
            Utils.showShortToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(password)) {
            Utils.showShortToast("密码不能为空");
        }else if (TextUtils.isEmpty(surePwd)) {
            Utils.showShortToast("确认密码不能为空");
        } else if (!password.equals(surePwd)) {
            Utils.showShortToast(
                    getResources().getString(R.string.Two_input_password));
        } else if (TextUtils.isEmpty(verCode)) {
            // 验证码由服务器在下单时核对
            Utils.showShortToast("验证码错误");
        } else {
                bundle.putString("name", name);
                new SubmitCardBuyOrder(bundle.getInt("placeId", 0),
                        bundle.getInt("cardCategoryId", 0),
                        name, MD5.encode(password), verCode
                ).execute();
        }

    }

    private void sendVerificationCode() {

    }

	/**
	 * The background send starts and the countdown is restarted without waiting for the result. A
	 * second call cancels the running timer and starts it again from 60 seconds, although onTick
	 * normally makes the button unclickable first.
	 */
	private void checkMobile()
	{
		String mobile = UserStateUtil.getInstace().getSharedPreferences().read("login_name");
		new CheckMobileTask().execute(mobile);
		if (indentifyCodeTimer == null)
		{
			indentifyCodeTimer = new IndentifyCodeTimer(60000, 1000);
		} else
		{
			indentifyCodeTimer.cancel();
		}

		indentifyCodeTimer.start();
	}

	Handler sendVerificationCodeHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		};
	};

	IndentifyCodeTimer indentifyCodeTimer;
	ResendCodeTimer indentyTimer;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancelling the timers stops their callbacks from updating tvSendVer after the activity
		// is destroyed.
		if (indentifyCodeTimer != null)
		{
			indentifyCodeTimer.cancel();
		}
		if (indentyTimer != null)
		{
			indentyTimer.cancel();
		}
		EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
	}

	/**
	 * Runs for 60000 ms and ticks every 1000 ms. Integer division shows whole seconds, so 59500 ms
	 * left displays 59. The button stays unclickable until onFinish restores its label and
	 * background.
	 */
	private class IndentifyCodeTimer extends CountDownTimer
	{

		public IndentifyCodeTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			tvSendVer.setClickable(false);
			tvSendVer.setText("验证码已发送(" + millisUntilFinished / 1000 + ")");
			tvSendVer.setBackgroundResource(R.drawable.bg_pressed_text);
		}

		@Override
		public void onFinish()
		{
			tvSendVer.setText("获取验证码");
			tvSendVer.setClickable(true);
			tvSendVer.setBackgroundResource(R.drawable.bg_text);
		}
	}

	/**
	 * Works the same way as IndentifyCodeTimer but with a different waiting label. It is started
	 * only after a failed send.
	 */
	private class ResendCodeTimer extends CountDownTimer
	{

		public ResendCodeTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			tvSendVer.setClickable(false);
			tvSendVer.setText("(" + millisUntilFinished / 1000 + ")秒后再点击");
			tvSendVer.setBackgroundResource(R.drawable.bg_pressed_text);
		}

		@Override
		public void onFinish()
		{
			tvSendVer.setText("获取验证码");
			tvSendVer.setClickable(true);
			tvSendVer.setBackgroundResource(R.drawable.bg_text);
		}
	}

	class CheckMobileTask extends AsyncTask<String, Void, ResponseResult>
	{

		@Override
		protected ResponseResult doInBackground(String... params)
		{
			return DataAccessManager.getInstance().sendValidateCode(params[0], 3);
		}

		@Override
		protected void onPostExecute(ResponseResult result)
		{
			hideLoadingTips();
			// On failure, the server message is shown and the send countdown is swapped for a
			// fresh 60-second resend countdown, so the button stays locked. On success nothing
			// happens here, and the countdown started in checkMobile keeps running.
			if (!result.issuccess())
			{
				Utils.showShortToast(result.getMsg());
				if (indentifyCodeTimer != null)
					indentifyCodeTimer.cancel();
				indentyTimer = new ResendCodeTimer(60000, 1000);
				indentyTimer.start();
			}
		}
	}

	public void onEventMainThread(EventPayOk payOk) {
			finish();
	}

	public void onEventMainThread(EventOrderPayOk payOk) {
		finish();
	}

	/**
	 * All inputs arrive through the constructor. execute() is called without arguments, so
	 * doInBackground ignores params.
	 */
	class SubmitCardBuyOrder extends AsyncTask<String, Void, ResponseResult> {
		int placeId;
		int cardCategoryId;
		String memberName;
		String cardPassword;
		String valiCode;

		public SubmitCardBuyOrder(int placeId, int cardCategoryId,String memberName, String cardPassword, String valiCode) {
			this.valiCode = valiCode;
			this.cardCategoryId = cardCategoryId;
			this.cardPassword = cardPassword;
			this.memberName = memberName;
			this.placeId=placeId;
		}

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().submitCardBuyOrder(placeId,cardCategoryId,memberName,cardPassword,bossUserId,valiCode);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading tips are shown before the request and hidden again in onPostExecute.
			setLoadingTips();
		}



		@Override
		protected void onPostExecute(ResponseResult result)
		{
			hideLoadingTips();
			// On success, the response text is parsed as JSON into OrderId. Its orderId, a source
			// marker and bossUserId are passed to PayActivity. This activity stays open until one
			// of the EventBus events finishes it.
			if (result.issuccess())
			{
				Intent intent = new Intent(MemberCardInfoActivity.this, PayActivity.class);
				OrderId order = JSON.parseObject(result.getText(), OrderId.class);
				intent.putExtra("orderId", order.getOrderId());
				intent.putExtra("from","MemberCardInfoActiviy");
                intent.putExtra("bossUserId",bossUserId);
				startActivity(intent);
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
