/*
 * Pages through the fans of a user, with pull-to-refresh and load-more, and opens a person's space
 * on tap. userId comes from the "userId" extra and defaults to the logged-in user. Each
 * GetListTask asks query for one page. A refresh fetches page 1 and replaces the adapter's list;
 * load-more fetches mPageNum + 1 and appends. In both cases mPageNum then takes the page number
 * the server returned. getTitleText, getEmptyText and query are protected so a subclass can reuse
 * the same paging for another list.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.NearByPeopleListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.NearByPeople;

/**
 * 粉丝: 关注了 userId 的人, 点击进入其空间
 */
public class FansActivity extends BaseSwipeBackActivity implements
		SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {
	private SwipeRefreshLayout swipeLayout;
	private XListView listview;
	private NearByPeopleListAdapter adapter;
	/**
	 * The last page the server reported; load-more requests the page after it.
	 */
	private int mPageNum = 1;
	/**
	 * Protected so an overriding query in a subclass can use the same user id.
	 */
	protected int userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_attention);
		initActionBar(getTitleText());
		userId = getIntent().getIntExtra("userId", UserStateUtil.getInstace().getUserId());
		listview = (XListView) findViewById(R.id.listview);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
		adapter = new NearByPeopleListAdapter(this);
		listview.setAdapter(adapter);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NearByPeople vo = adapter.getSub1Item(position);
				GoActivityHelper.goUserInfoActivity(FansActivity.this, vo.getUserId(), vo.getFullname());
			}
		});
		setLoadingTips();
		new GetListTask(true).execute();
	}

	protected String getTitleText() {
		return "粉丝";
	}

	protected String getEmptyText() {
		return "还没有粉丝哦...";
	}

	protected ResponseResult query(int pageNo) {
		return DataAccessManager.getInstance().queryUserFansList(userId, null, pageNo);
	}

	@Override
	public void onRefresh() {
		new GetListTask(true).execute();
	}

	@Override
	public void onLoadMore() {
		new GetListTask(false).execute();
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
		private boolean refresh;
		private int pageNo;

		public GetListTask(boolean refresh) {
			this.refresh = refresh;
			// The page is fixed when the task is built. Example: after pages 1 and 2 are loaded
			// mPageNum is 2, so load-more asks for 3; a refresh asks for 1 and afterwards mPageNum
			// is back to 1.
			pageNo = refresh ? 1 : mPageNum + 1;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return query(pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// Every finished request stops both the refresh spinner and the load-more footer,
			// whichever one started it.
			swipeLayout.setRefreshing(false);
			listview.stopLoadMore();
			if (result.issuccess()) {
				@SuppressWarnings("unchecked")
				PageUtil<NearByPeople> pages = (PageUtil<NearByPeople>) result.getObj();
				mPageNum = pages.getPageNo();
				if (refresh) {
					adapter.refreshToList(pages.getData());
				} else {
					adapter.appendToList(pages.getData());
				}
				// The load-more footer stays enabled only while the server reports another page.
				listview.setPullLoadEnable(pages.isHaveNextPage());
				if (pages.getTotalCounts() == 0) {
					showTipsLayout(getEmptyText());
				} else {
					hideTipsLayout();
				}
			} else {
				// A failure is shown in the tips layout rather than as a toast, and the list keeps
				// what it already had.
				showTipsLayout(result.getMsg());
			}
		}
	}
}
