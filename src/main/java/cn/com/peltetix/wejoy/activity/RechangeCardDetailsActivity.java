/*
 * Lists the account log of one member card page by page, with swipe refresh and load-more. page
 * and haveNextPage are the shared paging state: onRefresh resets page to 1, onLoadMore advances
 * it, and each QueryCardAccountLog captures the page it was built for. A response whose page no
 * longer matches the current one is dropped. A failed load-more lowers page again.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.CardAccountLogAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.CardAccountLog;

import com.alibaba.fastjson.TypeReference;

/**
 * 会员卡明细: 卡 (extra "cardId") 的账户记录, 充值和消费
 */
public class RechangeCardDetailsActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {
    SwipeRefreshLayout swipeRefreshLayout;
    XListView xListView;
    private CardAccountLogAdapter adapter;
    /**
     * 0 when the cardId extra is absent.
     */
    private int cardId;
    private int page = 1;
    private boolean haveNextPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechange_card_details);
        initActionBar("明细");
        cardId = getIntent().getIntExtra("cardId", 0);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_card_log);
        xListView = (XListView) findViewById(R.id.list_card_log);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        adapter = new CardAccountLogAdapter(this);
        xListView.setAdapter(adapter);
        setLoadingTips();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        new QueryCardAccountLog().execute();
    }

    @Override
    public void onLoadMore() {
        if (haveNextPage) {
            page = page + 1;
            new QueryCardAccountLog().execute();
        } else {
            xListView.stopLoadMore();
            Utils.showShortToast("没有更多了");
        }
    }

    public class QueryCardAccountLog extends AsyncTask<String, Void, ResponseResult> {
        /**
         * Captured when the task is constructed. For example, a load-more built while page is 3
         * fetches page 3 even if page changes later.
         */
        private final int taskPage = page;

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().queryCardAccountLog(taskPage, cardId);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Drops a stale response. If a load-more for page 3 is still running when a refresh
            // sets page to 1, the page-3 result arrives with taskPage 3 and is ignored, so it
            // cannot be appended to the refreshed list. It returns before touching the indicators
            // or the adapter.
            if (taskPage != page) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            xListView.stopLoadMore();
            hideLoadingTips();
            if (result.issuccess()) {
                // The page is parsed from the response text with a TypeReference so that the
                // generic element type is kept.
                PageUtil<CardAccountLog> logs = JsonUtil.parseObject(result.getText(), new TypeReference<PageUtil<CardAccountLog>>() {
                });
                haveNextPage = logs.isHaveNextPage();
                if (taskPage == 1) {
                    adapter.refreshToList(logs.getData());
                } else {
                    adapter.appendToList(logs.getData());
                }
                // This count is taken after the merge, so the toast means the card has no entries
                // at all.
                if (adapter.getCount() == 0) {
                    Utils.showShortToast("暂无明细");
                }
            } else {
                // Lowers page so that the next load-more retries the same page. For example, a
                // failed page 2 sets page to 1, and the retry asks for page 2 again.
                if (page > 1) {
                    page = page - 1;
                }
                Utils.showShortToast(result.getMsg());
            }
        }
    }
}
