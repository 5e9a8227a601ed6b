/*
 * Lists hot activities in a paged list with swipe-to-refresh and load-more. Startup shows the
 * first page cached from the last non-empty refresh, then fetches page 1 from the server.
 * GetListTask queries with the current page number, orderId and statusId, then replaces or appends
 * the adapter's rows and enables load-more only while the server reports another page. A
 * right-side drawer hosts FragmentActivityFilter and is locked against swiping, so the options
 * menu is the only way to open it. Changing the filter through filterActivityInfo or getData
 * restarts the list at page 1.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.SquareAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentActivityFilter;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.SquareList;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class HotActiviesActivity extends BaseSwipeBackActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        XListView.IXListViewListener,
        AdapterView.OnItemLongClickListener,
        View.OnClickListener,
        AdapterView.OnItemClickListener{
    /**
     * Cache key for the raw text of the last non-empty first-page response, read back by
     * getTempData.
     */
    private static final String CACHE_KEY = "hot-activies-activity";
    @Bind(R.id.swipe_refresh_group_chat)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.list_home_group_chat)
    XListView xListView;
    private SquareAdapter adapter;
    /**
     * The last page number the server returned; onLoadMore asks for this plus one.
     */
    private int mPageNum;
    /**
     * Static, so it is shared by every instance and reassigned on each onCreate.
     */
    private static ACache mCache;
    @Bind(R.id.hot_activity_right_drawer_layout)
    RelativeLayout rlLayout;
    @Bind(R.id.rlDrawerLayout)
    DrawerLayout rlDrawerLayout;
    private FragmentManager manager;
    private int orderId=3;
    private int statusId=3;
   /**
    * Filled only from the cache; server results go straight to the adapter without updating this
    * list.
    */
   List <SquareList>list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_activies);
        initActionBar("热门活动");
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        // The loading tip is shown only when the user state reports false here; either way,
        // onPostExecute hides it.
        if (!UserStateUtil.getInstace().getTopUser()) {
            setLoadingTips();
        }
        initView();
        initDraweraLayout();
        // Cached rows are shown before the network refresh starts, so the list isn't empty while
        // the first request runs.
        getTempData();
        onRefresh();
    }
    /**
     * 右侧DrawerLayout
     */
    private void initDraweraLayout(){
        rlDrawerLayout.setScrimColor(0x40000000);//设置抽屉打开时的遮罩颜色
        FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
        f_transaction.replace(R.id.hot_activity_right_drawer_layout, new FragmentActivityFilter());
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // unlike the plain commit used from the options menu.
        f_transaction.commitAllowingStateLoss();
        initDrawerEvent();
    }
/**
 * LOCK_MODE_LOCKED_CLOSED stops edge swipes from opening the drawer; openDrawer from the options
 * menu still opens it.
 */
