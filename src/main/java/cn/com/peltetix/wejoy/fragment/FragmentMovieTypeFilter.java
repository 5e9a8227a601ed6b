/*
 * Turns the queryMovieCondition JSON into one RadioGroup per entry of LISTS. Each group opens with
 * a 全部 button tagged 0, followed by one button per item tagged with its id. The JSON may arrive
 * before or after the view exists: setMovieTypeList stores it in typeJson, and onCreateView builds
 * the groups if it is already there. The confirm button reads the tag of each group's checked
 * button.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.AllMovieActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 影片列表的筛选抽屉: 地区, 类型, 排序 (queryMovieCondition 的 areaList, categoryList, orderList), 每组有 "全部";
 * 确定后把选中的 id (0 为全部) 交给 AllMovieActivity.setType 并关闭抽屉
 */
public class FragmentMovieTypeFilter extends Fragment implements View.OnClickListener {

	private static final String[] LISTS = {"areaList", "categoryList", "orderList"};
	private static final String[] TITLES = {"地区", "类型", "排序"};
	private LinearLayout layout_movie_filter;
	/**
	 * LISTS, TITLES and groups are parallel arrays indexed by group: 0 is area, 1 is category and
	 * 2 is order.
	 */
	private RadioGroup[] groups = new RadioGroup[LISTS.length];
	private String typeJson;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_movie_type_filter, container, false);
		layout_movie_filter = (LinearLayout) view.findViewById(R.id.layout_movie_filter);
		view.findViewById(R.id.btn_movie_filter_sure).setOnClickListener(this);
		if (typeJson != null) {
			showTypes();
		}
		return view;
	}

	/** queryMovieCondition 的结果 */
	public void setMovieTypeList(String json) {
		typeJson = json;
		if (layout_movie_filter != null) {
			showTypes();
		}
	}

	private void showTypes() {
		// Clearing first lets a second JSON replace the old groups instead of appending to them.
		layout_movie_filter.removeAllViews();
		JSONObject types = JSON.parseObject(typeJson);
		for (int g = 0; g < LISTS.length; g++) {
			View title = LayoutInflater.from(getActivity()).inflate(R.layout.item_movie_filter_title, layout_movie_filter, false);
			((android.widget.TextView) title).setText(TITLES[g]);
			layout_movie_filter.addView(title);
			groups[g] = new RadioGroup(getActivity());
			addType(groups[g], 0, "全部" + TITLES[g]);
			JSONArray list = types.getJSONArray(LISTS[g]);
			for (int i = 0; list != null && i < list.size(); i++) {
				addType(groups[g], list.getJSONObject(i).getIntValue("id"), list.getJSONObject(i).getString("name"));
			}
			// Each group starts on its first child, the 全部 button, so an untouched group sends 0.
			groups[g].check(groups[g].getChildAt(0).getId());
			layout_movie_filter.addView(groups[g]);
		}
	}

	private void addType(RadioGroup group, int id, String name) {
		RadioButton button = new RadioButton(getActivity());
		// generateViewId gives each button a unique id, which RadioGroup needs to track the
		// checked button and which check() needs to select it.
		button.setId(View.generateViewId());
		button.setTag(id);
		button.setText(name);
		group.addView(button);
	}

	@Override
	public void onClick(View v) {
		int[] checked = new int[LISTS.length];
		// If the groups were never built, the loop stops at the first null and the remaining
		// values stay 0.
		for (int g = 0; g < LISTS.length && groups[g] != null; g++) {
			checked[g] = (Integer) groups[g].findViewById(groups[g].getCheckedRadioButtonId()).getTag();
		}
		AllMovieActivity activity = (AllMovieActivity) getActivity();
		activity.setType(checked[0], checked[1], checked[2]);
		activity.closeDrawerLayout();
	}
}
