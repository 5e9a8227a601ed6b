/*
 * Renders an InvitePlace list as rows of name and address from item_search_place. PlaceAdapter
 * extends it and reuses this row unchanged.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.InvitePlace;

/**
 * 地点列表: 名称, 地址
 */
public class SearchPlaceAdapter extends AdapterBase<InvitePlace> {

	public SearchPlaceAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_place, parent, false);
		}
		// Both fields are set on every call because a recycled row still shows the previous place.
		InvitePlace v = getMyItem(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(v.getName());
		((TextView) convertView.findViewById(R.id.tv_address)).setText(v.getAddress());
		return convertView;
	}
}
