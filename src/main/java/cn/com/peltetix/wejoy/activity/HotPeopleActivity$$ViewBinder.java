/*
 * Connects HotPeopleActivity's two view fields to the views in its layout and clears them again.
 * bind looks up each id as a required view and casts it to the field's type. unbind sets both
 * fields back to null.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class HotPeopleActivity$$ViewBinder<T extends cn.com.peltetix.wejoy.activity.HotPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a failed lookup or cast can report which
    // field it was filling.
    view = finder.findRequiredView(source, R.id.swipe_refresh_group_chat, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_group_chat, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_home_group_chat, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.list_home_group_chat, "field 'xListView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.xListView = null;
  }
}
