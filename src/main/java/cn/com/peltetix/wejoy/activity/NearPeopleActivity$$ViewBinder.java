/*
 * Connects the four layout views of NearPeopleActivity to its fields and later releases them. bind
 * looks up each view by id in source, casts it and assigns it to the matching field on target.
 * unbind sets those same four fields to null, so the activity no longer holds the views.
 */
package cn.com.peltetix.wejoy.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.xlistview.XListView;

public class NearPeopleActivity$$ViewBinder<T extends NearPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so the lookup's error message can say which field
    // has no view with that id.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rlNearPeopleActivity, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rlNearPeopleActivity, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.dlNearPeopleActivity, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.dlNearPeopleActivity, "field 'drawerLayout'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.swipeLayout = null;
    target.rlLayout = null;
    target.drawerLayout = null;
  }
}
