/*
 * Resolves the seventeen child views of one nearby-people row by id and assigns each to the
 * matching field of InviteNearPeopleAdapter.ViewHolder; unbind clears the same fields.
 * ButterKnife.bind in the holder's constructor looks up this class and calls bind with the row
 * view as source. The lookups pass through the Finder, so this code does not depend on how the
 * source is searched. The field list here has to match the holder's @Bind fields in both methods.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class InviteNearPeopleAdapter$ViewHolder$$ViewBinder<T extends InviteNearPeopleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted field, when its id is not in the inflated
   * row. Each castView call throws when the found view is not of the field's type, so a layout
   * that lacks or retypes an id fails as soon as the row is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The holder field box takes the view with id check_box; the quoted name in any error refers
    // to the field.
    view = finder.findRequiredView(source, R.id.check_box, "field 'box'");
    target.box = finder.castView(view, R.id.check_box, "field 'box'");
    view = finder.findRequiredView(source, R.id.check_layout, "field 'check_layout'");
    target.check_layout = finder.castView(view, R.id.check_layout, "field 'check_layout'");
    // castView checks against this holder's field type, which is a plain ImageView here, so any
    // ImageView subclass in the layout passes.
    view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
    target.iv_face = finder.castView(view, R.id.iv_face, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
    target.iv_level = finder.castView(view, R.id.iv_level, "field 'iv_level'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tv_user_age'");
    target.tv_user_age = finder.castView(view, R.id.tv_user_age, "field 'tv_user_age'");
    view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_level2'");
    target.tv_level2 = finder.castView(view, R.id.tv_level2, "field 'tv_level2'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.layout_new_invite, "field 'layout_new_invite'");
    target.layout_new_invite = finder.castView(view, R.id.layout_new_invite, "field 'layout_new_invite'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.layout_pay, "field 'layout_pay'");
    target.layout_pay = finder.castView(view, R.id.layout_pay, "field 'layout_pay'");
    view = finder.findRequiredView(source, R.id.iv_new_invite, "field 'iv_new_invite'");
    target.iv_new_invite = finder.castView(view, R.id.iv_new_invite, "field 'iv_new_invite'");
    view = finder.findRequiredView(source, R.id.tv_charisma, "field 'tv_charisma'");
    target.tv_charisma = finder.castView(view, R.id.tv_charisma, "field 'tv_charisma'");
  }

  /**
   * Sets every field that bind filled back to null, in the same order, so the holder no longer
   * holds the row's views; the fields stay null until bind runs again.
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
