/*
 * Shows a vertically scrolling list of share items for one list type, fetched page by page through
 * DataAccessManager.lifeCircleList. When the view is built, the layout and adapter are set up, any
 * cached first-page JSON is shown at once, and a refresh task then fetches page 1. The scroll
 * listener asks for the next page once the user has scrolled down to the last row. The page,
 * haveNextPage and isLoadingMore fields carry the paging state from one task to the next. EventBus
 * events, delivered on the main thread, update counters on listed items, stop video playback or
 * start a reload.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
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

public class ShareSelectedAttentionFragment extends BaseFragment
        implements ShareSelectedAttentionAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Key under which the raw JSON of the last successful refresh is stored in ACache; getTempData
     * reads it back to fill the list before the network answers.
     */
    public static final String CACHE_KEY_SELECED_ATTENTION = "share_selected_attention_fragment_data";
    ImageView ivLine;
    RecyclerView jingXuanRecyclerView;
    CustomSwipeRefreshLayout swipeRefreshLayout;
    private String cacheKey = "";
    private LinearLayoutManager linearLayoutManager; //垂直
    private ShareSelectedAttentionAdapter shareAdapter;
    private ACache mCache;
    private int objectId;

    /**
     * page is the page number the server reported in its last successful response; mPage is the
     * page the next task asks for, set in the task constructor.
     */
    private int page = 1;
    private int mPage = 1;
    private boolean haveNextPage;
    /**
     * Set by the scroll listener before a load-more request and cleared in onPostExecute, so
     * reaching the end again does not start a second request while one is pending.
     */
    boolean isLoadingMore = false;
    /**
     * Items currently listed; the event handlers search this list, and each refresh or cache read
     * replaces it.
     */
    List<ShareListItem> shareList = new ArrayList<>();
    ShareNewest shareNewest = new ShareNewest();

    private int type;

    /** The one the system uses when it rebuilds the fragment; the type comes from its arguments. */
    public ShareSelectedAttentionFragment() {
        // Both constructors pass through here, so every instance is registered; onDestroy holds
        // the matching unregister call.
        EventBus.getDefault().register(this);
    }

    public ShareSelectedAttentionFragment(int type) {
        // Delegating to the no-argument constructor keeps the EventBus registration, and the type
        // is also written into the arguments so getExtView can read it back.
        this();
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_selected_attention;
    }

    @Override
    public void getExtView(View view) {
        // The argument value overrides the field, so a fragment built through the no-argument
        // constructor still gets its type before the adapter is created.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // initView must run first, because getTempData uses the cache and adapter it creates;
        // cached items appear at once and are then replaced by the page-1 result of the refresh.
        initView(view);
        getTempData();
        getShareData(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter is null if the view was never built, so the video is stopped only when one
        // can exist.
        if (shareAdapter != null) {
            shareAdapter.stopCurrentVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onLoadMore() {
        getShareData(false);
    }

    @Override
    public void onRefresh() {
        getShareData(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        Utils.showShortToast("is clicked");
    }

    public void onEventMainThread(EventWindowFoucsChanged event) {
        if (shareAdapter != null) {
            shareAdapter.stopCurrentVideo();
        }
    }

    public void onEventMainThread(EventShareDetailsForwardingCommentPraiseOk event) {
        int shareId = event.getShareId();
        int type = event.getType();

        //更新内部数据
        for (ShareListItem s : shareList) {
            // Only the first item with a matching id is touched: an event with type 2 and a
            // comment count of 7 sets that item's count to 7, redraws the list and stops the loop.
            // Type 6 removes the item, and the break right after ends the loop before it steps
            // through the changed list. Any other type leaves the item as it is but still redraws.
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
                    shareList.remove(s);
                }
                shareAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void onEventMainThread(String eventType) {
        // Either of these two event strings starts a full reload from page 1.
        if ("push_life_circle_v3_2_ok".equals(eventType)
                || "share_attention_changed".equals(eventType)) {
            getShareData(true);
        }
    }

    /**
     * 初始化
     *
     * @param view_container
     */
    private void initView(View view_container) {
        swipeRefreshLayout = (CustomSwipeRefreshLayout) view_container.findViewById(R.id.swipeRefreshLayout);
        ivLine = (ImageView) view_container.findViewById(R.id.ivLine);
        mCache = ACache.get(getContext());
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
        initRecycleView(view_container);
    }

    /**
     * 设置adapter
     */
    public void initRecycleView(View view) {
        jingXuanRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewWithHeader);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jingXuanRecyclerView.setHasFixedSize(true);
        jingXuanRecyclerView.setLayoutManager(linearLayoutManager);
        shareAdapter = new ShareSelectedAttentionAdapter(getContext(),type);
        jingXuanRecyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(this);
        // Load-more is checked when the scroll state changes, not on each scroll step; with 20
        // rows, a last visible position of 19 gives 19 >= 19, and if the last step moved down and
        // haveNextPage is true, the next page is requested.
        jingXuanRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean down = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                if(lastVisibleItem >= totalItemCount - 1 && down){
                    if(isLoadingMore){
                        return;
                    }
                    if (haveNextPage) {
                        isLoadingMore = true;
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the latest step scrolled toward the end of the list; this
                // flag keeps an upward drag at the bottom from loading more.
                down = dy > 0;
            }
        });
    }

    /**
     * 获取列表数据
     *
     * @param refresh
     */
    private void getShareData(boolean refresh) {
        new ShareDataAsyncTask(refresh).execute();
    }

    /**
     * 读取缓存的列表数据
     */
    public void getTempData() {
        // Nothing is shown when the cache entry is missing or empty; otherwise shareList is
        // replaced by the cached items so the event handlers can find them.
        String data = mCache.getAsString(CACHE_KEY_SELECED_ATTENTION);
        if (!StringHelper.isEmpty(data)) {
            shareNewest = JsonUtil.parseObject(data, ShareNewest.class);
            shareList = shareNewest.getData();
            shareAdapter.setList(shareList, shareNewest.getExtData());
        }
    }

    private void setListData(ShareNewest shareNewest, boolean isRefresh, int page) {
        // On refresh shareList is replaced by the page just received; appended pages are added
        // to the list already shown, which the event handlers search.
        if (isRefresh) {
            shareList = shareNewest.getData();
        }
        if (shareAdapter != null) {
            if (isRefresh) {
                shareAdapter.setList(shareList, shareNewest.getExtData());
            } else {
                shareAdapter.appendToList(shareNewest.getData(), shareNewest.getExtData());
            }
        }
    }

    /**
     * 获取列表数据
     */
    public class ShareDataAsyncTask extends AsyncTask<String, Void, ResponseResult> {

        private boolean refresh;

        /**
         * The page is chosen on the main thread before the task runs: a refresh asks for 1, and a
         * load-more asks for one past the last page the server returned, so after page 2 it asks
         * for 3.
         */
        public ShareDataAsyncTask(boolean refresh) {
            this.refresh = refresh;
            if (refresh) {
                mPage = 1;
            } else {
                mPage = page + 1;
            }
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            // Runs on a background thread and reads mPage when it runs.
            return DataAccessManager.getInstance().lifeCircleList(type, mPage);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Cleared whether or not the request succeeded, so scrolling to the end can try again;
            // page only moves forward on success, so a retry asks for the same page.
            isLoadingMore = false;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (result.issuccess()) {
                if (mCache != null) {
                    // Only a refresh, which holds page 1, overwrites the cache.
                    if (refresh) {
                        mCache.put(CACHE_KEY_SELECED_ATTENTION, result.getText());
                    }
                }
                shareNewest = JsonUtil.parseObject(result.getText(), ShareNewest.class);
                // The server's page number, not mPage, becomes the base for the next load-more.
                page = shareNewest.getPageNo();
                haveNextPage = shareNewest.isHaveNextPage();
                setListData(shareNewest, refresh, page);
            } else {
                Utils.showShortToast(result.getMsg());
            }
            // Reached on both success and failure.
            hideLoadingTips();
        }
    }
}
