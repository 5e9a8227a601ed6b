/*
 * Lists the users signed up for the activity given by the "activityId" extra. The list is paged
 * through GetApplyTask, with pull-to-refresh disabled. The first page loads from onCreate through
 * onRefresh. Each result either replaces the list (page 1) or appends to it, and load-more is
 * enabled only while the server reports another page.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.SquareApplyList;

/**
 * 活动的报名用户, 活动ID取 "activityId"
 */
public class SquareApplyActivity extends BaseSwipeBackActivity implements XListView.IXListViewListener {

	private int activityId;
	private int mPageNum;
	private XListView listView;
	private ApplyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_square_apply);
		initActionBar("报名用户");
		activityId = getIntent().getIntExtra("activityId", 0);
		listView = (XListView) findViewById(R.id.list_apply);
		listView.setPullRefreshEnable(false);
		// Load-more stays off until a response says there is a next page.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		adapter = new ApplyAdapter(this);
		listView.setAdapter(adapter);
		setLoadingTips();
		// onRefresh requests page 1 and is reused here for the first load.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		new GetApplyTask(1).execute();
	}

	@Override
	public void onLoadMore() {
		new GetApplyTask(mPageNum + 1).execute();
	}

	class GetApplyTask extends AsyncTask<Void, Void, ResponseResult> {
		private int pageNo;

		GetApplyTask(int pageNo) {
			this.pageNo = pageNo;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().querySquareApplyList(activityId, pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			listView.stopLoadMore();
			if (result.issuccess()) {
				@SuppressWarnings("unchecked")
				PageUtil<SquareApplyList> page = (PageUtil<SquareApplyList>) result.getObj();
				// Taken from the server's page number rather than the requested page; it decides
				// between replacing and appending, and onLoadMore builds on it.
				mPageNum = page.getPageNo();
				if (mPageNum == 1) {
					adapter.refreshToList(page.getData());
				} else {
					adapter.appendToList(page.getData());
				}
				listView.setPullLoadEnable(page.isHaveNextPage());
				// The empty tip is shown only when the list is still empty after the merge.
				if (adapter.getCount() == 0) {
					showTipsLayout(getString(R.string.not_result_tips));
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	class ApplyAdapter extends AdapterBase<SquareApplyList> {

		ApplyAdapter(Context context) {
			super(context);
		}

		@Override
		protected View getExView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_square_apply, null);
			}
			SquareApplyList v = getMyItem(position);
			// Each row shows the user's avatar and name.
			ImageLoaderUtil.getInstance().displayHeadImage2(v.getFaceImageUrl(), (ImageView) convertView.findViewById(R.id.iv_face));
			((TextView) convertView.findViewById(R.id.tv_name)).setText(v.getFullname());
			return convertView;
		}
	}
}
