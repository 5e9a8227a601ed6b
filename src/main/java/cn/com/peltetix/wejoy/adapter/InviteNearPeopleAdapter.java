/*
 * Renders nearby people as selectable rows for an invitation, allowing up to ten picks. The shared
 * selection is resultList, which holds the NearByPeople objects themselves; clicks add or remove
 * entries there and flip the checked flag stored on each person. getExView restores each checkbox
 * from that flag whenever a reused row is rebound, and every click ends by redrawing the list so
 * each visible box matches its flag.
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
import cn.com.peltetix.wejoy.vo.NearByPeople;
import cn.com.peltetix.wejoy.widget.CharismaWidget;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

import java.util.List;

public class InviteNearPeopleAdapter extends AdapterBase<NearByPeople> {
	   private Context context;
	   private List<NearByPeople> list;
	   private TextView number;
	private List<NearByPeople> resultList;
	/**
	 * Stored on construction but read by none of the code shown here.
	 */
	private List<Integer> idList;
	/**
	 * Both lists are kept by reference, so resultList changes made by clicks are visible to the
	 * caller.
	 */
	public InviteNearPeopleAdapter(Context context, List<Integer> idList, List<NearByPeople> resultList) {
		super(context);
		this.context=context;
		this.idList=idList;
		this.resultList=resultList;
	}



	@Override
	protected View getExView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			// Inflation and view lookup happen only for a new row; a reused view carries its
			// holder in the tag.
			convertView=LayoutInflater.from(context).inflate(R.layout.item_list_nearby2,null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else holder=(ViewHolder) convertView.getTag();
		final NearByPeople vo = getMyItem(position);
		holder.tv_name.setText(vo.getFullname());
		holder.line.setVisibility(View.GONE);
        holder.tv_user_age.setAge(vo.getAge());
		holder.tv_user_age.setGender(vo.getGender());
		// An empty short description is replaced by a fixed placeholder; setting text on both
		// branches clears any text a recycled row left behind.
		if(StringHelper.isEmpty(vo.getShortDesc())){
			holder.tv_status.setText("暂无心情");
		}else
       holder.tv_status.setText(vo.getShortDesc());
       ImageLoaderUtil.getInstance().displayHeadImage(vo.getFaceImageUrl(),holder.iv_face);
		holder.box.setVisibility(View.VISIBLE);
		holder.box.setChecked(vo.isChekcd());
		// A fresh listener per bind ties the click to this position's person; the box state set
		// just above comes from that person's flag.
		holder.box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// at most 10 people can be invited; once full, only deselecting is allowed
				if (resultList.size() < 10) {
					vo.setIsChekcd(vo.isChekcd() ? false : true);

					if (vo.isChekcd()) {
						vo.setPosition(position);
						resultList.add(vo);
					} else {
						// Below the limit, removal goes through List.contains and remove, which
						// use equals. For example, with 4 entries, checking makes 5 and unchecking
						// makes 3.
						if (resultList.contains(vo))
							resultList.remove(vo);
					}
				} else {
					// At 10 entries the list is scanned by user id. A hit unchecks the person and
					// removes that index, and the break stops the loop right after the removal
					// shifts the list; no hit means a short toast and no change.
					boolean found = false;
					for (int i = 0; i < resultList.size(); i++)
					if (vo.getUserId() == resultList.get(i).getUserId()) {
						vo.setIsChekcd(vo.isChekcd() ? false : true);
                        resultList.remove(i);
						found = true;
						break;
					}
					if (!found)
						Utils.showShortToast("邀请好友数已满");

				}
				// The counter shows the selected count over ten, e.g. 7/10, and is skipped while
				// no counter view is set.
				if (number != null)
					number.setText(resultList.size() + "/10");
				// Rebinding the visible rows makes setChecked reapply each flag, which also
				// reverts the CheckBox's own toggle when a click was refused.
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
	 final class ViewHolder { @Bind(R.id.layout_pay)
        LinearLayout layout_pay;
        @Bind(R.id.iv_new_invite)
        ImageView iv_new_invite;
		@Bind(R.id.check_box) CheckBox box;
		 @Bind(R.id.check_layout) FrameLayout check_layout;
        @Bind(R.id.iv_face)
        ImageView iv_face;
        @Bind(R.id.iv_level)
        ImageView iv_level;
        @Bind(R.id.tv_level2)
        TextView tv_level2;
	  @Bind(R.id.tv_location) TextView tv_location;
	    @Bind(R.id.tv_name) TextView  tv_name;

		 @Bind(R.id.tv_user_age) GenderAgeWidget tv_user_age;
	  @Bind(R.id.tv_status) TextView tv_status;
	  @Bind(R.id.tv_time) TextView tv_time;
        @Bind(R.id.layout_new_invite)
        LinearLayout layout_new_invite;
        @Bind(R.id.tv_amount)
        TextView tv_amount;
        @Bind(R.id.line)
        TextView line;
        @Bind(R.id.tv_total)
        TextView tv_total;
		 @Bind(R.id.tv_charisma)
		 CharismaWidget tv_charisma;
		/**
		 * Binds all annotated fields from the row view; a missing id throws here.
		 */
		public ViewHolder(View view) {
		    ButterKnife.bind(this, view);
		}
	}
	
	
}
