/*
 * Shows one head image per URL in a grid, loaded by the shared image loader into recycled cells.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;

/**
 * 群详情里的成员头像 (GridView), 每个地址一个头像; 地址列表为 null 时没有头像
 */
public class GroupMemberAdapter extends BaseAdapter {

	private List<String> memberUrls;
	private Context context;

	public GroupMemberAdapter(List<String> memberUrls, Context context) {
		this.memberUrls = memberUrls;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows nothing rather than failing.
		return memberUrls == null ? 0 : memberUrls.size();
	}

	@Override
	public Object getItem(int position) {
		// Only valid for positions below getCount, and there are none when the list is null.
		return memberUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent without attaching keeps the item layout's own size
			// parameters.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false);
		}
		ImageView ivMember = (ImageView) convertView.findViewById(R.id.iv_member_face);
		ImageLoaderUtil.getInstance().displayHeadImage2(memberUrls.get(position), ivMember);
		return convertView;
	}
}
