/*
 * Connects a header holder's fields to the views inside a given source by resource id, and
 * releases them again. bind looks up each of the sixteen views in source, casts it to its field's
 * type and stores it on the target; unbind sets the same sixteen fields back to null. The holder's
 * constructor drives bind through ButterKnife.bind, so the fields hold views only after
 * construction and until unbind.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class IncomeRecordingActivity$HeaderViewHolder$$ViewBinder<T extends IncomeRecordingActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from source, findRequiredView fails and the quoted
   * field name in the last argument shows which binding broke, so a layout missing any one of
   * these ids cannot yield a partly bound holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tvCardName, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tvCardName, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tvCardSource, "field 'tvCardSource'");
    target.tvCardSource = finder.castView(view, R.id.tvCardSource, "field 'tvCardSource'");
    view = finder.findRequiredView(source, R.id.tvCardSelectSource, "field 'tvCardSelectSource'");
    target.tvCardSelectSource = finder.castView(view, R.id.tvCardSelectSource, "field 'tvCardSelectSource'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tvAccount, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tvRecordingType, "field 'tvRecordingType'");
    target.tvRecordingType = finder.castView(view, R.id.tvRecordingType, "field 'tvRecordingType'");
    view = finder.findRequiredView(source, R.id.llChooseCardType, "field 'llChooseCardType'");
    target.llChooseCardType = finder.castView(view, R.id.llChooseCardType, "field 'llChooseCardType'");
    view = finder.findRequiredView(source, R.id.llCardSource, "field 'llCardSource'");
    target.llCardSource = finder.castView(view, R.id.llCardSource, "field 'llCardSource'");
    view = finder.findRequiredView(source, R.id.llStartTime, "field 'llStartTime'");
    target.llStartTime = finder.castView(view, R.id.llStartTime, "field 'llStartTime'");
    view = finder.findRequiredView(source, R.id.llEndTime, "field 'llEndTime'");
    target.llEndTime = finder.castView(view, R.id.llEndTime, "field 'llEndTime'");
    view = finder.findRequiredView(source, R.id.llAccount, "field 'llAccount'");
    target.llAccount = finder.castView(view, R.id.llAccount, "field 'llAccount'");
    view = finder.findRequiredView(source, R.id.btnInquire, "field 'btnInquire'");
    target.btnInquire = finder.castView(view, R.id.btnInquire, "field 'btnInquire'");
    // These three fields are declared as plain View, so the found view is stored directly with no
    // cast step.
    view = finder.findRequiredView(source, R.id.view9, "field 'view9'");
    target.view9 = view;
    view = finder.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view8 = view;
    view = finder.findRequiredView(source, R.id.view10, "field 'view10'");
    target.view10 = view;
  }

  /**
   * Clears every field set in bind so the target no longer keeps the views, and their layout,
   * reachable; any later access to a field then sees null.
   */
  @Override public void unbind(T target) {
    target.tvStartTime = null;
    target.tvCardName = null;
    target.tvCardSource = null;
    target.tvCardSelectSource = null;
    target.tvEndTime = null;
    target.tvAccount = null;
    target.tvRecordingType = null;
    target.llChooseCardType = null;
    target.llCardSource = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.llAccount = null;
    target.btnInquire = null;
    target.view9 = null;
    target.view8 = null;
    target.view10 = null;
  }
}
