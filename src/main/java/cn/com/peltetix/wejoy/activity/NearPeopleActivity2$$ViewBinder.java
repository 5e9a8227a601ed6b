/*
 * Connects the four views that NearPeopleActivity2 marks with @Bind to its content layout. bind
 * looks up each id in source and casts it to the field's type, and unbind clears the same four
 * fields, so both methods must cover the same set of fields.
 */
package cn.com.peltetix.wejoy.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.xlistview.XListView;

public class NearPeopleActivity2$$ViewBinder<T extends NearPeopleActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails, naming the field in its message, when the layout lacks the id.
    // Every id here must therefore exist in the content view that is set before binding.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rlNearPeopleActivity, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rlNearPeopleActivity, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.dlNearPeopleActivity, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.dlNearPeopleActivity, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.swipeLayout = null;
    target.rlLayout = null;
    target.drawerLayout = null;
  }
}
