/*
 * Fills the recent-visitor strip in the user center with one round face image per SimpleUserInfo,
 * loaded by ImageLoaderUtil. No name or other field is shown.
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
 * 个人中心的最近访客: 横排头像
 */
public class UserInfoVisterAdapter extends AdapterBase<SimpleUserInfo> {

	public UserInfoVisterAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With a null root, inflate returns item_face's root unattached and without parent
			// layout params.
			convertView = inflater.inflate(R.layout.item_face, null);
		}
		ImageLoaderUtil.getInstance().displayCirclePeopleImage(getMyItem(position).getFaceImageUrl(),
				(ImageView) convertView.findViewById(R.id.iv_face));
		return convertView;
	}
}
