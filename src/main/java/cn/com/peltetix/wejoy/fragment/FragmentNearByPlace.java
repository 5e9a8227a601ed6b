/*
 * Lists nearby appointment places and opens place details on a tap; the list is fetched in the
 * background when the view is built. Replies that arrive after the fragment has left its activity
 * are dropped, and a failure shows the server message as a toast.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.PlaceAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.InvitePlace;

/**
 * 附近的场所(queryAppointmentPlaceList, 同 NearPlaceActivity), 点一个看地点详情
 */
public class FragmentNearByPlace extends BaseFragment implements AdapterView.OnItemClickListener {

	private PlaceAdapter adapter;

	@Override
	public void getExtView(View v) {
		ListView listview = (ListView) v.findViewById(R.id.listview);
		adapter = new PlaceAdapter(getActivity(), 0);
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
		InvitePlace v = adapter.getMyItem(position);
		// 0: 地点详情; 1 (商家详情) 由 NearPlaceActivity 打开
		if (v.getJumpType() == 0) {
			GoActivityHelper.goToPlaceDetailActivity(getActivity(), v.getId(), v.getName());
		}
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// getExtView is the only place in this file that starts this task, so the list loads
			// once per view.
			return DataAccessManager.getInstance().queryAppointmentPlaceList(1, 0);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			if (getActivity() == null) {
				return;
			}
			if (result.issuccess()) {
				// The cast requires the parsed obj to be a PageUtil of InvitePlace; a plain String
				// obj would throw ClassCastException here.
				adapter.refreshToList(((PageUtil<InvitePlace>) result.getObj()).getData());
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
