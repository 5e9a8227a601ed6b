/*
 * Connects the fields of NewestFragment.ViewHolder to views in an inflated layout for Butter
 * Knife. bind looks up each id in the source view and casts the view to the field's type, and
 * unbind clears the same three fields.
 */
package cn.com.peltetix.wejoy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.HorizontalListView;

public class NewestFragment$ViewHolder$$ViewBinder<T extends NewestFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required, so if the layout lacks any of the three ids, binding fails with the
     * quoted field name in the error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend'");
        target.ivRecommend = finder.castView(view, R.id.ivRecommend, "field 'ivRecommend'");
        view = finder.findRequiredView(source, R.id.horizontalscrollview, "field 'horizontalscrollview'");
        target.horizontalscrollview = finder.castView(view, R.id.horizontalscrollview, "field 'horizontalscrollview'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.ivRecommend = null;
        target.horizontalscrollview = null;
        target.recyclerView = null;
    }
}
