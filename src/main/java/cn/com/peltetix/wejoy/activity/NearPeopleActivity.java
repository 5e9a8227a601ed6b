/*
 * Shows a paged list of nearby people. The list is first filled from a cached first page, then
 * loaded from the network by GetListTask. Swiping to refresh requests page 1 and replaces the
 * list, and the list view's load-more requests the page after mPageNum and appends only entries
 * not already shown. The filter fragment in the right drawer passes a NearFilter back through
 * setNearbyFilter or getData(NearFilter), which stores it and reloads from page 1. Each task reads
 * mPageNum and nearFilter when it is created and updates mPageNum when it succeeds.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.NearByPeopleListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentNearbyFilter;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.NearByPeople;
import cn.com.peltetix.wejoy.vo.NearFilter;

import com.alibaba.fastjson.TypeReference;

/**
 * @Filename: NearPeopleActivity.java
 * @Description: 附近的人
 */
public class NearPeopleActivity extends BaseSwipeBackActivity implements  SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {

    @Bind(R.id.listview)
    public XListView listview;
    @Bind(R.id.swipe_container)
    public SwipeRefreshLayout swipeLayout;
    //侧滑菜单
    @Bind(R.id.rlNearPeopleActivity)
    RelativeLayout rlLayout;

    @Bind(R.id.dlNearPeopleActivity)
    DrawerLayout drawerLayout;
    private NearByPeopleListAdapter adapter;
    private FragmentManager manager;
    /**
     * Page number from the last successful load. Load-more asks for the page after it, so from 3
     * it requests page 4.
     */
    private int mPageNum = 1;
    private Context context;
    private ACache mCache;
    /**
     * Key for the raw response text of the latest page-1 load, which getTempData reads back at
     * startup.
     */
    private static final String CACHE_KEY = "fragment-nearby-people";

