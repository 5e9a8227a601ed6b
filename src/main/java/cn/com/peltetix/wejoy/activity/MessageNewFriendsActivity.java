/*
 * Shows pending friend requests and lets the user accept them. onCreate builds the list around a
 * RequestListViewAdapter and starts GetRequestsTask, which fetches requests in the background,
 * parses the JSON text into FriendRequest objects and hands them to the adapter. An accept on a
 * row comes in through dealWithFriends, which starts AcceptTask for that row's request. On success
 * the task changes that object in place and redraws, without fetching the list again.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.RequestListViewAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.FriendRequest;

import java.util.List;

/**
 * 新的朋友: 加我为好友的请求, 接受后互为好友
 */
public class MessageNewFriendsActivity extends BaseActivity {

	/**
	 * Set in onCreate before either task is started; both tasks use it, and AcceptTask changes an
	 * item it holds.
	 */
	private RequestListViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_message_new_friends);
		super.initActionBar("新的朋友");
		adapter = new RequestListViewAdapter(this);
		((ListView) findViewById(R.id.list_new_friends)).setAdapter(adapter);
		new GetRequestsTask().execute();
	}

	/**
	 * 接受第 position 个请求(RequestListViewAdapter 的接受按钮)
	 */
	public void dealWithFriends(int position) {
		// The item is looked up on the UI thread at click time, and the task keeps that same
		// object to update later.
		new AcceptTask(adapter.getMyItem(position)).execute();
	}

	/**
	 * 好友请求列表
	 */
	class GetRequestsTask extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Runs on a worker thread; onPostExecute receives the result on the UI thread.
			return DataAccessManager.getInstance().disPoseUserRequest();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				List<FriendRequest> list = JsonUtil.parseList(result.getText(), FriendRequest.class);
				// The parsed list goes to the adapter even when it is null or empty; the tips
				// layout is then shown as well.
				adapter.refreshToList(list);
				if (list == null || list.isEmpty()) {
					showTipsLayout("暂无好友请求");
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	/**
	 * 接受: 加对方为好友, 成功后该请求显示已添加
	 */
	class AcceptTask extends AsyncTask<Void, Void, ResponseResult> {
		private FriendRequest request;

		AcceptTask(FriendRequest request) {
			this.request = request;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Only the requester's user id is sent, not the request object.
			return DataAccessManager.getInstance().addUserFriend(request.getUserId(), 0);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				// Sets type 1 on the held object and notifies the adapter, so the row redraws
				// without a reload.
				request.setType(1);
				adapter.notifyDataSetChanged();
			}
		}
	}
}
