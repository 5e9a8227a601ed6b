/*
 * Shows the score log returned by queryUserScoreLogToday in a list, first from a cached JSON copy
 * and then from a fresh server query. getExtView wires the views and cache in initView, fills the
 * adapter from the cache, then starts GoldTodayTaskAyncTask; the swipe gesture starts the same
 * task again. On success the task parses the response into a GoldTaskRecord, stores the raw text
 * under CACHE_KEY for the next start, posts the record on the default EventBus and replaces the
 * adapter's rows. Both paths write the shared goldTask and goldDetailses fields, which hold the
 * most recently parsed record.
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
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.GoldDetails;
import cn.com.peltetix.wejoy.vo.GoldTaskRecord;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币任务记录
 */
public class GoldTaskFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {

    /**
     * Key for the raw JSON of the last successful response; getTempData reads it and onPostExecute
     * writes it.
     */
    public static final String CACHE_KEY= "fragment_gold_task";
    private CustomSwipeRefreshLayout swipeRefreshLayout;
    private XListView xListView;
    private GoldTaskRecordAdapter goldTaskAdapter;
    /**
     * Both fields start as empty objects so they are non-null before any data arrives, and each
     * parse replaces them rather than merging into them.
     */
    private GoldTaskRecord goldTask = new GoldTaskRecord();
    private List<GoldDetails> goldDetailses = new ArrayList<GoldDetails>();
    private ACache mCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_x_listview;
    }

    @Override
    public void getExtView(View view) {
        // initView must run first because getTempData uses mCache and goldTaskAdapter, which
        // initView creates; cached rows appear at once and the network result replaces them when
        // it returns.
        initView(view);
        //显示数据
        getTempData();
        //刷新数据
        refreshGoldTaskData(true);
    }
    @Override
    public void onLoadMore() {
        // Pull-up loading is switched off in initView, so this only shows a toast that everything
        // has been loaded.
        Utils.showShortToast("所有数据加载完毕");
    }
    @Override
    public void onRefresh() {
        refreshGoldTaskData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    /**
     * 初始化xListView
     */
    private void initView(View view) {
        mCache = ACache.get(getActivity());
        swipeRefreshLayout = (CustomSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
        xListView = (XListView) view.findViewById(R.id.xListViewCarefullFragment);
        xListView.setDividerHeight(0);
        // XListView's own pull gestures are off: refresh comes from the surrounding swipe layout,
        // and there is no paging.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        goldTaskAdapter = new GoldTaskRecordAdapter(getContext(),1);
        xListView.setAdapter(goldTaskAdapter);
    }
    /**
     * 获取缓存数据
     */
    public void getTempData() {
        String json = mCache.getAsString(CACHE_KEY);
        // A missing or empty cache entry leaves the list and fields as they were.
        if (!StringHelper.isEmpty(json)) {
            goldTask = JsonUtil.parseObject(json, GoldTaskRecord.class);
            goldDetailses  = goldTask.getUserScoreLogList();
            // Posting the cached record lets EventBus subscribers update from cached data the same
            // way they do from the network path.
            EventBus.getDefault().post(goldTask);
            goldTaskAdapter.refreshToList(goldDetailses);
        }
    }
    /**
     * 获取更新数据
     */
    public void refreshGoldTaskData(boolean isRefresh) {
        new GoldTodayTaskAyncTask(isRefresh).execute();
    }
    class GoldTodayTaskAyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private boolean refresh;
        public GoldTodayTaskAyncTask(boolean refresh) {
            this.refresh = refresh;
        }
        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().queryUserScoreLogToday();
        }
        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            // Both loading indicators are stopped whatever the result, so a failed request does
            // not leave the spinner running.
            if(swipeRefreshLayout != null && xListView != null) {
                swipeRefreshLayout.setRefreshing(false);
                xListView.stopLoadMore();
            }
            if (result.issuccess()) {
                goldTask = JsonUtil.parseObject(result.getText(),GoldTaskRecord.class);
                goldDetailses = goldTask.getUserScoreLogList();
                // The raw response text is cached rather than the parsed object, so getTempData
                // can parse it the same way on the next start.
                mCache.put(CACHE_KEY,result.getText());
                EventBus.getDefault().post(goldTask);
                    goldTaskAdapter.refreshToList(goldDetailses);
                // After the rows are replaced, an empty log shows a no-results tip and a non-empty
                // one hides it.
                if(goldDetailses.isEmpty()) {
                    showTipsLayout("很抱歉没搜索到相关结果...");
                } else {
                    hideTipsLayout();
                }
            } else {
                // On failure the list and cache keep their previous contents and only the server
                // message is shown.
                Utils.showShortToast(result.getMsg());
            }
        }
    }
}
