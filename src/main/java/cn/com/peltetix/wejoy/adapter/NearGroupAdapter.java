/*
 * Fills group list rows from NearGroupBean items: avatar, name, description, distance and a member
 * count shown as current over maximum. The type string fixed in the constructor switches a mode.
 * With HotGroup, the distance is hidden and the row position is passed to CommenUtils.setRank
 * together with the level image. Rows and their ViewHolder are reused through the view tag, as in
 * the other adapters.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.CommenUtils;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.NearGroupBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class NearGroupAdapter extends AdapterBase<NearGroupBean> {
    private DisplayImageOptions options;
    private Context context;
    /**
     * Assigned only in the constructor, so every row of one adapter takes the same branch in
     * getExView.
     */
    private String type;

    public NearGroupAdapter(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflates through the stored context rather than the base class inflater, with a null
            // parent, so the root's layout_ attributes are not applied here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_near_group_3_1_1,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NearGroupBean bean = getMyItem(position);
        ImageLoaderUtil.getInstance().displayCircleGroupImage(bean.getImageUrl(), holder.iv_face);
        holder.group_name.setText(bean.getName());
        holder.descripion.setText(bean.getDescription());
        holder.distance.setText(bean.getShowPostion());
        // Shown as members over capacity; for example, 12 and 50 give 12/50.
        holder.memberCount.setText(bean.getMemberCount() + "/" + bean.getMaxUsers());
        // In HotGroup mode, setRank receives the row position, not a value taken from the bean.
        if(!TextUtils.isEmpty(type)&&"HotGroup".equals(type)){
            holder.distance.setVisibility(View.GONE);
            CommenUtils.setRank(context,position,holder.ivGroupLevel);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_face)
        ImageView iv_face;
        @Bind(R.id.group_name)
        TextView group_name;
        @Bind(R.id.description)
        TextView descripion;
        @Bind(R.id.distance)
        TextView distance;
        @Bind(R.id.memberCount)
        TextView memberCount;
        @Bind(R.id.ivGroupLevel)
        ImageView ivGroupLevel;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
