/*
 * Shows cinemas in an AdapterBase-backed list, filling name, address, lowest price, distance,
 * poster and ticket badge for each row. setPosionSelect marks one position and redraws. getExView
 * paints that row's background once and then resets the mark, so the highlight lasts only until
 * the row is drawn again.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.RoundImageView;
import cn.com.peltetix.wejoy.vo.Cinema;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CinemaMainAdapter extends AdapterBase<Cinema> {

    private ViewHolder viewHolder;

    /**
     * -1 means no row is marked. Any value that matches no position has the same effect.
     */
    int select = -1;

    /**
     * Builds options that show bg_unpic_load while loading, for an empty URI and on failure. The
     * options cache in memory and on disk and honour EXIF orientation.
     */
    private final DisplayImageOptions initOptions() {
        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_unpic_load)
                .showImageForEmptyUri(
                        R.drawable.bg_unpic_load)
                .showImageOnFail(
                        R.drawable.bg_unpic_load).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
        return options;
    }

    public CinemaMainAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        Cinema msg = getMyItem(position);
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_cinema_main, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Example: after setPosionSelect(3), row 3 gets the highlight colour and select drops to
        // -1. When row 3 is drawn again, say after a scroll, the else branch clears it.
        if (select == position) {
            viewHolder.itemViewLayout.setBackgroundColor(Color.parseColor("#88969696"));
            select = -1;
        } else {
            // Resource 0 removes the background, which also wipes a highlight left on a recycled
            // row.
            viewHolder.itemViewLayout.setBackgroundResource(0);
        }

        viewHolder.tvTitle.setText(msg.getName());
        viewHolder.tvAddress.setText(msg.getAddress());
        // Unlike AllCinemaAdapter, the amount is concatenated without any number formatting.
        viewHolder.tvPrice.setText("￥" + msg.getLowerAmount());
        viewHolder.tvDistance.setText(msg.getDistance());
        ImageLoader.getInstance().displayImage(msg.getPoster(), viewHolder.ivCinemaPoster);
        if (msg.getAllowSaleCoupon() > 0) {
            viewHolder.ivTicket.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivTicket.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setPosionSelect(int positon) {
        select = positon;
        notifyDataSetChanged();
    }

    public class ViewHolder {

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
        public RoundImageView ivCinemaPoster;
        @Bind(R.id.itemViewLayout1)
        public LinearLayout itemViewLayout;


        public ViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }

    }

}
