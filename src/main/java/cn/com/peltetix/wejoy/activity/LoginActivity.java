/*
 * Runs the login screen. A phone-number login checks the two text fields, then sends the username
 * and the MD5 of the password from a background task. QQ and WeChat sign-ins get a platform id and
 * send it, with an empty password, through the same task. A successful reply stores the profile, a
 * token cookie and the login name, starts the background service and closes the screen. An unknown
 * social account instead collects nickname, gender and avatar and opens registration with them,
 * while the isRunning flag blocks a second phone login that is still pending.
 */
package cn.com.peltetix.wejoy.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.service.XXService;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.DBUserInfo;
import cn.com.peltetix.wejoy.vo.EventRegistOk;
import cn.com.peltetix.wejoy.vo.FinishApp;
import cn.com.peltetix.wejoy.vo.LoginInfo;
import cn.com.peltetix.wejoy.vo.WxUserInfo;
import cn.com.peltetix.wejoy.widget.ClearButtonEditText;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class LoginActivity extends MainBaseActivity implements View.OnClickListener{
	public static final String LOGIN_ACTION = "com.wejoy.action.LOGIN";
	
	
	private static final String TAG=LoginActivity.class.getName();
	@Bind(R.id.btn_login)
	Button btn_login;
	@Bind(R.id.et_password)
	ClearButtonEditText et_password;
	@Bind(R.id.et_username)
	ClearButtonEditText et_username;
	@Bind(R.id.tv_register)
	TextView tv_register;
	@Bind(R.id.tv_forget)
	TextView tv_forget;

	private Tencent mTencent;
	
	/**
	 * Trimmed field values taken by login(); username is read again after success to remember the
	 * last phone number.
	 */
	private String username, password;
	private WeixinReceiver weixinReceiver;
	private IWXAPI api;
	private UserInfo qqUserInfo;
	/**
	 * Set when a phone login starts and cleared on every validation failure or when the phone
	 * LoginTask returns, so repeated taps only show a wait toast.
	 */
	private boolean isRunning;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_3_1_1);
		// Must follow setContentView so the bound views exist, and must precede init() and
		// initListener(), which use those fields.
		ButterKnife.bind(this);

		// Registration lets onEventMainThread close this screen when an EventRegistOk is posted;
		// it is undone in onDestroy.
		EventBus.getDefault().register(this);
		
		 // The sync manager has to exist before LoginTask calls
		 // CookieSyncManager.getInstance().sync() after a successful login.
		 CookieSyncManager.createInstance(this);
		init();
		initListener();

		// Receives the WeChat authorization code broadcast under this action; unregistered in
		// onDestroy.
		weixinReceiver = new WeixinReceiver();
		registerReceiver(weixinReceiver,
				new IntentFilter("wejoy.weixin.login"));
	}

	//注册成功后关闭
	public void onEventMainThread(EventRegistOk event) {
		finish();
	}

	private void init() {
		et_username.requestFocus();
		// Pre-fills the phone number saved under "login_name" by the last successful phone login.
		String name= UserStateUtil.getInstace ().getSharedPreferences().read("login_name");
		if(!StringHelper.isEmpty(name))et_username.setText(name);
		try {
			// mTencent is created only when isArmeabi() returns true and stays null otherwise; any
			// exception from creation is printed and ignored.
			if (isArmeabi()) {
				mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
						getApplicationContext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WX_APP_ID",
				false);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(weixinReceiver);
		EventBus.getDefault().unregister(this);
		// caches comes from the base class and is emptied before the superclass teardown.
		caches.clear();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}

	/**
	 * 绑定监听器
	 */
	private void initListener() {
		btn_login.setOnClickListener(this);
		tv_register.setOnClickListener(this);
		tv_forget.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_login:
				login();
				break;
			case R.id.tv_register:
				startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
				break;
			case R.id.tv_forget:
				startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
				break;
		}
	}

	private void login() {
		if(isRunning) {
			Utils.showShortToast("正在处理请求，请稍后...");
		} else {
			isRunning = true;
			username = et_username.getText().toString().trim();
			password = et_password.getText().toString().trim();
			// Checks run in order: network, empty phone number, phone format, empty password. The
			// first that fails shows its toast and clears isRunning, so the user can retry.
			if (!Utils.isConnecting()) {
				isRunning = false;
				Utils.showShortToast(R.string.network_error_tips);
			} else if ("".equals(username)) {
				isRunning = false;
				Utils.showShortToast("手机号不能为空");
			} else if (!Utils.isMobileNO(username) || StringHelper.isEmpty(username)) {
				isRunning = false;
				Utils.showShortToast("请输入正确的手机号");
			} else if ("".equals(password)) {
				isRunning = false;
				Utils.showShortToast("密码不能为空");
			} else {
				// isRunning stays true here until LoginTask.onPostExecute resets it for platform
				// 0.
				new LoginTask(0).execute(username, password);
			}
		}

	}


	/**
	 * 登录成功后的操作
	 * 
	 * @param result
	 */
	private void loginSuccess(ResponseResult result) {
		// Persists the session profile, stores the same reply as a DBUserInfo row, and keeps the
		// boss flag in preferences.
		UserStateUtil.getInstace().saveUserInfo(result.getText());
			

		DBUtil.getInstace(this).insertOrUpdateEmUser(
				JsonUtil.parseObject(result.getText(), DBUserInfo.class));
		LoginInfo user= JsonUtil.parseObject(result.getText(), LoginInfo.class);
		UserStateUtil.getInstace().getSharedPreferences().save("bossFlag",user.getBossFlag());
		
		// Set before finish() so the activity that started this screen receives RESULT_OK.
		setResult(RESULT_OK);
		
		// Starts the background service and broadcasts the login action for the messaging side,
		// then closes the login screen.
		startService(new Intent(LoginActivity.this, XXService.class));
		
		Intent in1 = new Intent("com.wejoy.service.login.xmmp");
		sendBroadcast(in1);
		
		finish();
	}

	/**
	 * qq登陆
	 */
	private void onQQClickLogin() {
		if (mTencent.isSessionValid()) {
			mTencent.logout(this);
		}
		mTencent.login(this, "all", new QQLoginUiListener());

	}



	/**
	 * 跳转到请求用户个人信息的第二步
	 * 
	 * @param nickName
	 * @param gender
	 */
    public void startRegisterTwoActivity(int userPlatform,String uid,String nickName, int gender,String photoPath) {
    	
		Intent in = new Intent(LoginActivity.this, RegisterActivity.class);
		//1,qq   3,微信
		in.putExtra("userPlatform",userPlatform);
		// The platform code (1 or 3), gender, nickname and uid let RegisterActivity pre-fill a
		// social account.
		in.putExtra("gender", gender);
		in.putExtra("nickName", nickName);
		in.putExtra("uid", uid);
		
		// photoPath is added only when the avatar download returned something, so registration can
		// see that no photo is present.
		if(!StringHelper.isEmpty(photoPath))in.putExtra("photoPath", photoPath);
		startActivity(in);
		overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
		// Login is closed, so going back from registration does not return here.
		finish();

	}

	private void onWeiXinLogin() {
		if (!api.isWXAppInstalled()) {
			Utils.showShortToast("请安装微信再授权登录");
		} else {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "m.app.example";
			req.openId="YOUR_WX_APP_ID";
			req.transaction="login";
			api.sendReq(req);
		}
	}

	private class WeixinReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The code extra from the WeChat callback is passed on to be exchanged for the user's
			// profile while a loading tip shows.
			String code = intent.getStringExtra("code");
			setLoadingTips();
			new GetWeiXinUserInfo().execute(code);
		}

	}

	class GetWeiXinUserInfo extends AsyncTask<String, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().wxUserInfo(params[0]);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				hideLoadingTips();

			} else {

				WxUserInfo info = (WxUserInfo) result.getObj();

				// A positive userId means the WeChat account is already linked, so it logs in as
				// platform 3 with its wxId and an empty password. Otherwise the user goes to
				// registration, after fetching the avatar if there is one.
				if (info.getUserId() > 0) {
					new LoginTask(3).execute(info.getWxId(), "");
				} else {
					if (!StringHelper.isEmpty(info.getFaceImageUrl())) {
						
						new DownLoadImageTask(3,info.getWxId(),
								info.getNickName(), info.getGender(),
								info.getFaceImageUrl()).execute();
					} else {
						startRegisterTwoActivity(3,info.getWxId(), info
								.getNickName(), info.getGender(),null);
					}
				}

			}

		}

	}
	
	class DownLoadImageTask extends AsyncTask<String, Void, String>{
		
		private String nickName,photoUrl,uid;
		private int gender,userPlatform;
		
		public DownLoadImageTask(int userPlatform,String uid,String nickName,int gender,String photoUrl){
			
			
			this.uid=uid;
			this.nickName=nickName;
			this.gender=gender;
			this.photoUrl=photoUrl;
			this.userPlatform=userPlatform;
		}

		@Override
		protected String doInBackground(String... params) {
			// Fetches the avatar on the background thread; the returned string is passed to
			// registration as photoPath.
			return PicUtill.getNetPhoto(photoUrl);
		}

		@Override
		protected void onPostExecute(String result) {
			// Hides the loading tip shown since the social callback, then opens registration.
			hideLoadingTips();
			startRegisterTwoActivity(userPlatform,uid,nickName, gender, result);
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Only the first back-press event counts: it posts FinishApp(true) so other screens can
		// close too, then finishes and consumes the key. All other keys go to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			EventBus.getDefault().post(new FinishApp(true));
			finish();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	class LoginTask extends AsyncTask<String, Void, ResponseResult> {
		private int userPlatform;

		/**
		 * userPlatform 0=手机号 1=qq 3=微信
		 * 
		 * @param userPlatform
		 */
		public LoginTask(int userPlatform) {
			this.userPlatform = userPlatform;
		}

		@Override
		protected ResponseResult doInBackground(String... params) {

			// For QQ and WeChat params[1] is "", so the MD5 of the empty string is what gets sent
			// with the platform id.
			return DataAccessManager.getInstance().login(params[0],
					MD5.encode(params[1]), userPlatform);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Only phone logins clear isRunning here; social logins never set it.
			if (userPlatform == 0) {
				hideLoadingTips();
				isRunning = false;
			}
			if (result.issuccess()) {
				// For phone logins the trimmed number is stored so init() can pre-fill it next
				// time; social logins hide their loading tip instead.
				if (userPlatform == 0) {
					if(!StringHelper.isEmpty(username))
						UserStateUtil.getInstace().getSharedPreferences().save("login_name",username);
				} else {
					hideLoadingTips();
				}

				// The login token from the reply goes into a cookie for the app's web domain and
				// is synced at once, so web pages loaded afterward carry the session.
				DBUserInfo dbu = JsonUtil.parseObject(result.getText(), DBUserInfo.class);

				//缓存相关cookie
				String cookie = "dengni_user_token="+dbu.getLoginUserToken()+";";
				CookieManager.getInstance().setCookie(".app.example", cookie);
				CookieSyncManager.getInstance().sync();

				loginSuccess(result);

				//通知准备初始化 Qupai
				EventBus.getDefault().post("prepareInitQupai");

			} else {
				// Code -1 on a QQ login means the account is not registered yet. qqUserInfo was
				// created in QQLoginUiListener.onComplete before this task ran, so its profile can
				// be fetched for registration. Any other failure hides the tip and shows the
				// server message.
				if(result.getCode() == -1&&userPlatform != 0){
					switch (userPlatform) {
					case 1://QQ
						qqUserInfo.getUserInfo(new QQUserInfoUiListener());
						break;

					default:
						break;
					}
				}else {
					hideLoadingTips();
					Utils.showShortToast(result.getMsg());
				}
			}

		}
	}

	


	/**
	 * qq用户登录
	 */
	private class QQLoginUiListener implements IUiListener {

		public void onCancel() {

		}

		public void onComplete(Object response) {

			// The token from the finished authorization builds the UserInfo that LoginTask needs
			// later if the account is not registered.
			QQToken qqToken = mTencent.getQQToken();
			qqUserInfo = new UserInfo(getApplicationContext(), qqToken);
			setLoadingTips();
			// The QQ openId acts as the account key, with an empty password, just as the WeChat
			// flow uses the wxId.
			new LoginTask(1).execute(mTencent.getOpenId(), "");

		}

		public void onError(UiError arg0) {
			Utils.showShortToast("授权失败:" + arg0.errorMessage);
		}
	}

	/**
	 * 获取用户信息监听器
	 */
	private class QQUserInfoUiListener implements IUiListener {

		public void onCancel() {
			Utils.showShortToast("取消授权操作");
		}

		public void onComplete(Object response) {
			JSONObject jsonObject = (JSONObject) response;
			Utils.loger("QQUserInfoUiListener", response.toString());

			// A nonzero ret is reported as an authorization failure with its code, and
			// registration is not opened.
			int ret = jsonObject.optInt("ret");
			if (ret != 0) {

				Utils.showShortToast("授权失败:[" + ret + "]");
			} else {

				String nickName = jsonObject.optString("nickname");
				String figureurl_qq_2 = jsonObject
						.optString("figureurl_qq_2");
				String sex = jsonObject.optString("gender");
				// Gender defaults to 1 and becomes 2 only when the returned gender is the
				// character for female.
				int gender = 1;
				if ("女".equals(sex)) {
					gender = 2;
				}

				// With an avatar URL the image is downloaded first and registration opens
				// afterward; without one registration opens at once with no photo.
				if (!StringHelper.isEmpty(figureurl_qq_2))
					new DownLoadImageTask(1,mTencent.getOpenId(), nickName, gender,
							figureurl_qq_2).execute();
				else
					startRegisterTwoActivity(1,mTencent.getOpenId(), nickName, gender,null);

				Utils.loger("LoginActivity", jsonObject.toString());
			}
		}

		public void onError(UiError arg0) {
			Utils.showShortToast("授权失败:" + arg0.errorMessage);
		}
	}
}
