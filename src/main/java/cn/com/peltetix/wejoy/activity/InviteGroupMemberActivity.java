/*
 * Shows a paged, pull-to-refresh list of a group's members and lets the user tick up to ten of
 * them, then hands the chosen member ids back to the calling screen. onCreate reads groupId and
 * the already-selected idList from the "bundle" extra, gives idList and resultList to the adapter,
 * and loads page 1. GetListTask fetches one page in the background, pre-checks members whose ids
 * are already in idList, and either replaces or appends the adapter rows. Stopping a scroll at the
 * bottom loads the next page only when the server reported one and no load is running. The
 * complete menu item merges resultList ids into idList and finishes with RESULT_OK.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.InviteGroupMemberAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.GroupDetailsBean;
import cn.com.peltetix.wejoy.vo.GroupQueryMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请群成员添加群Activity
 * 
 */
public class InviteGroupMemberActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	private SwipeRefreshLayout swipeLayout;
	private ListView listview;
	private InputMethodManager imm;
	private InviteGroupMemberAdapter adapter;
	private LinearLayout complete_layout;
	/**
	 * Last page number reported by the server; a load-more task asks for mPageNum + 1.
	 */
	private int mPageNum = 1;
	private List<GroupDetailsBean.GroupDetailsMember> list;
	/**
	 * True while the last row is visible; set in onScroll and read when scrolling stops.
	 */
	private boolean scrollFlag;
	private int groupId;
	/**
	 * Passed to the adapter; its members' ids are merged into idList when the user completes.
	 */
	private ArrayList<GroupDetailsBean.GroupDetailsMember> resultList = new ArrayList();
	/**
	 * Selected member ids supplied by the caller; the same list is shared with the adapter and
	 * changed in place by clicks and by completion.
	 */
	private ArrayList<Integer> idList;
	private int sexId = 0;
	/**
	 * Mirrors the last response's has-next-page flag; paging stops once it is false.
	 */
	private boolean haveNext = false;
	/**
	 * Set before a load-more task starts and cleared when it ends, so a second scroll cannot start
	 * an overlapping page request.
	 */
	private boolean loadingMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_invite_friends);

		initActionBar("邀请");
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		// The caller must supply a "bundle" extra; without it this line fails before any view is
		// set up.
		groupId = bundle.getInt("groupId");
		idList = bundle.getIntegerArrayList("idList");
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		complete_layout = (LinearLayout) findViewById(R.id.complete_layout);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
		listview = (ListView) findViewById(R.id.list_friends);
		initListener();
		setLoadingTips();
		getFriends(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_invite_nearpeople, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_invite_complete: {
			Intent intent = new Intent(InviteGroupMemberActivity.this, InviteFriendsActivity.class);
			Bundle bundle = new Bundle();
			// Adds each resultList id only if idList lacks it, so the returned list holds no
			// duplicates.
			for (int i = 0; i < resultList.size(); i++) {
				if (!idList.contains(resultList.get(i).getObjectId())) {
					idList.add(resultList.get(i).getObjectId());
				}
			}
			bundle.putIntegerArrayList("idList", idList);
			intent.putExtra("bundle", bundle);
			setResult(RESULT_OK, intent);
			finish();
			return true;
		}
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void initListener() {
		// Built only after idList is read in onCreate, because the adapter is given that list.
		adapter = new InviteGroupMemberAdapter(this, idList, resultList);
		complete_layout.setVisibility(View.GONE);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		listview.setOnScrollListener(this);
	}

	private void getFriends(boolean refresh) {
		new GetListTask(refresh).execute();
	}

	@Override
	public void onRefresh() {
		new GetListTask(true).execute();
	}

	public void onLoadMore() {
		loadingMore = true;
		new GetListTask(false).execute();
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
		private RequestParams params;
		private boolean refresh;
		private int pageNo;

		public GetListTask(boolean refresh) {
			this.refresh = refresh;

			// A refresh always asks for page 1; a load-more after mPageNum 3 asks for page 4.
			if (refresh) {
				pageNo = 1;
			} else {
				pageNo = mPageNum + 1;
			}

			params = new RequestParams();
			params.put("pageNo", pageNo);
			params.put("gender", sexId);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// The server request is built from groupId and pageNo.
			return DataAccessManager.getInstance().queryGroupMemberList(groupId, pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// Only load-more tasks clear the flag, re-enabling scroll-triggered paging.
			if (!refresh) {
				loadingMore = false;
			}
			swipeLayout.setRefreshing(false);
			if (result.issuccess()) {
				GroupQueryMember members = JsonUtil.parseObject(result.getText(), GroupQueryMember.class);
				// Stores the page number the server returned, not the one requested.
				mPageNum = members.getPageNo();
				list = members.getData();
				if (idList != null && list != null) {
					for (int i = 0; i < list.size(); i++) {
						// Marks members already chosen as checked and records their index within
						// this page.
						if (idList.contains(list.get(i).getObjectId())) {
							list.get(i).setIsChekcd(true);
							list.get(i).setPosition(i);
						}
					}
				}
				// A response for page 1 replaces the rows even when it came from a load-more
				// request.
				if (refresh || members.getPageNo() == 1) {
					adapter.refreshToList(list);
				} else {
					adapter.appendToList(list);
				}
				if (members.isHaveNextPage()) {
					haveNext = true;
				} else {
					haveNext = false;
				}

				// A total of zero shows the no-results tip; any other count hides it.
				if (members.getTotalCounts() == 0) {
					showTipsLayout("很抱歉没搜索到相关结果...");
				} else {
					hideTipsLayout();
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Checking is allowed only while fewer than 10 ids are held: with 9 selected the tap
		// succeeds and reaches 10, and the next new tap is refused.
		if (!adapter.getMyItem(position).isChekcd()) {
			if (idList.size() < 10) {
				GroupDetailsBean.GroupDetailsMember m = adapter.getMyItem(position);
				m.setPosition(position);
				idList.add(m.getObjectId());
				adapter.getMyItem(position).setIsChekcd(!adapter.getMyItem(position).isChekcd());
			} else {
				Utils.showShortToast("最多选择10人");
			}

		} else {
			// Unchecking happens only when the id is actually in idList.
			if (idList.contains(adapter.getMyItem(position).getObjectId())) {
				// remove by value, not by list position
				idList.remove(Integer.valueOf(adapter.getMyItem(position).getObjectId()));
				// Always sets the item to unchecked here, since this branch runs only for checked
				// items.
				adapter.getMyItem(position).setIsChekcd(adapter.getMyItem(position).isChekcd() ? false : true);
			}
		}
		// Redraws the rows so the changed check marks show.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {

		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Fetches the next page when the scroll stops at the bottom, the server has more, and
			// no load-more is in flight.
			if (scrollFlag && haveNext && !loadingMore) {
				onLoadMore();
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, first visible 40, visible 10 and total 50 give 50 == 50, so the bottom is
		// reached.
		scrollFlag = firstVisibleItem + visibleItemCount == totalItemCount;
	}
}
