/*
 * Settings screen with three actions: showing the blacklist in a dialog, checking for a newer app
 * version, and logging out after confirmation. The blacklist and version checks each run one
 * background request and report through a dialog or toasts. Logout clears login state through
 * MainApplication, then returns to MainActivity with a restart marker and finishes this screen.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DialogHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.ClientVersion;
import cn.com.peltetix.wejoy.vo.UserBlack;

/**
 * 设置: 黑名单, 检查新版本, 退出登录
 */
public class SettingsActivity extends BaseSwipeBackActivity implements View.OnClickListener {
	/**
	 * Kept in a field so the listener built inside onClick can dismiss it; the field is assigned
	 * before any button in the dialog can be clicked.
	 */
	private Dialog sureDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_settings);
		initActionBar("设置");
		findViewById(R.id.layout_black).setOnClickListener(this);
		findViewById(R.id.layout_version).setOnClickListener(this);
		findViewById(R.id.btn_logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_black:
			new BlackListTask().execute();
			break;
		case R.id.layout_version:
			new VersionTask().execute();
			break;
		case R.id.btn_logout:
			sureDialog = DialogHelper.sureMainDialog(this, "提示", "确定退出当前账号吗?", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog closes on any button, but only btn_sure goes on to log out.
					sureDialog.dismiss();
					if (v.getId() == R.id.btn_sure) {
						logout();
					}
				}
			});
			break;
		}
	}

	/** 清除登录, 主界面按 type "restartApp" 回到登录 (MainActivity.onNewIntent) */
	private void logout() {
		MainApplication.getInstance().logout(null);
		Intent intent = new Intent(this, MainActivity.class);
		// With CLEAR_TOP plus SINGLE_TOP, activities above an existing MainActivity are finished
		// and that instance receives the intent instead of a new one being created.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent.putExtra("type", "restartApp"));
		finish();
	}

	class BlackListTask extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryUserBlackList();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			@SuppressWarnings("unchecked")
			List<UserBlack> list = (List<UserBlack>) result.getObj();
			// The names keep the server list's order.
			String[] names = new String[list.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = list.get(i).getFullname();
			}
			// The message is set only when the list is empty, because AlertDialog shows the
			// message in place of the item list when both are set.
			new AlertDialog.Builder(SettingsActivity.this).setTitle("黑名单")
					.setMessage(names.length == 0 ? "黑名单里没有人" : null).setItems(names, null)
					.setPositiveButton("确定", null).show();
		}
	}

	class VersionTask extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().appVersionCheck();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			ClientVersion v = (ClientVersion) result.getObj();
			// If the package lookup fails, current stays 0, so any server version code above 0 is
			// reported as new.
			int current = 0;
			try {
				current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// A null result, an equal code or a lower code all count as up to date.
			if (v == null || v.getVersionCode() <= current) {
				Utils.showShortToast("已是最新版本");
			} else {
				Utils.showShortToast("发现新版本 " + v.getVersionName() + ": " + v.getUpdateDesc());
			}
		}
	}
}
