/*
 * Shows a paged list of nearby people, requested with the values of a default NearFilter. The
 * first page loads on create. A refresh asks for page 1, and a load-more asks for the page after
 * mPageNum. Each GetListTask fixes its request parameters when it is constructed. On success it
 * takes mPageNum from the reply, then appends or replaces the rows and turns pull-load on or off.
 * Tapping a row opens that user's profile.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.NearByPeopleListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.NearByPeople;
import cn.com.peltetix.wejoy.vo.NearFilter;

public class AddNearPeopleActivity extends BaseSwipeBackActivity implements
		SwipeRefreshLayout.OnRefreshListener,
		android.widget.AdapterView.OnItemClickListener, XListView.IXListViewListener {

	private InputMethodManager imm;
	private XListView listview;
	private NearByPeopleListAdapter adapter;
	private SwipeRefreshLayout swipeLayout;
	/**
	 * The page number from the last successful reply. It starts at 1 so that the first load-more
	 * asks for page 2.
	 */
	private int mPageNum = 1;
	private PageUtil<NearByPeople> pages;
	/**
	 * Default-constructed and never changed here. Its gender, time-range and age-range values go
	 * into every request.
	 */
	private NearFilter nearFilter = new NearFilter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.fragment_nearby_people);

		initActionBar("附近好友");
		initData();
		initListener();
		// The initial load is a refresh, so it requests page 1.
		getFriends(true);

	}

	private void initData() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.refresh1,
				R.color.refresh2, R.color.refresh3, R.color.refresh4);
		listview = (XListView) findViewById(R.id.listview);
	}

	private void initListener() {
		adapter = new NearByPeopleListAdapter(this);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		listview.setXListViewListener(this);
	}

	private void getFriends(boolean refresh) {
		new GetListTask(refresh).execute();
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
		private RequestParams params;

		/**
		 * The parameters are built on the UI thread at construction, so the page number is fixed
		 * then. With mPageNum at 2, a load-more asks for page 3.
		 */
		public GetListTask(boolean refresh) {
			this.refresh = refresh;
			if (refresh) {
				pageNo = 1;
			} else {
				pageNo = mPageNum + 1;
			}

			params = new RequestParams();
			params.put("pageNo", Integer.valueOf(pageNo));
			params.put("pageNo", Integer.valueOf(pageNo));
			params.put("gender", Integer.valueOf(nearFilter.getSexType()));
			params.put("timeArea", Integer.valueOf(nearFilter.getTimeArea()));
			params.put("ageArea", Integer.valueOf(nearFilter.getAgeArea()));
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryNearByPeople(
					this.params);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			swipeLayout.setRefreshing(false);
			// Both indicators are stopped whichever gesture started the task.
			listview.stopLoadMore();

			if (result.issuccess()) {
				pages = (PageUtil<NearByPeople>) result.getObj();
				// mPageNum follows the page number in the server's reply, not the page that was
				// requested.
				mPageNum = pages.getPageNo();
				// Rows are appended only for a load-more whose reply is not page 1. Any page-1
				// reply replaces the whole list. When appending, rows already present according to
				// NearByPeople.equals are skipped.
				if (!refresh && pages.getPageNo() != 1) {
					for (NearByPeople v : pages.getData()) {
						if (!adapter.getList().contains(v)) {
							adapter.getList().add(v);
						}
					}
					adapter.notifyDataSetChanged();
				} else {
					adapter.refreshToList(pages.getData());
				}

				// Pull-load stays on only while the server reports another page.
				if (pages.isHaveNextPage()) {
					listview.setPullLoadEnable(true);
				} else {
					listview.setPullLoadEnable(false);
				}
				// A total count of zero shows the not_result_tips message in place of the list.
				if (pages.getTotalCounts() == 0) {
					showTipsLayout(getString(R.string.not_result_tips));
				} else {
					hideTipsLayout();
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NearByPeople people = adapter.getSub1Item(position);
		// Opens the profile of the tapped person by user ID and full name.
		GoActivityHelper.goUserInfoActivity(this, people.getUserId(), people.getFullname());

	}
}
