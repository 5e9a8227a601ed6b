/*
 * Connects the fields of ActivityReviewAdapter.ViewHolder to the views of a review row through
 * ButterKnife. bind looks up each required view by its id in source, casts it to the field's type
 * and assigns it to the holder. unbind sets the same nine fields back to null, so the holder stops
 * referencing the row's views. The fields covered here must match the holder's @Bind annotations.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class ActivityReviewAdapter$ViewHolder$$ViewBinder<T extends ActivityReviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted field name appears
    // in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
    target.iv_face = finder.castView(view, R.id.iv_face, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count'");
    target.tv_comment_count = finder.castView(view, R.id.tv_comment_count, "field 'tv_comment_count'");
    view = finder.findRequiredView(source, R.id.tv_laud_count, "field 'tv_laud_count'");
    target.tv_laud_count = finder.castView(view, R.id.tv_laud_count, "field 'tv_laud_count'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.img_laud_like, "field 'img_laud_like'");
    target.img_laud_like = finder.castView(view, R.id.img_laud_like, "field 'img_laud_like'");
    view = finder.findRequiredView(source, R.id.layout_add_like, "field 'layout_add_like'");
    target.layout_add_like = finder.castView(view, R.id.layout_add_like, "field 'layout_add_like'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    target.layout_comment = finder.castView(view, R.id.layout_comment, "field 'layout_comment'");
  }

  /**
   * Clears every field that bind filled, in the same set, so no view reference outlives the
   * binding.
   */
  @Override public void unbind(T target) {
    target.iv_face = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_comment_count = null;
    target.tv_laud_count = null;
    target.tv_des = null;
    target.img_laud_like = null;
    target.layout_add_like = null;
    target.layout_comment = null;
  }
}
