/*
 * Binds the header holder's three fields (the recommend icon, the horizontal RecyclerView and the
 * header container) to views found by id, and clears them on unbind.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class ShareSelectedAttentionAdapter$HeaderViewHolder$$ViewBinder<T extends ShareSelectedAttentionAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if any of the three ids is missing from source, and castView checks
   * each view against its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend'");
    target.ivRecommend = finder.castView(view, R.id.ivRecommend, "field 'ivRecommend'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llShareHeader, "field 'llShareHeader'");
    target.llShareHeader = finder.castView(view, R.id.llShareHeader, "field 'llShareHeader'");
  }

  /**
   * Nulls each field so the holder no longer refers to the header's views.
   */
  @Override public void unbind(T target) {
    target.ivRecommend = null;
    target.recyclerView = null;
    target.llShareHeader = null;
  }
}
