/*
 * Shows group chat items with checkboxes so the user can pick up to ten of them for an invitation.
 * Each row binds its item's checked flag to the box. A click handler toggles that flag and adds or
 * removes the item in resultList, which is the caller's list held by reference. After each click
 * the handler refreshes an optional count label and redraws the list, so every box follows its
 * item's flag.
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
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.GroupChatListbean;
import cn.com.peltetix.wejoy.widget.CharismaWidget;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

import java.util.List;

public class MyGroupAdapter extends AdapterBase<GroupChatListbean.GroupItemBean> {
    private Context context;
    private List<Integer> idList;
    private List<GroupChatListbean.GroupItemBean> list;
    /**
     * Selection shared with the caller: clicks change this list in place, so the caller sees the
     * picks without copying them back.
     */
    private List<GroupChatListbean.GroupItemBean> resultList;
    /**
     * Label for the "n/10" counter; it is updated only when it is not null.
     */
    private TextView number;

    public MyGroupAdapter(Context context, List<Integer> idList, List<GroupChatListbean.GroupItemBean> resultList) {
        super(context);
        this.context = context;
        this.idList = idList;
        this.resultList = resultList;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_nearby2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GroupChatListbean.GroupItemBean vo = getMyItem(position);
        ImageLoaderUtil.getInstance().displayHeadImage2(vo.getImageUrl(), holder.iv_face);
        // The box is forced visible because this row layout is shared and the box may be hidden
        // elsewhere.
        holder.box.setVisibility(View.VISIBLE);
        // The box takes its state from the item, not from the recycled view, so a reused row
        // cannot show another item's tick.
        holder.box.setChecked(vo.isChekcd());
        // A new listener is attached on every bind and captures the current item, so a recycled
        // row acts on the item it now shows.
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below ten picks the click toggles freely. With nine picks, checking one more
                // makes ten; unchecking removes the item if it is present.
                if (resultList.size() < 10) {
                    vo.setIsChekcd(!vo.isChekcd());
                    if (vo.isChekcd()) {
                        resultList.add(vo);
                    } else {
                        if (resultList.contains(vo)) {
                            resultList.remove(vo);
                        }
                    }
                } else {
                    // The list is full: only unchecking an already selected item is allowed
                    boolean found = false;
                    for (int i = 0; i < resultList.size(); i++) {
                        // At the limit, an item is matched by its EmId, and only a match is
                        // unchecked and removed, e.g. ten picks become nine; a new item is refused
                        // with a toast.
                        if (vo.getEmId() == resultList.get(i).getEmId()) {
                            vo.setIsChekcd(!vo.isChekcd());
                            resultList.remove(i);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        Utils.showShortToast("邀请好友数已满");
                    }
                }
                if (number != null) {
                    // Shows the count against the fixed limit, e.g. "7/10".
                    number.setText(resultList.size() + "/" + "10");
                }
                // The redraw reapplies every item's checked flag to the visible boxes.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    final class ViewHolder {
        @Bind(R.id.check_box)
        CheckBox box;
        @Bind(R.id.check_layout)
        FrameLayout check_layout;
        @Bind(R.id.iv_face)
        ImageView iv_face;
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
            ButterKnife.bind(this, view);
        }
    }
}
