/*
 * Binds the role_type text view of a group member detail header holder by id, and unbind clears
 * it.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class GroupMemberDetailAdapter$HeaderViewHolder$$ViewBinder<T extends GroupMemberDetailAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.role_type, "field 'role_type'");
    // The explicit cast fixes the field to TextView, so a different view type at this id fails
    // here.
    target.role_type = (TextView) finder.castView(view, R.id.role_type, "field 'role_type'");
  }

  @Override public void unbind(T target) {
    target.role_type = null;
  }
}
