/*
 * Lists the praise and comment notices for the user's shares, paged, with swipe refresh and
 * load-more. On create, setTempData deletes the local praise/comment records through DBUtil, posts
 * a seen event, and shows the JSON cached under CACHE_KEY; a page-1 request follows.
 * SharePraiseCommentsAsyncTask fetches a page, caches a non-empty first page, and replaces or
 * appends the adapter's rows, enabling load-more only while another page exists. Tapping a row
 * opens the share that the comment belongs to.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.SharePraiseCommentsAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.CommentDetails;
import cn.com.peltetix.wejoy.vo.ShareDetails;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SharePraiseCommentsActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener,
		SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {
	public static final String CACHE_KEY = "activity_share_praise_comments";
	/**
	 * Page number of the last successful reply; starts at 0, so a load-more before any reply would
	 * ask for page 1.
	 */
	private int mPageNum = 0;
	private ACache mCache;
	XListView xListView;
	CustomSwipeRefreshLayout swipeRefreshLayout;
	ImageView ivLine;
	SharePraiseCommentsAdapter sharePraiseCommentsAdapter;
	private ShareDetails sharePraiseComments = new ShareDetails();
	private List<CommentDetails> sharePraiseCommentsList = new ArrayList<CommentDetails>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_x_listview);
		initActionBar("点赞/评论");
		initView();
		setTempData();
		refreshSharePraiseCommentsData(true);
	}

	@Override
	public void onRefresh() {
		refreshSharePraiseCommentsData(true);
	}

	@Override
	public void onLoadMore() {
		refreshSharePraiseCommentsData(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts one from the list position before reading the adapter, so list position 1
		// reads adapter item 0.
		CommentDetails details = sharePraiseCommentsAdapter.getMyItem(position - 1);
		int lifeCircleId = details.getLifeCircleId();
		GoActivityHelper.goToShareDetailsActivity(this, lifeCircleId, false);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_onebutton, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem menu_option1 = menu.findItem(R.id.menu_option1);
		// Retitles the single menu item with the title text and removes its icon;
		// onOptionsItemSelected only defers to the superclass.
		menu_option1.setTitle("清空");
		menu_option1.setIcon(0);
		return true;
	}

	private void initView() {
		mCache = ACache.get(this);
		swipeRefreshLayout = (CustomSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3,
				R.color.refresh4);
		xListView = (XListView) findViewById(R.id.xListViewCarefullFragment);
		xListView.setDividerHeight(0);
		ivLine = (ImageView) findViewById(R.id.ivLine);
		ivLine.setVisibility(View.VISIBLE);
		// Load-more stays off until a reply reports a next page, and the list's own
		// pull-to-refresh is off, so only the swipe layout triggers a refresh.
		xListView.setPullLoadEnable(false);// 设置可以上拉和下拉不
		xListView.setPullRefreshEnable(false);
		xListView.setXListViewListener(this);
		xListView.setOnItemClickListener(this);
		sharePraiseCommentsAdapter = new SharePraiseCommentsAdapter(this);
		xListView.setAdapter(sharePraiseCommentsAdapter);
	}

	/**
	 * 设置缓存数据
	 */
	public void setTempData() {
		// Runs before the cache is read: deletes the local records, then posts the string event on
		// the default EventBus for any subscriber.
		DBUtil.getInstace().deleteSharePraiseComment();
		EventBus.getDefault().post("share_praise_comment_seen");
		// A failure while reading or parsing the cached JSON is printed and ignored, leaving the
		// list as it was.
		try {

			String json = mCache.getAsString(CACHE_KEY);
			if (!StringHelper.isEmpty(json)) {
				sharePraiseComments = JsonUtil.parseObject(json, ShareDetails.class);
				sharePraiseCommentsList = sharePraiseComments.getData();
				sharePraiseCommentsAdapter.refreshToList(sharePraiseCommentsList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 刷新数据
	 * 
	 * @param refresh
	 */
	public void refreshSharePraiseCommentsData(boolean refresh) {
		new SharePraiseCommentsAsyncTask(refresh).execute();
	}

	class SharePraiseCommentsAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
		private boolean refresh;
		private int pageNo;

		public SharePraiseCommentsAsyncTask(boolean refresh) {
			this.refresh = refresh;
			if (refresh) {
				pageNo = 1;
			} else {
				// For example, after a reply for page 2, load-more requests page 3.
				pageNo = mPageNum + 1;
			}
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().lifeCircleCommentsList(pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// Guards the indicator calls; the list update below still uses xListView without this
			// check.
			if (swipeRefreshLayout != null && xListView != null) {
				swipeRefreshLayout.setRefreshing(false);
				xListView.stopLoadMore();
			}
			if (result.issuccess()) {
				sharePraiseComments = JsonUtil.parseObject(result.getText(), ShareDetails.class);
				sharePraiseCommentsList = sharePraiseComments.getData();
				// An empty reply leaves the earlier cache in place. Only a non-empty first page
				// overwrites it.
				if (sharePraiseCommentsList.size() > 0 && pageNo == 1) {
					mCache.put(CACHE_KEY, result.getText());
				}
				// The server's page number, not pageNo, becomes the base for the next load-more.
				mPageNum = sharePraiseComments.getPageNo();
				// A reply for page 1 replaces the rows even when load-more asked for it, so the
				// first page is never appended twice.
				if (refresh || mPageNum == 1) {
					sharePraiseCommentsAdapter.refreshToList(sharePraiseCommentsList);
				} else {
					sharePraiseCommentsAdapter.appendToList(sharePraiseCommentsList);
				}
				// 判断是否有下一页
				if (sharePraiseComments.isHaveNextPage()) {
					xListView.setPullLoadEnable(true);
				} else {
					xListView.setPullLoadEnable(false);
				}
				// The tip shows only when the list is left empty.
				if (sharePraiseComments != null && sharePraiseCommentsAdapter.getCount() != 0) {
					hideTipsLayout();
				} else {
					showTipsLayout("很抱歉没搜索到相关结果...");
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
