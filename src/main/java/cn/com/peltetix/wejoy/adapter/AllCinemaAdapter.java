/*
 * Feeds a RecyclerView with one row per Cinema, showing name, address, formatted lowest price,
 * distance, a poster loaded through Universal Image Loader, and a ticket badge. Callers hand in
 * data with setList or appendToList, and both redraw the whole list. onCreateViewHolder inflates
 * item_cinema_main, and onBindViewHolder fills it from the list entry at that position. An
 * optional OnItemClickLitener receives the tapped row view, its position and its Cinema.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.Cinema;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AllCinemaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Starts as an empty list, but setList can replace it with null, so getItemCount and
     * onBindViewHolder both check for null.
     */
    List<Cinema> list = new ArrayList<Cinema>();
    private ViewHolder viewHolder;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public AllCinemaAdapter(Context context) {
        this.context = context;

    }


    /**
     * Keeps the caller's list itself rather than a copy, so later appendToList calls add into that
     * same list object.
     */
    public void setList(List<Cinema> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * A null argument is ignored and causes no redraw. A null current list is replaced with a new
     * one before the items are added.
     */
    public void appendToList(List<Cinema> list) {
        if (list != null) {
            if (this.list == null) {
                this.list = new ArrayList<Cinema>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public static interface OnItemClickLitener {
        public void onItemClick(View view, int position, Cinema cinema);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_cinema_main, parent, false);
        viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvTitleCinema)
        public TextView tvTitle;
        @Bind(R.id.tvAdressCinema)
        public TextView tvAddress;
        @Bind(R.id.tvPrice)
        public TextView tvPrice;
        @Bind(R.id.tvDistanceCinema)
        public TextView tvDistance;
        @Bind(R.id.ivTicket)
        public ImageView ivTicket;
        @Bind(R.id.ivCinemaPoster)
        public ImageView ivCinemaPoster;
        @Bind(R.id.itemViewLayout1)
        public LinearLayout itemViewLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list == null) {
            return;
        }
        // The position is copied into a final local so the click listener below can capture it.
        final int position1 = position;
        if (holder instanceof ViewHolder) {
            final Cinema msg = list.get(position1);
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvTitle.setText(msg.getName());
            viewHolder.tvAddress.setText(msg.getAddress());
            // The pattern always prints two decimals, so an amount of 35.5 shows as ￥35.50起 and 0
            // shows as ￥0.00起.
            DecimalFormat df = new DecimalFormat("#####0.00");
            viewHolder.tvPrice.setText("￥" + df.format(msg.getLowerAmount()) + "起");
            viewHolder.tvDistance.setText(msg.getDistance());
         ImageLoader.getInstance().displayImage(msg.getPoster(), viewHolder.ivCinemaPoster);
            if (msg.getAllowSaleCoupon() > 0) {
                viewHolder.ivTicket.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivTicket.setVisibility(View.GONE);
            }
            // The listener is attached only if one is registered when the row binds. Rows bound
            // before setOnItemClickLitener get it on their next bind.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, position1, msg);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


}
