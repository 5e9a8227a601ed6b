/*
 * Shows the user's score totals and a paged list of score entries. Each QueryScore task fetches
 * one page, and its result both refreshes the three total labels and either replaces the list
 * (page 1) or appends to it. pageNo records the last page loaded successfully, and onLoadMore asks
 * for the one after it. Pull-to-refresh is disabled, and load-more stays enabled only while the
 * server reports a further page.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AdapterBase;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtilExt;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.Score;
import cn.com.peltetix.wejoy.vo.ScoreTotal;

import java.text.DecimalFormat;

/**
 * 积分奖励: 当前可用积分 (普通, 定制), 冻结积分, 分页的积分明细
 */
public class ScoreActivity extends BaseSwipeBackActivity implements XListView.IXListViewListener {

	/**
	 * Always two decimals and at least one integer digit: 3 becomes "3.00", 0.5 becomes "0.50",
	 * and 12.3 becomes "12.30".
	 */
	private static final DecimalFormat DF = new DecimalFormat("#####0.00");

	private TextView tvAllScore, tvCommonScore, tvFreezeScore;
	private XListView lvScore;
	private ScoreAdapter adapter;
	/** 已加载的页 */
	private int pageNo = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		initActionBar("积分奖励");
		tvAllScore = (TextView) findViewById(R.id.tvAllScore);
		tvCommonScore = (TextView) findViewById(R.id.tvCommonScore);
		tvFreezeScore = (TextView) findViewById(R.id.tvFreezeScore);
		lvScore = (XListView) findViewById(R.id.lvScore);
		lvScore.setPullRefreshEnable(false);
		lvScore.setXListViewListener(this);
		adapter = new ScoreAdapter(this);
		lvScore.setAdapter(adapter);
		new QueryScore(1).execute();
	}

	/**
	 * Left empty because pull-to-refresh is turned off in onCreate.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		new QueryScore(pageNo + 1).execute();
	}

	class QueryScore extends AsyncTask<Void, Void, ResponseResult> {
		private int page;

		QueryScore(int page) {
			this.page = page;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryUserPayScore(page);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// The footer is reset before the success check, so it stops spinning even when the
			// request fails.
			lvScore.stopLoadMore();
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			@SuppressWarnings("unchecked")
			PageUtilExt<Score, ScoreTotal> scores = (PageUtilExt<Score, ScoreTotal>) result.getObj();
			// Recorded only on success; onLoadMore builds the next request from it.
			pageNo = page;
			ScoreTotal total = scores.getExtData();
			tvAllScore.setText(DF.format(total.getAllScore()));
			tvCommonScore.setText("普通积分 " + DF.format(total.getCommonScore()) + "   定制积分 " + DF.format(total.getCustomScore()));
			tvFreezeScore.setText("冻结积分 " + DF.format(total.getAllFreezeScore()) + " (普通 " + DF.format(total.getFreezeCommonScore())
					+ ", 定制 " + DF.format(total.getFreezeCustomScore()) + ")");
			// Page 1 replaces the list and any later page appends to it.
			if (page == 1) {
				adapter.refreshToList(scores.getData());
			} else {
				adapter.appendToList(scores.getData());
			}
			lvScore.setPullLoadEnable(scores.isHaveNextPage());
			// The empty tip depends on the adapter's total after merging, not on this page alone.
			if (adapter.getCount() == 0) {
				showTipsLayout("暂无积分明细");
			} else {
				hideTipsLayout();
			}
		}
	}

	/** 积分明细的一行 */
	static class ScoreAdapter extends AdapterBase<Score> {

		ScoreAdapter(Context context) {
			super(context);
		}

		@Override
		protected View getExView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflates only when there is no recycled row to reuse.
				convertView = inflater.inflate(R.layout.item_wallet, null);
			}
			Score score = getMyItem(position);
			((TextView) convertView.findViewById(R.id.name)).setText(score.getRemark());
			((TextView) convertView.findViewById(R.id.money)).setText((score.getScore() < 0 ? "" : "+") + DF.format(score.getScore()));
			((TextView) convertView.findViewById(R.id.place)).setText(score.getPlaceName());
			((TextView) convertView.findViewById(R.id.time)).setText(score.getShowCreateTime());
			return convertView;
		}
	}
}
