/*
 * Shows a paged list of cinemas under an ad banner in a RecyclerView, filled first from cached
 * JSON and then from the server. getExtView sets up the views, restores the cached banner and
 * first page in setTempData, then calls onRefresh, which starts QueryStgList for page 1 and
 * QueryStgAd for the banner. Scrolling down near the end of the list calls onLoadMore, which
 * requests the page after the last one received and appends it. The page, haveNextPage and
 * isLoadingMore fields carry paging state between the scroll listener and the list task; only page
 * 1 and the banner are cached.
 */
package cn.com.peltetix.wejoy.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.BusinessDetailActivity;
import cn.com.peltetix.wejoy.adapter.HomeListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.Cinema;
import cn.com.peltetix.wejoy.vo.CinemaAd;
import cn.com.peltetix.wejoy.vo.CinemaMain;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class HomeListFragment extends BaseFragment implements HomeListAdapter.onClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recycleview;
    private LinearLayoutManager layoutManager;
    private HomeListAdapter adapter;
    private SwipeRefreshLayout swiperefresh_layout;
    private CinemaMain cinemas;
    private List<Cinema> list = new ArrayList<>();
    /**
     * Set by the scroll listener just before onLoadMore and cleared when a list task finishes, so
     * further scroll events do not start a second load for the same page.
     */
    boolean isLoadingMore = false;
    List<CinemaAd> cinemaAds = new ArrayList<CinemaAd>();
    private LinearLayout hotActivitry;
    private ACache mCache;
    /**
     * CACHE_KEY holds the raw banner ad array JSON and CACHE_KEY_CONTENT the raw JSON of the first
     * list page.
     */
    private static final String CACHE_KEY = "cinema_activity_banner";
    private static final String CACHE_KEY_CONTENT = "cinema_activity_content";
    private static final String CACHE_KEY_BANNER_URL = "cinema_activity_banner_url";
    @Override
    public void getExtView(View view) {
        initView(view);
        setTempData();
        onRefresh();
    }
    private void initView(View view) {
        mCache = ACache.get(getActivity());
        swiperefresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh_layout);
        swiperefresh_layout.setOnRefreshListener(this);
        swiperefresh_layout.setColorSchemeResources(R.color.refresh2,R.color.refresh1,R.color.refresh4,R.color.refresh3);
        recycleview = (RecyclerView) view.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置RecyclerView 布局方式为竖向布局
        recycleview.setLayoutManager(layoutManager);
        adapter = new HomeListAdapter(getActivity());
        adapter.setOnClickListener(this);
        recycleview.setAdapter(adapter);
        //滑到底部时加载更多
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the last onScrolled moved the content with a positive dy, so loading more
            // is only triggered while scrolling toward the end, not back up.
            boolean down = false;

            /**
             * 在滑动状态改变时，拿到最后一个可见的item的位置
             *
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();

                // Example: with totalItemCount 12, loading starts once lastVisibleItem reaches 10,
                // because 10 >= 12 - 2; the next page is requested before the very end is visible.
                if (lastVisibleItem >= totalItemCount - 2 && down) {
                    // haveNextPage starts false, so no load-more happens until a list response
                    // reports another page.
                    if (!isLoadingMore && haveNextPage) {
                        isLoadingMore = true;
                        onLoadMore();
                    }
                }
            }

            /**
             * 滑动时的回调，包括X轴和Y轴，通过这个函数来判断滑动方向
             *
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                down = dy > 0;
            }
        });
    }
    /**
     * Holds the pageNo from the last successful list response rather than a local counter;
     * QueryStgList adds 1 to it for load-more.
     */
    private int page = 0;             //查询列表
    private boolean haveNextPage;//是否还有下一页
    public void onLoadMore() {
        new QueryStgList(false).execute();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the banner row, so cinema rows are shifted by one; tapping position 3
        // opens the cinema at adapter index 2 and passes its id as "placeId".
        if (position != 0){//第一个是广告页
            Cinema cinema = adapter.getItem(position - 1);
            startActivity(new Intent(getActivity(), BusinessDetailActivity.class).putExtra("placeId",cinema.getId()));
        }

    }
    @Override
    public void onClick(View v) {
        v.getId();
    }
    /*下拉刷新*/
    public void setRefresh() {
        swiperefresh_layout.setEnabled(true);
    }
    public void closeRefresh() {
        swiperefresh_layout.setEnabled(false);
    }
    @Override
    public void onRefresh() {
        // Both tasks call setRefreshing(false) when done, so the spinner stops as soon as the
        // first of them finishes.
        new QueryStgList(true).execute();
        new QueryStgAd().execute();
    }
    private void setTempData() {
       // Any error while parsing the cached data is caught and printed, abandoning the rest of the
       // restore and leaving the network results to fill the screen.
       try {
           String json = mCache.getAsString(CACHE_KEY);
           String jsonContent = mCache.getAsString(CACHE_KEY_CONTENT);
           if (!StringHelper.isEmpty(json)) {
               cinemaAds = JSON.parseArray(json, CinemaAd.class);
               // The banner row is shown before it is filled, matching what QueryStgAd does for a
               // fresh response.
               adapter.showListBanner();
               adapter.showBanner(prepareBannerData(cinemaAds), cinemaAds);
           }
           if (!StringHelper.isEmpty(jsonContent)) {
               cinemas = JsonUtil.parseObject(jsonContent, CinemaMain.class);
               list = cinemas.getData();
               adapter.setList(list);
           }
       } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class QueryStgList extends AsyncTask<String, Void, ResponseResult> {
        private boolean refresh;//是否清空数据: true 是,false 否
        private int mPage;//本次请求的页码
        public QueryStgList(boolean refresh) {
            this.refresh = refresh;
            // A refresh always asks for page 1; a load-more reads page when the task is
            // constructed, so after pageNo 3 it asks for 4.
            if (refresh) {
                mPage = 1;
            } else {
                mPage = page + 1;
            }
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().queryStgList(mPage, 0);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Cleared on success and failure alike, so a failed load-more can be retried by
            // scrolling again.
            isLoadingMore = false;
            swiperefresh_layout.setRefreshing(false);
            if (result.issuccess()) {
                // Only a refresh, which holds page 1, overwrites the cache.
                if (refresh) {
                    mCache.put(CACHE_KEY_CONTENT, result.getText());
                }
                cinemas = JsonUtil.parseObject(result.getText(), CinemaMain.class);
                list = cinemas.getData();
                haveNextPage = cinemas.isHaveNextPage();
                // page follows the server's pageNo, not mPage, so the next load-more continues
                // from whatever page the server returned.
                page=cinemas.getPageNo();
                // A refresh replaces the adapter's rows; a load-more appends the new page after
                // them.
                if (refresh) {
                    adapter.setList(list);
                } else {
                    adapter.appendToList(list);
                }
            } else {
                // On failure page and haveNextPage are unchanged, so the next load-more requests
                // the same page again.
                Utils.showShortToast(result.getMsg());

            }
        }
    }
    public class QueryStgAd extends AsyncTask<String, Void, ResponseResult> {
        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().queryStgAd();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            swiperefresh_layout.setRefreshing(false);
            hideLoadingTips();
            if (result.issuccess()) {
                mCache.put(CACHE_KEY, result.getText());
                cinemaAds = JSON.parseArray(result.getText(), CinemaAd.class);
                // A null parse result hides the banner row instead of showing it empty.
                if (cinemaAds != null){
                    adapter.showListBanner();
                    adapter.showBanner(prepareBannerData(cinemaAds), cinemaAds);
                } else {
                    adapter.hideListBanner();
                }
            }else {
                Utils.showShortToast(result.getMsg());

            }
        }
    }
    //提取广告图片地址
    public List<String> prepareBannerData(List<CinemaAd> cinemaAds) {
        // Builds one image URL per ad in list order, so URL i matches cinemaAds[i], which is
        // passed alongside to showBanner; an empty ad list gives an empty URL list.
        List<String> urlList = new ArrayList<String>();
        for (int i=0 ; i<cinemaAds.size();i++){
            CinemaAd cinemaAd = cinemaAds.get(i);
            urlList.add(cinemaAd.getImageUrl());
        }
        return urlList;
    }

    public void refreshCircle() {
        // The null check lets this be called before getExtView has created the adapter.
        if (adapter != null){
            adapter.refreshNewLife();
        }
    }
}
