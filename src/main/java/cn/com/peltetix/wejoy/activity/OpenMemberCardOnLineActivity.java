/*
 * Lists cinemas where a member card can be opened, page by page, and opens the card types of the
 * tapped one. Swipe-down refresh and the list's load-more both lead into QueryStgList. That task
 * reads the shared page field when it runs, then either replaces or appends the adapter's data.
 * page and haveNextPage are the shared paging state: onRefresh resets page to 1, onLoadMore raises
 * it, and a failed load lowers it again. The activity stays registered on EventBus from onCreate
 * to onDestroy so that payment events can close it.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.MemberCinemaAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.CinemaMain;
import cn.com.peltetix.wejoy.vo.EventOrderBack;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.EventPayOk;

import de.greenrobot.event.EventBus;

/**
 * 在线开卡: 可以开会员卡的影院, 点一家进它的卡种 (MemberCardsActivity2, 带 placeId 和 bossUserId)
 */
public class OpenMemberCardOnLineActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    SwipeRefreshLayout swipeRefreshLayout;
    XListView xListView;
    private MemberCinemaAdapter adapter;
    /**
     * Passed unchanged to MemberCardsActivity2, and null when the extra is absent.
     */
    private String bossUserId = null;
    /**
     * The page to request next. The running task fetches whatever value this holds when it
     * executes.
     */
    int page = 1;
    /**
     * Set from the last successful response. While it is false, load-more only stops the footer
     * and shows a toast.
     */
    boolean haveNextPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member_card_online);
        initActionBar("在线开卡");
        bossUserId = getIntent().getStringExtra("bossUserId");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_open_card);
        xListView = (XListView) findViewById(R.id.list_open_card);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
        xListView.setPullLoadEnable(true);
        // Pull-to-refresh comes from the SwipeRefreshLayout, so the list's own pull header is off
        // while its load-more footer stays on.
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        adapter = new MemberCinemaAdapter(this);
        xListView.setAdapter(adapter);
        // 开卡付款完成或返回订单时, 和后面的开卡界面一起关闭
        EventBus.getDefault().register(this);
        setLoadingTips();
        // The first load goes through the same path as a swipe refresh, so page is 1 and the
        // adapter's list is replaced.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of the three event handlers closes this page on the main thread, whatever the event
     * carries.
     */
    public void onEventMainThread(EventPayOk payOk) {
        finish();
    }

    public void onEventMainThread(EventOrderPayOk payOk) {
        finish();
    }

    public void onEventMainThread(EventOrderBack payOk) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // XListView 的第 0 行是它自带的下拉头
        startActivity(new Intent(this, MemberCardsActivity2.class)
                .putExtra("placeId", adapter.getSub1Item(position).getId())
                .putExtra("bossUserId", bossUserId));
    }

    @Override
    public void onRefresh() {
        page = 1;
        new QueryStgList().execute();
    }

    @Override
    public void onLoadMore() {
        if (haveNextPage) {
            // For example, page 2 becomes 3 before the task starts, because the task reads page
            // when it runs.
            page = page + 1;
            new QueryStgList().execute();
        } else {
            xListView.stopLoadMore();
            Utils.showShortToast("没有更多了");
        }
    }

    public class QueryStgList extends AsyncTask<String, Void, ResponseResult> {
        @Override
        protected ResponseResult doInBackground(String... params) {
            // Reads the field page at run time instead of capturing it. The second argument is
            // always passed as 0.
            return DataAccessManager.getInstance().queryStgList(page, 0);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Both indicators are stopped on success and on failure alike, so neither spinner is
            // left running.
            swipeRefreshLayout.setRefreshing(false);
            xListView.stopLoadMore();
            hideLoadingTips();
            if (result.issuccess()) {
                // The response text is parsed here with JsonUtil instead of being taken from
                // getObj.
                CinemaMain cinemas = JsonUtil.parseObject(result.getText(), CinemaMain.class);
                haveNextPage = cinemas.isHaveNextPage();
                if (page == 1) {
                    adapter.refreshToList(cinemas.getData());
                } else {
                    adapter.appendToList(cinemas.getData());
                }
            } else {
                // Undoes the increase from onLoadMore so that the next load-more asks for the same
                // page again. For example, a failed page 3 sets page back to 2, and the retry
                // requests 3. Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
                Utils.showShortToast(result.getMsg());
            }
        }
    }
}
