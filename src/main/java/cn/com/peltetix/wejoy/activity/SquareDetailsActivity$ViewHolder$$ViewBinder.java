/*
 * Binds the view fields of SquareDetailsActivity.ViewHolder for ButterKnife. bind looks up each
 * view by id in source, casts it to the field's type and assigns it; unbind sets the same eleven
 * fields back to null. The lookups use findRequiredView, so a layout that lacks one of these ids
 * makes ButterKnife throw instead of leaving a field null.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.HorizontalListView;
import cn.com.peltetix.wejoy.view.OverFlowedTextView;

/**
 * The bound type is any ViewHolder or subclass, so the binder can be applied to either.
 */
public class SquareDetailsActivity$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.activity.SquareDetailsActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup before each cast.
    View view;
    // The quoted string names the field in the error ButterKnife raises when the id is missing or
    // the cast fails.
    view = (View) finder.findRequiredView(source, R.id.hd_title, "field 'hd_title'");
    target.hd_title = (OverFlowedTextView) finder.castView(view, R.id.hd_title, "field 'hd_title'");
    view = (View) finder.findRequiredView(source, R.id.square_img, "field 'square_img'");
    target.square_img = (ImageView) finder.castView(view, R.id.square_img, "field 'square_img'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = (TextView) finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = (View) finder.findRequiredView(source, R.id.list_apply, "field 'list_apply'");
    // The cast target can be one of the app's own view classes, such as HorizontalListView here
    // and OverFlowedTextView above.
    target.list_apply = (HorizontalListView) finder.castView(view, R.id.list_apply, "field 'list_apply'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_review, "field 'tv_title_review'");
    target.tv_title_review = (TextView) finder.castView(view, R.id.tv_title_review, "field 'tv_title_review'");
    view = (View) finder.findRequiredView(source, R.id.tv_apply_num, "field 'tv_apply_num'");
    target.tv_apply_num = (TextView) finder.castView(view, R.id.tv_apply_num, "field 'tv_apply_num'");
    view = (View) finder.findRequiredView(source, R.id.img_apply, "field 'img_apply'");
    target.img_apply = (ImageView) finder.castView(view, R.id.img_apply, "field 'img_apply'");
    view = (View) finder.findRequiredView(source, R.id.layout_apply, "field 'layout_apply'");
    target.layout_apply = (LinearLayout) finder.castView(view, R.id.layout_apply, "field 'layout_apply'");
    view = (View) finder.findRequiredView(source, R.id.layout_pub_comment, "field 'layout_pub_comment'");
    target.layout_pub_comment = (LinearLayout) finder.castView(view, R.id.layout_pub_comment, "field 'layout_pub_comment'");
  }

  /**
   * Clearing the references stops the holder from keeping these views alive after the layout is no
   * longer used.
   */
  @Override public void unbind(T target) {
    target.hd_title = null;
    target.square_img = null;
    target.tv_content = null;
    target.tv_detail = null;
    target.tv_time = null;
    target.list_apply = null;
    target.tv_title_review = null;
    target.tv_apply_num = null;
    target.img_apply = null;
    target.layout_apply = null;
    target.layout_pub_comment = null;
  }
}
