/*
 * Shows the body of a group details screen for each GroupDetailsBean: id, address, creation time,
 * description, member count, interest tags and up to four member avatars. getView binds one row
 * and then calls setLabel, setMembers and setListener. These helpers, like setDesc and
 * setInterest, all act on the viewHolder field, so they only work after getView has bound a row,
 * and they always target the most recent one. Clicks on the row's views go to the hosting context,
 * which must implement View.OnClickListener.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.TagsViewGroup;
import cn.com.peltetix.wejoy.vo.GroupDetailsBean;
import cn.com.peltetix.wejoy.vo.Pair;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailsBodyAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Holder of the last row bound by getView; it is null until the first getView call.
	 */
	private ViewHolder viewHolder;
	private Context context;
	private List<GroupDetailsBean> list;
	private GroupMemberAdapter groupMemberAdapter ;
	/**
	 * Avatar URLs for the member grid, rebuilt by setMembers for each non-null bean.
	 */
	List<String> memberUrls;
	private View.OnClickListener mOnClickListener;

	public List<GroupDetailsBean> getList() {
		return list;
	}

	public void setList(List<GroupDetailsBean> list) {
		this.list = list;
	}

	public GroupDetailsBodyAdapter(Context context, List<GroupDetailsBean> list) {
		this.context = context;
		this.list = list;
		// The cast throws ClassCastException unless the context implements View.OnClickListener;
		// that listener then receives the row's clicks.
		this.mOnClickListener = (View.OnClickListener) context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.body_group_details, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		GroupDetailsBean bean = list.get(position);
		viewHolder.tvGroupId.setText(bean.getId() + "");
		viewHolder.tvAddress.setText(bean.getAddress());
		viewHolder.tvCreateTime.setText(bean.getCreateTime());
		viewHolder.tvDesc.setText(bean.getDescription());
		viewHolder.tvMemberNum.setText(bean.getMemberCount() + "");

		// Non-owners get the drawable and visibility captured when the holder was built. This way
		// a recycled row that last showed an owner's group loses the owner icon and the label
		// button.
		if (bean.getIsOwner() == 1) {
			viewHolder.ivAddMember.setImageResource(R.drawable.add_group_memnber);
			viewHolder.ivLabel.setVisibility(View.VISIBLE);
		} else {
			viewHolder.ivAddMember.setImageDrawable(viewHolder.addMemberDefault);
			viewHolder.ivLabel.setVisibility(viewHolder.labelVisibilityDefault);
		}

		// 取消点击事件
		viewHolder.gvMember.setClickable(false);
		viewHolder.gvMember.setPressed(false);
		viewHolder.gvMember.setEnabled(false);

		setLabel(bean);
		setMembers(bean, viewHolder.gvMember);
		setListener();
		return convertView;
	}

	/**
	 * 给组件设置简介
	 * 
	 * @param desc
	 */
	public void setDesc(String desc) {
		viewHolder.tvDesc.setText(desc);
	}

	/**
	 * Clears the tag group before attaching a new InterestAdapter, so a null list leaves it empty.
	 */
	public void setInterest(List<Pair> list) {
		viewHolder.groupLabel.removeAllViews();
		if (list != null) {
			InterestAdapter adapter = new InterestAdapter(context, list,
					R.drawable.offline_interest_cb_bg);
			viewHolder.groupLabel.setAdapter(adapter);

		}
	}

	/**
	 * 设置群组兴趣
	 * 
	 * @param bean
	 */
	public void setLabel(GroupDetailsBean bean) {
		// A null bean leaves the tags as they were, while a bean with no labels still calls
		// setInterest with an empty list and so clears them. Each label becomes a Pair of its id
		// as a string and its name.
		if (bean != null) {
			List<GroupDetailsBean.GroupDetailsLabel> labels = new ArrayList<GroupDetailsBean.GroupDetailsLabel>();
			labels = bean.getLabels();
			List<Pair> list = new ArrayList<Pair>();
			if (labels != null) {
				for (int i = 0; i < labels.size(); i++) {
					Pair pair = new Pair(String.valueOf(labels.get(i)
							.getLabelId()), labels.get(i).getLabelName());
					list.add(pair);
				}
			}
			setInterest(list);
		}
	}

	/**
	 * Sends clicks to the context listener taken in the constructor, not to this adapter's own
	 * onClick.
	 */
	public void setListener() {
		viewHolder.rlCode.setOnClickListener(mOnClickListener);
		viewHolder.llMemberDetails.setOnClickListener(mOnClickListener);
		viewHolder.ivMap.setOnClickListener(mOnClickListener);
		viewHolder.ivLabel.setOnClickListener(mOnClickListener);
		viewHolder.tvMemberNum.setOnClickListener(mOnClickListener);
		viewHolder.ivAddMember.setOnClickListener(mOnClickListener);
	}

	@Override
	public void onClick(View v) {
		// Only the group code row reacts, by showing a short toast; other ids are ignored.
		switch (v.getId()) {
		case R.id.rl_group_code:
			Utils.showShortToast("新功能开发中，敬请期待。。。");
			break;
		default:
			break;
		}
	}
	
	public class ViewHolder {

		@Bind(R.id.tv_groupId)
		public TextView tvGroupId;
		@Bind(R.id.tvGroupAdrress)
		public TextView tvAddress;
		@Bind(R.id.tv_create_time)
		public TextView tvCreateTime;
		@Bind(R.id.tv_group_desc)
		public TextView tvDesc;
		@Bind(R.id.tv_member_num)
		public TextView tvMemberNum;
		@Bind(R.id.img_all)
		public ImageView ivAddMember;
		@Bind(R.id.iv_label)
		public ImageView ivLabel;
		@Bind(R.id.iv_map)
		public ImageView ivMap;

		@Bind(R.id.rl_group_code)
		public RelativeLayout rlCode;

		@Bind(R.id.gv_member_image)
		public GridView gvMember;
		@Bind(R.id.rl_group_label)
		public RelativeLayout rl;
		@Bind(R.id.tvg_group_label)
		public TagsViewGroup groupLabel;
		@Bind(R.id.ll__group_members)
		public LinearLayout llMemberDetails;

		public Drawable addMemberDefault;
		public int labelVisibilityDefault;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
			// Captures the layout's own drawable and visibility before any row is bound; getView
			// restores these defaults for non-owners.
			addMemberDefault = ivAddMember.getDrawable();
			labelVisibilityDefault = ivLabel.getVisibility();
		}
	}

	public void setMembers(GroupDetailsBean bean, GridView mGridView) {

		if (bean != null) {
			List<GroupDetailsBean.GroupDetailsMember> groupDetailMembers = new ArrayList<GroupDetailsBean.GroupDetailsMember>();
			groupDetailMembers = bean.getMembers();
			memberUrls = new ArrayList<String>();
			// Takes every URL when there are four or fewer members and the first four otherwise.
			// For example, 7 members give 4 URLs and 3 members give 3.
			if (groupDetailMembers != null) {
				// 最多显示前4个成员头像
				if (groupDetailMembers.size() < 5) {
					for (int i = 0; i < groupDetailMembers.size(); i++) {
						memberUrls.add(groupDetailMembers.get(i)
								.getFaceImageUrl());
					}
				} else {
					for (int i = 0; i < 4; i++) {
						memberUrls.add(groupDetailMembers.get(i)
								.getFaceImageUrl());
					}
				}
			}
		}
		// A new GroupMemberAdapter is made on each call. When bean is null, memberUrls keeps
		// whatever the previous call left, or null before any call.
		groupMemberAdapter = new GroupMemberAdapter(memberUrls,context );
		mGridView.setAdapter(groupMemberAdapter);
	}
}
