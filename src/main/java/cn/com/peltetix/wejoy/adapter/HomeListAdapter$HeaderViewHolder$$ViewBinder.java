/*
 * Looks up the seven required views of the home list header by resource id: three shortcut tiles,
 * the friend-circle tile with its new-content marker, the banner carousel and its fallback image.
 * Each view is cast into the matching field of HeaderViewHolder.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class HomeListAdapter$HeaderViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.HomeListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_activity, "field 'hot_activity'");
    target.hot_activity = finder.castView(view, R.id.hot_activity, "field 'hot_activity'");
    view = finder.findRequiredView(source, R.id.hot_group, "field 'hot_group'");
    target.hot_group = finder.castView(view, R.id.hot_group, "field 'hot_group'");
    view = finder.findRequiredView(source, R.id.hot_customer, "field 'hot_customer'");
    target.hot_customer = finder.castView(view, R.id.hot_customer, "field 'hot_customer'");
    view = finder.findRequiredView(source, R.id.friend_circle, "field 'friend_circle'");
    target.friend_circle = finder.castView(view, R.id.friend_circle, "field 'friend_circle'");
    // The carousel and no_image take turns being shown. The adapter makes one visible and hides
    // the other to switch between them.
    view = finder.findRequiredView(source, R.id.image_cycle, "field 'image_cycle'");
    target.image_cycle = finder.castView(view, R.id.image_cycle, "field 'image_cycle'");
    // findRequiredView throws if this id is missing under the header view.
    view = finder.findRequiredView(source, R.id.no_image, "field 'no_image'");
    target.no_image = finder.castView(view, R.id.no_image, "field 'no_image'");
    view = finder.findRequiredView(source, R.id.new_circle, "field 'new_circle'");
    target.new_circle = finder.castView(view, R.id.new_circle, "field 'new_circle'");
  }

  /**
   * Clears every field that bind set, in the same set of seven.
   */
  @Override public void unbind(T target) {
    target.hot_activity = null;
    target.hot_group = null;
    target.hot_customer = null;
    target.friend_circle = null;
    target.image_cycle = null;
    target.no_image = null;
    target.new_circle = null;
  }
}
