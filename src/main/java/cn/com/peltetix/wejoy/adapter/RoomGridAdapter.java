/*
 * Shows rooms as grid cells with an image, name, people count and price label. getExView reuses a
 * recycled cell's ViewHolder through its tag and restyles the cell by two flags of the Room. The
 * status picks the price label background, and the checked state switches between a red highlight
 * with a visible caption and a plain white cell. The price text comes from one adapter-wide value
 * set through setPrice, not from the room.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.Room;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 房间Adapter
 * 
 */
public class RoomGridAdapter extends AdapterBase<Room> {

    private Context context;
    /**
     * Built once in the constructor and shared by every cell's image load.
     */
    private final DisplayImageOptions options;
    /**
     * One price shown on every cell; it is 0 until setPrice is called, and getExView reads it at
     * each bind.
     */
    private int price = 0;

    public RoomGridAdapter(Context context) {
        super(context);
        this.context = context;
        options = initOptions();
    }

    /**
     * The same placeholder drawable covers loading, an empty URI and a failed load. Images are
     * cached in memory and on disk, and EXIF orientation is taken into account.
     */
    private final DisplayImageOptions initOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_unpic_load) // resource or drawable
                .showImageForEmptyUri(R.drawable.bg_unpic_load) // resource or drawable
                .showImageOnFail(R.drawable.bg_unpic_load) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        RoomGridAdapter.ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_grid, null);
            viewHolder = new RoomGridAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RoomGridAdapter.ViewHolder) convertView.getTag();
        }
        final Room room = getMyItem(position);

        // Text colors are reset to gray before branching, so a recycled cell does not keep the red
        // of a previously checked room.
        viewHolder.room_people_number.setTextColor(context.getResources().getColor(R.color.text_gray));
        viewHolder.room_name.setTextColor(context.getResources().getColor(R.color.text_gray));
        // Status 1 gets the red label; any other status gets gray.
        if (room.getStatus() == 1) {
            viewHolder.room_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.box_label_red));
        } else {
            viewHolder.room_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.box_label_gray));
        }
        // The checked branch sets the background and shows the caption, and the else branch undoes
        // both, since a recycled cell may carry either state.
        if (room.isChecked()) {
            viewHolder.room_name.setTextColor(context.getResources().getColor(R.color.text_red));
            viewHolder.room_img_layout.setBackgroundColor(context.getResources().getColor(R.color.red_bg));
            viewHolder.room_people_number.setTextColor(context.getResources().getColor(R.color.text_red));

            viewHolder.all_text.setText("查看图片");
            viewHolder.all_text.setVisibility(View.VISIBLE);

        } else {
            viewHolder.room_img_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.room_people_number.setTextColor(context.getResources().getColor(R.color.text_gray));
            viewHolder.room_name.setTextColor(context.getResources().getColor(R.color.text_gray));

            viewHolder.all_text.setVisibility(View.GONE);
        }
        ImageLoaderUtil.getInstance().displayImage(room.getImageUrl(), viewHolder.room_image, options);
        viewHolder.room_name.setText(room.getName());
        viewHolder.room_people_number.setText(room.getShowMaxPeople());
        // With price 120 the label reads "¥120"; the trailing empty string adds nothing.
        viewHolder.room_price.setText("¥" + price + "");
        return convertView;
    }

    public class ViewHolder {

        @Bind(R.id.room_image)
        ImageView room_image;
        @Bind(R.id.room_price)
        TextView room_price;
        @Bind(R.id.room_name)
        TextView room_name;
        @Bind(R.id.room_people_number)
        TextView room_people_number;
        @Bind(R.id.all_text)
        TextView all_text;
        @Bind(R.id.room_img_layout)
        FrameLayout room_img_layout;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Stores the value that later binds read; it does not touch any cell by itself.
     */
    public void setPrice(int price) {
        this.price = price;
    }
}
