/*
 * Attaches the nine view fields of a RequestListViewAdapter.ViewHolder to their views in an
 * inflated request row, and detaches them again. bind looks up each id under the given source and
 * casts the found view to the field's declared type. unbind sets the same nine fields back to
 * null, so the holder no longer references the row's views.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class RequestListViewAdapter$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.RequestListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: if an id is absent from the layout, or its view has a different
     * type than the field, the finder fails. The quoted field name is the text that identifies the
     * missing or mismatched field in that failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_agree, "field 'btn_agree'");
        target.btn_agree = finder.castView(view, R.id.btn_agree, "field 'btn_agree'");
        view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
        target.iv_face = finder.castView(view, R.id.iv_face, "field 'iv_face'");
        view = finder.findRequiredView(source, R.id.iv_sexual, "field 'iv_sexual'");
        target.iv_sexual = finder.castView(view, R.id.iv_sexual, "field 'iv_sexual'");
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
        target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    }

    /**
     * Clears exactly the fields that bind fills, so a field added to one method must also be added
     * to the other.
     */
    @Override public void unbind(T target) {
        target.btn_agree = null;
        target.iv_face = null;
        target.iv_sexual = null;
        target.layout = null;
        target.tv_age = null;
        target.tv_content = null;
        target.tv_location = null;
        target.tv_name = null;
        target.tv_time = null;
    }
}
