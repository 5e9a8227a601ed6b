/*
 * Shows the share list of the user whose id arrives in the intent, with the own-shares title when
 * that id equals the signed-in user's. On create it first fills the list from JSON cached under
 * CACHE_KEY, then requests page 1. ShareDataAsyncTask fetches a page, caches the reply to a
 * refresh, and passes the parsed page to setListData, which replaces or extends the adapter's
 * rows. The scroll listener starts a load-more once the last item is visible after a downward
 * scroll, guarded by isLoadingMore and haveNextPage. EventBus events update counts in shareList or
 * remove a share; the activity registers in onCreate and unregisters in onDestroy.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.ShareNewestAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.vo.EventShareDetailsForwardingCommentPraiseOk;
import cn.com.peltetix.wejoy.vo.ShareListItem;
import cn.com.peltetix.wejoy.vo.ShareNewest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SharePersonalCenterActivity extends BaseSwipeBackActivity implements ShareNewestAdapter.OnItemClickLitener,
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Cache key for the raw JSON of the last successful refresh reply; the key does not include
	 * userId.
	 */
	private static final String CACHE_KEY = "share_person_center_activity";
	RecyclerView recyclerViewWithHeader;
	CustomSwipeRefreshLayout swipeRefreshLayout;
	private LinearLayoutManager linearLayoutManager;
	private ShareNewestAdapter shareAdapter;
	private ACache mCache;
	/**
	 * Set from each successful reply and false until the first one arrives, so the cached list
	 * alone can never trigger a load-more.
	 */
	private boolean haveNextPage;
	List<ShareListItem> shareList = new ArrayList<ShareListItem>();
	ShareNewest shareNewest = new ShareNewest();
	/**
	 * The scroll listener sets this true before a load-more, and onPostExecute resets it whether
	 * the request succeeds or fails, so reaching the bottom once starts only one request.
	 */
	boolean isLoadingMore = false;
	/**
	 * page holds the page number the server last returned; mPage holds the page the newest task
	 * asked for.
	 */
	private int page = 1;
	private int mPage = 1;
	ImageView ivLine;
	private int userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_share_newest);
		initIntentData();
		// userId is 0 when the intent carries no extra, and initIntentData must run before this
		// comparison.
		initActionBar(userId == UserStateUtil.getInstace().getUserId() ? "我的分享" : "分享");
		initView();
		// The cached list is shown first, so the screen has content while the page-1 request is in
		// flight.
		getTempData();
		getShareData(true);
		// 注册事件
		EventBus.getDefault().register(this);
	}

	/**
	 * Finds the share by id and applies the change named by type: 1 sets the like count and liked
	 * flag, 2 the comment count, 3 the forwarding count, 5 the view count, and 6 removes the
	 * share; any other type only redraws. The break right after ends the loop, so iteration never
	 * continues over a list that was just changed.
	 */
	public void onEventMainThread(EventShareDetailsForwardingCommentPraiseOk event) {
		int shareId = event.getShareId();
		int type = event.getType();
		for (ShareListItem s : shareList) {
			if (shareId == s.getId()) {
				if (type == 1) {
					s.setUserLikeCount(event.getPraiseNum());
					s.setUserLikeFlag(1);
				} else if (type == 2) {
					s.setCommentCount(event.getCommentNum());
				} else if (type == 3) {
					s.setForwardingCount(event.getForwardingNum());
				} else if (type == 5) {
					s.setViewCount(event.getViewCount());
				} else if (type == 6) {
					// 删除
					shareList.remove(s);
				}
				shareAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onItemClick(View view, int position) {}

	@Override
	public void onRefresh() {
		getShareData(true);
	}

	public void initIntentData() {
		userId = getIntent().getIntExtra("userId", 0);
	}

	private void initView() {
		swipeRefreshLayout = (CustomSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		ivLine = (ImageView) findViewById(R.id.ivLine);
		ivLine.setVisibility(View.VISIBLE);
		mCache = ACache.get(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3,
				R.color.refresh4);
		initRecycleView();
	}

	public void initRecycleView() {
		recyclerViewWithHeader = (RecyclerView) findViewById(R.id.recyclerViewWithHeader);
		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 默认就是垂直方向的，可不写
		recyclerViewWithHeader.setHasFixedSize(true);
		recyclerViewWithHeader.setLayoutManager(linearLayoutManager);
		shareAdapter = new ShareNewestAdapter(this);
		recyclerViewWithHeader.setAdapter(shareAdapter);
		shareAdapter.setOnItemClickLitener(this);

		recyclerViewWithHeader.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Holds the direction of the latest scroll step, so a load-more starts only on a
			// downward scroll.
			boolean down = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// 如果最后一个可视项目是最后一个项目
				int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
				int totalItemCount = linearLayoutManager.getItemCount();
				// Checked when the scroll state changes. With 10 items, a last visible index of 9
				// meets totalItemCount - 1.
				if (lastVisibleItem >= totalItemCount - 1 && down && !isLoadingMore && haveNextPage) {
					isLoadingMore = true;
					onLoadMore();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				down = dy > 0;// dy > 0 表示列表向下滚动
			}

		});
	}

	public void getTempData() {
		String data = mCache.getAsString(CACHE_KEY);
		if (!StringHelper.isEmpty(data)) {
			// The cached JSON has the same ShareNewest shape that ShareDataAsyncTask stores after
			// a refresh.
			shareNewest = JsonUtil.parseObject(data, ShareNewest.class);
			shareList = shareNewest.getData();
			shareAdapter.setList(shareList);
		}
	}

	public void onLoadMore() {
		getShareData(false);
	}

	/**
	 * @Description:获取分享数据
	 * @param refresh
	 * @return:void
	 */
	private void getShareData(boolean refresh) {
		new ShareDataAsyncTask(refresh).execute();
	}

	private void setListData(ShareNewest shareNewest, boolean isRefresh, int pageSize) {
		// On refresh shareList is replaced by the page just received; appended pages are added
		// to the list already shown, which onEventMainThread searches.
		if (isRefresh) {
			shareList = shareNewest.getData();
			shareAdapter.setList(shareList);
		} else {
			shareAdapter.appendToList(shareNewest.getData());
		}
	}

	/**
	 * Clears and refills the current shareList object in place instead of replacing it, then
	 * redraws.
	 */
	public void refresh(ShareNewest shareNewest) {
		shareList.clear();
		shareList.addAll(shareNewest.getData());
		shareAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取分享列表数据
	 */
	public class ShareDataAsyncTask extends AsyncTask<String, Void, ResponseResult> {
		private boolean refresh;
		private int requestPage;

		public ShareDataAsyncTask(boolean refresh) {
			this.refresh = refresh;
			if (refresh) {
				// This sets the activity's mPage field; the task keeps its own copy. For example, after page
				// 2, load-more requests page 3.
				mPage = 1;
			} else {
				mPage = page + 1;
			}
			requestPage = mPage;
		}

		@Override
		protected ResponseResult doInBackground(String... params) {
			// Runs off the main thread with the page fixed when the task was built and the userId
			// read from the intent.
			return DataAccessManager.getInstance().getSharePersonCenterData(requestPage, userId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			isLoadingMore = false;
			swipeRefreshLayout.setRefreshing(false);
			if (result.issuccess()) {
				// Only a successful refresh reply, which holds page 1, overwrites the cached JSON.
				if (refresh) {
					mCache.put(CACHE_KEY, result.getText());
				}
				// page and haveNextPage come from the server's reply, so the next load-more asks
				// for the page after the one actually returned.
				shareNewest = JsonUtil.parseObject(result.getText(), ShareNewest.class);
				page = shareNewest.getPageNo();
				haveNextPage = shareNewest.isHaveNextPage();
				setListData(shareNewest, refresh, page);
			} else {
				Utils.showShortToast(result.getMsg());
			}
			// Runs after both branches, so the loading tip is hidden even when the request fails.
			hideLoadingTips();
		}
	}

}
