/*
 * Binds the fifteen title-bar views of a ViewHolderTitle to its fields from a source view, and
 * clears them in unbind. Each lookup goes through findRequiredView, so a missing id aborts binding
 * with the quoted field name. castView then turns the found view into the field's declared type.
 * The holder passes the toolbar as source, so every id here must exist inside that toolbar's
 * layout.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class NearMeetingActivity$ViewHolderTitle$$ViewBinder<T extends NearMeetingActivity.ViewHolderTitle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.app_title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.app_icon_left, "field 'appIconLeft'");
    target.appIconLeft = finder.castView(view, R.id.app_icon_left, "field 'appIconLeft'");
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // Field names do not always follow the ids. app_title_right1 fills btn_nearby, and the three
    // nav ids fill tabLayout, tabMessageLayout and tabCircleLayout.
    view = finder.findRequiredView(source, R.id.app_title_right1, "field 'btn_nearby'");
    target.btn_nearby = finder.castView(view, R.id.app_title_right1, "field 'btn_nearby'");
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

  /**
   * Clears all fifteen fields bound above so the holder no longer references the toolbar's views.
   * Any field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.titleLayout = null;
    target.appIconLeft = null;
    target.ivLeft = null;
    target.btn_nearby = null;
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
