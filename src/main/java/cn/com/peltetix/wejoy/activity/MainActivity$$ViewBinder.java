/*
 * Connects MainActivity's seventeen widgets: the five bottom tab icons and their layouts, the
 * share icon and layout, the message and news badges, the user tip, both drawers and the bottom
 * send-message bar. bind looks up each view by resource id in the source, casts it to the field's
 * type and stores it on the target. unbind sets the same seventeen fields back to null. bind has
 * to run after the layout is set, because every view is looked up as required.
 */
package cn.com.peltetix.wejoy.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.SendMsgLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Missing ids and views of another type fail binding with an error naming the field, so the
   * layout must keep every id listed here with a matching widget class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // search overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_discovery, "field 'btn_discovery'");
    target.btn_discovery = (ImageView) finder.castView(view, R.id.btn_discovery, "field 'btn_discovery'");
    view = (View) finder.findRequiredView(source, R.id.btn_message, "field 'btn_message'");
    target.btn_message = (ImageView) finder.castView(view, R.id.btn_message, "field 'btn_message'");
    view = (View) finder.findRequiredView(source, R.id.btn_nearby, "field 'btn_nearby'");
    target.btn_nearby = (ImageView) finder.castView(view, R.id.btn_nearby, "field 'btn_nearby'");
    view = (View) finder.findRequiredView(source, R.id.btn_user, "field 'btn_user'");
    target.btn_user = (ImageView) finder.castView(view, R.id.btn_user, "field 'btn_user'");
    view = (View) finder.findRequiredView(source, R.id.btn_home, "field 'btn_home'");
    target.btn_home = (ImageView) finder.castView(view, R.id.btn_home, "field 'btn_home'");
    view = (View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = (View) finder.findRequiredView(source, R.id.tip_message, "field 'tip_message'");
    target.tip_message = (Button) finder.castView(view, R.id.tip_message, "field 'tip_message'");
    view = (View) finder.findRequiredView(source, R.id.news_notice, "field 'news_notice'");
    target.news_notice = (Button) finder.castView(view, R.id.news_notice, "field 'news_notice'");
    view = (View) finder.findRequiredView(source, R.id.tip_user, "field 'tip_user'");
    target.tip_user = (ImageView) finder.castView(view, R.id.tip_user, "field 'tip_user'");
    view = (View) finder.findRequiredView(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'");
    target.main_right_drawer_layout = (RelativeLayout) finder.castView(view, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'");
    view = (View) finder.findRequiredView(source, R.id.layout_home, "field 'layout_home'");
    target.layout_home = (RelativeLayout) finder.castView(view, R.id.layout_home, "field 'layout_home'");
    view = (View) finder.findRequiredView(source, R.id.layout_message, "field 'layout_message'");
    target.layout_message = (RelativeLayout) finder.castView(view, R.id.layout_message, "field 'layout_message'");
    view = (View) finder.findRequiredView(source, R.id.layout_discovery, "field 'layout_discovery'");
    target.layout_discovery = (RelativeLayout) finder.castView(view, R.id.layout_discovery, "field 'layout_discovery'");
    // The view with id layout_share goes into the field named layoutShare, so renaming either side
    // means editing both this line and unbind.
    view = (View) finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = (RelativeLayout) finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    view = (View) finder.findRequiredView(source, R.id.layout_user, "field 'layout_user'");
    target.layout_user = (RelativeLayout) finder.castView(view, R.id.layout_user, "field 'layout_user'");
    // The drawer container is cast to the support DrawerLayout, and the bottom bar to
    // SendMsgLayout, so the layout must use those exact classes.
    view = (View) finder.findRequiredView(source, R.id.main_drawer_layout, "field 'main_drawer_layout'");
    target.main_drawer_layout = (DrawerLayout) finder.castView(view, R.id.main_drawer_layout, "field 'main_drawer_layout'");
    view = (View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = (SendMsgLayout) finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
  }

  /**
   * Nulls every field set in bind, in the same order, so no widget stays referenced by the
   * activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.btn_discovery = null;
    target.btn_message = null;
    target.btn_nearby = null;
    target.btn_user = null;
    target.btn_home = null;
    target.ivShare = null;
    target.tip_message = null;
    target.news_notice = null;
    target.tip_user = null;
    target.main_right_drawer_layout = null;
    target.layout_home = null;
    target.layout_message = null;
    target.layout_discovery = null;
    target.layoutShare = null;
    target.layout_user = null;
    target.main_drawer_layout = null;
    target.layout_bottom = null;
  }
}
