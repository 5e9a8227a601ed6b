/*
 * Shows each room Category as one label whose background marks the selection: a checked category
 * gets the red box, any other gets the gray one. The caller changes the choice by setting
 * isChecked on items and refreshing.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.Category;

/**
 * 预约包房的包厢类型: 选中的一项为红框
 */
public class RoomTypeAdapter extends AdapterBase<Category> {

	public RoomTypeAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_room_type, parent, false);
		}
		Category category = getMyItem(position);
		TextView name = (TextView) convertView.findViewById(R.id.tv_room_type);
		name.setText(category.getName());
		name.setBackgroundResource(category.isChecked() ? R.drawable.box_label_red : R.drawable.box_label_gray);
		// The text is white in both states, so only the background tells them apart.
		name.setTextColor(mContext.getResources().getColor(R.color.white));
		return convertView;
	}
}
