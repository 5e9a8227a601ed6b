/*
 * Shows a list of top users under a fixed header image. The list is filled first from a cached
 * JSON string and then from a background query. onCreate binds the views, builds the header and
 * adapter in initView, loads the cache in getTempData and starts QueryTopUser through onRefresh; a
 * swipe-down gesture runs the same onRefresh. The task parses the response, caches the raw text,
 * stops the spinner and hands the rows to the adapter. Tapping a row opens that user's info
 * screen, and the menu button opens a help page.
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
import cn.com.peltetix.wejoy.adapter.HotPeopleAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.TopUser;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人列表.
 * 
 */
public class HotPeopleActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener,
        AdapterView.OnItemLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /** 项目中的SwipeRefreshLayout布局. */
    @Bind(R.id.swipe_refresh_group_chat)
    SwipeRefreshLayout swipeRefreshLayout;

    /** 列表. */
    @Bind(R.id.list_home_group_chat)
    XListView xListView;

    /** Adapter. */
    HotPeopleAdapter adapter;


    /**
     * Key for the last fetched user JSON. onPostExecute writes it and getTempData reads it back on
     * the next start.
     */
    private final static String CACHE_KEY = "hot-people-activity";
    /**
     * Although static, it is reassigned in every onCreate, so it refers to the cache fetched by
     * the latest instance.
     */
    private static ACache mCache;
    private View header;
    private ViewHolder holder;

    /** 用户信息数据列表. */
    List<TopUser> list = new ArrayList<TopUser>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_hot_people);
        super.initActionBar("达人用户");
        // Must run before initView, which uses the bound swipeRefreshLayout and xListView.
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        // Loading tips appear only while the shared top-user flag is false. A successful query
        // here or in HotGroupActivity sets that flag.
        if (!UserStateUtil.getInstace().getTopUser()) {
            setLoadingTips();
        }
        initView();
        // Cached rows reach the adapter before the query starts, so the list is already filled
        // while the network runs.
        getTempData();
        onRefresh();
    }

    /**
     * 初始化页面数据.
     */
    private void initView() {
        // 设置顶部刷新控件
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);

        // Inflated without a parent. The image keeps the layout params from its own parent inside
        // header_go_cinema, which setParams and setMargins cast.
        header = LayoutInflater.from(this).inflate(R.layout.header_go_cinema, null);
        holder = new ViewHolder(header);
        ImageLoaderUtil.getInstance().displayCircleTopPeopleImage("drawable://2130838366",
                holder.ivGoToCinema);
        setParams(holder.ivGoToCinema);
        // Margins of 30 on the left and right fill the 60 that setParams takes off the screen
        // width.
        setMargins(holder.ivGoToCinema, 30, 30, 30, 30);
        // Added before setAdapter, as older Android list views require. The header takes list
        // position 0, which onItemClick offsets.
        xListView.addHeaderView(header);

        // The list's own pull gestures are off, so refreshing goes through the SwipeRefreshLayout.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemLongClickListener(this);
        xListView.setOnItemClickListener(this);
        adapter = new HotPeopleAdapter(this);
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
                list = JSON.parseArray(text, TopUser.class);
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
        // Example: on a 720-pixel-wide display the image becomes 660 wide (720 − 60) and 288 high
        // ((int)(720 / 2.5)).
        Display display = getWindowManager().getDefaultDisplay();
        // The cast assumes the image sits in a LinearLayout inside the header layout; any other
        // parent throws a ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = (int) (display.getWidth() / 2.5);
        params.width = display.getWidth() - 60;
        view.setLayoutParams(params);
    }

    /**
     * Sets all four margins in one call and reapplies the params so the new margins take effect.
     * The view's parent must be a LinearLayout, as in setParams.
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        lp.setMargins(l, t, r, b);
        v.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        TopUser bean = adapter.getSub1Item(position - 1);
        // When a user is found, the user's id and full name go to GoActivityHelper, which opens
        // the info screen.
        if (bean != null)
            GoActivityHelper.goUserInfoActivity(this, bean.getUserId(), bean.getFullname());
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
        new QueryTopUser(true).execute();
    }

    /*
     * 查询达人用户
     */
    public class QueryTopUser extends AsyncTask<String, Void, ResponseResult> {

        /**
         * True replaces the adapter's rows and caches the response; false appends the rows without
         * caching. onRefresh passes true.
         */
        private boolean refresh;

        public QueryTopUser(boolean refresh) {
            this.refresh = refresh;
        }

        /**
         * Runs off the main thread; the result, whether success or failure, goes to onPostExecute
         * on the main thread.
         */
        @Override
        protected ResponseResult doInBackground(String... params) {
            // 执行查询
            return DataAccessManager.getInstance().queryTopUser();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Only the spinner call depends on swipeRefreshLayout being set. Hiding the tips and
            // handling the result run in every case.
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
            hideLoadingTips();
            if (result.issuccess()) {
                // 转换返回的json字符串数据为List
                list = JSON.parseArray(result.getText(), TopUser.class);
                // 写入缓存
                if (refresh) {
                    // The raw response text is cached, not the parsed list, so getTempData parses
                    // the same JSON on the next start.
                    mCache.put(CACHE_KEY, result.getText());
                }
                // Sets the flag that onCreate reads, so neither hot-list screen shows loading tips
                // on later starts.
                UserStateUtil.getInstace().setTopUser(true);
                if (refresh)
                    adapter.refreshToList(list);
                else
                    adapter.appendToList(list);
                // A null or empty list still reaches the adapter first, and then the no-hot-people
                // tip is shown.
                if (list == null || list.size() == 0) {
                    showTipsLayout(getString(R.string.no_hot_people));
                }
            } else {
                // On failure the list keeps whatever it was showing, such as cached rows, and only
                // the server message appears.
                Utils.showShortToast(result.getMsg());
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
        // top-user help page as its url extra.
        if (id == android.R.id.home) {
            finish();
        } else {
            startActivity(new Intent(this, GroupHelpActivity.class).putExtra("url", "http://help.example/web/TopUserHelp.html"));
        }
        // Returns true for every item, so no selection falls through to the superclass.
        return true;
    }

}
