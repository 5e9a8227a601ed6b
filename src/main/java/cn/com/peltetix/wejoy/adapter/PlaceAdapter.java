package cn.com.peltetix.wejoy.adapter;

import android.content.Context;

/**
 * 附近的场所列表: 名称, 地址 (同 SearchPlaceAdapter 的一行)
 */
public class PlaceAdapter extends SearchPlaceAdapter {

	public PlaceAdapter(Context context, int type) {
		super(context);
	}
}
