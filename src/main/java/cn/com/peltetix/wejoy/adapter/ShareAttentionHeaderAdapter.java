/*
 * Binds a list of ShareHeader items to RecyclerView cells that show a circular avatar and a full
 * name. Taps are reported, with the cell's position, through an optional OnItemClickLitener. The
 * list is held by reference, so getItemCount and onBindViewHolder see whatever the caller later
 * does to it.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.vo.ShareHeader;

import java.util.List;

public class ShareAttentionHeaderAdapter extends RecyclerView.Adapter<ShareAttentionHeaderAdapter.ViewHolder> {

    private List<ShareHeader> mDatas;
    /**
     * Holds the last holder created; onBindViewHolder uses its own parameter of the same name
     * instead.
     */
    private ViewHolder viewHolder;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ShareAttentionHeaderAdapter(Context context, List<ShareHeader> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView can add the view itself. The child
        // views are looked up once here and kept on the holder.
        View view = mInflater.inflate(R.layout.share_attention_header, viewGroup, false);
        viewHolder = new ViewHolder(view);
        viewHolder.ivUserAvater = (ImageView) view.findViewById(R.id.ivUserAvater);
        viewHolder.tvUserName = (TextView) view.findViewById(R.id.tvUserName);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        ShareHeader vo = mDatas.get(position);
        // A null item or an empty face URL clears the avatar; the name is always set.
        if (vo != null && !StringHelper.isEmpty(vo.getFaceImageUrl())) {
            ImageLoaderUtil.getInstance().displayCircleAvater(vo.getFaceImageUrl(), viewHolder.ivUserAvater);
        } else {
            viewHolder.ivUserAvater.setImageDrawable(null);
        }
        viewHolder.tvUserName.setText(vo != null ? vo.getFullname() : null);

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // A listener is attached only when a callback was set before this bind, and it reports
            // the position captured at this bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUserAvater;
        TextView tvUserName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnItemClickLitener {
        /**
         * Receives the tapped row's root view and the position it was bound at.
         */
        void onItemClick(View view, int position);
    }
}
