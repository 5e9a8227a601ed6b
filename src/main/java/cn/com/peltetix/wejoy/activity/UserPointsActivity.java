/*
 * Shows the user's points list with pull-to-refresh and paging that starts when the user scrolls
 * near the end. onCreate sets up the views and at once calls onRefresh, which starts
 * queryUserPayIntegralAsyncTask for page 0; scrolling near the end starts the same task for
 * pageNo+1. Each task fetches one page off the UI thread. Its onPostExecute then updates pageNo
 * and loadNextPage from the returned page, replaces or appends the adapter's list and passes the
 * score to the adapter. The flags loadNextPage and loadingMore are shared between the scroll
 * listener and the task, and together decide whether another page request may start.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.WalletRecycleAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtilExt;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.WalletItem;
import cn.com.peltetix.wejoy.vo.WalletScore;

import java.util.List;

/**
 * 我的积分
 */
public class UserPointsActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener{
	private SwipeRefreshLayout swipeRefreshLayout; //下拉刷新
	private int pullTime = 0; //主要是用于上拉加载更多数据时判断加载次数
	/**
	 * True when the last loaded page reported a following page; only then does scrolling near the
	 * end request more.
	 */
	private boolean loadNextPage;
	/**
	 * Set while a load-more task is running so that repeated scroll events don't start duplicate
	 * page requests; cleared in onPostExecute.
	 */
	private boolean loadingMore;

	private RecyclerView recycleview;

	private WalletRecycleAdapter adapter;
	private LinearLayoutManager layoutManager;
	private Toolbar toolbar;
	/**
	 * Page number returned with the latest successful response; load-more asks for the page after
	 * it.
	 */
	private int pageNo;
	/**
	 * Page number worked out by the most recently constructed task.
	 */
	private int mPageNo=1;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_user_points);
		initViews();
		initActionBar("通用积分");
		initListener();

		// initViews must run before this, because the task's onPostExecute uses swipeRefreshLayout
		// and adapter.
		onRefresh();
	}

	private void initListener() {
		swipeRefreshLayout.setOnRefreshListener(this);
	}

	private void initViews() {

		swipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setColorSchemeResources(R.color.refresh2, R.color.refresh1,R.color.refresh4, R.color.refresh3);
		recycleview = (RecyclerView) findViewById(R.id.recycle_view);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recycleview.setLayoutManager(layoutManager);

		adapter = new WalletRecycleAdapter(this);
		recycleview.setAdapter(adapter);

		recycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				// Fires only on downward scrolls once the last visible position is within the
				// final three items; for example, with 20 items a last visible position of 17
				// passes, since 17 >= 17.
				if (lastVisibleItem >= layoutManager.getItemCount() - 3 && dy > 0) {
					if (!loadNextPage) {
						// The post-increment makes the toast appear on the second qualifying
						// scroll event after a load, not on the first one or any later one.
						if (pullTime++ == 1) {
							Utils.showShortToast("暂无更多内容");
						}
					} else if (!loadingMore) {
						onLoadMore();
						pullTime = 0;
					}
				}
			}
		});
	}
	public void onLoadMore() {
		loadingMore = true;
		new queryUserPayIntegralAsyncTask(false).execute();
	}

	@Override
	public void onRefresh() {
		new queryUserPayIntegralAsyncTask(true).execute();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_my_points, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.more:
				startActivity(new Intent(this,GroupHelpActivity.class).putExtra("url", "http://wejoy.example/scoreHelp.html")); //积分帮助
				break;
		}
		return true;
	}

	class queryUserPayIntegralAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
		private boolean isRefresh;
		private int requestPageNo;
		public queryUserPayIntegralAsyncTask(boolean isRefresh) {
			this.isRefresh = isRefresh;
			// The page number is fixed here on the UI thread and copied to requestPageNo, so later
			// tasks that change the shared fields don't alter this request.
			if (isRefresh){
				mPageNo = 0;
			}else {
				mPageNo = pageNo+1;
			}
			requestPageNo = mPageNo;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryUserPayIntegral(requestPageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult responseResult) {
			super.onPostExecute(responseResult);
			if (!isRefresh) {
				loadingMore = false;
			}
			// The refresh spinner is stopped on success and on failure alike.
			swipeRefreshLayout.setRefreshing(false);
			if (responseResult.issuccess()) {
				//积分
				PageUtilExt<WalletItem, WalletScore> page = (PageUtilExt<WalletItem, WalletScore>) responseResult.getObj();

				pageNo = page.getPageNo();
				loadNextPage = page.isHaveNextPage();
				List<WalletItem> data = page.getData();
				if (isRefresh) {
					// A null or empty first page shows the tips layout instead of the list.
					if (data!=null&&data.size()>0){
						hideTipsLayout();
						adapter.setList(data);

					}else {
						showTipsLayout("暂无积分，快去赚取吧！");
					}
				} else {
					adapter.appendToList(data);

				}

				WalletScore extData = page.getExtData();
				adapter.setScore(extData.getScore());


			} else {
				Utils.showShortToast(responseResult.getMsg());
			}
		}
	}
}
