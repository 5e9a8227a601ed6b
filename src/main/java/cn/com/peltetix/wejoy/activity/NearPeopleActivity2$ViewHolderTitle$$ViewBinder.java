/*
 * Fills the fourteen toolbar view fields of the title holder from the view passed as source, and
 * unbind nulls the same fourteen. Each id is found with a required lookup and cast to the field's
 * declared type. A missing id, or a view of another class, makes bind fail before the holder's
 * init runs. Three ids, nav, nav_message and nav_circle, go to TabLayout fields, and the rest go
 * to image views, text views and layouts.
 */
package cn.com.peltetix.wejoy.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;

public class NearPeopleActivity2$ViewHolderTitle$$ViewBinder<T extends NearPeopleActivity2.ViewHolderTitle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Source here is the toolbar view handed to the holder, so these ids are searched only within
    // that toolbar's subtree, not the whole activity.
    view = finder.findRequiredView(source, R.id.app_title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.app_title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.app_icon_left, "field 'appIconLeft'");
    target.appIconLeft = finder.castView(view, R.id.app_icon_left, "field 'appIconLeft'");
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.app_icon_back, "field 'appIconBack'");
    target.appIconBack = finder.castView(view, R.id.app_icon_back, "field 'appIconBack'");
    view = finder.findRequiredView(source, R.id.app_title_left, "field 'appTitleLeft'");
    target.appTitleLeft = finder.castView(view, R.id.app_title_left, "field 'appTitleLeft'");
    view = finder.findRequiredView(source, R.id.layout_city, "field 'layoutCity'");
    target.layoutCity = finder.castView(view, R.id.layout_city, "field 'layoutCity'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
    target.appTitle = finder.castView(view, R.id.app_title, "field 'appTitle'");
    view = finder.findRequiredView(source, R.id.app_title_right, "field 'appTitleRight'");
    target.appTitleRight = finder.castView(view, R.id.app_title_right, "field 'appTitleRight'");
    view = finder.findRequiredView(source, R.id.tvTitleHotActivity, "field 'tvTitleHotActivity'");
    target.tvTitleHotActivity = finder.castView(view, R.id.tvTitleHotActivity, "field 'tvTitleHotActivity'");
    view = finder.findRequiredView(source, R.id.app_icon_right, "field 'appIconRight'");
    target.appIconRight = finder.castView(view, R.id.app_icon_right, "field 'appIconRight'");
    view = finder.findRequiredView(source, R.id.app_icon_message, "field 'appIconMessage'");
    target.appIconMessage = finder.castView(view, R.id.app_icon_message, "field 'appIconMessage'");
    view = finder.findRequiredView(source, R.id.nav, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.nav, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.nav_message, "field 'tabMessageLayout'");
    target.tabMessageLayout = finder.castView(view, R.id.nav_message, "field 'tabMessageLayout'");
    view = finder.findRequiredView(source, R.id.nav_circle, "field 'tabCircleLayout'");
    target.tabCircleLayout = finder.castView(view, R.id.nav_circle, "field 'tabCircleLayout'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are cleared, any holder code that touches them would hit null, so unbind
    // must come only after the holder's last use of its views.
    target.titleLayout = null;
    target.appIconLeft = null;
    target.ivLeft = null;
    target.appIconBack = null;
    target.appTitleLeft = null;
    target.layoutCity = null;
    target.appTitle = null;
    target.appTitleRight = null;
    target.tvTitleHotActivity = null;
    target.appIconRight = null;
    target.appIconMessage = null;
    target.tabLayout = null;
    target.tabMessageLayout = null;
    target.tabCircleLayout = null;
  }
}
