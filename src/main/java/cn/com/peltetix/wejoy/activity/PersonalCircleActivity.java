/*
 * Shows a paged feed of posts from followed users. Refresh and load-more each build a GetListTask,
 * which fixes its page number from the shared mPageNum when it is constructed. On success, the
 * task stores the page number the server reports, replaces or appends the adapter's rows, and
 * turns load-more on or off. CircleAdapter turns each item into one row showing the face image,
 * the name joined with the content, and the time.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AdapterBase;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;

/**
 * 关注动态: 我关注的人的分享 (friendsCircleList), extra "bundle" 带 userId, userName, imageUrl
 */
public class PersonalCircleActivity extends BaseSwipeBackActivity implements
		SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {
	private SwipeRefreshLayout swipeLayout;
	private XListView listview;
	private CircleAdapter adapter;
	/**
	 * The page number the server last reported. Load-more asks for the page after it.
	 */
	private int mPageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_attention);
		initActionBar("关注动态");
		listview = (XListView) findViewById(R.id.listview);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		adapter = new CircleAdapter(this);
		listview.setAdapter(adapter);
		listview.setXListViewListener(this);
		setLoadingTips();
		new GetListTask(true).execute();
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
			// A refresh always asks for page 1. A load-more asks for mPageNum + 1; for example,
			// page 3 after page 2 has loaded.
			pageNo = refresh ? 1 : mPageNum + 1;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().friendsCircleList(pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			swipeLayout.setRefreshing(false);
			listview.stopLoadMore();
			if (result.issuccess()) {
				@SuppressWarnings("unchecked")
				PageUtil<FriendsCircleData> pages = (PageUtil<FriendsCircleData>) result.getObj();
				// Taken from the response rather than from pageNo, so the next load-more follows
				// the server's numbering.
				mPageNum = pages.getPageNo();
				if (refresh) {
					adapter.refreshToList(pages.getData());
				} else {
					adapter.appendToList(pages.getData());
				}
				listview.setPullLoadEnable(pages.isHaveNextPage());
				// The empty tip depends on the server's total count, not on this page's data.
				if (pages.getTotalCounts() == 0) {
					showTipsLayout("关注的人还没有动态哦...");
				} else {
					hideTipsLayout();
				}
			} else {
				// Errors go to the tips layout, and the list keeps whatever rows it already had.
				showTipsLayout(result.getMsg());
			}
		}
	}

	/** 头像, 昵称, 内容, 时间 */
	static class CircleAdapter extends AdapterBase<FriendsCircleData> {

		public CircleAdapter(Context context) {
			super(context);
		}

		@Override
		protected View getExView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Views are reused when convertView is given, so every field is set again on each
				// call.
				convertView = inflater.inflate(R.layout.item_visit_history, null);
			}
			FriendsCircleData vo = getMyItem(position);
			ImageLoaderUtil.getInstance().displayHeadImage(vo.getFaceImageUrl(),
					(ImageView) convertView.findViewById(R.id.iv_face));
			((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getFullname() + ": " + vo.getContent());
			((TextView) convertView.findViewById(R.id.tv_time)).setText(vo.getShowCreateTime());
			return convertView;
		}
	}
}
