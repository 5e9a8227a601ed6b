/*
 * Looks up the four required child views of a group-request row by resource id and stores each
 * one, cast to its field's type, in the matching public field of the ViewHolder. unbind clears
 * those same four fields.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class GroupRequestListAdapter$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.GroupRequestListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted field description in its message, when the id is
    // not present under the source view, so a row layout without any of these four ids cannot be
    // bound.
    view = finder.findRequiredView(source, R.id.civGroup, "field 'civ'");
    target.civ = finder.castView(view, R.id.civGroup, "field 'civ'");
    view = finder.findRequiredView(source, R.id.tvGroupRequestName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tvGroupRequestName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tvGroupRequestContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvGroupRequestContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_group_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_group_status, "field 'tvStatus'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.civ = null;
    target.tvNickName = null;
    target.tvContent = null;
    target.tvStatus = null;
  }
}
