/*
 * Shows place categories in a grid loaded by PlaceCategoryTask, with an added 全部 entry of id -1
 * placed first. The check state lives on the PlaceCategory items: a tap clears all of them and
 * checks one, and 确定 copies the checked id into the current NearFilter and passes it to
 * getRefresh. The filter source, the refresh target and the drawer are reached through three
 * protected methods that a subclass can override, as FragmentInviteFilter does.
 */
package cn.com.peltetix.wejoy.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.NearMeetingActivity;
import cn.com.peltetix.wejoy.adapter.AdapterBase;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.task.PlaceCategoryTask;
import cn.com.peltetix.wejoy.view.MyGridView;
import cn.com.peltetix.wejoy.vo.NearFilter;
import cn.com.peltetix.wejoy.vo.PlaceCategory;

/**
 * 附近邀约的筛选(NearMeetingActivity 右侧抽屉): 按分类, 确定后交给 getRefresh 重新加载
 */
public class FragmentInviteFilter2 extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	private CategoryAdapter adapter;

	@Override
	public void getExtView(View v) {
		MyGridView gv_category = (MyGridView) v.findViewById(R.id.gv_category);
		((TextView) v.findViewById(R.id.app_title_left)).setText("取消");
		((TextView) v.findViewById(R.id.app_title_right)).setText("确定");
		((TextView) v.findViewById(R.id.app_title)).setText("筛选");
		v.findViewById(R.id.app_title_left).setOnClickListener(this);
		v.findViewById(R.id.app_title_right).setOnClickListener(this);
		adapter = new CategoryAdapter();
		gv_category.setAdapter(adapter);
		gv_category.setOnItemClickListener(this);
		// The task runs asynchronously, so the grid stays empty until the callback. A failed load
		// still shows the 全部 entry alone.
		new PlaceCategoryTask(getActivity(), new PlaceCategoryTask.MyCallBack() {
			@Override
			@SuppressWarnings("unchecked")
			public void callBack(ResponseResult result) {
				List<PlaceCategory> data = new ArrayList<PlaceCategory>();
				if (result.issuccess()) {
					data = (List<PlaceCategory>) result.getObj();
				}
				// -1: 全部
				data.add(0, new PlaceCategory(-1, "全部"));
				for (PlaceCategory c : data) {
					// The entry that matches the filter's current categoryId starts checked. If
					// none match, nothing in the grid is checked.
					c.setCheck(c.getId() == getInviteFilter().getCategoryId());
				}
				adapter.refreshToList(data);
			}
		}).execute();
	}

	protected NearFilter getInviteFilter() {
		return ((NearMeetingActivity) getActivity()).getInviteFilter();
	}

	protected void getRefresh(NearFilter filter) {
		((NearMeetingActivity) getActivity()).getRefresh(filter);
	}

	protected void closeMainDrawer() {
		((NearMeetingActivity) getActivity()).closeMainDrawer();
	}

	@Override
	public int getLayoutId() {
		return R.layout.drawer_filter_place;
	}

	@Override
	public void onClick(View v) {
		// The drawer closes for both buttons, but only 确定 changes the filter, so 取消 leaves it as
		// it was.
		closeMainDrawer();
		if (v.getId() == R.id.app_title_right) {
			NearFilter filter = getInviteFilter();
			// The last checked item wins. If nothing is checked, the filter keeps its old
			// categoryId.
			for (PlaceCategory c : adapter.getList()) {
				if (c.isCheck()) {
					filter.setCategoryId(c.getId());
				}
			}
			getRefresh(filter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (PlaceCategory c : adapter.getList()) {
			c.setCheck(false);
		}
		// position comes either from the grid's own click or from the RadioButton listener below,
		// and both index the adapter list.
		adapter.getMyItem(position).setCheck(true);
		adapter.notifyDataSetChanged();
	}

	class CategoryAdapter extends AdapterBase<PlaceCategory> {

		CategoryAdapter() {
			super(getActivity());
		}

		@Override
		protected View getExView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_grid_invite_category, parent, false);
			}
			RadioButton rb = (RadioButton) convertView.findViewById(R.id.rb_button);
			rb.setText(getMyItem(position).getName());
			rb.setChecked(getMyItem(position).isCheck());
			// The RadioButton takes the tap itself, so it forwards to onItemClick with a null
			// parent. This keeps the item check flags in step with what is shown.
			rb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick(null, v, position, position);
				}
			});
			return convertView;
		}
	}
}
