/*
 * Builds the filter drawer's title bar, three radio groups and a category grid, and keeps every
 * choice in one NearFilter held by the fragment. Each radio button carries a string tag equal to a
 * numeric filter value. initOrder checks the buttons whose tags match the current values, and
 * submit parses the checked tags back into numbers. The categories arrive later from
 * PlaceCategoryTask and get two extra entries. The grid is kept to a single checked entry by
 * clearing all entries before marking the tapped one.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CircleAndInvite;
import cn.com.peltetix.wejoy.adapter.AdapterBase;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.task.PlaceCategoryTask;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;
import cn.com.peltetix.wejoy.view.MyGridView;
import cn.com.peltetix.wejoy.vo.NearFilter;
import cn.com.peltetix.wejoy.vo.PlaceCategory;

import java.util.List;

/**
 * Filter drawer for the invite list. Choices are copied into inviteFilter only when "确定" is
 * tapped; the list then reloads with them, and the drawer closes.
 */
public class FragmentCircleInviteFilter extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	private static ACache mCache;
	
	private AlwaysMarqueeTextView app_title;
	private TextView app_title_left;
	private TextView app_title_right;
	private LinearLayout tb_title;
	private MyGridView gv_category;
	private View mRootView;
	private CategoryAdapter adapter;
	private RadioGroup filter_order_layout;
	private RadioGroup filter_sex_layout;
	private RadioGroup filter_age_layout;
	private NearFilter inviteFilter = new NearFilter();
	private CircleAndInvite mMainActivity;
	
	@Override
	public void getExtView(View view) {
		mRootView = view;
		gv_category = (MyGridView) view.findViewById(R.id.gv_category);
		int width = (PicUtill.getWidth(getActivity()) - Utils.dip2px(getActivity(), 53)) / 3 ;
		app_title_left = (TextView) view.findViewById(R.id.app_title_left);
		app_title_right = (TextView) view.findViewById(R.id.app_title_right);
		app_title = (AlwaysMarqueeTextView)view.findViewById(R.id.app_title);
		filter_order_layout = (RadioGroup) view.findViewById(R.id.filter_order_layout);
		filter_sex_layout = (RadioGroup) view.findViewById(R.id.filter_sex_layout);
		filter_age_layout = (RadioGroup) view.findViewById(R.id.filter_age_layout);
		
		app_title_left.setText("取消");
		app_title_right.setText("确定");
		app_title.setText("筛选");
		
		app_title_left.setOnClickListener(this);
		app_title_right.setOnClickListener(this);
		
		adapter = new CategoryAdapter(this,width);
		gv_category.setAdapter(adapter);
		// The host activity must be CircleAndInvite, or this cast throws ClassCastException.
		mMainActivity = (CircleAndInvite)getActivity();
		tb_title = (LinearLayout) view.findViewById(R.id.tb_title);
		// From KitKat on, the title bar is padded by the status bar height the activity reports,
		// so its content starts below that height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = mMainActivity.getStatusBarHeight();
			tb_title.setPadding(0, statusBarHeight, 0, 0);
		}
		mCache = ACache.get(getActivity());
		// The radio groups reflect the filter at once, while the category grid fills only when the
		// asynchronous load returns.
		initOrder();
		loadCategory();
	}

	/**
	 * Each lookup uses the value's string form: an orderBy of 1 finds the button tagged "1". When
	 * no button has that tag, the group is left as it was.
	 */
	private void initOrder() {
		RadioButton orderButton = (RadioButton) 
				filter_order_layout.findViewWithTag(String.valueOf(inviteFilter.getOrderBy()));
		if(orderButton != null){
			orderButton.setChecked(true);
		}
		
		orderButton = (RadioButton) 
				filter_sex_layout.findViewWithTag(String.valueOf(inviteFilter.getSexType()));
		if(orderButton != null){
			orderButton.setChecked(true);
		}
		
		orderButton = (RadioButton) 
				filter_age_layout.findViewWithTag(String.valueOf(inviteFilter.getAgeArea()));
		if(orderButton != null){
			orderButton.setChecked(true);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.drawer_filter_invite;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_title_left:
			mMainActivity.closeMainDrawer();
			break;
		case R.id.app_title_right:
			submit();
			break;

		default:
			break;
		}
		
	}

	private void submit() {
		// getCheckedRadioButtonId returns -1 when nothing is checked, so the else branch stores 0
		// for "no preference". A checked button whose tag is not a number string would throw here.
		int orderId = filter_order_layout.getCheckedRadioButtonId();
		if(orderId > 0){
			View orderButton = mRootView.findViewById(orderId);
			Integer order = Integer.valueOf((String) orderButton.getTag());
			inviteFilter.setOrderBy(order);
		}
		else{
			inviteFilter.setOrderBy(0);
		}
		
		orderId = filter_age_layout.getCheckedRadioButtonId();
		if(orderId > 0){
			View orderButton = mRootView.findViewById(orderId);
			Integer order = Integer.valueOf((String) orderButton.getTag());
			inviteFilter.setAgeArea(order);
		}
		else{
			inviteFilter.setAgeArea(0);
		}
		
		orderId = filter_sex_layout.getCheckedRadioButtonId();
		if(orderId > 0){
			View orderButton = mRootView.findViewById(orderId);
			Integer order = Integer.valueOf((String) orderButton.getTag());
			inviteFilter.setSexType(order);
		}
		else{
			inviteFilter.setSexType(0);
		}
		// -1 matches the "全部" entry added in initCategoryList. The first checked category wins,
		// and if categories have not loaded, the value stays -1.
		inviteFilter.setCategoryId(-1);
		for(PlaceCategory v : adapter.getList()){
			if(v.isCheck()){
				inviteFilter.setCategoryId(v.getId());
				break;
			}
		}
		// This hands over the fragment's own NearFilter instance and then closes the drawer.
		mMainActivity.setInviteFilter(inviteFilter);
		mMainActivity.closeMainDrawer();
	}

	/** 活动 类别加载 */
	private void loadCategory() {
			new PlaceCategoryTask(getActivity(), new PlaceCategoryTask.MyCallBack() {

				@Override
				public void callBack(ResponseResult result) {
					// Either way the loading tips are hidden. On failure only a toast is shown,
					// and the grid stays empty.
					hideLoadingTips();
					if (result.issuccess()) {
						List<PlaceCategory> list = (List<PlaceCategory>) result.getObj();
						initCategoryList(list);
						adapter.refreshToList(list);
					} else {
						Utils.showShortToast(result.getMsg());
					}
				}
			}).execute();
	}

	private void initCategoryList(List<PlaceCategory> list) {
		// The server list is changed in place, so it must be mutable: "全部" (-1) goes first and
		// "其它" (0) goes last.
		list.add(0, new PlaceCategory(-1, "全部"));
		list.add(new PlaceCategory(0, "其它"));
		boolean isCheck = false;
		// For example, a saved categoryId of 5 checks the entry with id 5. An id no entry has
		// falls back to "全部" at index 0.
		for(PlaceCategory c : list){
			if(c.getId() == inviteFilter.getCategoryId()){
				isCheck = true;
				c.setCheck(true);
				break;
			}
		}
		if(!isCheck){
			list.get(0).setCheck(true);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		setCheckContent(position);
	}
	
	private void setCheckContent(int position){
		// Clearing every entry before checking the tapped one keeps exactly one category checked,
		// which submit relies on when it takes the first checked entry.
		PlaceCategory v = adapter.getMyItem(position);
		for(PlaceCategory category : adapter.getList()){
			category.setCheck(false);
		}
		v.setCheck(true);
		adapter.notifyDataSetChanged();
	}

	class CategoryAdapter extends AdapterBase<PlaceCategory> {

		public CategoryAdapter(Fragment fragment,int width) {
			super(fragment.getActivity());
		}

		@Override
		public View getExView(final int position, View convertView, ViewGroup parent) {
			PlaceCategory v = getMyItem(position);
			ViewHolder viewholder;
			if (convertView == null) {
				viewholder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_grid_invite_category, null);
				viewholder.rb_button = (RadioButton)convertView.findViewById(R.id.rb_button);
				convertView.setTag(viewholder);
			} else {
				viewholder = (ViewHolder) convertView.getTag();
			}
			// Views are recycled, so the check state is set again from the model on each bind
			// instead of being left over from an earlier row.
			viewholder.rb_button.setChecked(v.isCheck());
			// The radio's own click goes through setCheckContent, so the model, not the button,
			// decides which entry is checked after notifyDataSetChanged redraws the grid.
			viewholder.rb_button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setCheckContent(position);
				}
			});
			viewholder.rb_button.setText(v.getName());
			return convertView;
		}
		
		public final class ViewHolder {
	        RadioButton rb_button;
		}
	}
}
