/*
 * Shows a paged list of the user's score log entries from DataAccessManager. A swipe refresh
 * reloads page 1 and replaces the list, and the XListView load-more fetches the next page and
 * appends it. pageNo is the shared page cursor: each GoldRecordAyncTask resets or advances it in
 * its constructor, and a failed load-more rolls it back. Raw text of a non-empty refresh is cached
 * in ACache under CACHE_KEY.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.GoldTaskRecordAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.GoldDetails;
import cn.com.peltetix.wejoy.vo.GoldTaskRecord;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {
    private XListView xListView;
    private GoldTaskRecord goldRecord = new GoldTaskRecord();
    private List<GoldDetails> goldDetailses = new ArrayList<>();
    public static final String CACHE_KEY = "fragment_gold_record";
    private CustomSwipeRefreshLayout swipeRefreshLayout;
    private GoldTaskRecordAdapter goldTaskAdapter;
    private ACache mCache;
    /**
     * One-based number of the last page requested, shared by all tasks.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_x_listview;
    }

    @Override
    public void getExtView(View view) {
        initView(view);
        getTempData();
        refreshGoldRecordData(true);
    }

    @Override
    public void onLoadMore() {
        refreshGoldRecordData(false);
    }

    @Override
    public void onRefresh() {
        refreshGoldRecordData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    private void initView(View view) {
        mCache = ACache.get(getActivity());
        swipeRefreshLayout = (CustomSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2,
                R.color.refresh3, R.color.refresh4);
        //列表和adapter的初始化
        xListView = (XListView) view.findViewById(R.id.xListViewCarefullFragment);
        xListView.setDividerHeight(0);
        // Load-more starts disabled and turns on only when a response reports another page; the
        // list's own pull-refresh stays off because the swipe layout handles refreshing.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        goldTaskAdapter = new GoldTaskRecordAdapter(getContext(), 2);
        xListView.setAdapter(goldTaskAdapter);
    }

    public void getTempData() {

    }

    /*刷新数据*/
    public void refreshGoldRecordData(final boolean isRefresh) {
        new GoldRecordAyncTask(isRefresh).execute();
    }


    /**
     * 刷新数据
     */
    class GoldRecordAyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private boolean refresh = false;
        private final int page;

        /**
         * The page is fixed here on the UI thread before the request runs. For example, pageNo 2
         * with a load-more becomes 3 and this task asks for page 3, while a refresh sets both to
         * 1.
         */
        public GoldRecordAyncTask(boolean refresh) {
            this.refresh = refresh;
            if (refresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            page = pageNo;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().queryUserScoreLogDetail(page);
        }

        @Override
        protected void onPostExecute(final ResponseResult result) {
            GoldRecordFragment.this.hideLoadingTips();
            // Both views are null-checked before the refresh spinner and load-more footer are
            // stopped.
            if (swipeRefreshLayout != null && xListView != null) {
                swipeRefreshLayout.setRefreshing(false);
                xListView.stopLoadMore();
            }
            if (result.issuccess()) {
                // An unparseable body becomes an empty record and a null list becomes an empty
                // one, so the steps below need no further null handling.
                goldRecord = JsonUtil.parseObject(result.getText(), GoldTaskRecord.class); //解析json数据
                if (goldRecord == null) {
                    goldRecord = new GoldTaskRecord();
                }
                goldDetailses = goldRecord.getData(); //获取list数据
                if (goldDetailses == null) {
                    goldDetailses = new ArrayList<>();
                }
                /*缓存数据*/
                if (refresh && goldDetailses.size() > 0) {
                    mCache.put(CACHE_KEY,
                            result.getText());
                }
                // Page 1 always replaces the adapter's contents, and any later page is appended.
                if (refresh || page == 1) {
                    goldTaskAdapter.refreshToList(goldDetailses);
                } else {
                    goldTaskAdapter.appendToList(goldDetailses);
                }
                /**
                 * 是否有下一页数据
                 */
                if (goldRecord.isHaveNextPage()) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                if (goldRecord == null || goldDetailses.size() == 0) {
                    showTipsLayout("很抱歉没搜索到相关结果...");
                } else {
                    hideTipsLayout();
                }
            } else {
                // The cursor is rolled back only if no other task has moved it since. For example,
                // a failed page 3 returns pageNo to 2 so the next load-more retries page 3, but a
                // refresh that reset it to 1 meanwhile is left alone.
                if (!refresh && pageNo == page) {
                    pageNo--;
                }
                Utils.showShortToast(result.getMsg());
            }
        }
    }


}
