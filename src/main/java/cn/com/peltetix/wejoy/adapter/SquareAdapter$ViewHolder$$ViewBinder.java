/*
 * Binds the six views of a square list row into SquareAdapter.ViewHolder and releases them. bind
 * finds each id in the row passed as source and casts the view to the field's declared type,
 * raising an error that names the field if the id is missing. unbind sets the same six fields back
 * to null.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class SquareAdapter$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.SquareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * square_img is cast to the holder's RoundImageView type, so the view with that id must be that
   * class or a subclass of it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count'");
    target.tv_comment_count = finder.castView(view, R.id.tv_comment_count, "field 'tv_comment_count'");
    view = finder.findRequiredView(source, R.id.tv_join_count, "field 'tv_join_count'");
    target.tv_join_count = finder.castView(view, R.id.tv_join_count, "field 'tv_join_count'");
    view = finder.findRequiredView(source, R.id.square_img, "field 'square_img'");
    target.square_img = finder.castView(view, R.id.square_img, "field 'square_img'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.titile, "field 'titile'");
    target.titile = finder.castView(view, R.id.titile, "field 'titile'");
    view = finder.findRequiredView(source, R.id.iv_join_status, "field 'iv_join_status'");
    target.iv_join_status = finder.castView(view, R.id.iv_join_status, "field 'iv_join_status'");
  }

  /**
   * Clears the same six fields that bind sets, so a field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tv_comment_count = null;
    target.tv_join_count = null;
    target.square_img = null;
    target.time = null;
    target.titile = null;
    target.iv_join_status = null;
  }
}
