/*
 * Binds the seven views of an income row into SpreadIncomeAdapter.ViewHolder and releases them.
 * bind looks up each id in the row passed as source and casts the view to the field's type,
 * failing with the quoted field name if an id is missing. unbind nulls the same seven fields.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class SpreadIncomeAdapter$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.SpreadIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the ViewHolder constructor for each newly inflated row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserAvater, "field 'ivUserAvater'");
    target.ivUserAvater = finder.castView(view, R.id.ivUserAvater, "field 'ivUserAvater'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCardName, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tvCardName, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tvIncomeType, "field 'tvIncomeType'");
    target.tvIncomeType = finder.castView(view, R.id.tvIncomeType, "field 'tvIncomeType'");
    view = finder.findRequiredView(source, R.id.tvSource, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tvSource, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Must list every field bound above so the holder drops all of its view references.
   */
  @Override public void unbind(T target) {
    target.ivUserAvater = null;
    target.tvUserName = null;
    target.tvCardName = null;
    target.tvIncomeType = null;
    target.tvSource = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
