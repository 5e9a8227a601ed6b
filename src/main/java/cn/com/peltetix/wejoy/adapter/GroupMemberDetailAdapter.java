/*
 * Lists group members under sticky headers grouped by role. getExView fills a member row with
 * face, name, status, gender and age, plus the is_creater control when the viewer is the owner.
 * getHeaderView and getHeaderId give each position its role header, so the StickyListHeaders list
 * places one header over each run of adjacent members with equal role type. The context must
 * implement View.OnClickListener, because it is cast in the constructor and receives clicks on
 * is_creater.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.GroupDetailsBean;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class GroupMemberDetailAdapter extends AdapterBase<GroupDetailsBean.GroupDetailsMember>
		implements StickyListHeadersAdapter {

	private View.OnClickListener listener;
	private Context context;
	/**
	 * Set to 1 when the viewer owns the group; only then are the is_creater controls shown and
	 * wired.
	 */
	private int isOwer;

	class ViewHolder {
		@Bind(R.id.iv_face)
		ImageView iv_face;

		@Bind(R.id.layout_face)
		FrameLayout layout_face;

		@Bind(R.id.tv_name)
		TextView tv_name;

		@Bind(R.id.is_creater)
		TextView is_creater;

		@Bind(R.id.tv_status)
		TextView tv_status;

		@Bind(R.id.tv_user_age)
		GenderAgeWidget tv_user_age;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	class HeaderViewHolder {
		@Bind(R.id.role_type)
		TextView role_type;

		public HeaderViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public GroupMemberDetailAdapter(Context context, int isOwer) {
		super(context);
		this.context = context;
		this.isOwer = isOwer;
		listener = (View.OnClickListener) context;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_member_detail, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GroupDetailsBean.GroupDetailsMember ge = getMyItem(position);
		ImageLoaderUtil.getInstance().displayHeadImage2(ge.getFaceImageUrl(),holder.iv_face);
		holder.tv_name.setText(ge.getNickName());
		holder.tv_status.setText(ge.getShortDesc());
		holder.tv_user_age.setGender(ge.getGender());
		holder.tv_user_age.setAge(ge.getAge());
		// Only 1 enables the control; otherwise its visibility stays as the layout or an earlier
		// bind left it. The creator's own row (role type 1) hides the control and every other row
		// shows it. The member is stored as the view's tag so the click listener can tell which
		// member was tapped.
		if (isOwer == 1) {
			if(ge.getRoleType() == 1){
				holder.is_creater.setVisibility(View.GONE);
			}else{
				holder.is_creater.setVisibility(View.VISIBLE);
			}
			holder.is_creater.setTag(ge);
			holder.is_creater.setOnClickListener(listener);
		}
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder headerViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_member_header, null);
			headerViewHolder = new HeaderViewHolder(convertView);
			convertView.setTag(headerViewHolder);
		} else {
			headerViewHolder = (HeaderViewHolder) convertView.getTag();
		}

		GroupDetailsBean.GroupDetailsMember ge = getMyItem(position);
		String roleType = "群成员";
		// Role type 0 reads as member, 1 as creator and any other value as admin.
		if (ge.getRoleType() == 0) {
			roleType = "群成员";
		} else if (ge.getRoleType() == 1) {
			roleType = "创建者";
		} else {
			roleType = "管理员";
		}
		headerViewHolder.role_type.setText(roleType);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The role type is the header id, so members with equal roles must sit next to each other
		// in the list to share one header.
		return ((GroupDetailsBean.GroupDetailsMember) getList().get(position)).getRoleType();
	}
}
