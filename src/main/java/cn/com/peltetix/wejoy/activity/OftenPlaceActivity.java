/*
 * Shows the places a user goes to often and opens a place's detail on tap. onCreate builds the
 * list and adapter, then starts GetListTask with the userId extra. The task fetches in the
 * background, and its onPostExecute fills the adapter and then either shows the empty tip or hides
 * it. The adapter is the only shared state: the task writes it, and onItemClick reads from it by
 * position.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.SearchPlaceAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.InvitePlace;

/**
 * 常去的地点(extra userId; queryMyOftenPlace), 点一个看详情
 */
public class OftenPlaceActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener {

	/**
	 * Stays empty until GetListTask returns successfully, and is filled only once.
	 */
	private SearchPlaceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cust_invite);
		initActionBar("常去的地点");
		ListView listview = (ListView) findViewById(R.id.listview);
		adapter = new SearchPlaceAdapter(this);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		setLoadingTips();
		// userId falls back to 0 when the extra is absent. Only this one request is ever made;
		// there is no paging or refresh.
		new GetListTask(getIntent().getIntExtra("userId", 0)).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InvitePlace v = adapter.getMyItem(position);
		GoActivityHelper.goToPlaceDetailActivity(this, v.getId(), v.getName());
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
		private final int userId;

		GetListTask(int userId) {
			this.userId = userId;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryMyOftenPlace(userId, 1);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (result.issuccess()) {
				PageUtil<InvitePlace> page = (PageUtil<InvitePlace>) result.getObj();
				adapter.refreshToList(page.getData());
				// The empty tip depends on the server's total count, not on the size of the
				// returned data list.
				if (page.getTotalCounts() == 0) {
					showTipsLayout("还没有常去的地点");
				} else {
					hideTipsLayout();
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
