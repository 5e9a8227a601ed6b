/*
 * Renders each Pair as a labelled check box in one of two modes chosen by the constructor. In
 * selectable mode, picks are tracked in a shared map keyed by pair id. In display-only mode, each
 * box gets a fixed background and clicks are disabled.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.LinkedHashMap;
import java.util.List;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.Pair;

/**
 * 兴趣标签 (TagsViewGroup 用): 每个 Pair 一个标签.
 * 带 checkMap 时标签可勾选, 勾选结果按 id 记在 checkMap 里 (几页共用一个 checkMap);
 * 带背景图时只显示, 不可勾选.
 */
public class InterestAdapter extends AdapterBase<Pair> {

	private LinkedHashMap<String, Pair> checkMap;
	/**
	 * Used only in display-only mode; in selectable mode it stays 0.
	 */
	private int bgResId;

	public InterestAdapter(Context context, List<Pair> list, LinkedHashMap<String, Pair> checkMap) {
		super(context);
		setList(list);
		this.checkMap = checkMap;
	}

	public InterestAdapter(Context context, List<Pair> list, int bgResId) {
		super(context);
		setList(list);
		this.bgResId = bgResId;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_interest, parent, false);
		}
		CheckBox cbInterest = (CheckBox) convertView.findViewById(R.id.cb_interest);
		final Pair pair = getMyItem(position);
		// The old listener is removed before setChecked, so rebinding a recycled box does not
		// write the previous item's state into checkMap.
		cbInterest.setOnCheckedChangeListener(null);
		cbInterest.setText(pair.getName());
		if (checkMap == null) {
			// 只显示
			cbInterest.setBackgroundResource(bgResId);
			cbInterest.setChecked(false);
			cbInterest.setClickable(false);
		} else {
			// Checked state comes from the map, so selections survive recycling and show on every
			// page that shares the map.
			cbInterest.setChecked(checkMap.containsKey(pair.getId()));
			cbInterest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						checkMap.put(pair.getId(), pair);
					} else {
						checkMap.remove(pair.getId());
					}
				}
			});
		}
		return convertView;
	}
}
