/*
 * Lists one user's shares and shows the detail of any share in a dialog. The owner can also post
 * new shares and delete their own. The user comes from the "userId" extra, or the logged-in user
 * when it is absent or 0, and the mine flag decides whether the posting area is shown.
 * ShareListTask fetches page 1 and copies each MyShare into a content/time row for a
 * SimpleAdapter; shareList and rows stay aligned by index, so a tapped row maps to its share.
 * Posting and deleting both fetch the list again on success.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.MyShare;
import cn.com.peltetix.wejoy.vo.MyShareDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个用户的分享 (extra userId, fullname; 没有时是当前用户的): 点一条看详情, 自己的可以删除, 也可以发一条新的
 */
public class MyShareActivity extends BaseSwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private int userId;
	private boolean mine;
	private EditText etShare;
	private SimpleAdapter adapter;
	/**
	 * Replaced as a whole by each ShareListTask; its position i matches rows position i.
	 */
	private List<MyShare> shareList = new ArrayList<MyShare>();
	/**
	 * The adapter holds this list object, so it is cleared and refilled, never replaced.
	 */
	private List<Map<String, String>> rows = new ArrayList<Map<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_share);
		userId = getIntent().getIntExtra("userId", 0);
		// With no userId extra, getIntExtra returns 0 and the page shows the logged-in user's
		// shares.
		if (userId == 0) {
			userId = UserStateUtil.getInstace().getUserId();
		}
		mine = userId == UserStateUtil.getInstace().getUserId();
		// Another user's title uses the "fullname" extra, with "TA" given as its fallback.
		initActionBar(mine ? "我的分享" : StringHelper.formatNullValue(getIntent().getStringExtra("fullname"), "TA") + "的分享");
		etShare = (EditText) findViewById(R.id.et_share);
		findViewById(R.id.btn_share).setOnClickListener(this);
		// Only the owner sees the posting area and its share button.
		findViewById(R.id.layout_new_share).setVisibility(mine ? View.VISIBLE : View.GONE);
		ListView listView = (ListView) findViewById(R.id.lv_my_share);
		adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2, new String[] { "content", "time" },
				new int[] { android.R.id.text1, android.R.id.text2 });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		new ShareListTask().execute();
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so text made only of spaces is rejected like empty text.
		String content = etShare.getText().toString().trim();
		if (StringHelper.isEmpty(content)) {
			Utils.showShortToast("请写点儿什么吧");
			return;
		}
		new AddShareTask(content).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes shareList directly; this works because the list has no header rows.
		new ShareDetailTask(shareList.get(position).getId()).execute();
	}

	/**
	 * 分享列表
	 */
	class ShareListTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Only page 1 is requested; no later page is loaded.
			return DataAccessManager.getInstance().myUserShare(userId, 1);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			// The unchecked cast expects the result object to be a PageUtil of MyShare.
			shareList = ((PageUtil<MyShare>) result.getObj()).getData();
			// Cleared before refilling so rows stays aligned with the new shareList.
			rows.clear();
			for (MyShare share : shareList) {
				Map<String, String> row = new HashMap<String, String>();
				row.put("content", share.getContent());
				row.put("time", share.getShowCreateTime());
				rows.add(row);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 发一条分享
	 */
	class AddShareTask extends AsyncTask<Void, Void, ResponseResult> {
		private String content;

		AddShareTask(String content) {
			this.content = content;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			RequestParams requestParams = new RequestParams();
			requestParams.put("content", content);
			return DataAccessManager.getInstance().addUserShare(requestParams);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				// The box is cleared only on success, so the text is still there to retry after a
				// failure.
				etShare.setText("");
				new ShareListTask().execute();
			}
		}
	}

	/**
	 * 分享详情, 自己的可以删除
	 */
	class ShareDetailTask extends AsyncTask<Void, Void, ResponseResult> {
		private int userShareId;

		ShareDetailTask(int userShareId) {
			this.userShareId = userShareId;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getUserShareDetail(userShareId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			// Declared final so the delete listener below can use the detail's id.
			final MyShareDetail detail = (MyShareDetail) result.getObj();
			AlertDialog.Builder builder = new AlertDialog.Builder(MyShareActivity.this)
					.setTitle(detail.getFullname() + "  " + detail.getShowCreateTime()).setMessage(detail.getContent())
					.setNegativeButton("关闭", null);
			// Delete is offered only when the share's author is the logged-in user; this checks
			// the detail itself, not the mine flag.
			if (detail.getUserId() == UserStateUtil.getInstace().getUserId()) {
				builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new DeleteShareTask(detail.getId()).execute();
					}
				});
			}
			// The close button has no listener and just dismisses the dialog.
			builder.show();
		}
	}

	/**
	 * Deletes one share by id and reloads the list on success.
	 */
	class DeleteShareTask extends AsyncTask<Void, Void, ResponseResult> {
		private int userShareId;

		DeleteShareTask(int userShareId) {
			this.userShareId = userShareId;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().deleteUserShare(userShareId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				new ShareListTask().execute();
			}
		}
	}
}
