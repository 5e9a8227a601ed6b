/*
 * Fills the four view fields of a GoldTaskRecordAdapter.ViewHolder when ButterKnife binds it to an
 * item_gold_details row, and nulls them again on unbind. Each field is found by id in source, cast
 * to its declared type and assigned, so the layout must contain all four ids.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class GoldTaskRecordAdapter$ViewHolder$$ViewBinder<T extends GoldTaskRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names serve only to describe the field in the error raised when an id is
   * missing or holds a view of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserAvater, "field 'ivUserAvater'");
    target.ivUserAvater = finder.castView(view, R.id.ivUserAvater, "field 'ivUserAvater'");
    view = finder.findRequiredView(source, R.id.tvGoldType, "field 'tvGoldType'");
    target.tvGoldType = finder.castView(view, R.id.tvGoldType, "field 'tvGoldType'");
    view = finder.findRequiredView(source, R.id.tvGoldTime, "field 'tvGoldTime'");
    target.tvGoldTime = finder.castView(view, R.id.tvGoldTime, "field 'tvGoldTime'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
  }

  @Override public void unbind(T target) {
    target.ivUserAvater = null;
    target.tvGoldType = null;
    target.tvGoldTime = null;
    target.tvMoney = null;
  }
}
