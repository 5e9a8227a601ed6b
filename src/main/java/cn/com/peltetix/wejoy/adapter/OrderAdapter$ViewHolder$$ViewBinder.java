/*
 * Binds the thirteen views of an OrderAdapter holder by id, and unbind nulls all thirteen. The
 * fields are ten text and image views, from tv_order_no through tv_operation, plus the
 * layout_qcode, layout_ext_amount and layout_operation containers.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so the row layout must contain all thirteen ids or
    // binding throws with the quoted field description.
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tv_pay_time'");
    target.tv_pay_time = finder.castView(view, R.id.tv_pay_time, "field 'tv_pay_time'");
    view = finder.findRequiredView(source, R.id.tv_prepay, "field 'tv_prepay'");
    target.tv_prepay = finder.castView(view, R.id.tv_prepay, "field 'tv_prepay'");
    // tv_extra_amount and layout_ext_amount spell the suffix differently, and the ids must match
    // the layout exactly as written.
    view = finder.findRequiredView(source, R.id.tv_extra_amount, "field 'tv_extra_amount'");
    target.tv_extra_amount = finder.castView(view, R.id.tv_extra_amount, "field 'tv_extra_amount'");
    view = finder.findRequiredView(source, R.id.tv_invite_title, "field 'tv_invite_title'");
    target.tv_invite_title = finder.castView(view, R.id.tv_invite_title, "field 'tv_invite_title'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.tv_ex_code, "field 'tv_ex_code'");
    target.tv_ex_code = finder.castView(view, R.id.tv_ex_code, "field 'tv_ex_code'");
    // castView converts iv_qcode to the field's declared type, so a mismatch between the layout
    // view and the field type fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_qcode, "field 'iv_qcode'");
    target.iv_qcode = finder.castView(view, R.id.iv_qcode, "field 'iv_qcode'");
    view = finder.findRequiredView(source, R.id.tv_real_amount, "field 'tv_real_amount'");
    target.tv_real_amount = finder.castView(view, R.id.tv_real_amount, "field 'tv_real_amount'");
    view = finder.findRequiredView(source, R.id.tv_operation, "field 'tv_operation'");
    target.tv_operation = finder.castView(view, R.id.tv_operation, "field 'tv_operation'");
    // The three layout_ fields are containers, bound the same way as the text views.
    view = finder.findRequiredView(source, R.id.layout_qcode, "field 'layout_qcode'");
    target.layout_qcode = finder.castView(view, R.id.layout_qcode, "field 'layout_qcode'");
    view = finder.findRequiredView(source, R.id.layout_ext_amount, "field 'layout_ext_amount'");
    target.layout_ext_amount = finder.castView(view, R.id.layout_ext_amount, "field 'layout_ext_amount'");
    view = finder.findRequiredView(source, R.id.layout_operation, "field 'layout_operation'");
    target.layout_operation = finder.castView(view, R.id.layout_operation, "field 'layout_operation'");
  }

  @Override public void unbind(T target) {
    // Keep unbind in step with bind, because a field that is bound but never cleared keeps its
    // view referenced after unbind.
    target.tv_order_no = null;
    target.tv_pay_time = null;
    target.tv_prepay = null;
    target.tv_extra_amount = null;
    target.tv_invite_title = null;
    target.tv_order_status = null;
    target.tv_ex_code = null;
    target.iv_qcode = null;
    target.tv_real_amount = null;
    target.tv_operation = null;
    target.layout_qcode = null;
    target.layout_ext_amount = null;
    target.layout_operation = null;
  }
}
