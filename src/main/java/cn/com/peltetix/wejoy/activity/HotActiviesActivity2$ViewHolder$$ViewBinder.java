/*
 * Links the list row holder's single image field to the view with that id in the source, and nulls
 * it again on unbind; binding fails if that view is missing.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class HotActiviesActivity2$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.activity.HotActiviesActivity2.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.ivGoToCinema, "field 'ivGoToCinema'");
        target.ivGoToCinema = finder.castView(view, R.id.ivGoToCinema, "field 'ivGoToCinema'");
    }

    @Override
    public void unbind(T target)
    {
        target.ivGoToCinema = null;
    }
}
