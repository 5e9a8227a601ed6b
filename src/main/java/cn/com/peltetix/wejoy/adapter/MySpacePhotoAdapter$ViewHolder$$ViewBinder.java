/*
 * Attaches a MySpacePhotoAdapter holder to its views by id, and findRequiredView throws if any of
 * the three is absent. unbind clears all three.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

/**
 * Binds the album count, the album grid and its container of my_space_photo by id.
 */
public class MySpacePhotoAdapter$ViewHolder$$ViewBinder<T extends MySpacePhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.tv_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.gv_album, "field 'gv_album'");
    target.gv_album = finder.castView(view, R.id.gv_album, "field 'gv_album'");
    view = finder.findRequiredView(source, R.id.layout_album, "field 'layout_album'");
    target.layout_album = finder.castView(view, R.id.layout_album, "field 'layout_album'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder's fields are null, so the holder must be bound again before it is
    // reused.
    target.tv_sum = null;
    target.gv_album = null;
    target.layout_album = null;
  }
}
