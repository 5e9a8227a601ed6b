/*
 * Wires the seventeen view fields of MyGroupAdapter.ViewHolder to the row layout and releases them
 * again. bind pairs a findRequiredView lookup with a castView for each field, in the same order as
 * the holder declares them. unbind clears the same seventeen fields, so a holder drops its view
 * references once it is unbound.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.CharismaWidget;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

/**
 * The type bound T allows this binder to fill any subclass of the holder, since it writes only the
 * fields the holder declares.
 */
public class MyGroupAdapter$ViewHolder$$ViewBinder<T extends MyGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast into its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails when the id is missing from the source layout, and the quoted field
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.check_box, "field 'box'");
    target.box = finder.<CheckBox>castView(view, R.id.check_box, "field 'box'");
    view = finder.findRequiredView(source, R.id.check_layout, "field 'check_layout'");
    target.check_layout = finder.<FrameLayout>castView(view, R.id.check_layout, "field 'check_layout'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
    target.iv_face = finder.<ImageView>castView(view, R.id.iv_face, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
    target.iv_level = finder.<ImageView>castView(view, R.id.iv_level, "field 'iv_level'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tv_user_age'");
    // tv_user_age is cast to the custom GenderAgeWidget, so the layout must hold that widget type
    // under this id or castView fails.
    target.tv_user_age = finder.<GenderAgeWidget>castView(view, R.id.tv_user_age, "field 'tv_user_age'");
    view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_level2'");
    target.tv_level2 = finder.<TextView>castView(view, R.id.tv_level2, "field 'tv_level2'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.<TextView>castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.<TextView>castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.<TextView>castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.layout_new_invite, "field 'layout_new_invite'");
    target.layout_new_invite = finder.<LinearLayout>castView(view, R.id.layout_new_invite, "field 'layout_new_invite'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.<TextView>castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field named line is cast to TextView, so the view with this id must be a TextView or one
    // of its subclasses.
    target.line = finder.<TextView>castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.<TextView>castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.layout_pay, "field 'layout_pay'");
    target.layout_pay = finder.<LinearLayout>castView(view, R.id.layout_pay, "field 'layout_pay'");
    view = finder.findRequiredView(source, R.id.iv_new_invite, "field 'iv_new_invite'");
    target.iv_new_invite = finder.<ImageView>castView(view, R.id.iv_new_invite, "field 'iv_new_invite'");
    view = finder.findRequiredView(source, R.id.tv_charisma, "field 'tv_charisma'");
    // The last binding casts tv_charisma to the custom CharismaWidget, matching the holder's
    // declared type.
    target.tv_charisma = finder.<CharismaWidget>castView(view, R.id.tv_charisma, "field 'tv_charisma'");
  }

  /**
   * unbind nulls exactly the fields that bind set, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.box = null;
    target.check_layout = null;
    target.iv_face = null;
    target.iv_level = null;
    target.tv_user_age = null;
    target.tv_level2 = null;
    target.tv_location = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_time = null;
    target.layout_new_invite = null;
    target.tv_amount = null;
    target.line = null;
    target.tv_total = null;
    target.layout_pay = null;
    target.iv_new_invite = null;
    target.tv_charisma = null;
  }
}
