/*
 * Assigns the six views of a NearGroupAdapter row to the holder's fields and nulls them again on
 * unbind. Each lookup goes through findRequiredView and castView, so a missing id or a view of the
 * wrong type fails when the holder is built.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class NearGroupAdapter$ViewHolder$$ViewBinder<T extends NearGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
        target.iv_face = finder.castView(view, R.id.iv_face, "field 'iv_face'");
        view = finder.findRequiredView(source, R.id.group_name, "field 'group_name'");
        target.group_name = finder.castView(view, R.id.group_name, "field 'group_name'");
        // The layout id is description but the field is descripion. The failure message quotes the
        // field name, so it reads descripion.
        view = finder.findRequiredView(source, R.id.description, "field 'descripion'");
        target.descripion = finder.castView(view, R.id.description, "field 'descripion'");
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = finder.castView(view, R.id.distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.memberCount, "field 'memberCount'");
        target.memberCount = finder.castView(view, R.id.memberCount, "field 'memberCount'");
        view = finder.findRequiredView(source, R.id.ivGroupLevel, "field 'ivGroupLevel'");
        target.ivGroupLevel = finder.castView(view, R.id.ivGroupLevel, "field 'ivGroupLevel'");
    }

    /**
     * Clears the same six fields that bind set, leaving the holder without view references.
     */
    @Override public void unbind(T target) {
        target.iv_face = null;
        target.group_name = null;
        target.descripion = null;
        target.distance = null;
        target.memberCount = null;
        target.ivGroupLevel = null;
    }
}
