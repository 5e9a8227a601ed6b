/*
 * Shows incoming friend requests as list rows, each with a name, age, gender icon, avatar,
 * distance, last login time and an accept button whose look depends on the request state.
 * getExView reuses a recycled row's ViewHolder through its tag and fills it from the FriendRequest
 * at that position. It wires the row's clicks to a ClickListener built for that position. Tapping
 * accept calls back into the hosting MessageNewFriendsActivity with the position, so the adapter
 * must be created with that activity as its context.
 */
package cn.com.peltetix.wejoy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.MessageNewFriendsActivity;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.FriendRequest;

/**
 * 好友请求Adapter
 * 
 */
public class RequestListViewAdapter extends AdapterBase<FriendRequest> {
    /**
     * Overwritten on every getExView call with a listener for the row just bound, so it only ever
     * refers to the most recent row. Each row keeps its own instance through its
     * setOnClickListener calls.
     */
    private ClickListener listener;

    public RequestListViewAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        RequestListViewAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_request, null);
            holder = new RequestListViewAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RequestListViewAdapter.ViewHolder) convertView.getTag();
        }
        listener = new ClickListener(position);
        final FriendRequest vo = getMyItem(position);
        holder.tv_name.setText(vo.getFullname());
        // Age is derived from the birth value and suffixed with "岁", so an age of 25 shows as
        // "25岁".
        holder.tv_age.setText(Utils.getAge(vo.getBirth()) + "岁");
        // 1: 已添加, 0: 等待处理, 其他: 已拒绝
        if (vo.getType().intValue() == 1) {
            holder.btn_agree.setBackgroundResource(R.color.trans);
            holder.btn_agree.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.btn_agree.setText("已添加");
            // The listener must be cleared here because the row may be recycled from a pending
            // request, and its old listener would otherwise still trigger dealWithFriends.
            holder.btn_agree.setOnClickListener(null);
        } else if (vo.getType().intValue() == 0) {
            holder.btn_agree.setBackgroundResource(R.drawable.btn_confirm_newfriends);
            holder.btn_agree.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.btn_agree.setText("接受");
            // Only pending requests (type 0) get a live accept button, and its listener carries
            // this row's position.
            holder.btn_agree.setOnClickListener(listener);
        } else {
            holder.btn_agree.setBackgroundResource(R.color.trans);
            holder.btn_agree.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.btn_agree.setText("已拒绝");
            holder.btn_agree.setOnClickListener(null);
        }

        // Any gender value other than 1 gets the girl icon and the red age color.
        if (vo.getGender() == 1) {
            holder.iv_sexual.setImageBitmap(
                    PicUtill.setImage(mContext, caches, R.drawable.ic_boy));
            holder.tv_age.setTextColor(mContext.getResources().getColor(R.color.blue_age));
        } else {
            holder.iv_sexual.setImageBitmap(
                    PicUtill.setImage(mContext, caches, R.drawable.ic_girl));
            holder.tv_age.setTextColor(mContext.getResources().getColor(R.color.red_age));
        }

        // An empty face URL falls back to the default drawable; any other URL is passed to the
        // image loader.
        if (StringHelper.isEmpty(vo.getFaceImageUrl())) {
            holder.iv_face.setImageBitmap(PicUtill.setImage(
                    mContext, caches, R.drawable.home_group_default));
        } else {
            ImageLoaderUtil.getInstance().displayHeadImage2(vo.getFaceImageUrl(), holder.iv_face);
        }
        holder.iv_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to Activity to start the profile screen, using this request's
                // user id.
                GoActivityHelper.goUserInfoActivity((Activity) mContext, vo.getUserId(), vo.getFullname());
            }
        });

        holder.tv_location.setText(Utils.calDistance(vo.getLastLocation()));

        holder.tv_time.setText(Utils.formatShowTime(vo.getLastLoginTime()));

        // Replaces the listener set just above, so a face tap goes to ClickListener, which opens
        // the profile with getFriendId rather than getUserId.
        holder.iv_face.setOnClickListener(listener);
        return convertView;
    }

    public final class ViewHolder {
        @Bind(R.id.iv_face)
        ImageView iv_face;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_age)
        TextView tv_age;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.iv_sexual)
        ImageView iv_sexual;
        @Bind(R.id.tv_location)
        TextView tv_location;
        @Bind(R.id.btn_agree)
        Button btn_agree;
        @Bind(R.id.layout)
        RelativeLayout layout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps only the index and re-reads the item with getMyItem when clicked, so a click acts on
     * whatever item sits at that index at click time.
     */
    class ClickListener implements View.OnClickListener {

        int position;

        public ClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            FriendRequest f = getMyItem(position);
            // One listener instance serves both the avatar and the accept button and tells them
            // apart by view id. Clicks from any other view do nothing.
            switch (v.getId()) {
                case R.id.iv_face:
                    GoActivityHelper.goUserInfoActivity((Activity) mContext, f.getFriendId(), f.getFullname());
                    break;
                // Casts the context to MessageNewFriendsActivity, which throws ClassCastException
                // if the adapter was built with any other context.
                case R.id.btn_agree:
                    ((MessageNewFriendsActivity) mContext).dealWithFriends(position);
                    break;
            }
        }

    }
}
