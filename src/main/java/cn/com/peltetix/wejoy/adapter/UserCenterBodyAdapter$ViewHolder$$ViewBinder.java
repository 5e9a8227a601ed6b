/*
 * Connects the 28 view fields of UserCenterBodyAdapter.ViewHolder to the views under a source
 * root, as the ButterKnife.ViewBinder for that holder. bind looks up each id through the Finder
 * and casts the view to the field's type, and unbind clears the same 28 fields. Both methods list
 * the fields in the same order, so a field added to the holder needs a matching lookup in bind and
 * a null assignment in unbind. Every lookup is required, so the layout behind source must contain
 * all 28 ids.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.HorizontalListView;

/**
 * Binds the 28 views of UserCenterBodyAdapter.ViewHolder, all required.
 */
public class UserCenterBodyAdapter$ViewHolder$$ViewBinder<T extends UserCenterBodyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder decides where views are searched, with source as the root object passed by the caller.
   * findRequiredView throws if an id is missing instead of leaving the field null, and the quoted
   * string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each value lives only until the
    // following castView.
    View view;
    // Each pair of lines binds one field: look up the view by id, then cast it and store it on
    // target.
    view = finder.findRequiredView(source, R.id.tv_level_val, "field 'tv_level_val'");
    // castView casts to the type of the target field, which is inferred from the assignment. A
    // layout view of the wrong class fails here with the field's name in the message.
    target.tv_level_val = finder.castView(view, R.id.tv_level_val, "field 'tv_level_val'");
    view = finder.findRequiredView(source, R.id.tv_charisma, "field 'tv_charisma'");
    target.tv_charisma = finder.castView(view, R.id.tv_charisma, "field 'tv_charisma'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
    view = finder.findRequiredView(source, R.id.tv_cinema, "field 'tv_cinema'");
    target.tv_cinema = finder.castView(view, R.id.tv_cinema, "field 'tv_cinema'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'");
    target.tv_fans = finder.castView(view, R.id.tv_fans, "field 'tv_fans'");
    view = finder.findRequiredView(source, R.id.tv_friends, "field 'tv_friends'");
    target.tv_friends = finder.castView(view, R.id.tv_friends, "field 'tv_friends'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.pb_level, "field 'pb_level'");
    target.pb_level = finder.castView(view, R.id.pb_level, "field 'pb_level'");
    view = finder.findRequiredView(source, R.id.layout_invite, "field 'layout_invite'");
    target.layout_invite = finder.castView(view, R.id.layout_invite, "field 'layout_invite'");
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layout_share'");
    target.layout_share = finder.castView(view, R.id.layout_share, "field 'layout_share'");
    view = finder.findRequiredView(source, R.id.layout_settings, "field 'layout_settings'");
    target.layout_settings = finder.castView(view, R.id.layout_settings, "field 'layout_settings'");
    view = finder.findRequiredView(source, R.id.layout_cinema, "field 'layout_cinema'");
    target.layout_cinema = finder.castView(view, R.id.layout_cinema, "field 'layout_cinema'");
    view = finder.findRequiredView(source, R.id.layout_fans, "field 'layout_fans'");
    target.layout_fans = finder.castView(view, R.id.layout_fans, "field 'layout_fans'");
    view = finder.findRequiredView(source, R.id.layout_attention, "field 'layout_attention'");
    target.layout_attention = finder.castView(view, R.id.layout_attention, "field 'layout_attention'");
    view = finder.findRequiredView(source, R.id.layout_visit, "field 'layout_visit'");
    target.layout_visit = finder.castView(view, R.id.layout_visit, "field 'layout_visit'");
    view = finder.findRequiredView(source, R.id.layout_friends, "field 'layout_friends'");
    target.layout_friends = finder.castView(view, R.id.layout_friends, "field 'layout_friends'");
    view = finder.findRequiredView(source, R.id.layout_score, "field 'layout_score'");
    target.layout_score = finder.castView(view, R.id.layout_score, "field 'layout_score'");
    view = finder.findRequiredView(source, R.id.layout_order, "field 'layout_order'");
    target.layout_order = finder.castView(view, R.id.layout_order, "field 'layout_order'");
    view = finder.findRequiredView(source, R.id.layout_cust_invite, "field 'layout_cust_invite'");
    target.layout_cust_invite = finder.castView(view, R.id.layout_cust_invite, "field 'layout_cust_invite'");
    view = finder.findRequiredView(source, R.id.title_cust_invite, "field 'title_cust_invite'");
    target.title_cust_invite = finder.castView(view, R.id.title_cust_invite, "field 'title_cust_invite'");
    view = finder.findRequiredView(source, R.id.title_invite, "field 'title_invite'");
    target.title_invite = finder.castView(view, R.id.title_invite, "field 'title_invite'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'title_share'");
    target.title_share = finder.castView(view, R.id.title_share, "field 'title_share'");
    view = finder.findRequiredView(source, R.id.title_order, "field 'title_order'");
    target.title_order = finder.castView(view, R.id.title_order, "field 'title_order'");
    view = finder.findRequiredView(source, R.id.tv_title_score, "field 'tv_title_score'");
    target.tv_title_score = finder.castView(view, R.id.tv_title_score, "field 'tv_title_score'");
    view = finder.findRequiredView(source, R.id.listview_vister, "field 'listview_vister'");
    target.listview_vister = finder.castView(view, R.id.listview_vister, "field 'listview_vister'");
    view = finder.findRequiredView(source, R.id.tv_tip_visit, "field 'tv_tip_visit'");
    target.tv_tip_visit = finder.castView(view, R.id.tv_tip_visit, "field 'tv_tip_visit'");
    // The level is held by two separate ids, iv_level_val and tv_level_val, and both must be
    // present.
    view = finder.findRequiredView(source, R.id.iv_level_val, "field 'iv_level_val'");
    target.iv_level_val = finder.castView(view, R.id.iv_level_val, "field 'iv_level_val'");
    // This is the last lookup, and bind ends after the casts, so no click listeners are wired
    // here.
    view = finder.findRequiredView(source, R.id.btn_user_edit, "field 'btn_user_edit'");
    target.btn_user_edit = finder.castView(view, R.id.btn_user_edit, "field 'btn_user_edit'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder stops referencing the
   * views. It does not touch source or the Finder.
   */
  @Override public void unbind(T target) {
    target.tv_level_val = null;
    target.tv_charisma = null;
    target.tv_attention = null;
    target.tv_cinema = null;
    target.tv_fans = null;
    target.tv_friends = null;
    target.tv_score = null;
    target.pb_level = null;
    target.layout_invite = null;
    target.layout_share = null;
    target.layout_settings = null;
    target.layout_cinema = null;
    target.layout_fans = null;
    target.layout_attention = null;
    target.layout_visit = null;
    target.layout_friends = null;
    target.layout_score = null;
    target.layout_order = null;
    target.layout_cust_invite = null;
    target.title_cust_invite = null;
    target.title_invite = null;
    target.title_share = null;
    target.title_order = null;
    target.tv_title_score = null;
    target.listview_vister = null;
    target.tv_tip_visit = null;
    target.iv_level_val = null;
    target.btn_user_edit = null;
  }
}
