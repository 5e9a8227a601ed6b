/*
 * On start, the cached list is shown first and then a refresh replaces it with page 1 from the
 * server. Further pages load when a downward scroll ends at the last item, no load is already
 * running, and the last reply reported a next page. QueryStgList parses each successful reply into
 * CinemaMain. It records page and haveNextPage, then either replaces the adapter's list (refresh)
 * or appends to it (load-more). Tapping a cinema opens its business detail screen, passing the
 * cinema ID as placeId.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AllCinemaAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.vo.Cinema;
import cn.com.peltetix.wejoy.vo.CinemaMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of cinemas. The JSON of the latest successful reply is cached and
 * shown on start, before fresh data arrives.
 */
public class AllCinemaActivity extends BaseSwipeBackActivity implements
		AllCinemaAdapter.OnItemClickLitener,
		SwipeRefreshLayout.OnRefreshListener {

	private RecyclerView shareNewestRecycleView;
	private AllCinemaAdapter adapter;
	private LinearLayoutManager linearLayoutManager;
	private List<Cinema> list = new ArrayList<Cinema>();
	private CinemaMain cinemas;
	private CustomSwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Set to true by the scroll listener just before a load-more, and cleared when any task
	 * finishes.
	 */
	boolean isLoadingMore = false;
	/**
	 * Stays false until a successful reply arrives, so cached data alone never triggers a
	 * load-more.
	 */
	private boolean haveNextPage;
	private ImageView ivLine;
	/**
	 * page is the page number from the last successful reply. mPage is the page asked for by the
	 * most recently created task.
	 */
	private int page = 1;
	private int mPage = 1;
	private static final String CACHE_KEY = "all_cinema_activity";
	private ACache mCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_share_newest);
		initActionBar("私人影院");
		// initView must run first, because it creates mCache and the adapter that getTempData
		// uses.
		initView();
		getTempData();
		getShareData(true);
	}

	@Override
	public void onItemClick(View view, int position, Cinema cinema) {
		startActivity(new Intent(this, BusinessDetailActivity.class).putExtra(
				"placeId", cinema.getId()));
	}

	/**
	 * Not an interface method; only the scroll listener calls it.
	 */
	public void onLoadMore() {
		getShareData(false);
	}

	@Override
	public void onRefresh() {
		getShareData(true);
	}

	private void getShareData(boolean refresh) {
		new QueryStgList(refresh).execute();
	}

	public class QueryStgList extends
			AsyncTask<String, Void, ResponseResult> {

		private boolean refresh;
		private int requestPage;

		/**
		 * mPage is shared: it is set here on the UI thread and copied into this task for
		 * doInBackground. With page 2 loaded, load-more requests page 3.
		 */
		public QueryStgList(boolean refresh) {
			this.refresh = refresh;
			if (refresh) {
				mPage = 1;
			} else {
				mPage = page + 1;
			}
			requestPage = mPage;
		}

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().queryStgList(requestPage, 0);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// The flag is cleared on failure too, so scrolling to the end again retries the load.
			isLoadingMore = false;
			swipeRefreshLayout.setRefreshing(false);
			if (result.issuccess()) {
				// Only a refresh, which holds page 1, overwrites the cache.
				if (refresh) {
					mCache.put(CACHE_KEY, result.getText());
				}
				// The raw reply text is parsed into CinemaMain, the same way getTempData parses
				// the cached copy.
				cinemas = JsonUtil.parseObject(result.getText(),
						CinemaMain.class);
				list = cinemas.getData();
				haveNextPage = cinemas.isHaveNextPage();
				// The next load-more requests this page plus one.
				page = cinemas.getPageNo();
				if (refresh) {
					adapter.setList(list);
				} else {
					adapter.appendToList(list);
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	public void getTempData() {
		// A missing or empty cache entry leaves the adapter empty. Cached data fills the list but
		// does not set page or haveNextPage.
		String data = mCache.getAsString(CACHE_KEY);
		if (!StringHelper.isEmpty(data)) {
			cinemas = JsonUtil.parseObject(data, CinemaMain.class);
			list = cinemas.getData();
			adapter.setList(list);
		}
	}

	public void initView() {
		swipeRefreshLayout = (CustomSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		ivLine = (ImageView) findViewById(R.id.ivLine);
		ivLine.setVisibility(View.GONE);
		mCache = ACache.get(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.refresh1,
				R.color.refresh2, R.color.refresh3, R.color.refresh4);
		initRecycleView();
	}

	public void initRecycleView() {
		shareNewestRecycleView = (RecyclerView) findViewById(R.id.recyclerViewWithHeader);
		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		shareNewestRecycleView.setHasFixedSize(true);
		shareNewestRecycleView.setLayoutManager(linearLayoutManager);
		adapter = new AllCinemaAdapter(this);
		shareNewestRecycleView.setAdapter(adapter);
		adapter.setOnItemClickLitener(this);
		shareNewestRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			boolean down = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The check runs on scroll state changes, not on every frame. With 20 items, a
				// last visible index of 19 satisfies 19 >= 19, so the list is at its end.
				int lastVisibleItem = linearLayoutManager
						.findLastVisibleItemPosition();
				int totalItemCount = linearLayoutManager.getItemCount();
				if (lastVisibleItem >= totalItemCount - 1) {

					if (down && !isLoadingMore && haveNextPage) {
						isLoadingMore = true;
						onLoadMore();
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// A positive dy means the user moved toward the end of the list. Only then may the
				// end-of-list check start a load.
				down = dy > 0;
			}
		});
	}
}
