/*
 * Lists NearByPeople with a check box per row so the user can pick up to ten people to invite.
 * Selections are kept in resultList, a list supplied by the caller and replaceable through
 * refreshResultList. Each tap updates both resultList and the person's isChekcd flag, writes the
 * count into the optional number TextView, and redraws all rows so every box is rebound from its
 * flag.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.RoundImageView;
import cn.com.peltetix.wejoy.vo.NearByPeople;
import cn.com.peltetix.wejoy.widget.CharismaWidget;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

import java.util.List;

//邀请好友adapter
public class InviteFriendsAdapter extends AdapterBase<NearByPeople> {

	private List<Integer> idList;
	private List<NearByPeople> list;
	/**
	 * Owned by the caller; the adapter adds and removes entries in place.
	 */
	private List<NearByPeople> resultList;//选中的人
	private int num = 0;//选中的个数
	private TextView number;
	private Context context;

	public  InviteFriendsAdapter(Context context, List<NearByPeople> resultList, TextView number){
		super(context);
		this.context=context;
		this.resultList = resultList;
		this.number = number;
	}

	@Override
	protected View getExView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_nearby2,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder= (ViewHolder) convertView.getTag();
		}

		final NearByPeople vo = getMyItem(position);
		holder.tv_name.setText(vo.getFullname());
		holder.line.setVisibility(View.GONE);
		holder.tv_user_age.setAge(vo.getAge());
		holder.tv_user_age.setGender(vo.getGender());

		// "暂无心情" is shown when StringHelper.isEmpty reports no short description.
		if (StringHelper.isEmpty(vo.getShortDesc())) {
			holder.tv_status.setText("暂无心情");
		} else {
			holder.tv_status.setText(vo.getShortDesc());
		}
		ImageLoaderUtil.getInstance().displayHeadImage2(vo.getFaceImageUrl(), holder.iv_face);

		holder.box.setVisibility(View.VISIBLE);
		// Driven by the person's flag rather than the recycled box, so a reused row does not carry
		// over another person's tick.
		holder.box.setChecked(vo.isChekcd());
		holder.box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox box = (CheckBox) v;
				boolean isSelect = box.isChecked();
				// The box has already toggled when onClick runs, so this puts the flag back to its
				// state before the tap; the branches below then decide whether the tap is kept.
				vo.setIsChekcd(isSelect ? false : true);
				// Under ten selected, the tap is accepted: the flag flips to the box's new state,
				// and the person is either added with their row position or removed. At ten, only
				// unticking a selected person is accepted; ticking an eleventh shows the limit
				// toast "最多选择10人", the flag stays false, and the redraw unticks the box again.
				if(resultList.size() < 10){
					vo.setIsChekcd(vo.isChekcd() ? false : true);
					if(vo.isChekcd()){
						vo.setPosition(position);
						resultList.add(vo);
					}else{
						if(resultList.contains(vo)){
							resultList.remove(vo);
						}
					}
				}else{
					if(resultList.contains(vo)){
						vo.setIsChekcd(vo.isChekcd() ? false : true);
						resultList.remove(vo);
					}else{
						Utils.showShortToast("最多选择10人");
					}
				}
				if(number != null){
					number.setText("已选择"+resultList.size()+"人");
				}
				// Needed so each box is rebound from its flag, which undoes a rejected tap.
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	public void refreshResultList(List<NearByPeople> tmpPeoples) {
		this.resultList = tmpPeoples;
	}

	final  class ViewHolder {

		@Bind(R.id.check_box)
		CheckBox box;

		@Bind(R.id.check_layout)
		FrameLayout check_layout;

		@Bind(R.id.iv_face)
		RoundImageView iv_face;

		@Bind(R.id.iv_level)
		ImageView iv_level;

		@Bind(R.id.tv_user_age)
		GenderAgeWidget tv_user_age;

		@Bind(R.id.tv_level2)
		TextView tv_level2;

		@Bind(R.id.tv_location)
		TextView tv_location;

		@Bind(R.id.tv_name)
		TextView tv_name;

		@Bind(R.id.tv_status)
		TextView tv_status;

		@Bind(R.id.tv_time)
		TextView tv_time;

		@Bind(R.id.layout_new_invite)
		LinearLayout layout_new_invite;

		@Bind(R.id.tv_amount)
		TextView tv_amount;

		@Bind(R.id.line)
		TextView line;
		@Bind(R.id.tv_total)
		TextView tv_total;

		@Bind(R.id.layout_pay)
		LinearLayout layout_pay;

		@Bind(R.id.iv_new_invite)
		ImageView iv_new_invite;

		@Bind(R.id.tv_charisma)
		CharismaWidget tv_charisma;

		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
}
