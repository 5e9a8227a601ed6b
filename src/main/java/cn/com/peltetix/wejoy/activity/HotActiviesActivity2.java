/*
 * Shows a paged list of activities, filtered by order and status values, with a filter panel in a
 * right-hand drawer. On start it fills the list from a cached page-one response and then fetches
 * page one again. A background task turns each response into a page: a refresh replaces the list
 * and rewrites the cache, while a load-more adds the next page. The title holder and the options
 * menu each swap in a new filter fragment and open the drawer. The filter values live in fields
 * that each new request reads, so changing them and reloading goes through getData.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Display;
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
import cn.com.peltetix.wejoy.adapter.SquareAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentActivityFilter2;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.SquareList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class HotActiviesActivity2 extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener,
        XListView.IXListViewListener, AdapterView.OnItemLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Key under which the raw text of the last page-one response is stored.
     */
    private static final String CACHE_KEY = "hot-activies-activity";
    /**
     * Static, so it is shared by every instance, and reassigned in each onCreate.
     */
    private static ACache mCache;

    @Bind(R.id.swipe_refresh_group_chat)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.list_home_group_chat)
    XListView xListView;
    private int mPageNum;
    private SquareAdapter adapter;
    /**
     * Filter values that each GetListTask request reads. Both start at 3 until getData or
     * filterActivityInfo changes them.
     */
    private int orderId = 3;
    private int statusId = 3;

    @Bind(R.id.hot_activity_right_drawer_layout)
    RelativeLayout rlLayout;
    @Bind(R.id.rlDrawerLayout)
    DrawerLayout rlDrawerLayout;
    private FragmentManager manager;
    /**
     * Holds the items parsed from the cache only; pages loaded from the network go straight to the
     * adapter.
     */
    List<SquareList> list = new ArrayList<SquareList>();


    private ViewHolderTitle mViewHolder;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before ButterKnife.bind, because binding finds views in it. The cache
        // is created before getTempData reads it. initView creates the adapter before getTempData
        // fills it. onRefresh then requests page one, which replaces the cached items when it
        // arrives.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hot_activies2);
        ButterKnife.bind(this);
        requestNotitle();
        mCache = ACache.get(this);
        if (!UserStateUtil.getInstace().getTopUser())
        {
            setLoadingTips();
        }

        initView();
        initActionBar();
        initDraweraLayout();
        getTempData();
        onRefresh();
    }

    private void initActionBar()
    {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // ab is not declared in this class; it takes the support action bar of the toolbar just
        // installed.
        ab = getSupportActionBar();
        // The holder binds and sets up its views in the constructor, so setTitle must come after
        // it.
        mViewHolder = new ViewHolderTitle(this, mToolbar);
        mViewHolder.titleLayout.setBackgroundResource(R.color.title_color);
        mViewHolder.setTitle();
    }

    private void initDraweraLayout()
    {

        // Sets the overlay drawn over the content while the drawer is open.
        rlDrawerLayout.setScrimColor(0x40000000);
        FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
        f_transaction.replace(R.id.hot_activity_right_drawer_layout, new FragmentActivityFilter2());
        // Unlike commit, this does not throw if the activity's state has already been saved.
        f_transaction.commitAllowingStateLoss();

        initDrawerEvent();
    }


    /**
     * With the drawer locked closed, swiping cannot open it. It opens only through the openDrawer
     * calls in the title click listener and onOptionsItemSelected.
     */
    private void initDrawerEvent()
    {
        //锁定此view 使手势不能执行
        rlDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void closeMainDrawer()
    {
        rlDrawerLayout.closeDrawer(rlLayout);
    }

    /**
     * Sets orderId here and again inside getData, then reloads page one with the new statusId as
     * well.
     */
    public void filterActivityInfo(int orderId, int statusId)
    {
        this.orderId = orderId;
        getData(orderId, statusId);
    }

    public int getOrderId()
    {
        return orderId;
    }

    public int getStatus()
    {
        return statusId;
    }

    /**
     * Stores both filters before starting the task. The task reads the fields when its background
     * work runs, so the new values apply.
     */
    public void getData(int orderId, int statusId)
    {
        this.orderId = orderId;
        this.statusId = statusId;
        getNewSquareList(true);
    }

    private void initView()
    {
        // The swipe gesture is the only pull-to-refresh here, because the list's own pull refresh
        // is turned off below. Pull-to-load starts off and is turned on only when a response
        // reports another page.
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh2, R.color.refresh1, R.color.refresh4, R.color.refresh3);

        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        xListView.setOnItemLongClickListener(this);

        adapter = new SquareAdapter(this);
        xListView.setAdapter(adapter);
    }

    /**
     * 得到缓存数据
     */
    private void getTempData()
    {
        // A missing or unparsable cache entry only prints the stack trace; the list stays as it is
        // until the network response arrives.
        try
        {
            String json = mCache.getAsString(CACHE_KEY);
            if (!StringHelper.isEmpty(json))
            {
                // 缓存的是整页的回复 (GetListTask 存的 result.getText())
                list = JSON.parseObject(json, new TypeReference<PageUtil<SquareList>>() {}).getData();
                adapter.refreshToList(list);

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 设置view尺寸，取屏幕宽度进行等比例压缩。
     */
    public void setParams(View view)
    {
        // Example: a screen width of 1080 gives a height of (int)(1080 / 2.5) = 432 and a width of
        // 1080 - 60 = 1020. The view's layout params must be LinearLayout params, or the cast
        // throws.
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = (int) (d.getWidth() / 2.5);
        params.width = d.getWidth() - 60;
        view.setLayoutParams(params);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Nulls the bound fields, which is why GetListTask checks the views for null before it
        // uses them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Items for which the adapter returns null open nothing. Otherwise the detail screen gets
        // the item's id as "aid" and its preview poster as "picUrl".
        SquareList hotActivies = adapter.getSub1Item(position);
        if (hotActivies != null)
        {
            Intent intent = new Intent(this, SquareDetailsActivity.class);
            intent.putExtra("aid", hotActivies.getId());
            intent.putExtra("picUrl", hotActivies.getPreviewPoster());
            startActivity(intent);
            overridePendingTransition(R.anim.ani_right_in, R.anim.hold);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        return false;
    }

    private void getNewSquareList(boolean refresh)
    {
        // Each call starts a separate task, so a refresh and a load-more can both be in flight.
        new GetListTask(refresh).execute();
    }


    /**
     * 请求数据任务
     */
    class GetListTask extends AsyncTask<Void, Void, ResponseResult>
    {
        /**
         * Decided once, when the task is built. A refresh asks for page 1, and a load-more asks
         * for the page after the last one loaded. Example: with mPageNum at 2, a load-more
         * requests page 3.
         */
        private boolean refresh;
        private int pageNo;

        public GetListTask(boolean refresh)
        {
            this.refresh = refresh;
            if (refresh)
            {
                pageNo = 1;
            } else
            {
                pageNo = mPageNum + 1;
            }
        }


        @Override
        protected ResponseResult doInBackground(Void... params)
        {
            return DataAccessManager.getInstance().queryActivityList(pageNo, orderId, statusId);
        }

        @Override
        protected void onPostExecute(ResponseResult result)
        {
            // The loading and refresh indicators are cleared before the result is checked, so they
            // stop on failure too.
            hideLoadingTips();
            if (swipeRefreshLayout != null && xListView != null)
            {
                swipeRefreshLayout.setRefreshing(false);
                xListView.stopLoadMore();
            }

            if (result.issuccess())
            {
                PageUtil<SquareList> pages = (PageUtil<SquareList>) result.getObj();
                if (pages.getData().size() > 0)
                {
                    // Only a refresh, which holds page 1, overwrites the cache.
                    if (refresh) {
                        mCache.put(CACHE_KEY, result.getText());
                    }
                }

                // The page number comes from the server's page, not from the one requested, and it
                // drives the next load-more.
                mPageNum = pages.getPageNo();
                // The list is replaced when either the request was a refresh or the server
                // returned page 1. Any other page is appended.
                if (refresh || pages.getPageNo() == 1)
                {
                    adapter.refreshToList(pages.getData());
                } else
                {
                    adapter.appendToList(pages.getData());
                }

                // Pull-to-load stays on only while the server reports another page, so the last
                // page turns it off.
                if (xListView != null && pages.isHaveNextPage())
                {
                    xListView.setPullLoadEnable(true);
                } else if (xListView != null)
                {
                    xListView.setPullLoadEnable(false);
                }

                // An empty page shows the no-results tip. Otherwise the tip is hidden.
                if (pages == null || pages.getData().size() == 0)
                {
                    showTipsLayout("很抱歉没搜索到相关结果...");
                } else
                {
                    hideTipsLayout();
                }
            } else
            {
                // On failure the list and mPageNum are left unchanged, and only the server message
                // is shown.
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    @Override
    public void onLoadMore()
    {
        getNewSquareList(false);
    }

    @Override
    public void onRefresh()
    {
        getNewSquareList(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_onebutton, menu);
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Turns the menu_option1 item into an icon-only filter button with an empty title.
        MenuItem menu_option1 = menu.findItem(R.id.menu_option1);
        menu_option1.setTitle("");
        menu_option1.setIcon(R.drawable.screen);
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home item closes the screen. Any other item swaps in a new filter fragment and opens
        // the locked drawer, and both cases report the event as handled.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        } else
        {
            FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
            f_transaction.replace(R.id.hot_activity_right_drawer_layout, new FragmentActivityFilter2());
            f_transaction.commit();
            rlDrawerLayout.openDrawer(rlLayout);
        }
        return true;
    }

    /*
    * 标题类
    * */
    class ViewHolderTitle
    {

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
        //筛选按钮
        @Bind(R.id.app_icon_right)
        ImageView appIconRight;
        //留言
        @Bind(R.id.app_icon_message)
        ImageView appIconMessage;

        @Bind(R.id.nav)
        TabLayout tabLayout;
        @Bind(R.id.nav_message)
        TabLayout tabMessageLayout;

        @Bind(R.id.nav_circle)
        TabLayout tabCircleLayout;

        private TitleClickListener listener;

        /**
         * Binds the fields to views inside the toolbar, then sets their initial visibility and
         * click handlers. The context argument is not used.
         */
        ViewHolderTitle(Context context, View view)
        {
            ButterKnife.bind(this, view);
            init();
        }

        private void init()
        {
            listener = new TitleClickListener();

            // Sets a first visibility state and gives six views one shared listener. setTitle,
            // called next from initActionBar, overrides part of it; for example, it hides the city
            // layout and shows the filter icon.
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

        /**
         * Hides all three tab layouts and shows the text title, together with the filter icon as
         * the only right-hand control. appIconLeft gets the back image but stays hidden.
         */
        public void setTitle()
        {
            tabCircleLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            tabMessageLayout.setVisibility(View.GONE);
            tvTitleHotActivity.setVisibility(View.VISIBLE);
            appIconRight.setVisibility(View.VISIBLE);
            appIconLeft.setVisibility(View.GONE);
            appIconMessage.setVisibility(View.GONE);
            appTitle.setVisibility(View.GONE);
            tvTitleHotActivity.setText("热门活动");
            appIconLeft.setVisibility(View.GONE);
            appTitle.setVisibility(View.GONE);
            layoutCity.setVisibility(View.GONE);
            appTitleRight.setVisibility(View.GONE);
            appIconRight.setImageResource(R.drawable.screen);
            appIconLeft.setImageResource(R.drawable.btn_back);
        }

        class TitleClickListener implements View.OnClickListener
        {

            @Override
            public void onClick(View v)
            {
                // Only the filter and back icons act; clicks from the other four views that share
                // this listener fall through the switch with no effect.
                switch (v.getId())
                {


                    case R.id.app_icon_right:
                        FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();

                        // A new filter fragment replaces the drawer content each time before the
                        // drawer opens.
                        f_transaction.replace(R.id.hot_activity_right_drawer_layout, new FragmentActivityFilter2());

                        f_transaction.commit();
                        rlDrawerLayout.openDrawer(rlLayout);
                        break;

                    case R.id.app_icon_back:
                        finish();
                        break;

                }
            }
        }


    }

    /**
     * Holds the row image bound by its own binder. It is not used anywhere else in this class.
     */
    final class ViewHolder
    {

        @Bind(R.id.ivGoToCinema)
        ImageView ivGoToCinema;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

    }
}
