/*
 * Attaches the six view fields of a RoomGridAdapter.ViewHolder to the views of an inflated room
 * cell, and detaches them again. It does this with a required lookup by id, followed by a cast to
 * each field's type.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class RoomGridAdapter$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.RoomGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view whose type differs from its field, makes the finder fail. The quoted
     * description names the offending field in that failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.room_image, "field 'room_image'");
        target.room_image = finder.castView(view, R.id.room_image, "field 'room_image'");
        view = finder.findRequiredView(source, R.id.room_price, "field 'room_price'");
        target.room_price = finder.castView(view, R.id.room_price, "field 'room_price'");
        view = finder.findRequiredView(source, R.id.room_name, "field 'room_name'");
        target.room_name = finder.castView(view, R.id.room_name, "field 'room_name'");
        view = finder.findRequiredView(source, R.id.room_people_number, "field 'room_people_number'");
        target.room_people_number = finder.castView(view, R.id.room_people_number, "field 'room_people_number'");
        view = finder.findRequiredView(source, R.id.all_text, "field 'all_text'");
        target.all_text = finder.castView(view, R.id.all_text, "field 'all_text'");
        view = finder.findRequiredView(source, R.id.room_img_layout, "field 'room_img_layout'");
        target.room_img_layout = finder.castView(view, R.id.room_img_layout, "field 'room_img_layout'");
    }

    /**
     * Nulls the same six fields that bind sets, so the holder stops referencing the cell's views.
     */
    @Override public void unbind(T target) {
        target.room_image = null;
        target.room_price = null;
        target.room_name = null;
        target.room_people_number = null;
        target.all_text = null;
        target.room_img_layout = null;
    }
}
