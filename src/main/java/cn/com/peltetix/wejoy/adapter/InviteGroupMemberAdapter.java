/*
 * Renders a list of group members as selectable rows and records which members the user picks,
 * capped at ten. The caller passes in idList, and each checkbox click adds or removes the member's
 * object id in that same list, so the caller reads the selection straight from it. The checked
 * flag also lives on each member object, and getExView reads it back to restore the checkbox
 * whenever a row is rebound. Rows reuse the convertView and its tagged ViewHolder, so any view not
 * set in getExView keeps whatever an earlier row left in it.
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
import cn.com.peltetix.wejoy.vo.GroupDetailsBean;
import cn.com.peltetix.wejoy.widget.CharismaWidget;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

import java.util.List;

public class InviteGroupMemberAdapter extends AdapterBase<GroupDetailsBean.GroupDetailsMember> {
    private Context context;
    private List<GroupDetailsBean.GroupDetailsMember> list;
    private TextView number;

    private List<GroupDetailsBean.GroupDetailsMember> resultList;

    /**
     * Held by reference from the constructor, so ids written here are visible through the caller's
     * list; its size is the count checked against the limit of ten.
     */
    private List<Integer> idList;

    public InviteGroupMemberAdapter(Context context, List<Integer> idList, List<GroupDetailsBean.GroupDetailsMember> resultList) {
        super(context);
        this.context = context;
        this.idList = idList;
        this.resultList = resultList;
    }


    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the list; the holder goes into the tag so later calls skip inflation and
            // lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_nearby2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        final GroupDetailsBean.GroupDetailsMember vo = getMyItem(position);
        holder.tv_name.setText(vo.getNickName());
        holder.line.setVisibility(View.GONE);
        holder.tv_user_age.setAge(vo.getAge());
        holder.tv_user_age.setGender(vo.getGender());
        // An empty short description shows a fixed placeholder; setting text on both branches also
        // overwrites any text left from a recycled row.
        if (StringHelper.isEmpty(vo.getShortDesc())) {
            holder.tv_status.setText("暂无心情");
        } else
            holder.tv_status.setText(vo.getShortDesc());
        ImageLoaderUtil.getInstance().displayHeadImage(vo.getFaceImageUrl(), holder.iv_face);
        holder.box.setVisibility(View.VISIBLE);
        // The box state comes from the member's flag, and a new listener replaces the old one on
        // every bind, so the click handler always acts on this position's member, not a recycled
        // row's.
        holder.box.setChecked(vo.isChekcd());
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // at most 10 members can be selected; once full, only deselecting is allowed
                if (idList.size() < 10) {
                    // Below the limit any click toggles. For example, with 3 ids stored, checking
                    // records the row position on the member and adds its id (size 4); unchecking
                    // removes the id instead (size 2).
                    vo.setIsChekcd(vo.isChekcd() ? false : true);

                    if (vo.isChekcd()) {
                        vo.setPosition(position);
                        idList.add(vo.getObjectId());
                    } else {
                        // Integer.valueOf selects remove(Object), which drops the matching id; a
                        // raw int would select the remove-by-index overload.
                        if (idList.contains(vo.getObjectId()))
                            idList.remove(Integer.valueOf(vo.getObjectId()));
                    }
                } else {
                    // At the limit of 10 ids only a member already in the list can change, and
                    // that change is always an uncheck. Any other click shows a short toast and
                    // leaves the list at 10.
                    if (idList.contains(vo.getObjectId())) {
                        vo.setIsChekcd(vo.isChekcd() ? false : true);
                        idList.remove(Integer.valueOf(vo.getObjectId()));
                    }
                    else
                        Utils.showShortToast("最多选择10人");

                }
                // Redrawing rebinds the visible rows, so setChecked resets each box from its
                // member's flag. This also undoes the CheckBox's own visual toggle when a click
                // was refused.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    final class ViewHolder {
        @Bind(R.id.layout_pay)
        LinearLayout layout_pay;
        @Bind(R.id.iv_new_invite)
        ImageView iv_new_invite;
        @Bind(R.id.check_box)
        CheckBox box;
        @Bind(R.id.check_layout)
        FrameLayout check_layout;
        @Bind(R.id.iv_face)
        RoundImageView iv_face;
        @Bind(R.id.iv_level)
        ImageView iv_level;
        @Bind(R.id.tv_level2)
        TextView tv_level2;
        @Bind(R.id.tv_location)
        TextView tv_location;
        @Bind(R.id.tv_name)
        TextView tv_name;

        @Bind(R.id.tv_user_age)
        GenderAgeWidget tv_user_age;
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
        @Bind(R.id.tv_charisma)
        CharismaWidget tv_charisma;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
