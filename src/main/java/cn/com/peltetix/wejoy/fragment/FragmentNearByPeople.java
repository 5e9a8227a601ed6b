/*
 * Shows nearby people in a list: getExtView builds the adapter, wires row clicks and starts
 * GetListTask, which queries off the main thread and fills the adapter back on it. A tapped row
 * opens that user's info page with their id and name.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.NearByPeopleListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.NearByPeople;

/**
 * 附近的人(queryNearByPeople3_1_1, 同 NearPeopleActivity), 点一个看他的空间
 */
public class FragmentNearByPeople extends BaseFragment implements AdapterView.OnItemClickListener {

	private NearByPeopleListAdapter adapter;

	@Override
	public void getExtView(View v) {
		ListView listview = (ListView) v.findViewById(R.id.listview);
		adapter = new NearByPeopleListAdapter(getActivity());
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		new GetListTask().execute();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NearByPeople v = adapter.getMyItem(position);
		GoActivityHelper.goUserInfoActivity(getActivity(), v.getUserId(), v.getFullname());
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			RequestParams p = new RequestParams();
			// Always the first page; nothing in this fragment loads further pages.
			p.put("pageNo", 1);
			return DataAccessManager.getInstance().queryNearByPeople3_1_1(p);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			// The reply can arrive after the fragment is detached; then the activity is null and
			// the result is dropped instead of touching the UI.
			if (getActivity() == null) {
				return;
			}
			if (result.issuccess()) {
				// The unchecked cast expects DataAccessManager to have set obj to a PageUtil of
				// NearByPeople.
				adapter.refreshToList(((PageUtil<NearByPeople>) result.getObj()).getData());
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
