/*
 * Fills each invite row with the initiator's head image and name, the category and title, the
 * place, the start time, and either the sign-up count or a closed label.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.InviteList;

/**
 * 邀约列表: 发起人, 主题, 地点, 时间, 报名人数
 */
public class InviteListAdapter extends AdapterBase<InviteList> {

	public InviteListAdapter(Context context, int type) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_invite_list, parent, false);
		}
		InviteList v = getMyItem(position);
		ImageLoaderUtil.getInstance().displayHeadImage(v.getFaceImageUrl(), (ImageView) convertView.findViewById(R.id.iv_face));
		((TextView) convertView.findViewById(R.id.tv_name)).setText(v.getFullname());
		((TextView) convertView.findViewById(R.id.tv_title)).setText(v.getCategoryName() + " · " + v.getTitle());
		((TextView) convertView.findViewById(R.id.tv_place)).setText(v.getPlaceName());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(v.getStartTime());
		((TextView) convertView.findViewById(R.id.tv_count)).setText(v.getStatus() == -1 ? "已关闭" : v.getPartCount() + "人报名");
		return convertView;
	}
}
