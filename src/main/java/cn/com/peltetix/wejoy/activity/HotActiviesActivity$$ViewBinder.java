/*
 * Fills HotActiviesActivity's ButterKnife fields with the views from its layout and clears them
 * again. bind looks up each required id in the source and casts it to the field's type, and unbind
 * sets the same four fields back to null.
 */
package cn.com.peltetix.wejoy.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.xlistview.XListView;

public class HotActiviesActivity$$ViewBinder<T extends cn.com.peltetix.wejoy.activity.HotActiviesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast carries the field's description, which ButterKnife puts in its error when
   * the view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_group_chat, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_group_chat, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.list_home_group_chat, "field 'xListView'");
    target.xListView = (XListView) finder.castView(view, R.id.list_home_group_chat, "field 'xListView'");
    view = (View) finder.findRequiredView(source, R.id.hot_activity_right_drawer_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) finder.castView(view, R.id.hot_activity_right_drawer_layout, "field 'rlLayout'");
    view = (View) finder.findRequiredView(source, R.id.rlDrawerLayout, "field 'rlDrawerLayout'");
    target.rlDrawerLayout = (DrawerLayout) finder.castView(view, R.id.rlDrawerLayout, "field 'rlDrawerLayout'");
  }

  /**
   * Nulling the fields lets HotActiviesActivity's list task detect, via its null checks, that
   * views were released in onDestroy.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.xListView = null;
    target.rlLayout = null;
    target.rlDrawerLayout = null;
  }
}