private void initDrawerEvent(){
    //禁用抽屉事件
    rlDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
}
    /**关闭抽屉*/
    public void closeMainDrawer() {
        rlDrawerLayout.closeDrawer(rlLayout);
    }

    /**
     * 过滤信息 */
    public void filterActivityInfo(int orderId, int statusId) {
        // Sets orderId twice: here and again in getData, which also stores statusId and reloads
        // page 1.
        this.orderId=orderId;
        getData(orderId, statusId);
    }
    /**
     * 获取排序方式
     * */
    public int getOrderId(){
        return orderId;
    }
    /**
     * 获取当前状态
     * */
    public int getStatus(){
        return statusId;
    }
    /**
     * Both ids are stored in fields before the task runs, so later load-more requests use the same
     * filter.
     */
    public void getData( int orderId, int statusId){
        this.orderId=orderId;
        this.statusId=statusId;
        getNewSquareList(true);
    }
    private void initView(){
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh2, R.color.refresh1, R.color.refresh4, R.color.refresh3);
        // Load-more stays off until a response reports a next page; pull-to-refresh is handled by
        // the SwipeRefreshLayout instead.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        xListView.setOnItemLongClickListener(this);
        adapter = new SquareAdapter(this);
        xListView.setAdapter(adapter);
    }
    /**
     * 获取缓存数据 */
    private void getTempData() {
        try {
            // The cached text is parsed as a JSON array of SquareList; an empty value skips the
            // cache, and any parse failure is caught and only printed, leaving the adapter as it
            // was.
            String json = mCache.getAsString(CACHE_KEY);
            if (!StringHelper.isEmpty(json)) {
                list = JSON.parseArray(json, SquareList.class);
                adapter.refreshToList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    final class ViewHolder {
        @Bind(R.id.ivGoToCinema)
        ImageView ivGoToCinema;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public void setParams(View view) {
        Display display = getWindowManager().getDefaultDisplay();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Height is the display width divided by 2.5 and width is the display width minus 60
        // pixels; on a 1080-pixel-wide display that gives 432 by 1020. The view's layout params
        // must be LinearLayout.LayoutParams or the cast fails.
        params.height = (int) (display.getWidth()/2.5);
        params.width = display.getWidth()-60;
        view.setLayoutParams(params);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null row from the adapter opens nothing; otherwise the detail screen gets the row's id
        // and preview poster URL.
        SquareList hotActivies = adapter.getSub1Item(position);
        if (hotActivies != null) {
            Intent intent = new Intent(this,SquareDetailsActivity.class);
            intent.putExtra("aid", hotActivies.getId());
            intent.putExtra("picUrl",hotActivies.getPreviewPoster());
            startActivity(intent);
            overridePendingTransition(R.anim.ani_right_in, R.anim.hold);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long presses unconsumed, so they have no effect here.
        return false;
    }

    class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
        private boolean refresh;
        private int pageNo;

        public GetListTask(boolean refresh) {
            this.refresh = refresh;
            // A refresh always restarts at page 1; load-more asks for the page after the last one
            // received.
            if (refresh) {
                pageNo = 1;
            } else {
                pageNo = mPageNum + 1;
            }
        }
        @Override
        protected ResponseResult doInBackground(Void... params) {
            // Reads orderId and statusId on the background thread when the task runs, not when the
            // task was constructed.
            return DataAccessManager.getInstance().queryActivityList(pageNo, orderId,statusId);
        }


        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The views are nulled by unbind in onDestroy, so a response arriving after
            // destruction stops here after only the loading tip and refresh spinner are handled.
            if (xListView == null) {
                return;
            }
            xListView.stopLoadMore();
            if (result.issuccess()) {
                PageUtil<SquareList> pages = (PageUtil<SquareList >) result.getObj();
                // Only non-empty refresh responses are cached, so neither an empty result nor a later
                // page overwrites the first page of the last list that had data.
                if (refresh && pages.getData().size()>0){
                    mCache.put(CACHE_KEY, result.getText());
                }
                // The page number comes from the server, so if a later page is empty or repeats,
                // the next load-more follows what the server reported.
                mPageNum = pages.getPageNo();
                // A response reporting page 1 replaces the rows even when it came from load-more,
                // so duplicate first pages are not appended.
                if (refresh || pages.getPageNo() == 1) {
                    adapter.refreshToList(pages.getData());
                } else {
                    adapter.appendToList(pages.getData());
                }
                if (pages.isHaveNextPage()) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // An empty page shows the no-activities tip even on load-more, but the rows
                // already in the adapter are kept.
                if (pages == null || pages.getData().size() == 0) {
                    showTipsLayout(getString(R.string.no_hot_activities));
                }
            } else {
                Utils.showShortToast(result. getMsg());
            }
        }
    }
    private void getNewSquareList(boolean refresh) {
         new GetListTask(refresh).execute();
    }

    @Override
    public void onLoadMore() {
        getNewSquareList(false);
    }
    @Override
    public void onRefresh() {
        getNewSquareList(true);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_onebutton, menu);
        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clears the menu item's title and shows only the screen icon; the item opens the filter
        // drawer in onOptionsItemSelected.
        MenuItem menu_option1 = menu.findItem(R.id.menu_option1);
        menu_option1.setTitle("");
        menu_option1.setIcon(R.drawable.screen);
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            // Any item other than home replaces the drawer content with a new filter fragment
            // before opening the drawer.
            FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
            f_transaction.replace(R.id.hot_activity_right_drawer_layout, new FragmentActivityFilter());
            f_transaction.commit();
            rlDrawerLayout.openDrawer(rlLayout);
        }
        return true;
    }
}