    /**
     * Filter sent with every request. It is replaced, not copied, when the drawer supplies a new
     * one.
     */
    private NearFilter nearFilter = new NearFilter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("附近的人");
        setContentView(R.layout.activity_near_people);
        // Must run before anything uses listview, swipeLayout or the drawer fields, which are null
        // until this call.
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        adapter = new NearByPeopleListAdapter(this);
        listview.setAdapter(adapter);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
        // Refresh is handled by swipeLayout rather than by the list's own pull header; the list
        // only does load-more.
        listview.setPullRefreshEnable(false);
        listview.setPullLoadEnable(true);
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position includes the list header, hence the offset
                GoActivityHelper.goUserInfoActivity(NearPeopleActivity.this, ((NearByPeople) adapter.getMyItem(position-1)).getUserId(), ((NearByPeople) adapter.getMyItem(position-1)).getFullname());
            }
        });
        initDraweraLayout();
        // Cached data is shown first, so the list has content even offline. The network load
        // starts only when connected, and its page-1 result replaces both the list and the cache.
        getTempData();
        if (Utils.isConnecting()) {
            getData(true);
        }

    }

    /**
     * The TypeReference keeps NearByPeople as the element type when parsing. If parsing fails, the
     * error is only logged and the list stays as it was.
     */
    private void getTempData() {
        try {
            String json = mCache.getAsString(CACHE_KEY);
            if (!StringHelper.isEmpty(json)) {
                TypeReference<PageUtil<NearByPeople>> typeRef = new TypeReference<PageUtil<NearByPeople>>() {
                };
                PageUtil<NearByPeople> pages = JsonUtil.parseObject(json, typeRef);

                adapter.refreshToList(pages.getData());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转聊天窗口
     *
     * @param position
     */
    private void goToChatActivity(int position) {


        NearByPeople vo = adapter.getSub1Item(position);

        if (UserStateUtil.getInstace().isLogin()) {  //已登录，进入聊天窗口
            GoActivityHelper.goToChatActivity(this, vo.getUserId(), "a", vo.getFullname(), vo.getFaceImageUrl());
        } else {   //未登录，则进入用户信息页
            GoActivityHelper.goUserInfoActivity(this, vo.getUserId(), vo.getFullname());
        }


    }

    /***
     * 初始化右侧侧滑
     */
    private void initDraweraLayout() {
        // 设置它的阴影效果
        drawerLayout.setScrimColor(0x40000000);
        FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
        f_transaction.replace(R.id.rlNearPeopleActivity, new FragmentNearbyFilter());
        // Unlike a plain commit, this does not throw if the activity's state has already been
        // saved.
        f_transaction.commitAllowingStateLoss();
        // 侧滑栏事件处理
        initDrawerEvent();

    }

    /**
     * 初始右滑事件处理
     */
    private void initDrawerEvent() {

        // Locked closed, so a swipe cannot open the drawer. It opens only from the menu item,
        // because openDrawer still works while the drawer is locked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /***
     * 右滑推出
     */
    public void closeMainDrawer() {
        drawerLayout.closeDrawer(rlLayout);
    }

    public void getData(boolean refresh) {
        new GetListTask(refresh).execute();
    }

    /**
     * The filter is stored before the task is built, because the GetListTask constructor reads
     * nearFilter to build its parameters.
     */
    public void getData(NearFilter filter) {
        nearFilter = filter;
        new GetListTask(true).execute();
    }

    /*
    * 过滤条件
    * */
    public void setNearbyFilter(NearFilter nearFilter) {
        this.nearFilter = nearFilter;
        getData(nearFilter);
    }

    /***
     * 获取过滤信息
     * @return
     */
    public NearFilter getNearbyFilter() {
        return nearFilter;
    }

    class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
        private int pageNo;
        private boolean refresh;
        private RequestParams params;

        /**
         * Parameters are fixed here, on the calling thread, so a later filter change does not
         * affect a task already created. A refresh always asks for page 1.
         */
        public GetListTask(boolean refresh) {
            this.refresh = refresh;
            if (refresh) {
                pageNo = 1;
            } else {
                pageNo = mPageNum + 1;
            }
            params = new RequestParams();
            params.put("pageNo", pageNo);
            params.put("gender", nearFilter.getSexType());
            params.put("timeArea", nearFilter.getTimeArea());
            params.put("ageArea", nearFilter.getAgeArea());
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            // Runs the request off the main thread; the result is handled in onPostExecute.
            return DataAccessManager.getInstance().queryNearByPeople3_1_1(this.params);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Both loading indicators stop before the result is checked, so a failed request does
            // not leave a spinner running.
            hideLoadingTips();
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            listview.stopLoadMore();
            if (result.issuccess()) {
                PageUtil<NearByPeople> pages = (PageUtil<NearByPeople>) result.getObj();
                // Follows the page number the server returned, not the one that was requested.
                mPageNum = pages.getPageNo();
                // Only a refresh, which holds page 1, overwrites the cache.
                if (refresh) {
                    mCache.put(CACHE_KEY, result.getText());
                }
                // Only a load-more result past page 1 is appended. A refresh, or a load-more that
                // comes back as page 1, replaces the whole list. contains uses NearByPeople's
                // equals to skip entries already in the list.
                if (!refresh && pages.getPageNo() != 1) {
                    for (NearByPeople v : pages.getData()) {
                        if (!adapter.getList().contains(v)) {
                            adapter.getList().add(v);
                        }
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    adapter.refreshToList(pages.getData());
                }
                // Load-more stays enabled only while the server reports another page.
                if (pages.isHaveNextPage()) {
                    listview.setPullLoadEnable(true);
                } else {
                    listview.setPullLoadEnable(false);
                }

                // The empty-result tip depends on the total count, not on how many entries this
                // page holds.
                if (pages.getTotalCounts() == 0) {
                    showTipsLayout(getString(R.string.not_result_tips));
                } else {
                    hideTipsLayout();
                }
            } else {
                // On failure the list and mPageNum stay unchanged and only the server message is
                // shown.
                Utils.showShortToast(result.getMsg());
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_creat_group, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The icon is set each time the menu is prepared, and returning true keeps the menu shown.
        menu.findItem(R.id.menu_creat_group).setIcon(R.drawable.screen);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Puts a new FragmentNearbyFilter into the drawer container before opening the drawer.
            case R.id.menu_creat_group:
                FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
                f_transaction.replace(R.id.rlNearPeopleActivity, new FragmentNearbyFilter());
                f_transaction.commit();
                drawerLayout.openDrawer(rlLayout);
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore() {
        getData(false);
    }

    @Override
    public void onRefresh() {
        getData(true);
    }
}
