/*
 * Lists, page by page, the users followed by the user whose id arrives in the intent, with a
 * toolbar search that filters by name. GetListTask loads a page from DataAccessManager and either
 * replaces or extends the adapter's rows; pull-to-refresh and load-more both go through getData.
 * When the list belongs to the logged-in user, a long press records the row and the context menu
 * resolves that person. A confirm dialog follows, and then AttentionTask sends the request for
 * that person and reloads page 1.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.NearByPeopleListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DialogHelper;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.NearByPeople;

/**
 * 关注界面
 */
public class AttentionActivity extends BaseSwipeBackActivity implements
		SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener, AdapterView.OnItemLongClickListener {
	private SwipeRefreshLayout swipeLayout;
	private XListView listview;
	private NearByPeopleListAdapter adapter;
	private int pos_selected;
	/**
	 * Person the context menu was built for; AttentionTask acts on this field, not on
	 * pos_selected.
	 */
	private NearByPeople personSelected;
	private int userId; // 被查看的用户id
	/**
	 * Page number of the last successful response, starting at 1.
	 */
	private int mPageNum = 1;
	private String name; // 模糊搜索
	private Dialog sureMainDialog; // 提示对话框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_attention);
		initActionBar("关注");
		findViews();
		init();
		setListener();
		setLoadingTips();
		getData(true);
	}

	private void init() {
		userId = getIntent().getIntExtra("userId", 0);
		adapter = new NearByPeopleListAdapter(this);
		listview.setAdapter(adapter);
		// Only the owner of the list gets the context menu; for anyone else a long press just
		// records the position.
		if (userId == UserStateUtil.getInstace().getUserId()) {
			registerForContextMenu(listview);
		}
	}

	private void findViews() {
		listview = (XListView) findViewById(R.id.listview);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.refresh1,
				R.color.refresh2, R.color.refresh3, R.color.refresh4);
	}

	private void setListener() {
		listview.setXListViewListener(this);
		listview.setOnItemLongClickListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				goToChatActivity(position);
			}
		});
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		pos_selected = position;
		// Returning false lets the long press go on to the context menu, which reads the
		// pos_selected set here.
		return false;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		NearByPeople person = adapter.getSub1Item(pos_selected);
		personSelected = person;
		menu.setHeaderTitle(person.getFullname());
		getMenuInflater().inflate(R.menu.context_message, menu);
		// Reuses the shared message context menu and gives its first entry this screen's title.
		menu.findItem(R.id.context_menu1).setTitle("取消关注");
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean requstState;
		if (item.getItemId() == R.id.context_menu1) {
			showDialogDelete();
			requstState = true;
		} else {
			requstState = super.onContextItemSelected(item);
		}
		return requstState;
	}

	private void showDialogDelete() {
		sureMainDialog = DialogHelper.sureMainDialog(this, "提示", "是否取消对此人的关注?",
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog closes on any button, and only the confirm button starts the
						// request.
						sureMainDialog.dismiss();
						switch (v.getId()) {
						case R.id.btn_sure:
							new AttentionTask().execute();
							break;
						}
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean requstState;
		getMenuInflater().inflate(R.menu.menu_friend, menu);
		// The friend menu's first option is hidden here, leaving search as the only option in use.
		menu.findItem(R.id.menu_option1).setVisible(false);
		SearchView searchview = (SearchView) MenuItemCompat.getActionView(menu
				.findItem(R.id.menu_search));
		if (searchview == null) {
			// Without a search view, this returns true so the menu still shows, with no listeners
			// installed.
			requstState = true;
		} else {
			searchview
					.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
						@Override
						public boolean onQueryTextSubmit(String query) {// 输入点击搜索时回调
							// Empty submits are ignored; clearing the search is handled by
							// onQueryTextChange.
							if (!"".equals(query)) {
								name = query;
								getData(true);
							}
							return false;
						}

						@Override
						public boolean onQueryTextChange(String newText) {// 输入框字符改变时回调
							// Only a change to empty text reloads, which brings back the
							// unfiltered list; typing alone does not search until the query is
							// submitted.
							if ("".equals(newText)) {
								name = "";
								getData(true);
							}
							return false;
						}
					});
			requstState = super.onCreateOptionsMenu(menu);
		}
		return requstState;
	}

	private void goToChatActivity(int position) {
		NearByPeople vo = adapter.getSub1Item(position);
		GoActivityHelper.goUserInfoActivity(this, vo.getUserId(),
				vo.getFullname());
	}

	public void getData(boolean refresh) {
		new GetListTask(refresh).execute();
	}

	@Override
	public void onLoadMore() {
		getData(false);
	}

	@Override
	public void onRefresh() {
		getData(true);
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
		private boolean refresh;
		private int pageNo;

		public GetListTask(boolean refresh) {
			super();
			this.refresh = refresh;
			if (refresh)
				pageNo = 1;
			else
				pageNo = mPageNum + 1;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryUserAttentList(userId,
					name, pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// The loading tip, the swipe spinner and the load-more footer are all stopped before
			// the result is checked.
			hideLoadingTips();
			swipeLayout.setRefreshing(false);
			listview.stopLoadMore();
			if (result.issuccess()) {
				PageUtil<NearByPeople> pages = (PageUtil<NearByPeople>) result
						.getObj();
				mPageNum = pages.getPageNo();
				// A response for page 1 replaces the list even when it came from a load-more.
				if (refresh || pages.getPageNo() == 1) {
					adapter.refreshToList(pages.getData());
				} else {
					adapter.appendToList(pages.getData());
				}
				if (pages.isHaveNextPage()) {
					listview.setPullLoadEnable(true);
				} else {
					listview.setPullLoadEnable(false);
				}
				if (pages.getTotalCounts() == 0) {
					// An empty name picks the no-follows tip, and a search term picks the
					// no-results tip.
					if (StringHelper.isEmpty(name))
						showTipsLayout("还没有关注的人哦...");
					else
						showTipsLayout("很抱歉没搜索到相关结果...");
				} else
					hideTipsLayout();
			} else {
				// On failure the server message goes into the tips layout and the rows already
				// shown stay in place.
				showTipsLayout(result.getMsg());
			}
		}
	}

	class AttentionTask extends AsyncTask<Integer, Void, ResponseResult> {
		@Override
		protected void onPreExecute() {
			// Shows the loading tip while the request runs; onPostExecute hides it.
			setLoadingTips();
		};

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			// The person is the one resolved when the context menu opened for the row that was
			// long-pressed last.
			NearByPeople person = personSelected;
			ResponseResult result = DataAccessManager.getInstance()
					.addUserAttent(person.getUserId(), 1);
			return result;
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				// On success this marks the user fragment for refresh, returns RESULT_OK so the
				// caller can tell the list changed, and reloads from page 1.
				UserStateUtil.getInstace().setRefreshUserFragment();
				AttentionActivity.this.setResult(Activity.RESULT_OK);
				getData(true);
			}
		}
	}
}
