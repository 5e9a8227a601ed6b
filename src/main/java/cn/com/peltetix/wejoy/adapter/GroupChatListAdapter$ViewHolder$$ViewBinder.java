/*
 * Fills the avatar image and group name fields of a GroupChatListAdapter.ViewHolder from an
 * item_group_chat row on bind, and nulls both on unbind. Each id must exist in the row and hold a
 * view that can be cast to the field's type.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class GroupChatListAdapter$ViewHolder$$ViewBinder<T extends GroupChatListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civGrouplChat, "field 'civGrouplChat'");
    target.civGrouplChat = finder.castView(view, R.id.civGrouplChat, "field 'civGrouplChat'");
    view = finder.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tvGroupName, "field 'tvGroupName'");
  }

  @Override public void unbind(T target) {
    target.civGrouplChat = null;
    target.tvGroupName = null;
  }
}
