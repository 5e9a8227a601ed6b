/*
 * Lists the current user's customized invitations and lets the user read and close them.
 * GetListTask loads page 1 into CustInviteAdapter and shows an empty tip when the total count is
 * zero. Tapping a row runs GetDetailTask for that id, and its result opens the dialog built by
 * showDetail. The dialog's close button runs CloseTask, and a successful close reloads the list so
 * the row shows as closed. Status -1 means closed, both in the rows and in the dialog.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AdapterBase;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.CustInvite;
import cn.com.peltetix.wejoy.vo.CustInviteDetail;

/**
 * 我的定制邀约: 列表(myCustomized), 点一条看详情(getCustomizedDetail), 可关闭(closeCustomized)
 */
public class CustInviteActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener {

	private ListView listview;
	private CustInviteAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cust_invite);
		initActionBar(getString(R.string.cust_invite_title));
		listview = (ListView) findViewById(R.id.listview);
		adapter = new CustInviteAdapter();
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		setLoadingTips();
		new GetListTask().execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CustInvite v = adapter.getMyItem(position);
		if (v != null) {
			new GetDetailTask(v.getId()).execute();
		}
	}

	private void showDetail(final CustInviteDetail d) {
		// The message has three lines: the short description, then the address label with the
		// address, then the time label with the start time.
		AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle(d.getTitle())
				.setMessage(d.getShortDesc() + "\n" + getString(R.string.cust_invite_address) + d.getAddress()
						+ "\n" + getString(R.string.cust_invite_time) + d.getStartTime())
				.setNegativeButton(R.string.cust_invite_ok, null);
		// 关闭后不再显示关闭按钮
		if (d.getStatus() != -1) {
			b.setPositiveButton(R.string.cust_invite_close, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					new CloseTask(d.getId()).execute();
				}
			});
		}
		// The negative button has a null listener, so it only dismisses the dialog.
		b.show();
	}

	class CustInviteAdapter extends AdapterBase<CustInvite> {

		CustInviteAdapter() {
			super(CustInviteActivity.this);
		}

		@Override
		protected View getExView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused when offered; its fields are looked up again and
			// overwritten for each position.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cust_invite, parent, false);
			}
			CustInvite v = getMyItem(position);
			((TextView) convertView.findViewById(R.id.tv_title)).setText(v.getTitle());
			((TextView) convertView.findViewById(R.id.tv_address)).setText(v.getAddress());
			((TextView) convertView.findViewById(R.id.tv_time)).setText(v.getStartTime());
			((TextView) convertView.findViewById(R.id.tv_status)).setText(v.getStatus() == -1 ? R.string.cust_invite_closed
					: R.string.cust_invite_open);
			return convertView;
		}
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Only page 1 is requested, and no paging follows, so the list is just that first
			// page.
			return DataAccessManager.getInstance().myCustomized(1, UserStateUtil.getInstace().getUserId());
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (result.issuccess()) {
				PageUtil<CustInvite> page = (PageUtil<CustInvite>) result.getObj();
				adapter.refreshToList(page.getData());
				if (page.getTotalCounts() == 0) {
					showTipsLayout(getString(R.string.cust_invite_none));
				} else {
					hideTipsLayout();
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	class GetDetailTask extends AsyncTask<Void, Void, ResponseResult> {
		private final int id;

		/**
		 * The id is fixed when the task is created, so the request is for the row that was tapped
		 * even if the list reloads meanwhile.
		 */
		GetDetailTask(int id) {
			this.id = id;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getCustomizedDetail(id);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				showDetail((CustInviteDetail) result.getObj());
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	class CloseTask extends AsyncTask<Void, Void, ResponseResult> {
		private final int id;

		CloseTask(int id) {
			this.id = id;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().closeCustomized(id);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// The server's message is shown whether the close succeeded or failed; the list is
			// reloaded only on success.
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				new GetListTask().execute();
			}
		}
	}
}
