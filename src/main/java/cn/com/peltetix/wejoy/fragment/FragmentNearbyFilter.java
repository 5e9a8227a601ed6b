/*
 * Filter drawer for nearby people: when built it reads the host's NearFilter and checks the radio
 * button whose tag matches each of the sex, age and time values; on confirm it reads the checked
 * tags back into that filter and hands it to the host. Host access goes only through three
 * protected methods, which subclasses override to serve another activity.
 */
package cn.com.peltetix.wejoy.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.NearPeopleActivity;
import cn.com.peltetix.wejoy.vo.NearFilter;

/**
 * 附近的人的筛选(右侧抽屉): 性别, 年龄, 来过的时间; 确定后交给宿主的 setNearbyFilter
 */
public class FragmentNearbyFilter extends BaseFragment implements View.OnClickListener {

	private RadioGroup filter_sex_layout, filter_age_layout, filter_time_layout;

	@Override
	public void getExtView(View v) {
		((TextView) v.findViewById(R.id.app_title_left)).setText("取消");
		((TextView) v.findViewById(R.id.app_title_right)).setText("确定");
		((TextView) v.findViewById(R.id.app_title)).setText("筛选");
		v.findViewById(R.id.app_title_left).setOnClickListener(this);
		v.findViewById(R.id.app_title_right).setOnClickListener(this);
		filter_sex_layout = (RadioGroup) v.findViewById(R.id.filter_sex_layout);
		filter_age_layout = (RadioGroup) v.findViewById(R.id.filter_age_layout);
		filter_time_layout = (RadioGroup) v.findViewById(R.id.filter_time_layout);
		NearFilter f = getNearbyFilter();
		check(filter_sex_layout, f.getSexType());
		check(filter_age_layout, f.getAgeArea());
		check(filter_time_layout, f.getTimeArea());
	}

	/** 选中 tag 为 value 的按钮 */
	private static void check(RadioGroup group, int value) {
		// Tags are strings, so value 2 selects the button tagged "2"; with no match the group
		// keeps its layout default.
		RadioButton b = (RadioButton) group.findViewWithTag(String.valueOf(value));
		if (b != null) {
			b.setChecked(true);
		}
	}

	/** 选中按钮的 tag, 没有选中为 0 */
	private int checked(RadioGroup group) {
		View b = group.findViewById(group.getCheckedRadioButtonId());
		// Nothing checked gives id -1, which finds no view, so 0; a checked button's tag must be a
		// numeric string.
		return b == null ? 0 : Integer.valueOf((String) b.getTag());
	}

	@Override
	public int getLayoutId() {
		return R.layout.drawer_filter_nearby;
	}

	@Override
	public void onClick(View v) {
		// Cancel and confirm both close the drawer; only confirm writes.
		closeMainDrawer();
		if (v.getId() == R.id.app_title_right) {
			// The host's own filter object is changed in place before being passed back.
			NearFilter f = getNearbyFilter();
			f.setSexType(checked(filter_sex_layout));
			f.setAgeArea(checked(filter_age_layout));
			f.setTimeArea(checked(filter_time_layout));
			setNearbyFilter(f);
		}
	}

	protected NearFilter getNearbyFilter() {
		return ((NearPeopleActivity) getActivity()).getNearbyFilter();
	}

	protected void setNearbyFilter(NearFilter filter) {
		((NearPeopleActivity) getActivity()).setNearbyFilter(filter);
	}

	protected void closeMainDrawer() {
		((NearPeopleActivity) getActivity()).closeMainDrawer();
	}
}
