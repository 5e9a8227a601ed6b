/*
 * Adds a photo-count line to the space header. Calling setUserInfo with a count fills that line in
 * and makes it visible.
 */
package cn.com.peltetix.wejoy.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;

/**
 * 个人相册列表的头部：个人空间头部再加照片张数。
 */
public class MySpacePhotoHeaderLayout extends SpaceHeaderLayout {
	private TextView tv_photo_count;

	public MySpacePhotoHeaderLayout(Context context, boolean isUser) {
		super(context, isUser);
		tv_photo_count = (TextView) findViewById(R.id.tv_photo_count);
	}

	/**
	 * @param photoCount 照片张数(不含“添加”占位)
	 */
	public void setUserInfo(UserDetailInfo detail, int photoCount) {
		setUserInfo(detail);
		// A negative count is shown as 0. The count is set even when the base setUserInfo returns
		// early because the user info is missing.
		tv_photo_count.setText(getContext().getString(R.string.space_header_photo_count, Math.max(0, photoCount)));
		tv_photo_count.setVisibility(View.VISIBLE);
	}
}
