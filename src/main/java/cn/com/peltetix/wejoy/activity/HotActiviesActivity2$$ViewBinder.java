/*
 * Links the hot-activities screen's four bound fields to views found by id in the source, and
 * clears them on unbind. Each view is required, and the quoted field name labels any lookup or
 * cast failure.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class HotActiviesActivity2$$ViewBinder<T extends cn.com.peltetix.wejoy.activity.HotActiviesActivity2> implements ButterKnife.ViewBinder<T>
{
    /**
     * One local view is reused for each lookup and then cast to the field's declared type. A
     * missing id or a view of the wrong type stops binding at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_refresh_group_chat, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_group_chat, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.list_home_group_chat, "field 'xListView'");
        target.xListView = finder.castView(view, R.id.list_home_group_chat, "field 'xListView'");
        view = finder.findRequiredView(source, R.id.hot_activity_right_drawer_layout, "field 'rlLayout'");
        target.rlLayout = finder.castView(view, R.id.hot_activity_right_drawer_layout, "field 'rlLayout'");
        view = finder.findRequiredView(source, R.id.rlDrawerLayout, "field 'rlDrawerLayout'");
        target.rlDrawerLayout = finder.castView(view, R.id.rlDrawerLayout, "field 'rlDrawerLayout'");
    }

    /**
     * Nulls the same four fields, so the activity no longer holds its views once it is torn down.
     */
    @Override
    public void unbind(T target)
    {
        target.swipeRefreshLayout = null;
        target.xListView = null;
        target.rlLayout = null;
        target.rlDrawerLayout = null;
    }
}
