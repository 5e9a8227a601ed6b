/*
 * Shows the share feed fetched with lifeCircleList type 2 in a vertical RecyclerView, with
 * pull-to-refresh and paging when the user scrolls to the bottom. getExtView first shows the
 * cached JSON of the last page-1 response and then starts a refresh. Every load goes through
 * ShareDataAsyncTask: its constructor picks the page to request, and onPostExecute updates page,
 * haveNextPage, the cache and the adapter. Event bus messages change counts on a shown item,
 * remove it, stop video or reload page 1. The fragment registers on the bus in its constructor and
 * unregisters in onDestroy.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.ShareSelectedAttentionAdapter;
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

public class ShareAttentionFragment extends BaseFragment implements  ShareSelectedAttentionAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The raw JSON of the latest successful page-1 response is stored in ACache under this key,
     * and getTempData reads it back.
     */
    public static final String CACHE_KEY_SELECED_ATTENTION = "share_selected_attention_fragment_data";
    private LinearLayoutManager linearLayoutManager;
    private ShareSelectedAttentionAdapter shareAdapter;
    RecyclerView jingXuanRecyclerView;
    ImageView ivLine;
	/**下拉刷新*/
	CustomSwipeRefreshLayout swipeRefreshLayout;
	private ACache mCache;
	private String cacheKey = "";
	/**
	 * page is the page number the server last reported; mPage is the page the next request asks
	 * for, set from page in the task's constructor.
	 */
	private int page = 1;
	private int mPage = 1;
	private boolean haveNextPage;
	/**
	 * Set before a load starts and cleared when it finishes, so the scroll listener won't start
	 * another load-more while one is running.
	 */
	boolean isLoadingMore = false;
	/**
	 * Points at the item list of the most recent network response, so after a load-more it holds
	 * only the page just received; the event handler searches this list.
	 */
	List<ShareListItem> shareList = new ArrayList<>();
	ShareNewest shareNewest = new ShareNewest();

	public ShareAttentionFragment() {
		EventBus.getDefault().register(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_share_selected_attention;
	}

	@Override
	public void getExtView(View view) {
		initView(view);
		// getTempData needs mCache and shareAdapter, so it must run after initView; it shows the
		// stored page while the network refresh runs, and the refresh then replaces it.
		getTempData();
		getShareData(true);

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
	
	public void onEventMainThread(EventWindowFoucsChanged event) {
		// 失去焦点；停止所有视频
		if (shareAdapter != null) {
			shareAdapter.stopCurrentVideo();
		}
	}
	/**
	 * Updates the matching item by type: 1 sets the like count and like flag, 2 the comment count,
	 * 3 the forwarding count, 5 the view count, and 6 removes the item. Any other type changes
	 * nothing but still notifies the adapter. The break stops after the first matching id, which
	 * also ends the loop right after a removal that would otherwise throw
	 * ConcurrentModificationException.
	 */
	public void onEventMainThread(EventShareDetailsForwardingCommentPraiseOk event){
        int shareId = event.getShareId();
        int type = event.getType();
		for (ShareListItem s : shareList){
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
					shareList.remove(s);
				}
				shareAdapter.notifyDataSetChanged();
				break;
			}
		}
	}
	/**
	 * Either of these two string events reloads page 1; other strings are ignored.
	 */
	public void onEventMainThread(String eventType) {
        if ("push_life_circle_v3_2_ok".equals(eventType) || "share_attention_changed".equals(eventType)) { // 发送成功，刷新数据
			getShareData(true);
		}

	}
	private void initView(View view_container) {
		swipeRefreshLayout = (CustomSwipeRefreshLayout) view_container.findViewById(R.id.swipeRefreshLayout);
		ivLine = (ImageView) view_container.findViewById(R.id.ivLine);
		mCache = ACache.get(getContext());
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
		initRecycleView(view_container);

	}

    public void initRecycleView(View view) {
        jingXuanRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewWithHeader);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jingXuanRecyclerView.setHasFixedSize(true);
        jingXuanRecyclerView.setLayoutManager(linearLayoutManager);
        shareAdapter = new ShareSelectedAttentionAdapter(getContext(), 2);
        jingXuanRecyclerView.setAdapter(shareAdapter);
		shareAdapter.setOnItemClickListener(this);
		jingXuanRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			boolean down = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
				int totalItemCount = linearLayoutManager.getItemCount();

				// The check runs when the scroll state changes, using the direction from the
				// latest onScrolled. Example: with 20 items and position 19 visible after a
				// downward scroll, 19 >= 19 holds, so the next page is requested if the server
				// reported one.
				if (lastVisibleItem >= totalItemCount - 1 && down && !isLoadingMore && haveNextPage) {
					isLoadingMore = true;
					//再来加载更多
					onLoadMore();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Upward or zero movement sets down to false, so reaching the end by scrolling up
				// doesn't load more.
				down = dy > 0;
			}
		});
    }

	private void getShareData(boolean refresh){
		new ShareDataAsyncTask(refresh).execute();
	}

	public class ShareDataAsyncTask extends AsyncTask<String,Void,ResponseResult>{
		private boolean refresh;

		/**
		 * A refresh asks for page 1 and sets isLoadingMore so scrolling can't start paging in the
		 * meantime; a load-more asks for one past the last reported page, so page 2 gives mPage 3.
		 */
		public ShareDataAsyncTask(boolean refresh) {
			this.refresh = refresh;
			if (refresh){
				mPage = 1;
				isLoadingMore = true;
			}else{
				mPage = page+1;
			}
		}

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().lifeCircleList(2, mPage);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Runs on the main thread after success and failure alike, so the flag and the spinner
			// are reset even when the request fails.
			isLoadingMore = false;
			if(null != swipeRefreshLayout){
				swipeRefreshLayout.setRefreshing(false);
			}
			if (result.issuccess()){
				if (mCache != null){
					// Only a refresh, which holds page 1, overwrites the cache.
					if (refresh) {
						mCache.put(ShareAttentionFragment.CACHE_KEY_SELECED_ATTENTION,result.getText());
					}
				}

				// page and haveNextPage come from the parsed response, so the next load-more
				// continues from the page number the server returned.
				shareNewest = JsonUtil.parseObject(result.getText(), ShareNewest.class);
				page = shareNewest.getPageNo();
				haveNextPage = shareNewest.isHaveNextPage();
				setListData(shareNewest, refresh, page);
			}else {
				Utils.showShortToast(result.getMsg());
			}
			hideLoadingTips();
		}
	}

	/**
	 * Shows the cached page-1 JSON if there is any. It doesn't set shareList, so count events
	 * don't reach these cached items until a network load succeeds.
	 */
	public void getTempData(){
		String data = mCache.getAsString(CACHE_KEY_SELECED_ATTENTION);
		if(!StringHelper.isEmpty(data)){
			shareNewest = JsonUtil.parseObject(data, ShareNewest.class);
			shareAdapter.setList(shareNewest.getData(),shareNewest.getExtData());
		}
	}

	/**
	 * A refresh replaces the adapter's items and a load-more appends to them; pageSize is not read
	 * here.
	 */
	private void setListData(ShareNewest shareNewest,boolean isRefresh,int pageSize){
		shareList = shareNewest.getData();
		if(shareAdapter != null){
			if(isRefresh){
				shareAdapter.setList(shareList,shareNewest.getExtData());
			}else {
				shareAdapter.appendToList(shareList,shareNewest.getExtData());
			}
		}
	}
}
