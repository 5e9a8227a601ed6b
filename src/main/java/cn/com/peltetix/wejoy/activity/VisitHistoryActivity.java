/*
 * Shows a paged list of visitors to a user's space, with swipe-to-refresh and load-more.
 * Subclasses override getTitleText, getEmptyText and query to reuse the screen for other user
 * lists. Each GetListTask fixes its page when it is created: a refresh asks for page 1 and
 * replaces the list, and a load-more asks for mPageNum + 1 and appends. mPageNum is then set from
 * the server's page number. Tapping a row opens that user's info page through GoActivityHelper.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AdapterBase;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.VisitHistory;

/**
 * 最近访客: userId 的空间的来访者 (0 为自己), 点击进入来访者的空间
 */
public class VisitHistoryActivity extends BaseSwipeBackActivity implements
		SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {
	private SwipeRefreshLayout swipeLayout;
	private XListView listview;
	private VisitAdapter adapter;
	private int mPageNum = 1;
	/**
	 * Protected so subclass queries can use it; onCreate replaces a missing or zero extra with the
	 * logged-in user's id.
	 */
	protected int userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_attention);
		// Called from onCreate, so a subclass override already applies to the action bar.
		initActionBar(getTitleText());
		userId = getIntent().getIntExtra("userId", 0);
		if (userId == 0) {
			userId = UserStateUtil.getInstace().getUserId();
		}
		listview = (XListView) findViewById(R.id.listview);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
		adapter = new VisitAdapter(this);
		listview.setAdapter(adapter);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getSub1Item assumes one header row before the data: position 1 maps to item 0,
				// and position 0 gives null.
				VisitHistory vo = adapter.getSub1Item(position);
				GoActivityHelper.goUserInfoActivity(VisitHistoryActivity.this, vo.getUserId(), vo.getFullname());
			}
		});
		setLoadingTips();
		new GetListTask(true).execute();
	}

	protected String getTitleText() {
		return "最近访客";
	}

	protected String getEmptyText() {
		return "还没有人来访哦...";
	}

	protected ResponseResult query(int pageNo) {
		return DataAccessManager.getInstance().queryUserAccessList(userId, pageNo);
	}

	@Override
	public void onRefresh() {
		new GetListTask(true).execute();
	}

	@Override
	public void onLoadMore() {
		new GetListTask(false).execute();
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
		private boolean refresh;
		private int pageNo;

		public GetListTask(boolean refresh) {
			this.refresh = refresh;
			// The page is computed from mPageNum when the task is constructed, not when it runs.
			pageNo = refresh ? 1 : mPageNum + 1;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return query(pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// Both refresh indicators are reset whichever one started the task.
			swipeLayout.setRefreshing(false);
			listview.stopLoadMore();
			if (result.issuccess()) {
				@SuppressWarnings("unchecked")
				PageUtil<VisitHistory> pages = (PageUtil<VisitHistory>) result.getObj();
				mPageNum = pages.getPageNo();
				if (refresh) {
					adapter.refreshToList(pages.getData());
				} else {
					adapter.appendToList(pages.getData());
				}
				listview.setPullLoadEnable(pages.isHaveNextPage());
				// The empty check uses the server's total count rather than the adapter's size.
				if (pages.getTotalCounts() == 0) {
					showTipsLayout(getEmptyText());
				} else {
					hideTipsLayout();
				}
			} else {
				// On failure the server message goes to the tips layout instead of a toast.
				showTipsLayout(result.getMsg());
			}
		}
	}

	/** 头像, 昵称, 时间 */
	static class VisitAdapter extends AdapterBase<VisitHistory> {

		public VisitAdapter(Context context) {
			super(context);
		}

		@Override
		protected View getExView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_visit_history, null);
			}
			VisitHistory vo = getMyItem(position);
			// Avatar, name and time are set on every call, so a recycled row never keeps the
			// previous user's data.
			ImageLoaderUtil.getInstance().displayHeadImage(vo.getFaceImageUrl(),
					(ImageView) convertView.findViewById(R.id.iv_face));
			((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getFullname());
			((TextView) convertView.findViewById(R.id.tv_time)).setText(vo.getShowCreateTime());
			return convertView;
		}
	}
}
