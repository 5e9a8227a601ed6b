/*
 * Shows a paged list of nearby people, with a filter panel in a side drawer. onCreate binds views,
 * sets up the title bar and list, and fills the list from the cached first page; when a connection
 * exists, it then requests page 1 through GetListTask. Swipe refresh and list load-more both go
 * through getData, which starts a GetListTask. The task copies the current NearFilter and page
 * number into request params, queries in the background, and back on the main thread either
 * replaces or extends the adapter's list. The state shared across tasks is mPageNum, the last page
 * received, and nearFilter, which setNearbyFilter or getData(NearFilter) replaces.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.NearByPeopleListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentNearbyFilter2;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.NearByPeople;
import cn.com.peltetix.wejoy.vo.NearFilter;

import com.alibaba.fastjson.TypeReference;

/**
 * 身边的人
 */
public class NearPeopleActivity2 extends BaseSwipeBackActivity implements
        SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {

    /**
     * Holds the response text of the last successful refresh, page 1, which the next launch
     * starts from.
     */
    private static final String CACHE_KEY = "fragment-nearby-people";
    private Context context;

    @Bind(R.id.listview)
    public XListView listview;
    /**
     * Page number of the last successful response; a load-more asks for this value plus one, and
     * it starts at 1 to match the first page.
     */
    private int mPageNum = 1;

    /**
     * Each instance of this activity has its own adapter, created in onCreate.
     */
    private NearByPeopleListAdapter adapter;

    @Bind(R.id.swipe_container)
    public SwipeRefreshLayout swipeLayout;

    /**
     * Disk cache obtained in onCreate, read once by getTempData and written after each successful
     * refresh.
     */
    private ACache mCache;

    @Bind(R.id.rlNearPeopleActivity)
    RelativeLayout rlLayout;

    @Bind(R.id.dlNearPeopleActivity)
    DrawerLayout drawerLayout;

    /**
     * Current filter; each new GetListTask copies its sex type, time area and age area into the
     * request, so replacing it affects only tasks created afterwards.
     */
    private NearFilter nearFilter = new NearFilter();

    private Toolbar mToolbar;
    private ViewHolderTitle mViewHolder;
    private FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind and initActionBar, since both look
        // up views inside it.
        setContentView(R.layout.activity_near_people2);
        ButterKnife.bind(this);
        initActionBar();

        // The adapter is attached before getTempData so that the cached page can be shown right
        // away.
        mCache = ACache.get(this);
        adapter = new NearByPeopleListAdapter(this);
        listview.setAdapter(adapter);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2,
                R.color.refresh3, R.color.refresh4);

        // Pull-to-refresh on the list is off because refresh comes from the SwipeRefreshLayout;
        // the list only drives load-more, which the listener set below routes to onLoadMore.
        listview.setPullRefreshEnable(false);
        listview.setPullLoadEnable(true);
        listview.setXListViewListener(this);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    // The row position is reduced by one before indexing the adapter, so adapter
                    // item 0 belongs to row position 1.
                    GoActivityHelper.goUserInfoActivity(NearPeopleActivity2.this, adapter.getMyItem(position - 1).getUserId(),
                            adapter.getMyItem(position - 1).getFullname());
                }
            }
        });

        initDraweraLayout();

        // Cached data is shown first; without a connection it stays the only content, because the
        // network request below is skipped.
        getTempData();

        if (Utils.isConnecting()) {
            this.getData(true);
        }
    }

    /**
     * 获取缓存的数据
     */
    private void getTempData() {
        try {
            String json = mCache.getAsString(CACHE_KEY);
            // The cached text is the full response text of a refresh, parsed as a page of
            // NearByPeople. Any failure is caught and only printed, leaving the freshly created
            // adapter empty.
            if (!StringHelper.isEmpty(json) ) {
                TypeReference<PageUtil<NearByPeople>> typeRef = new TypeReference<PageUtil<NearByPeople>>() {};
                PageUtil<NearByPeople> pages = JsonUtil.parseObject(json, typeRef);

                adapter.refreshToList(pages.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToChatActivity(int position) {
        NearByPeople vo = adapter.getSub1Item(position);

        if (UserStateUtil.getInstace().isLogin()) {
            GoActivityHelper.goToChatActivity(this, vo.getUserId(), "a", vo.getFullname(), vo.getFaceImageUrl());
        } else {
            GoActivityHelper.goUserInfoActivity(this, vo.getUserId(), vo.getFullname());
        }
    }

    /**
     * 初始化FraerLayout Drawer
     */
    private void initDraweraLayout() {
        drawerLayout.setScrimColor(0x40000000);

        FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
        // Puts the filter fragment into rlLayout, the drawer's content. commitAllowingStateLoss
        // does not throw if the activity's state was already saved, unlike the plain commit used
        // when the drawer is opened.
        f_transaction.replace(R.id.rlNearPeopleActivity, new FragmentNearbyFilter2());
        f_transaction.commitAllowingStateLoss();

        initDrawerEvent();
    }

    private void initDrawerEvent() {
        // Locked closed, the drawer cannot be swiped open by the user; it opens only through the
        // openDrawer calls in the options menu and the title's right icon.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void closeMainDrawer() {
        // Closes the drawer whose view is rlLayout, the same view that is passed to openDrawer.
        drawerLayout.closeDrawer(rlLayout);
    }

    public void getData(boolean isFresher) {
        // true starts at page 1 and replaces the list; false asks for mPageNum + 1 and appends to
        // it.
        GetListTask task = new GetListTask(isFresher);
        task.execute();
    }

    public void getData(NearFilter filter) {
        // The filter is stored before the task is built, because the task's constructor reads
        // nearFilter into its params.
        this.nearFilter = filter;
        GetListTask task = new GetListTask(true);
        task.execute();
    }

    /**
     * Leaves nearFilter set to the argument and starts a refresh from page 1, the same as
     * getData(NearFilter).
     */
    public void setNearbyFilter(NearFilter _filter) {
        this.nearFilter = _filter;
        getData(nearFilter);
    }

    public NearFilter getNearbyFilter() {
        return this.nearFilter;
    }

    /**
     * Fetches one page of nearby people off the main thread. Params are built in the constructor,
     * on the calling thread, so later changes to nearFilter or mPageNum do not alter a task
     * already created. Example: once page 3 has arrived, mPageNum is 3 and a load-more task sends
     * pageNo 4.
     */
    class GetListTask extends AsyncTask<Void, Void, ResponseResult> {

        private boolean refresh;
        private int pageNo;
        private RequestParams params;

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
        protected ResponseResult doInBackground(Void... voids) {

            // Runs on a background thread and uses only the prebuilt params, touching no views.
            return DataAccessManager.getInstance().queryNearByPeople3_1_1(params);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // The loading tips, the swipe spinner and the load-more footer are stopped before the
            // success check, so they end on failure too.
            hideLoadingTips();
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            listview.stopLoadMore();
            if (result.issuccess()) {
                PageUtil<NearByPeople> pages = (PageUtil<NearByPeople>) result.getObj();
                // mPageNum follows the page number the server reports, not the one requested.
                mPageNum = pages.getPageNo();

                // Only a refresh, which holds page 1, overwrites the cache.
                if (refresh) {
                    mCache.put(CACHE_KEY, result.getText());
                }

                // Appends only for a load-more whose returned page is not 1; a load-more answered
                // with page 1 falls to the else branch and replaces the list. Appending skips
                // items the list already contains. Example: the list holds A,B, page 2 brings B,C,
                // and the list becomes A,B,C.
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

                // A total of zero shows the no-result tips; any other total hides them.
                if (pages.getTotalCounts() == 0) {
                    showTipsLayout(getString(R.string.not_result_tips));
                } else {
                    hideTipsLayout();
                }
            } else {
                // On failure the list, mPageNum and the cache are left as they were, and only the
                // server's message is shown.
                Utils.showShortToast(result.getMsg());
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_creat_group, menu);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_creat_group:
                // Each open builds a new filter fragment in rlLayout before opening the drawer, so
                // the panel starts fresh every time.
                FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
                f_transaction.replace(R.id.rlNearPeopleActivity, new FragmentNearbyFilter2());
                f_transaction.commit();
                drawerLayout.openDrawer(rlLayout);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Sets the filter item's icon each time the menu is prepared.
        menu.findItem(R.id.menu_creat_group).setIcon(R.drawable.screen);
        return true;
    }

    @Override
    public void onLoadMore() {
        // Called by the XListView when load-more triggers; fetches the page after mPageNum.
        getData(false);
    }

    @Override
    public void onRefresh() {
        // Called by the SwipeRefreshLayout; reloads page 1 and, on success, overwrites the cache.
        getData(true);
    }

    /**
     * 初始化标题栏
     */
    private void initActionBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ab = getSupportActionBar();
        // The holder binds and sets up the toolbar's views. setTitle then fixes the final state:
        // among the views it touches, only the title text and the right filter icon stay shown.
        mViewHolder = new ViewHolderTitle(NearPeopleActivity2.this, mToolbar);
        mViewHolder.titleLayout.setBackgroundResource(R.color.title_color);
        mViewHolder.setTitle();
    }

    /**
     * 标题栏相关的类
     */
    class ViewHolderTitle {
        @Bind(R.id.app_title_layout)
        RelativeLayout titleLayout;
        @Bind(R.id.app_icon_left)
        ImageView appIconLeft;
        @Bind(R.id.ivLeft)
        ImageView ivLeft;
        @Bind(R.id.app_icon_back)
        ImageView appIconBack;
        @Bind(R.id.app_title_left)
        TextView appTitleLeft;
        @Bind(R.id.layout_city)
        LinearLayout layoutCity;
        @Bind(R.id.app_title)
        AlwaysMarqueeTextView appTitle;
        @Bind(R.id.app_title_right)
        TextView appTitleRight;
        @Bind(R.id.tvTitleHotActivity)
        TextView tvTitleHotActivity;
        @Bind(R.id.app_icon_right)
        ImageView appIconRight;
        @Bind(R.id.app_icon_message)
        ImageView appIconMessage;
        @Bind(R.id.nav)
        TabLayout tabLayout;
        @Bind(R.id.nav_message)
        TabLayout tabMessageLayout;
        @Bind(R.id.nav_circle)
        TabLayout tabCircleLayout;

        /**
         * One listener serves all six title views it is attached to. Only the back icon and the
         * right icon have a case in onClick, so clicks on the others do nothing.
         */
        private TitleClickListener listener;

        ViewHolderTitle(Context context, View view) {
            ButterKnife.bind(this, view);
            init();

        }

        private void init() {
            listener = new TitleClickListener();
            layoutCity.setVisibility(View.VISIBLE);
            appTitleRight.setVisibility(View.GONE);
            appTitle.setVisibility(View.GONE);

            tvTitleHotActivity.setVisibility(View.VISIBLE);
            appIconRight.setVisibility(View.GONE);
            appIconLeft.setVisibility(View.GONE);
            appIconMessage.setVisibility(View.GONE);
            layoutCity.setOnClickListener(listener);
            appTitleRight.setOnClickListener(listener);
            appIconRight.setOnClickListener(listener);
            appIconLeft.setOnClickListener(listener);
            appIconBack.setOnClickListener(listener);
            appIconMessage.setOnClickListener(listener);
        }

        public void setTitle() {
            // Runs after init and overrides some of its choices, for example hiding layoutCity,
            // which init made visible.
            tabCircleLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            tabMessageLayout.setVisibility(View.GONE);
            tvTitleHotActivity.setVisibility(View.VISIBLE);
            appIconRight.setVisibility(View.VISIBLE);
            appIconLeft.setVisibility(View.GONE);
            appIconMessage.setVisibility(View.GONE);
            appTitle.setVisibility(View.GONE);

            tvTitleHotActivity.setText("身边的人");
            appIconLeft.setVisibility(View.GONE);
            appTitle.setVisibility(View.GONE);
            layoutCity.setVisibility(View.GONE);
            appTitleRight.setVisibility(View.GONE);
            appIconRight.setImageResource(R.drawable.screen);
            appIconLeft.setImageResource(R.drawable.btn_back);
        }

        class TitleClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The back icon closes the activity.
                    case R.id.app_icon_back:
                        finish();
                        break;
                    case R.id.app_icon_right:
                        // The right icon repeats the options-menu action: it places a new filter
                        // fragment, then opens the drawer.
                        FragmentTransaction f_transaction =
                                getSupportFragmentManager().beginTransaction();
                        f_transaction.replace(R.id.rlNearPeopleActivity, new FragmentNearbyFilter2());
                        f_transaction.commit();
                        drawerLayout.openDrawer(rlLayout);
                    default:
                        break;
                }
            }
        }
    }
}
