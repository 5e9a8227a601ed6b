/*
 * Lists discussion groups with a name, a member count and up to three member avatars taken from a
 * comma-separated URL string. getExView reuses recycled rows through the ViewHolder in their tag.
 * It picks one of three avatar layouts by how many URLs the split yields: one in avatar, two in
 * avatar1 and avatar2, or three in avatar3 to avatar5.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.view.RoundImageView;
import cn.com.peltetix.wejoy.vo.DiscussListItemBean;

public class DiscussListAdapter extends AdapterBase<DiscussListItemBean> {

    private Context context;
    public DiscussListAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discuss_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DiscussListItemBean discussListItemBean = (DiscussListItemBean) getMyItem(position);
        // String.split drops trailing empty pieces, so "a,b," yields two URLs, not three.
        String[] userFaceStrs = discussListItemBean.getImageUrl().split(",");
        // A single URL is shown from the unsplit string, which equals userFaceStrs[0] when the
        // string has no comma.
        if (userFaceStrs.length == 1) {
            // Each branch sets all six slots, so a recycled row never shows avatars left over from
            // a different layout.
            holder.avatar.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayHeadImage(discussListItemBean.getImageUrl(), holder.avatar);
            holder.avatar1.setVisibility(View.GONE);
            holder.avatar2.setVisibility(View.GONE);
            holder.avatar3.setVisibility(View.GONE);
            holder.avatar4.setVisibility(View.GONE);
            holder.avatar5.setVisibility(View.GONE);
        } else if (userFaceStrs.length == 2) {
            holder.avatar1.setVisibility(View.VISIBLE);
            holder.avatar2.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
            holder.avatar3.setVisibility(View.GONE);
            holder.avatar4.setVisibility(View.GONE);
            holder.avatar5.setVisibility(View.GONE);

            ImageLoaderUtil.getInstance().displayHeadImage(userFaceStrs[0], holder.avatar1);
            ImageLoaderUtil.getInstance().displayHeadImage(userFaceStrs[1], holder.avatar2);

        } else {
            holder.avatar4.setVisibility(View.VISIBLE);
            holder.avatar5.setVisibility(View.VISIBLE);
            holder.avatar3.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
            holder.avatar1.setVisibility(View.GONE);
            holder.avatar2.setVisibility(View.GONE);

            ImageLoaderUtil.getInstance().displayHeadImage(userFaceStrs[0], holder.avatar3);
            ImageLoaderUtil.getInstance().displayHeadImage(userFaceStrs[1], holder.avatar4);
            ImageLoaderUtil.getInstance().displayHeadImage(userFaceStrs[2], holder.avatar5);
        }

        holder.discuss_name.setText(discussListItemBean.getName());
        // The count is followed by 人, so a group of 8 members shows as 8人.
        holder.totle_members.setText(discussListItemBean.getMemberCount()
                + "人");
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from ids of the same name.
     */
    class ViewHolder {

        @Bind(R.id.avatar)
        RoundImageView avatar;
        @Bind(R.id.avatar1)
        RoundImageView avatar1;
        @Bind(R.id.avatar2)
        RoundImageView avatar2;
        @Bind(R.id.avatar3)
        RoundImageView avatar3;
        @Bind(R.id.avatar4)
        RoundImageView avatar4;
        @Bind(R.id.avatar5)
        RoundImageView avatar5;
        @Bind(R.id.discuss_name)
        TextView discuss_name;
        @Bind(R.id.totle_members)
        TextView totle_members;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
