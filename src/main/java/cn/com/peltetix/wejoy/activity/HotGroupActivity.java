/*
 * Shows a list of hot groups under a fixed header image. The list is filled first from a cached
 * JSON string and then from a background query. onCreate binds the views, builds the header and
 * adapter in initView, loads the cache in getTempData and starts QueryTopGroup through onRefresh;
 * a swipe-down gesture runs the same onRefresh. The task parses the response, caches the raw text,
 * stops the spinner and hands the rows to the adapter. Tapping a row opens that group's details,
 * and the menu button opens a help page.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.NearGroupAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.CommenUtils;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.NearGroupBean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门群组列表.
 * 
 */
public class HotGroupActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener,
        XListView.IXListViewListener, AdapterView.OnItemLongClickListener, View.OnClickListener,
        AdapterView.OnItemClickListener {

    /** 项目中的SwipeRefreshLayout布局. */
    @Bind(R.id.swipe_refresh_group_chat)
    SwipeRefreshLayout swipeRefreshLayout;

    /** 列表. */
    @Bind(R.id.list_home_group_chat)
    XListView xListView;

    /** Adapter. */
    NearGroupAdapter adapter;

    /**
     * Key for the last fetched group JSON. onPostExecute writes it and getTempData reads it back
     * on the next start.
     */
    private static final String CACHE_KEY = "hot-group-activity";
    /**
     * Although static, it is reassigned in every onCreate, so it refers to the cache fetched by
     * the latest instance.
     */
    private static ACache mCache;
    private View header;
    private ViewHolder holder;

    /** 群组数据列表. */
    List<NearGroupBean> list = new ArrayList<NearGroupBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_people);
        initActionBar("热门群组");
        // Must run before initView, which uses the bound swipeRefreshLayout and xListView.
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        // Loading tips appear only while the shared top-user flag is false. A successful query
        // here or in HotPeopleActivity sets that flag, so later visits rely on cached rows
        // instead.
        if (!UserStateUtil.getInstace().getTopUser()) {
            setLoadingTips();
        }
        initView();
        // Cached rows reach the adapter before the query starts, so the list is already filled
        // while the network runs; a successful result then replaces them.
        getTempData();
        onRefresh();
    }

    /**
     * 初始化页面数据.
     */
    private void initView() {
        // 设置顶部刷新控件
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh2, R.color.refresh1, R.color.refresh4, R.color.refresh3);

        // Inflated without a parent. The image's layout params still come from its own parent
        // inside header_go_cinema, which setParams relies on.
        header = LayoutInflater.from(this).inflate(R.layout.header_go_cinema, null);
        holder = new ViewHolder(header);
        ImageLoaderUtil.getInstance().displayCircleTopPeopleImage("drawable://2130838365",
                holder.ivGoToCinema);
        setParams(holder.ivGoToCinema);
        // The 30 on the left and right match the 60 that setParams subtracts from the screen
        // width.
        CommenUtils.setMargins(holder.ivGoToCinema, 30, 30, 30, 30);
        // Added before setAdapter, as older Android list views require. The header takes list
        // position 0, which onItemClick offsets.
        xListView.addHeaderView(header);

        // The list's own pull gestures are off, so refreshing goes through the SwipeRefreshLayout.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        xListView.setOnItemLongClickListener(this);
        adapter = new NearGroupAdapter(this, "HotGroup");
        xListView.setAdapter(adapter);
    }

    /**
     * 获取缓存数据
     */
    private void getTempData() {
        // The try covers both the read and the parse. Unreadable cached text is only printed, and
        // the screen waits for the network result.
        try {
            String text = mCache.getAsString(CACHE_KEY);
            // A missing or empty cache string leaves the list and the adapter untouched.
            if (!StringHelper.isEmpty(text)) {
                list = JSON.parseArray(text, NearGroupBean.class);
                adapter.refreshToList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置头部图片尺寸.
     * 
     * @param view
     */
    public void setParams(View view) {
        // Example: on a 1080-pixel-wide display the image becomes 1020 wide (1080 − 60) and 432
        // high ((int)(1080 / 2.5)).
        Display display = getWindowManager().getDefaultDisplay();
        // The cast assumes the image sits in a LinearLayout inside the header layout; any other
        // parent throws a ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = (int) (display.getWidth() / 2.5);
        params.width = display.getWidth() - 60;
        view.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls swipeRefreshLayout and xListView. onPostExecute checks for that null, so
        // a query that finishes after the screen closes skips the UI update.
        ButterKnife.unbind(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.peltetix.wejoy.view.xlistview.XListView.IXListViewListener#onLoadMore()
     */
    @Override
    public void onLoadMore() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
     * android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting one skips the header row at position 0, so a tap on position 1 asks the
        // adapter for item 0.
        NearGroupBean bean = adapter.getSub1Item(position - 1);
        // When a bean is found, its emId is passed as the emGroupId extra to the details screen.
        if (bean != null)
            startActivity(new Intent(this, MyGroupDetailsActivity.class).putExtra("emGroupId", bean.getEmId()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        // A full refresh: refresh is true, so the result replaces the rows and is cached.
        new QueryTopGroup(true).execute();
    }

    /*
     * 查询热门群组
     */
    public class QueryTopGroup extends AsyncTask<String, Void, ResponseResult> {

        /**
         * True replaces the adapter's rows and caches the response; false appends the rows without
         * caching. onRefresh passes true.
         */
        private boolean refresh;

        public QueryTopGroup(boolean refresh) {
            this.refresh = refresh;
        }

        /**
         * Runs off the main thread; the result, whether success or failure, goes to onPostExecute
         * on the main thread.
         */
        @Override
        protected ResponseResult doInBackground(String... params) {
            // 执行查询
            return DataAccessManager.getInstance().queryTopGroup();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // A null field means onDestroy has already unbound the views. Parsing, caching and all
            // UI work are then skipped.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                hideLoadingTips();
                if (result.issuccess()) {
                    // 转换返回的json字符串数据为List
                    list = JSON.parseArray(result.getText(), NearGroupBean.class);
                    // 写入缓存
                    if (refresh) {
                        // The raw response text is cached, not the parsed list, so getTempData
                        // parses the same JSON on the next start.
                        mCache.put(CACHE_KEY, result.getText());
                    }
                    // Sets the flag that onCreate reads, so neither hot-list screen shows loading
                    // tips on later starts.
                    UserStateUtil.getInstace().setTopUser(true);
                    if (refresh)
                        adapter.refreshToList(list);
                    else
                        adapter.appendToList(list);
                    // A null or empty list still reaches the adapter first, and then the
                    // no-hot-group tip is shown.
                    if (list == null || list.size() == 0) {
                        showTipsLayout(getString(R.string.no_hot_group));
                    }
                } else {
                    // On failure the list keeps whatever it was showing, such as cached rows, and
                    // only the server message appears.
                    Utils.showShortToast(result.getMsg());
                }
            }
        }
    }

    /**
     * 头部的ViewHolder类.
     * 
     */
    final class ViewHolder {
        /** 头部图片. */
        @Bind(R.id.ivGoToCinema)
        ImageView ivGoToCinema;

        /**
         * Must be given the inflated header view, since ivGoToCinema is looked up inside it.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_onebutton, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menu_option1 = menu.findItem(R.id.menu_option1);
        // The single menu item shows only an icon; its title is cleared each time the menu is
        // prepared.
        menu_option1.setTitle("");
        menu_option1.setIcon(R.drawable.login_code_white_xhdpi);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the screen. Any other item opens GroupHelpActivity with the
        // hot-group help page as its url extra.
        if (id == android.R.id.home) {
            finish();
        } else {
            startActivity(new Intent(this, GroupHelpActivity.class).putExtra("url", "http://help.example/web/TopGroupHelp.html"));
        }
        // Returns true for every item, so no selection falls through to the superclass.
        return true;
    }

}
