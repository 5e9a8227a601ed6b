/*
 * Copies the four views an activity of type T needs from its layout into its fields, and clears
 * them again in unbind. Each one is looked up by resource id as a required view, so a layout
 * lacking any of them fails at bind time with a message naming the field.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class NearMeetingActivity$$ViewBinder<T extends NearMeetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_activity_right_drawer_layout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.hot_activity_right_drawer_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.rlDrawerLayout, "field 'rlDrawerLayout'");
    target.rlDrawerLayout = finder.castView(view, R.id.rlDrawerLayout, "field 'rlDrawerLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_group_chat, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_group_chat, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_home_group_chat, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.list_home_group_chat, "field 'xListView'");
  }

  /**
   * Nulls the same four fields bind filled, so the activity stops holding those view references; a
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.rlLayout = null;
    target.rlDrawerLayout = null;
    target.swipeRefreshLayout = null;
    target.xListView = null;
  }
}
