/*
 * Binds the three header views of ConcernedFragment.ViewHolder by id and clears them again. bind
 * looks up each required view in the source and casts it to the field's type, and ButterKnife
 * fails with the quoted field name if a view is missing. unbind nulls the same three fields so the
 * holder stops referencing the views.
 */
package cn.com.peltetix.wejoy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.HorizontalListView;

public class ConcernedFragment$ViewHolder$$ViewBinder<T extends ConcernedFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend'");
        target.ivRecommend = finder.castView(view, R.id.ivRecommend, "field 'ivRecommend'");
        view = finder.findRequiredView(source, R.id.horizontalscrollview, "field 'horizontalscrollview'");
        target.horizontalscrollview = finder.castView(view, R.id.horizontalscrollview, "field 'horizontalscrollview'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.ivRecommend = null;
        target.horizontalscrollview = null;
        target.recyclerView = null;
    }
}
