/*
 * Shows the share feed fetched with lifeCircleList type 1 in a vertical RecyclerView, with
 * pull-to-refresh and paging at the bottom. getExtView shows the cached page-1 JSON, starts a
 * refresh and then registers on the event bus; onDestroy unregisters. ShareDataAsyncTask fixes the
 * requested page in its constructor and, when the request completes, updates page, haveNextPage,
 * the cache and the adapter. Bus events change or remove a shown item, stop video when focus
 * changes, or reload page 1.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.AsyncTask;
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
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.vo.EventShareDetailsForwardingCommentPraiseOk;
import cn.com.peltetix.wejoy.vo.EventWindowFoucsChanged;
import cn.com.peltetix.wejoy.vo.ShareListItem;
import cn.com.peltetix.wejoy.vo.ShareNewest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShareNewestFragment extends BaseFragment implements ShareNewestAdapter.OnItemClickLitener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The raw JSON of the latest successful page-1 response is stored under this key and read back
     * by getTempData.
     */
    private static final String CACHE_KEY = "share_newest_fragment_data";
    RecyclerView shareNewestRecycleView;
    ImageView ivLine;
    private LinearLayoutManager linearLayoutManager;
    private ShareNewestAdapter shareNewestAdapter;
	/**下拉刷新*/
	CustomSwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Holds the items from the cache or from the latest response (after a load-more, only that
	 * page's items); the event handler and refresh work on this list.
	 */
	List<ShareListItem> shareNewestList = new ArrayList<>();
	ShareNewest shareNewest = new ShareNewest();
	private ACache mCache;
	boolean isLoadingMore = false;

	/**
	 * page is the page number the server last reported; mPage is the page the next request asks
	 * for.
	 */
	private int page = 1;
	private int mPage = 1;
	private boolean haveNextPage;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_share_newest;
	}

	@Override
	public void getExtView(View view) {
		initView(view);
		getTempData();
		getShareData(true);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onLoadMore() {
		// 获取分享列表数据
		getShareData(false);
	}

	@Override
	public void onRefresh() {
		getShareData(true);
	}

	@Override
	public void onItemClick(View view, int position) {
	}

	private void initView(View container) {
		swipeRefreshLayout = (CustomSwipeRefreshLayout) container.findViewById(R.id.swipeRefreshLayout);
		ivLine = (ImageView) container.findViewById(R.id.ivLine);
		ivLine.setVisibility(View.VISIBLE);
		mCache = ACache.get(getContext());
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3,
				R.color.refresh4);
		initRecycleView(container);
	}

	public void initRecycleView(View view) {
		shareNewestRecycleView = (RecyclerView) view.findViewById(R.id.recyclerViewWithHeader);
		linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		shareNewestRecycleView.setHasFixedSize(true);
		shareNewestRecycleView.setLayoutManager(linearLayoutManager);
		shareNewestAdapter = new ShareNewestAdapter(getContext());

		shareNewestRecycleView.setAdapter(shareNewestAdapter);
		shareNewestAdapter.setOnItemClickLitener(this);
		shareNewestRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			boolean down = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
				int totalItemCount = linearLayoutManager.getItemCount();

				// Example: with 20 items and position 19 visible after a downward scroll, 19 >= 19
				// holds, so page+1 is requested if haveNextPage is true and no load is running.
				if (lastVisibleItem >= totalItemCount - 1 && down && !isLoadingMore && haveNextPage) {
					isLoadingMore = true;
					//再来加载更多
					onLoadMore();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Only a downward scroll (dy > 0) lets reaching the end trigger a load-more.
				down = dy > 0;
			}
		});
	}

	/**
	 * Also points shareNewestList at the cached items, so bus events can update them before any
	 * network load finishes.
	 */
	public void getTempData(){
		String data = mCache.getAsString(CACHE_KEY);
		if(!StringHelper.isEmpty(data)){
			shareNewest = JsonUtil.parseObject(data, ShareNewest.class);
			shareNewestList = shareNewest.getData();
			shareNewestAdapter.setList(shareNewestList);
		}
	}

	/**
	 * Registration happens in getExtView after initView, so shareNewestAdapter is already set
	 * whenever this is called.
	 */
	public void onEventMainThread(EventWindowFoucsChanged event) {
		// 失去焦点；停止所有视频
		shareNewestAdapter.stopCurrentVideo();
	}
	public void onEventMainThread(String eventType) {
        if ("push_life_circle_v3_2_ok".equals(eventType) || "share_attention_changed".equals(eventType)) { // 发送成功，刷新数据
			getShareData(true);
		}

	}
	/**
	 * Type 1 sets the like count and like flag, 2 the comment count, 3 the forwarding count, 5 the
	 * view count, and 6 removes the item. Breaking right after the first match also ends the loop
	 * before a removal could cause a ConcurrentModificationException.
	 */
	public void onEventMainThread(EventShareDetailsForwardingCommentPraiseOk event){
        int shareId = event.getShareId();
        int type = event.getType();
		for (ShareListItem s : shareNewestList){
			if (shareId == s.getId()){
				if (type == 1){
					s.setUserLikeCount(event.getPraiseNum());
					s.setUserLikeFlag(1);
				}else if (type == 2){
					s.setCommentCount(event.getCommentNum());
				}else if (type == 3){
					s.setForwardingCount(event.getForwardingNum());
				}else if (type == 5){
					s.setViewCount(event.getViewCount());
				}else if (type == 6){
					shareNewestList.remove(s);
				}
				shareNewestAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	private void getShareData(boolean refresh){
		new ShareDataAsyncTask(refresh).execute();
	}

	public class ShareDataAsyncTask extends AsyncTask<String, Void, ResponseResult> {
		private boolean refresh;
		private int requestPage;

		/**
		 * requestPage copies mPage here, so doInBackground asks for the page chosen at
		 * construction even if a later task changes mPage; for example, page 2 gives requestPage 3
		 * for a load-more.
		 */
		public ShareDataAsyncTask(boolean refresh) {
			this.refresh = refresh;
			if (refresh) {
				mPage = 1;
				isLoadingMore = true;
			} else {
				mPage = page + 1;
			}
			requestPage = mPage;
		}

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().lifeCircleList(1, requestPage);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Reset after both outcomes so paging and pull-to-refresh can start again.
			isLoadingMore = false;
			swipeRefreshLayout.setRefreshing(false);
			if (result.issuccess()) {
				// Only a refresh, which holds page 1, overwrites the cache.
				if (refresh) {
					mCache.put(CACHE_KEY, result.getText());
				}
				shareNewest = JsonUtil.parseObject(result.getText(), ShareNewest.class);
				// page and haveNextPage are taken from the server's response, not from
				// requestPage.
				page = shareNewest.getPageNo();
				haveNextPage = shareNewest.isHaveNextPage();
				setListData(shareNewest, refresh, page);
			}else{
				Utils.showShortToast(result.getMsg());
			}
			hideLoadingTips();
		}
	}

	/**
	 * A refresh replaces the adapter's items and a load-more appends to them; pageSize is not read
	 * here.
	 */
	private void setListData(ShareNewest shareNewest,boolean isRefresh,int pageSize){
		shareNewestList = shareNewest.getData();
		if(isRefresh){
			shareNewestAdapter.setList(shareNewestList);
		}else {
			shareNewestAdapter.appendToList(shareNewestList);
		}
	}

	/**
	 * Empties the current list and refills it in place, keeping the same reference, with the items
	 * of the given object rather than from a network request, then asks the adapter to redraw.
	 */
	public void refresh(ShareNewest shareNewest) {
        shareNewestList.clear();
        shareNewestList.addAll(shareNewest.getData());
		shareNewestAdapter.notifyDataSetChanged();
	}
}
