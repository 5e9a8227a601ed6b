/*
 * Loads one page of invites on a background AsyncTask as soon as the view is built and fills an
 * InviteListAdapter with the result. Tapping a row opens InviteDetailsActivity with that invite's
 * id. The request and the empty tip come from load() and empty(), which FragmentMyApply overrides.
 * userId, joinFlag and isUser must be set before getExtView starts the task.
 */
package cn.com.peltetix.wejoy.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.BaseActivity;
import cn.com.peltetix.wejoy.activity.InviteDetailsActivity;
import cn.com.peltetix.wejoy.adapter.InviteListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.InviteList;

/**
 * MyInviteActivity 的一页: 某人发起的邀约(myLaunchAppointment), 点一条看详情
 */
public class FragmentMySponsor extends BaseFragment implements AdapterView.OnItemClickListener {

	protected int userId;
	private int joinFlag;
	private boolean isUser;
	private InviteListAdapter adapter;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setJoinFlag(int joinFlag) {
		this.joinFlag = joinFlag;
	}

	public void setIsUser(boolean isUser) {
		this.isUser = isUser;
	}

	@Override
	public void getExtView(View v) {
		ListView listview = (ListView) v.findViewById(R.id.listview);
		adapter = new InviteListAdapter(getActivity(), 0);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		new GetListTask().execute();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_list;
	}

	/** 这一页的数据 */
	protected ResponseResult load() {
		return DataAccessManager.getInstance().myLaunchAppointment(userId, joinFlag, 1);
	}

	/** 没有数据时的提示 */
	protected String empty() {
		return isUser ? "还没有发起过邀约" : "Ta还没有发起过邀约";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), InviteDetailsActivity.class);
		intent.putExtra("inviteId", adapter.getMyItem(position).getId());
		startActivity(intent);
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return load();
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			// The fragment may be detached by the time the request returns. getActivity() is then
			// null and the result is dropped.
			if (getActivity() == null) {
				return;
			}
			if (getActivity() instanceof BaseActivity) {
				((BaseActivity) getActivity()).hideLoadingTips(); // 隐藏 MyInviteActivity 的加载提示
			}
			if (result.issuccess()) {
				PageUtil<InviteList> page = (PageUtil<InviteList>) result.getObj();
				adapter.refreshToList(page.getData());
				// The tip depends on the page's totalCounts, not on the size of the list just
				// shown.
				if (page.getTotalCounts() == 0) {
					showTipsLayout(empty());
				} else {
					hideTipsLayout();
				}
			} else {
				// On failure the list keeps its previous contents, and only the result's message
				// is shown as a toast.
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
