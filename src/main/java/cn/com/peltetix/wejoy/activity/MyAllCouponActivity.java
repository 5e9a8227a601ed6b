/*
 * Shows the user's coupons as a paged list with pull-to-refresh and pull-to-load-more, plus a
 * right-hand drawer that hosts FragmentCouponFilter. Every load goes through
 * queryUserCouponAsynvTask. A refresh asks for page 1 and replaces the adapter's contents, and a
 * load-more asks for mPageNo + 1 and appends. The server's reply sets mPageNo and decides whether
 * load-more stays enabled. status holds the active filter; setStatus changes it and reloads from
 * page 1. The drawer cannot be swiped open and opens only from the toolbar menu item.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.CouponListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentCouponFilter;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.Coupon;

import java.util.List;

public class MyAllCouponActivity extends BaseSwipeBackActivity implements XListView.IXListViewListener,View.OnClickListener{

    private XListView xListView;
    private CouponListAdapter adapter;
    private Toolbar toolbar;
    private RelativeLayout coupon_right_drawer_layout;
    private FragmentCouponFilter fragmentCouponFilter;
    private DrawerLayout coupon_drawer_layout;
    /**
     * Page number from the last successful response; it stays 0 until the first load succeeds, and
     * load-more builds the next page number from it.
     */
    private int mPageNo;
    /**
     * Filter value sent with each request; 0 leaves the "status" key out of the request.
     */
    private int status;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_all_coupon);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        requestNotitle();
        initViews();
        // Needs the toolbar assigned by initViews; once it is installed, onCreateOptionsMenu
        // inflates the drawer icon into it.
        setSupportActionBar(toolbar);
        initListener();
        initDrawer();
        getData();
    }

    private void initListener() {
        xListView.setXListViewListener(this);
        // Load-more stays off until a response reports a next page.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        back.setOnClickListener(this);
    }

    private void initViews() {
        xListView = (XListView) findViewById(R.id.listview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        back = (ImageView) findViewById(R.id.back);
        adapter = new CouponListAdapter(this);
        xListView.setAdapter(adapter);
        coupon_right_drawer_layout = (RelativeLayout) findViewById(R.id.coupon_right_drawer_layout);
        coupon_drawer_layout = (DrawerLayout) findViewById(R.id.coupon_drawer_layout);
    }

    public void initDrawer(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragmentCouponFilter = new FragmentCouponFilter();
        ft.replace(R.id.coupon_right_drawer_layout, fragmentCouponFilter);
        ft.commit();
        // Locked closed, the drawer ignores swipe gestures, but openDrawer from the menu item
        // still opens it.
        coupon_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.drawer_icon:
                // The drawer is opened only here, from the toolbar icon.
                coupon_drawer_layout.openDrawer(coupon_right_drawer_layout);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A refresh, the initial getData call and setStatus all start a page-1 task that replaces
        // the list.
        new queryUserCouponAsynvTask(true).execute();
    }

    @Override
    public void onLoadMore() {
        new queryUserCouponAsynvTask(false).execute();
    }

    public void getData(){
        new queryUserCouponAsynvTask(true).execute();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    public class queryUserCouponAsynvTask extends AsyncTask<Void, Void, ResponseResult> {
        private boolean refresh;
        private int pageNo;

        /**
         * The page is fixed when the task is built. A refresh always asks for 1; a load-more after
         * page 2 was loaded asks for 3. Two load-mores started before either finishes would both
         * ask for the same page.
         */
        public queryUserCouponAsynvTask(boolean refresh) {
            this.refresh = refresh;
            if (refresh) {
                pageNo = 1;
            } else {
                pageNo = mPageNo + 1;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("pageNo", pageNo);
            // With no filter chosen the server gets only the page number.
            if(status != 0){
                requestParams.put("status", status);
            }
            return DataAccessManager.getInstance().queryUserCouponList(requestParams);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            hideLoadingTips();
            // Both pull indicators are stopped whatever gesture started the task and whether or
            // not it succeeded.
            xListView.stopRefresh();
            xListView.stopLoadMore();
            if (responseResult.issuccess()) {
                // The result object is expected to be a PageUtil holding Coupon items for this
                // request.
                PageUtil<Coupon> pages = (PageUtil<Coupon>) responseResult.getObj();
                List<Coupon> data = pages.getData();
                if (refresh) {
                    adapter.refreshToList(data);
                } else {
                    adapter.appendToList(data);
                }
                // Load-more is switched on only while the server reports another page, so the last
                // page turns it back off.
                if (pages.isHaveNextPage()) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // The page number comes from the server's reply, not from the local pageNo, so the
                // next load-more follows what was actually returned.
                mPageNo = pages.getPageNo();
            }else{
                // On failure the list, mPageNo and the load-more state stay as they were; only a
                // toast is shown.
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }

    //关闭侧滑菜单
    public void closeDrawer(){
        coupon_drawer_layout.closeDrawer(coupon_right_drawer_layout);
    }

    //点击哪个进行筛选
    public void setStatus(int status) {
        // A new filter resets to page 1 and replaces the list, so pages from the old filter are
        // not mixed in.
        this.status = status;
        onRefresh();
    }
}
