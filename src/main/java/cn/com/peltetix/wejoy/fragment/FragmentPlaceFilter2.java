/*
 * Shows place categories as a grid of radio buttons in a drawer and reports the chosen one to the
 * hosting NearPlaceActivity. getExtView wires up the title bar and the adapter, reads the starting
 * selection index from the activity and starts loadCategory. The load callback builds the list
 * with a leading id-0 entry and marks the selected item. Taps go through setCheckContent, which
 * keeps one checked item and records its index in position. The right title button calls submit,
 * which closes the drawer and passes the checked category id and that index to the activity.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.NearPlaceActivity;
import cn.com.peltetix.wejoy.adapter.AdapterBase;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.task.PlaceCategoryTask;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;
import cn.com.peltetix.wejoy.view.MyGridView;
import cn.com.peltetix.wejoy.vo.PlaceCategory;

import java.util.ArrayList;
import java.util.List;

public class FragmentPlaceFilter2 extends BaseFragment implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	private PlaceAdapter adapter;

	private View mRootView;

	private NearPlaceActivity mMainActivity;

	private MyGridView gv_category;

	private TextView app_title_right,app_title_left;

	private AlwaysMarqueeTextView app_title;
	
	private LinearLayout tb_title;

	/**
	 * Index of the selected category in the adapter list, counting the leading id-0 entry; it is
	 * seeded from the activity and updated on every tap.
	 */
	private int position = 0;
	
	/**
	 * Index whose check is cleared after loading when it differs from position; it is never
	 * reassigned in this class, so it stays 0 and points at the leading entry.
	 */
	private int lastPosition = 0;

	@Override
	public void getExtView(View v) {
		mRootView = v;
		gv_category = (MyGridView) v.findViewById(R.id.gv_category);
		app_title_left = (TextView) v.findViewById(R.id.app_title_left);
		app_title_right = (TextView) v.findViewById(R.id.app_title_right);
		app_title = (AlwaysMarqueeTextView) v.findViewById(R.id.app_title);
		app_title_left.setText("取消");
		app_title_right.setText("确定");
		app_title.setText("筛选");
		app_title_left.setOnClickListener(this);
		app_title_right.setOnClickListener(this);
		adapter = new PlaceAdapter(this);
		gv_category.setAdapter(adapter);
		
		// The cast assumes the host is NearPlaceActivity. position is read here, before the load
		// finishes, so the callback can mark it.
		mMainActivity = (NearPlaceActivity) getActivity();
		position = mMainActivity.getPosition();
		
		tb_title = (LinearLayout)v.findViewById(R.id.tb_title);
		// From KitKat on, the title bar gets top padding equal to the status bar height, so its
		// content starts below the status bar.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			tb_title.setPadding(0, mMainActivity.getStatusBarHeight(), 0, 0);
		}
		
		loadCategory();
	}

	private void loadCategory() {
		new PlaceCategoryTask(getActivity(), new PlaceCategoryTask.MyCallBack() {
			
			@Override
			public void callBack(ResponseResult result) {
				// On failure the list stays empty, so after initCategoryList it holds only the
				// id-0 entry. On success the returned list is used and changed in place.
				List<PlaceCategory> data = new ArrayList<PlaceCategory>();
				if (result.issuccess()) {
					data = (List<PlaceCategory>)result.getObj();
				}
				initCategoryList(data);
				adapter.refreshToList(data);
				
				// Example: if the activity gives position 3, item 3 is checked and, because
				// lastPosition is 0, the leading entry is unchecked; with position 0 only the
				// leading entry is checked. app is only touched when getMyItem returns an item.
				PlaceCategory app = adapter.getMyItem(position);
				PlaceCategory last=adapter.getMyItem(lastPosition);
				if(app!=null){
					app.setCheck(true);
					if(position!=lastPosition){
						last.setCheck(false);
					}
				}
				adapter.notifyDataSetChanged();
			}
		}).execute();
	}

	@Override
	public int getLayoutId() {
		return R.layout.drawer_filter_place;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_title_left:
			mMainActivity.closeMainDrawer();
			break;
		case R.id.app_title_right:
			// 确定
			submit();
			break;
		}
	}

	private void submit() {
		// If no item is checked, 0 is kept, which is the same id as the leading entry; otherwise
		// the first checked item in list order wins.
		int placeId = 0;
		for (PlaceCategory v : adapter.getList()) {
			if (v.isCheck()) {
				placeId = v.getId();
				break;
			}
		}
		// The drawer closes before the activity is asked to filter with the category id and the
		// selected index.
		mMainActivity.closeMainDrawer();

		mMainActivity.filterPlaceInfo(placeId, position);
	}

	private void initCategoryList(List<PlaceCategory> categoryList) {
		// Index 0 always holds the entry with id 0, so every later index is shifted by one against
		// the loaded list. Only the first item whose id equals the activity's current place id is
		// checked; with no match, the leading entry is checked instead.
		categoryList.add(0, new PlaceCategory(0, "全部"));
		boolean isCheck = false;
		for (PlaceCategory c : categoryList) {
			if (c.getId() == mMainActivity.getPlaceCheckId()) {
				isCheck = true;
				c.setCheck(true);
				break;
			}
		}
		if (!isCheck) {
			categoryList.get(0).setCheck(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		setCheckContent(position);

	}

	/**
	 * Clears every check before setting the tapped one, so exactly one item stays checked, and the
	 * grid is redrawn from these flags.
	 */
	private void setCheckContent(int position) {
		this.position=position;
		PlaceCategory v = adapter.getMyItem(position);

		for (PlaceCategory v0 : adapter.getList()) {
			v0.setCheck(false);
		}
		v.setCheck(true);
		adapter.notifyDataSetChanged();
	}

	class PlaceAdapter extends AdapterBase<PlaceCategory> {
		public PlaceAdapter(Fragment context) {
			super(context.getActivity());
		}

		@Override
		public View getExView(int position, View convertView, ViewGroup parent) {
			PlaceCategory v = getMyItem(position);
			ViewHolder viewholder = null;
			if (convertView == null) {
				viewholder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.item_grid_invite_category, null);
				viewholder.rb_button = (RadioButton) convertView
						.findViewById(R.id.rb_button);
				convertView.setTag(viewholder);
			} else {
				viewholder = (ViewHolder) convertView.getTag();
			}
			// The checked state comes only from the item's flag, so a recycled view shows the
			// state of its new item.
			viewholder.rb_button.setChecked(v.isCheck());
			// The listener is set again on every bind because a recycled view is reused for a
			// different position.
			viewholder.rb_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					setCheckContent(position);
					
				}
			});
			viewholder.rb_button.setText(v.getName());

			return convertView;
		}

		/* 存放控件 */
		public final class ViewHolder {

			RadioButton rb_button;

		}
	}

	/**
	 * Alternative loader that fetches the category list through DataAccessManager and shows the
	 * loading tips until it returns. On failure it shows the server message and does not fill the
	 * list.
	 */
	class LoadTask extends AsyncTask<String, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().queryAppointmentCategoryList();
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (result.issuccess()) {
				List<PlaceCategory> categoryList = (List<PlaceCategory>) result
						.getObj();
				initCategoryList(categoryList);
				adapter.refreshToList(categoryList);
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}

	}

}
