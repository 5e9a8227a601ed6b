/*
 * Shows ImageList items as images in a RecyclerView in one of two modes chosen by type: 1 shows
 * thumbnails for the first nine items, 2 shows circular face avatars for the first seven, and any
 * other type hides every image. onCreateViewHolder inflates the row and sizes its image through
 * Utils. onBindViewHolder loads the picture and marks the row selected when it matches
 * selectedPosition, and an optional OnItemClickLitener receives taps.
 */
package cn.com.peltetix.wejoy.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.ImageList;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<ImageList> mDatas;
    private Context context;
    private ViewHolder viewHolder;
    private int type;
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    int selectedPosition = -1;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }



    public ImageListAdapter(Context context, List<ImageList> datats,int type) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = datats;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row rather than just the old and new ones, and returns this so calls can be
     * chained.
     */
    public ImageListAdapter setSelectedPosition(int newSelectedPosition) {
        int oldSelectedPosition = selectedPosition;
        selectedPosition = newSelectedPosition;
        notifyDataSetChanged();
        return this;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView img_face;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_share_recyclerview, viewGroup,false);
        viewHolder = new ViewHolder(view);
        viewHolder.img_face = (ImageView) view.findViewById(R.id.ivShare);
        // The context is cast to Activity, so the adapter must be built with an Activity context
        // or this line throws ClassCastException.
        Utils.setAverageLayoutParams((Activity)context,viewHolder.img_face,9,40);
        return viewHolder;
    }

    //设置回调接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (mDatas == null){
            return;
        }else{
            // Visibility is reset to visible on every bind because a recycled holder may have been
            // hidden for an earlier position.
            viewHolder.img_face.setVisibility(View.VISIBLE);
            viewHolder.itemView.setSelected(selectedPosition == position);
            ImageList vo = mDatas.get(position);
            if (vo != null) {
                if (type == 1){
                    // Positions 9 and beyond stay in the list but show nothing: with 12 items in
                    // type 1, only rows 0 to 8 display a thumbnail.
                    if (position < 9){
                        ImageLoaderUtil.getInstance().displayHeadImage3(vo.getImageThumbUrl(),viewHolder.img_face);
                    }else{
                        viewHolder.img_face.setVisibility(View.GONE);
                    }
                }else if (type == 2){ // 头像
                    if (position < 7){
                        ImageLoaderUtil.getInstance().displayCircleAvater(vo.getFaceImageUrl(), viewHolder.img_face);
                        // Clears any background so only the circular avatar shows.
                        viewHolder.img_face.setBackgroundResource(0);
                    }else{
                        viewHolder.img_face.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.img_face.setVisibility(View.GONE);
                }
            }
            //如果设置了回调，则设置点击事件
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                    }
                });
            }
        }


    }

}
