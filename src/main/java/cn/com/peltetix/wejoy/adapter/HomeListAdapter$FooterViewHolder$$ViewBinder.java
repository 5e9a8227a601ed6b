/*
 * Finds the required footer label by its resource id and stores it in the footer holder's
 * load_more field. unbind clears that field.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class HomeListAdapter$FooterViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.HomeListAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_footer, "field 'load_more'");
    target.load_more = finder.castView(view, R.id.recycle_footer, "field 'load_more'");
  }

  @Override public void unbind(T target) {
    target.load_more = null;
  }
}
