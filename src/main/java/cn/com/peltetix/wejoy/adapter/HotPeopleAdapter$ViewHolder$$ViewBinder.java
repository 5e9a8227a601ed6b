/*
 * Binds the six view fields of a HotPeopleAdapter.ViewHolder to the views with matching ids inside
 * a row, and clears them again on unbind.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class HotPeopleAdapter$ViewHolder$$ViewBinder<T extends HotPeopleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which makes ButterKnife fail with an error naming
   * the quoted field if the layout lacks that view; castView then casts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHotUser, "field 'ivHotUser'");
    target.ivHotUser = finder.castView(view, R.id.ivHotUser, "field 'ivHotUser'");
    view = finder.findRequiredView(source, R.id.tvHotPeopleTitle, "field 'tvHotPeopleTitle'");
    target.tvHotPeopleTitle = finder.castView(view, R.id.tvHotPeopleTitle, "field 'tvHotPeopleTitle'");
    view = finder.findRequiredView(source, R.id.ivHotUserLevel, "field 'ivHotUserLevel'");
    target.ivHotUserLevel = finder.castView(view, R.id.ivHotUserLevel, "field 'ivHotUserLevel'");
    view = finder.findRequiredView(source, R.id.tvShareCount, "field 'tvShareCount'");
    target.tvShareCount = finder.castView(view, R.id.tvShareCount, "field 'tvShareCount'");
    view = finder.findRequiredView(source, R.id.tvTotalAmount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tvTotalAmount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.ivPeopleLevel, "field 'ivPeopleLevel'");
    target.ivPeopleLevel = finder.castView(view, R.id.ivPeopleLevel, "field 'ivPeopleLevel'");
  }

  /**
   * Nulls the same six fields that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.ivHotUser = null;
    target.tvHotPeopleTitle = null;
    target.ivHotUserLevel = null;
    target.tvShareCount = null;
    target.tvTotalAmount = null;
    target.ivPeopleLevel = null;
  }
}
