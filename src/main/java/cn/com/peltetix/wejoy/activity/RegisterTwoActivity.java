/*
 * Runs the second registration step, or, when the intent extra "fromSpace" is true, an edit screen
 * for the signed-in user's nickname, birth date and signature. In registration mode it collects an
 * avatar, gender, birth date, nickname and signature, validates them in submit, packs them into
 * multipart RequestParams with a JSON "content" field, and sends them through RegisterTask. In
 * edit mode the gender and photo rows are hidden, and fields are prefilled from the "user_info"
 * preferences or the current UserInfo. editUserBaseInfoAsynctask sends the edits and writes them
 * back to those same preferences. onCreate must read fromSpace before init and call findViews
 * before getData, because both later steps depend on those values and views.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.DateHelper;
import cn.com.peltetix.wejoy.utils.DialogHelper;
import cn.com.peltetix.wejoy.utils.ImageAcquire;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.DBUserInfo;
import cn.com.peltetix.wejoy.vo.EventRegistOk;
import cn.com.peltetix.wejoy.vo.UserInfo;
import cn.com.peltetix.wejoy.widget.ClearButtonEditText;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RegisterTwoActivity extends BaseActivity implements
		View.OnClickListener, DatePickerDialog.OnDateSetListener {

	private static final int TO_CROP_PHOTO = 1007;
	private LinearLayout layout_photo, layout_boy, layout_girl;

	private RelativeLayout sex_layout;
	private Button btn_regist, btnSure, btnOut;
	private DatePickerDialog datePickerDialog;

	private ImageView iv_face, iv_boy, iv_girl;
	private TextView tv_boy, tv_girl, tvContent;
	private ClearButtonEditText et_nickname, tv_age, et_des;
	private LinearLayout layout_name, layout_age, layout_des;
	private ImageAcquire imageAcquire;
	private File imageFile;
	/**
	 * Gender code used by setGenderView: 1 is boy, 2 is girl, and 0 means none chosen, which
	 * submit rejects; it stays 0 only when the intent has no extras, since getData defaults
	 * "gender" to 1.
	 */
	private int sex;
	private SharedPreferences sp;
	private String name, age, shortDesc;

	/**
	 * password starts as "", but getData replaces it with whatever Bundle.getString returns, which
	 * is null when the key is absent; submit hashes it only when non-null.
	 */
	private String nickname, username, password = "", uid, valiCode,
			userPlatformName, des, photoPath, fullName;

	private int userPlatform;
	private Bundle extras;
	private boolean fromSpace;
	private Intent intent;
	private Dialog diaLogout;
	private Dialog sureMainDialog;

	private void showDialogExit() {
		// The listener dismisses the dialog for either button, but only the confirm button sets
		// RESULT_OK and closes the activity.
		sureMainDialog = DialogHelper.sureMainDialog(this, "提示", "确定取消当前注册操作吗？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sureMainDialog.dismiss();
				if (v.getId() == R.id.btn_sure) {
					setResult(RESULT_OK);
					finish();
				}
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_over);

		sp = getSharedPreferences("user_info", MODE_PRIVATE);

		name = sp.getString("name", "");
		age = sp.getString("age", "");
		shortDesc = sp.getString("shortDesc", "");

		intent = getIntent();
		fromSpace = intent.getBooleanExtra("fromSpace", false);
		UserInfo userInfo = UserStateUtil.getInstace().getUserInfo();
		init();
		findViews();
		if (fromSpace) {

			sex_layout.setVisibility(View.GONE);
			layout_photo.setVisibility(View.GONE);

			// Saved preference values win over the server-side UserInfo, so an edit saved by
			// editUserBaseInfoAsynctask is shown the next time the screen opens.
			if (TextUtils.isEmpty(name)) {
				et_nickname.setText(userInfo.getFullname());
			} else {
				et_nickname.setText(name);
			}

			if (TextUtils.isEmpty(age)) {
				tv_age.setText(DateHelper.toString(userInfo.getBirth(),
						"yyyy-MM-dd"));
			} else {
				tv_age.setText(age);
			}
			if (TextUtils.isEmpty(shortDesc)) {
				et_des.setText(userInfo.getShortDesc());
			} else {
				et_des.setText(shortDesc);
			}
		}

		imageAcquire = new ImageAcquire();
		// getData runs after the prefill, so a non-empty "nickName" extra overwrites the nickname
		// field even in edit mode.
		getData();
		setListener();
	}

	private void init() {
		if (!fromSpace) {
			super.initActionBar("注册");
		} else {
			super.initActionBar("修改个人信息");
		}
		Calendar calendar = Calendar.getInstance();
		// The picker starts at today's date; showDateTimeDialog narrows the selectable years each
		// time it opens.
		datePickerDialog = DatePickerDialog.newInstance(this,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), false);

	}

	/**
	 * Sets the nickname field, which submit sends as "fullname", and returns false after showing a
	 * toast on failure.
	 */
	private boolean check_nickename() {
		nickname = et_nickname.getText().toString();
		if (StringHelper.isEmpty(nickname)) {
			Utils.showShortToast("请输入昵称最多6个汉字或12个英文字母");
			return false;
		} else {
			nickname = nickname.trim();
			if (Utils.isContainChinese(nickname)) {
				// getBytes uses the platform default charset, which is UTF-8 on Android, so each
				// Chinese character counts as 3 bytes: 6 Chinese characters make 18 bytes and
				// pass, while "小明abc" is 9 bytes. The raw field text is measured here, so leading
				// and trailing spaces also count.
				if (et_nickname.getText().toString().getBytes().length > 18) {
					Utils.showShortToast("昵称最多6个汉字或12个英文字母");
					return false;
				}
			} else {
				if (nickname.getBytes().length > 12) {
					Utils.showShortToast("昵称不能超过12个字符");
					return false;
				}
			}

			return true;

		}

	}

	/**
	 * An empty signature is allowed and returns true; otherwise it sets des to the trimmed text.
	 */
	private boolean checke_des() {
		des = et_des.getText().toString();
		if (StringHelper.isEmpty(des)) {
			return true;
		} else {
			des = des.trim();
			// Chinese text over 90 bytes (30 characters at 3 bytes each) fails here. Shorter
			// Chinese text still reaches the 30-character check, so 25 Chinese characters (75
			// bytes) pass, while 31 Latin letters fail on length.
			if (Utils.isContainChinese(des) && des.getBytes().length > 90) {
				Utils.showShortToast("个性签名最多30个汉字或者30个英文字母");
				return false;
			} else if (des.length() > 30) {
				Utils.showShortToast("个性签名不能超过30个字");
				return false;
			}
		}
		return true;
	}

	/**
	 * Must run before getData and setListener, which both use these views.
	 */
	private void findViews() {
		sex_layout = (RelativeLayout) findViewById(R.id.sex_layout);
		layout_photo = (LinearLayout) findViewById(R.id.layout_face);
		layout_boy = (LinearLayout) findViewById(R.id.layout_boy);
		layout_girl = (LinearLayout) findViewById(R.id.layout_girl);
		layout_name = (LinearLayout) findViewById(R.id.layout_name);
		layout_age = (LinearLayout) findViewById(R.id.layout_age);
		layout_des = (LinearLayout) findViewById(R.id.layout_des);

		iv_face = (ImageView) findViewById(R.id.iv_face);
		ImageLoaderUtil.getInstance().displayImage(
				"drawable://2130838646", iv_face);

		btn_regist = (Button) findViewById(R.id.btn_regist);
		iv_boy = (ImageView) findViewById(R.id.iv_boy);
		iv_girl = (ImageView) findViewById(R.id.iv_girl);
		tv_boy = (TextView) findViewById(R.id.tv_boy);
		tv_girl = (TextView) findViewById(R.id.tv_girl);
		et_nickname = (ClearButtonEditText) findViewById(R.id.et_nickname);
		tv_age = (ClearButtonEditText) findViewById(R.id.tv_age);
		et_des = (ClearButtonEditText) findViewById(R.id.et_des);
	}

	private void getData() {
		extras = getIntent().getExtras();
		if (extras != null) {
			username = extras.getString("username");
			nickname = extras.getString("nickName");
			uid = extras.getString("uid");
			// Keeps the nickname received from the previous step; the user may edit the field
			// later, but this copy is still sent as "nickName" while the edited text goes as
			// "fullname".
			userPlatformName = nickname;
			password = extras.getString("password");
			valiCode = extras.getString("valiCode");
			userPlatform = extras.getInt("userPlatform", 0);
			sex = extras.getInt("gender", 1);
			photoPath = extras.getString("photoPath");
			if (!StringHelper.isEmpty(nickname)) {
				et_nickname.setText(nickname);
			}

			setGenderView(sex);
		}

	}

	private void setListener() {
		layout_photo.setOnClickListener(this);
		layout_boy.setOnClickListener(this);
		layout_girl.setOnClickListener(this);
		btn_regist.setOnClickListener(this);
		tv_age.setOnClickListener(this);

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Removes the icon so the item shows only text, the step counter "2/2" during
		// registration.
		MenuItem menu_option = menu.findItem(R.id.menu_option1);
		menu_option.setIcon(0);
		if (!fromSpace) {
			menu_option.setTitle("2/2");
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_onebutton, menu);
		return true;
	}

	/**
	 * Any value other than 1 or 2 updates sex but leaves the views unchanged.
	 */
	private void setGenderView(int gender) {
		this.sex = gender;
		if (sex == 1) {
			iv_boy.setBackgroundResource(R.drawable.ic_regist_boy);
			iv_girl.setBackgroundResource(R.drawable.ic_unchoose);
			tv_boy.setTextColor(getResources().getColor(R.color.blue_boy));
			tv_girl.setTextColor(getResources().getColor(R.color.gray));
		} else if (sex == 2) {
			iv_boy.setBackgroundResource(R.drawable.ic_unchoose);
			iv_girl.setBackgroundResource(R.drawable.ic_regist_girl);

			tv_boy.setTextColor(getResources().getColor(R.color.gray));
			tv_girl.setTextColor(getResources().getColor(R.color.red_girl));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_face:
			picByMediaOrCamera();
			break;
		case R.id.layout_boy:
			setGenderView(1);
			break;
		case R.id.layout_girl:
			setGenderView(2);
			break;
		case R.id.tv_age:
			tv_age.clearFocus();
			// Makes the birth-date field non-focusable so it is filled only through the picker,
			// never typed.
			tv_age.setFocusable(false);
			showDateTimeDialog();
			break;
		case R.id.btn_regist:
			if (!fromSpace) {
				submit();
			} else {
				// Edit mode checks only that nickname and signature are non-empty; the length
				// rules in check_nickename and checke_des are not applied. The birth date is sent
				// as the displayed text.
				if (TextUtils.isEmpty(et_nickname.getText().toString())) {
					Utils.showShortToast("昵称不能为空");
					return;
				}
				if (TextUtils.isEmpty(et_des.getText().toString())) {
					Utils.showShortToast("个性签名不能为空");
					return;
				}
				new editUserBaseInfoAsynctask(tv_age.getText().toString(),
						et_nickname.getText().toString(), et_des.getText()
								.toString()).execute();
			}

			break;

		default:
			break;
		}

	}

	public void picByMediaOrCamera() {
		// The generic logout dialog layout is reused: the confirm button starts the camera and the
		// cancel button opens the media library. A new dialog is built on every tap.
		diaLogout = new Dialog(this, R.style.WhiteDialog);
		diaLogout.setContentView(R.layout.dialog_logout);
		tvContent = (TextView) diaLogout
				.findViewById(R.id.textView_dialog_content);
		btnSure = (Button) diaLogout.findViewById(R.id.button_dialog_logout_sure);
		btnOut = (Button) diaLogout.findViewById(R.id.button_dialog_logout_cancle);
		btnSure.setText("照相机");
		btnOut.setText("媒体库");
		btnOut.setTextColor(Color.parseColor("#3598E6"));
		tvContent.setText("请选择照片获取方式");
		btnSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageAcquire.setFrom(RegisterTwoActivity.this);
				imageAcquire.getPicByCamera(RegisterTwoActivity.this,
						new LoadUserHeader(),true);
				diaLogout.dismiss();
			}
		});
		btnOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageAcquire.setFrom(RegisterTwoActivity.this);
				imageAcquire.getPicByMedia(RegisterTwoActivity.this,
						new LoadUserHeader(),true);
				diaLogout.dismiss();
			}
		});
		diaLogout.show();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with request code 1 are not forwarded; all others go to imageAcquire, which
		// reports back through LoadUserHeader.
		if (1 != requestCode) {
			imageAcquire.ActivityResult(requestCode, resultCode, data);
		}
	}

	class LoadUserHeader implements ImageAcquire.OnImageAcquire {

		@Override
		public void LoadOk(File file, Bitmap bitmap, String url) {
			// Storing the file here is what lets submit pass its avatar check; the preview is
			// loaded as a circle from the local path.
			imageFile = file;
			ImageLoaderUtil.getInstance().displayCirclePeopleImage(
					"file://" + url, iv_face);
		}

		/**
		 * Failure and cancel leave imageFile and the preview unchanged.
		 */
		@Override
		public void LoadFail(String err) {

		}

		@Override
		public void cancle() {

		}

	}

	@Override
	public boolean onDateSet(DatePickerDialog datePickerDialog, int year,
			int month, int day) {
		// The month is zero-based, as Calendar expects, so year 1990, month 4, day 7 is shown as
		// "1990-05-07".
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		tv_age.setText(DateHelper.toString(calendar.getTime(), "yyyy-MM-dd"));
		return true;
	}

	public void showDateTimeDialog() {
		Date date = new Date();

		// The selectable years run from 100 years before the current year up to the current year.
		datePickerDialog
				.setYearRange(
						DateHelper.get(DateHelper.add(date, Calendar.YEAR,
								-100), Calendar.YEAR),
						DateHelper.get(date, Calendar.YEAR));

		datePickerDialog.show(getSupportFragmentManager(), "datepicker");

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Registration asks for confirmation before leaving, while edit mode closes at once;
			// onBackPressed does the same.
			if (!fromSpace) {
				showDialogExit();
			} else {
				finish();
			}

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * The checks run in order (nickname, avatar, birth date, gender, signature); the first failure
	 * shows a toast and stops without sending anything.
	 */
	public void submit() {
		if (!check_nickename()) {
			return;
		}

		if (imageFile == null) {
			Utils.showShortToast("头像不能为空");
			return;
		}
		if (StringHelper.isEmpty(tv_age.getText().toString())) {
			Utils.showShortToast("生日不能为空");
			return;
		}

		if (sex == 0) {
			Utils.showShortToast("请选择性别");
			return;
		}
		if (!checke_des()) {
			return;
		}

		RequestParams params = new RequestParams();

		params.put("imageFile", imageFile);

		Map<String, Object> user_params = new HashMap<String, Object>();

		// The date text gets " 00:00:00" appended so it parses as midnight: "1990-05-07" becomes
		// 1990-05-07 00:00:00.
		user_params
				.put("birth",
						DateHelper
								.toDate(tv_age.getText().toString().trim()
										+ " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
		user_params.put("shortDesc", des);

		user_params.put("fullname", nickname);
		// uid is sent only when it is non-empty.
		if (!StringHelper.isEmpty(uid)) {
			user_params.put("uid", uid);
		}
		user_params.put("gender", sex);

		user_params.put("mobile", username);
		// The password is sent as an MD5 hash; an empty string is still hashed.
		if (password != null) {
			user_params.put("password", MD5.encode(password));
		}

		user_params.put("platform", "ANDROID");
		user_params.put("userPlatform", userPlatform);
		user_params.put("valiCode", valiCode);
		user_params.put("nickName", userPlatformName);

		String jsonParams = JsonUtil.toJSONString(user_params);

		params.put("content", jsonParams);

		// Besides the JSON content, the request carries the avatar file and a registerType of 1.
		params.put("registerType", Integer.valueOf(1));

		new RegisterTask().execute(params);
	}

	@Override
	public void onBackPressed() {
		if (!fromSpace) {

			showDialogExit();
		} else {
			finish();
		}

	}

	class RegisterTask extends AsyncTask<RequestParams, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(RequestParams... params) {
			// Runs off the main thread; the result is used only in onPostExecute.
			ResponseResult result = DataAccessManager.getInstance().register(
					params[0]);
			return result;
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// The server message is shown whether or not registration succeeded; on failure the
			// activity stays open so the user can retry.
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				setResult(RESULT_OK);
				// On success the login name, the returned user text and the database row are
				// stored before the event and broadcast are sent, so receivers can read the saved
				// state.
				if (!StringHelper.isEmpty(username)) {
					UserStateUtil
							.getInstace()
							.getSharedPreferences()
							.save("login_name", username);
				}
				UserStateUtil.getInstace().saveUserInfo(result.getText());
				DBUtil.getInstace().insertOrUpdateEmUser(
						(DBUserInfo) result.getObj());
				Intent intent = new Intent(
						"com.wejoy.service.login.xmmp");
				EventBus.getDefault().post(new EventRegistOk());
				sendBroadcast(intent);
				finish();
			}
		}

	}

	class editUserBaseInfoAsynctask extends
			AsyncTask<Void, Void, ResponseResult> {
		/**
		 * Holds the values read at click time, so later edits to the fields do not change what is
		 * sent.
		 */
		private String birth, nickName, shortDesc;

		public editUserBaseInfoAsynctask(String birth, String nickName,
				String shortDesc) {
			super();
			this.birth = birth;
			this.nickName = nickName;
			this.shortDesc = shortDesc;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().editUserBaseInfo(birth,
					nickName, shortDesc);

		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);
			if (result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				// Writes the same keys onCreate reads, so these values take priority over UserInfo
				// next time; commit saves synchronously before the activity closes.
				SharedPreferences.Editor edit = sp.edit();
				edit.putString("name", nickName);
				edit.putString("age", birth);
				edit.putString("shortDesc", shortDesc);
				edit.commit();
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}

	}

}
