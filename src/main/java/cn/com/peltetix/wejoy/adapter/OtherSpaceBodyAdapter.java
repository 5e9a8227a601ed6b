/*
 * Shows a single row holding another user's photo album. Every getExView looks up the row's views
 * and creates a fresh AlbumListAdapter. setUserInfo fills them immediately if a row exists, or
 * otherwise on the next bind. showUserInfo passes on the owner id, shows the photo count, loads
 * the photos and hides the album section when it is empty.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;
import cn.com.peltetix.wejoy.widget.GridViewNotScroll;

/**
 * 别人的空间的主体: 一行, 相册格子 (没有添加按钮), 点击回调给 context (AlbumItemOnClickListener)
 */
public class OtherSpaceBodyAdapter extends AdapterBase<UserDetailInfo> {
	private AlbumListAdapter albumAdapter;
	private TextView tv_sum;
	private View layout_album;
	private UserDetailInfo mUserDetail;

	public OtherSpaceBodyAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// There is always exactly one row, regardless of the list held by the base class.
		return 1;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_space_photo, null);
		}
		tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
		layout_album = convertView.findViewById(R.id.layout_album);
		GridViewNotScroll grid = (GridViewNotScroll) convertView.findViewById(R.id.gv_album);
		// Four cells per row: the width from PicUtill.getWidth minus 50dp, split by four. For
		// example, 1080 px at 3x density gives (1080-150)/4 = 232 px.
		int width = (PicUtill.getWidth(mContext) - Utils.dip2px(mContext, 50.0F)) / 4;
		albumAdapter = new AlbumListAdapter(mContext, width, grid);
		grid.setAdapter(albumAdapter);
		if (mUserDetail != null) {
			showUserInfo();
		}
		return convertView;
	}

	public void setUserInfo(UserDetailInfo detailInfo) {
		this.mUserDetail = detailInfo;
		// Before the first bind albumAdapter is null, so the data waits in mUserDetail until
		// getExView runs.
		if (albumAdapter != null) {
			showUserInfo();
		}
	}

	private void showUserInfo() {
		if (mUserDetail.getUserInfo() != null) {
			albumAdapter.setUserId(mUserDetail.getUserInfo().getId());
		}
		tv_sum.setText(String.valueOf(mUserDetail.getUserPhotoList().size()));
		albumAdapter.refreshToList(mUserDetail.getUserPhotoList());
		layout_album.setVisibility(mUserDetail.getUserPhotoList().isEmpty() ? View.GONE : View.VISIBLE);
	}
}
