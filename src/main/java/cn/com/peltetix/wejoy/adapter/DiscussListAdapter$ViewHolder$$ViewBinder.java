/*
 * Binds the eight views of a DiscussListAdapter row: six RoundImageView avatar slots (avatar and
 * avatar1 through avatar5) plus the discuss_name and totle_members text views, all found by ids of
 * the same name. Each view is required and cast to its field's type, and unbind sets all eight
 * back to null.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.RoundImageView;

public class DiscussListAdapter$ViewHolder$$ViewBinder<T extends DiscussListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in declaration order, and the first missing id stops binding with an exception
    // naming the quoted field.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.avatar1, "field 'avatar1'");
    target.avatar1 = finder.castView(view, R.id.avatar1, "field 'avatar1'");
    view = finder.findRequiredView(source, R.id.avatar2, "field 'avatar2'");
    target.avatar2 = finder.castView(view, R.id.avatar2, "field 'avatar2'");
    view = finder.findRequiredView(source, R.id.avatar3, "field 'avatar3'");
    target.avatar3 = finder.castView(view, R.id.avatar3, "field 'avatar3'");
    view = finder.findRequiredView(source, R.id.avatar4, "field 'avatar4'");
    target.avatar4 = finder.castView(view, R.id.avatar4, "field 'avatar4'");
    view = finder.findRequiredView(source, R.id.avatar5, "field 'avatar5'");
    target.avatar5 = finder.castView(view, R.id.avatar5, "field 'avatar5'");
    view = finder.findRequiredView(source, R.id.discuss_name, "field 'discuss_name'");
    target.discuss_name = finder.castView(view, R.id.discuss_name, "field 'discuss_name'");
    view = finder.findRequiredView(source, R.id.totle_members, "field 'totle_members'");
    target.totle_members = finder.castView(view, R.id.totle_members, "field 'totle_members'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder keeps no reference to the row's views.
    target.avatar = null;
    target.avatar1 = null;
    target.avatar2 = null;
    target.avatar3 = null;
    target.avatar4 = null;
    target.avatar5 = null;
    target.discuss_name = null;
    target.totle_members = null;
  }
}
