package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.InviteFriendsAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.NearByPeople;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友进群组或讨论组: 勾选好友, 完成时把选中的用户ID放入 "bundle" 的 "idList" 返回
 * 
 * extra "bundle": groupId, idList(已选的用户ID)
 */
public class InviteFriendsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	private SwipeRefreshLayout swipeLayout;
	private InviteFriendsAdapter adapter;
	private List<NearByPeople> resultList = new ArrayList<NearByPeople>();
	private ArrayList<Integer> idList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_friends);
		initActionBar("邀请好友");
		Bundle bundle = getIntent().getBundleExtra("bundle");
		idList = bundle != null && bundle.getIntegerArrayList("idList") != null ? bundle.getIntegerArrayList("idList")
				: new ArrayList<Integer>();
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		adapter = new InviteFriendsAdapter(this, resultList, (TextView) findViewById(R.id.tv_invite_number));
		((ListView) findViewById(R.id.list_friends)).setAdapter(adapter);
		onRefresh();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_invite_nearpeople, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_invite_complete) {
			for (NearByPeople p : resultList) {
				if (!idList.contains(p.getUserId())) {
					idList.add(p.getUserId());
				}
			}
			Bundle bundle = new Bundle();
			bundle.putIntegerArrayList("idList", idList);
			setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRefresh() {
		new GetFriendsTask().execute();
	}

	/**
	 * 我的好友
	 */
	class GetFriendsTask extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryNewUserFriendList(UserStateUtil.getInstace().getUserId(), null, 1, 0);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(ResponseResult result) {
			swipeLayout.setRefreshing(false);
			if (result.issuccess()) {
				List<NearByPeople> list = ((PageUtil<NearByPeople>) result.getObj()).getData();
				adapter.refreshToList(list);
				if (list == null || list.isEmpty()) {
					showTipsLayout("还没有好友");
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
