/*
 * Shows a row of round face images, one per SimpleUserInfo, loaded into recycled item views
 * through the shared image loader.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.SimpleUserInfo;

/**
 * 横排的头像列表: 活动的报名者, 空间的访客
 */
public class InviteDetailFaceListAdapter extends AdapterBase<SimpleUserInfo> {

	public InviteDetailFaceListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent drops the root layout parameters declared in item_face.
			convertView = inflater.inflate(R.layout.item_face, null);
		}
		ImageLoaderUtil.getInstance().displayCirclePeopleImage(getMyItem(position).getFaceImageUrl(),
				(ImageView) convertView.findViewById(R.id.iv_face));
		return convertView;
	}
}
