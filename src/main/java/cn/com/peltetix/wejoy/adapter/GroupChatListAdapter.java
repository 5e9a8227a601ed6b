/*
 * Shows group chat entries as rows of an avatar plus the group name with its member count.
 * getExView inflates item_group_chat when no row is given, stores a new ViewHolder as the row tag,
 * and reads that tag back for recycled rows.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.GroupChatListbean;

public class GroupChatListAdapter extends AdapterBase<GroupChatListbean.GroupItemBean> {

	public GroupChatListAdapter(Context context) {
		super(context);
	}

	/**
	 * Holds only the holder of the row most recently bound; getExView reassigns it on every call
	 * before using it.
	 */
	private GroupChatListAdapter.ViewHolder viewHolder;

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		GroupChatListbean.GroupItemBean msg = getMyItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_group_chat, null);
			viewHolder = new GroupChatListAdapter.ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupChatListAdapter.ViewHolder) convertView
					.getTag();
		}
		ImageLoaderUtil.getInstance().displayHeadImage2(
				msg.getImageUrl(), viewHolder.civGrouplChat);
		// For example, a group named Hiking with 12 members reads "Hiking(12)", with no space
		// before the parenthesis.
		viewHolder.tvGroupName.setText(msg.getName() + "(" + msg.getMemberCount() + ")");
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.civGrouplChat)	ImageView civGrouplChat;
		@Bind(R.id.tvGroupName)	TextView tvGroupName;

		public ViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}
	}
}
