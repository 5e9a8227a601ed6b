/*
 * Binds five view fields of a NearPlaceActivity to views found by id under the given source: the
 * list, the swipe container, the search bar, the drawer and the drawer-content layout. unbind
 * nulls the same fields again.
 */
package cn.com.peltetix.wejoy.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.xlistview.XListView;

public class NearPlaceActivity$$ViewBinder<T extends NearPlaceActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup fails with the quoted field name in its message if the id is missing, and
		// castView fails the same way if the view has another type, so binding stops at the first
		// mismatch.
		view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
		target.listview = (XListView) finder.castView(view, R.id.listview, "field 'listview'");
		view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
		target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
		view = (View) finder.findRequiredView(source, R.id.layout_search_bar, "field 'layout_search_bar'");
		target.layout_search_bar = (RelativeLayout) finder.castView(view, R.id.layout_search_bar, "field 'layout_search_bar'");
		view = (View) finder.findRequiredView(source, R.id.rlNearPeopleActivity, "field 'rlLayout'");
		target.rlLayout = (RelativeLayout) finder.castView(view, R.id.rlNearPeopleActivity, "field 'rlLayout'");
		view = (View) finder.findRequiredView(source, R.id.dlNearPeopleActivity, "field 'drawerLayout'");
		target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.dlNearPeopleActivity, "field 'drawerLayout'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the references lets the views be collected once the activity is finished with
		// them.
		target.listview = null;
		target.swipeLayout = null;
		target.layout_search_bar = null;
		target.rlLayout = null;
		target.drawerLayout = null;
	}
}
