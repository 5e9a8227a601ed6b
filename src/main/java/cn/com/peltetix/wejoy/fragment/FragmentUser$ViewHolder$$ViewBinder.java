/*
 * Fills the view fields of FragmentUser.ViewHolder from a view tree and clears them again, using
 * ButterKnife's Finder. bind looks up each id under source, casts it to the type of the matching
 * field and stores it in the target; unbind sets those same fields back to null. The holder owns
 * the references between the two calls, and each id feeds exactly one field.
 */
package cn.com.peltetix.wejoy.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.CircleImageView;

/**
 * Binds the 28 views of FragmentUser.ViewHolder, all required.
 */
public class FragmentUser$ViewHolder$$ViewBinder<T extends FragmentUser.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides what source is, such as a View or an Activity, so one binder serves any root.
   * Lookups run in the order below; the first missing id throws and aborts bind, leaving the
   * fields before it already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each found view until it is cast and stored.
    View view;
    // Here the field is swipe_containerx while the id is swipe_container; both names must stay as
    // the holder and the layout use them.
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_containerx'");
    // castView takes its target type from the field, so a layout widget of a different class
    // throws with this field's description.
    target.swipe_containerx = finder.castView(view, R.id.swipe_container, "field 'swipe_containerx'");
    // Four single views follow, each id identical to its field name.
    view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
    target.iv_face = finder.castView(view, R.id.iv_face, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tv_user_id'");
    target.tv_user_id = finder.castView(view, R.id.tv_user_id, "field 'tv_user_id'");
    // Seven tv_title_ text fields, place through score, bound in the same order unbind clears
    // them.
    view = finder.findRequiredView(source, R.id.tv_title_place, "field 'tv_title_place'");
    target.tv_title_place = finder.castView(view, R.id.tv_title_place, "field 'tv_title_place'");
    view = finder.findRequiredView(source, R.id.tv_title_invite, "field 'tv_title_invite'");
    target.tv_title_invite = finder.castView(view, R.id.tv_title_invite, "field 'tv_title_invite'");
    view = finder.findRequiredView(source, R.id.tv_title_attention, "field 'tv_title_attention'");
    target.tv_title_attention = finder.castView(view, R.id.tv_title_attention, "field 'tv_title_attention'");
    view = finder.findRequiredView(source, R.id.tv_title_friend, "field 'tv_title_friend'");
    target.tv_title_friend = finder.castView(view, R.id.tv_title_friend, "field 'tv_title_friend'");
    view = finder.findRequiredView(source, R.id.tv_title_order, "field 'tv_title_order'");
    target.tv_title_order = finder.castView(view, R.id.tv_title_order, "field 'tv_title_order'");
    view = finder.findRequiredView(source, R.id.tv_title_cust, "field 'tv_title_cust'");
    target.tv_title_cust = finder.castView(view, R.id.tv_title_cust, "field 'tv_title_cust'");
    view = finder.findRequiredView(source, R.id.tv_title_score, "field 'tv_title_score'");
    target.tv_title_score = finder.castView(view, R.id.tv_title_score, "field 'tv_title_score'");
    // tv_edit, then the two img_dian_ views for order and cust.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.img_dian_order, "field 'img_dian_order'");
    target.img_dian_order = finder.castView(view, R.id.img_dian_order, "field 'img_dian_order'");
    view = finder.findRequiredView(source, R.id.img_dian_cust, "field 'img_dian_cust'");
    target.img_dian_cust = finder.castView(view, R.id.img_dian_cust, "field 'img_dian_cust'");
    // Ten layout_ containers follow; layout_palce keeps that spelling in both id and field, so
    // renaming either side alone breaks the build.
    view = finder.findRequiredView(source, R.id.layout_invite, "field 'layout_invite'");
    target.layout_invite = finder.castView(view, R.id.layout_invite, "field 'layout_invite'");
    view = finder.findRequiredView(source, R.id.layout_palce, "field 'layout_palce'");
    target.layout_palce = finder.castView(view, R.id.layout_palce, "field 'layout_palce'");
    view = finder.findRequiredView(source, R.id.layout_attention, "field 'layout_attention'");
    target.layout_attention = finder.castView(view, R.id.layout_attention, "field 'layout_attention'");
    view = finder.findRequiredView(source, R.id.layout_friend, "field 'layout_friend'");
    target.layout_friend = finder.castView(view, R.id.layout_friend, "field 'layout_friend'");
    view = finder.findRequiredView(source, R.id.layout_order, "field 'layout_order'");
    target.layout_order = finder.castView(view, R.id.layout_order, "field 'layout_order'");
    view = finder.findRequiredView(source, R.id.layout_cust, "field 'layout_cust'");
    target.layout_cust = finder.castView(view, R.id.layout_cust, "field 'layout_cust'");
    view = finder.findRequiredView(source, R.id.layout_score, "field 'layout_score'");
    target.layout_score = finder.castView(view, R.id.layout_score, "field 'layout_score'");
    view = finder.findRequiredView(source, R.id.layout_visit, "field 'layout_visit'");
    target.layout_visit = finder.castView(view, R.id.layout_visit, "field 'layout_visit'");
    view = finder.findRequiredView(source, R.id.layout_sponsor, "field 'layout_sponsor'");
    target.layout_sponsor = finder.castView(view, R.id.layout_sponsor, "field 'layout_sponsor'");
    view = finder.findRequiredView(source, R.id.layout_like, "field 'layout_like'");
    target.layout_like = finder.castView(view, R.id.layout_like, "field 'layout_like'");
    // Three count text views close the list: the visits, like and sponsor counts.
    view = finder.findRequiredView(source, R.id.tv_visits_count, "field 'tv_visits_count'");
    target.tv_visits_count = finder.castView(view, R.id.tv_visits_count, "field 'tv_visits_count'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tv_like_count'");
    target.tv_like_count = finder.castView(view, R.id.tv_like_count, "field 'tv_like_count'");
    view = finder.findRequiredView(source, R.id.tv_sponsor_count, "field 'tv_sponsor_count'");
    target.tv_sponsor_count = finder.castView(view, R.id.tv_sponsor_count, "field 'tv_sponsor_count'");
  }

  /**
   * Clears the same 28 fields in the same order as bind; it only drops references and leaves the
   * views and any listeners on them untouched. After it, the holder must not read these fields
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    // A field added to bind needs a matching line here, or the holder keeps that view alive after
    // unbind.
    target.swipe_containerx = null;
    target.iv_face = null;
    target.iv_sex = null;
    target.tv_nick = null;
    target.tv_user_id = null;
    target.tv_title_place = null;
    target.tv_title_invite = null;
    target.tv_title_attention = null;
    target.tv_title_friend = null;
    target.tv_title_order = null;
    target.tv_title_cust = null;
    target.tv_title_score = null;
    target.tv_edit = null;
    target.img_dian_order = null;
    target.img_dian_cust = null;
    target.layout_invite = null;
    target.layout_palce = null;
    target.layout_attention = null;
    target.layout_friend = null;
    target.layout_order = null;
    target.layout_cust = null;
    target.layout_score = null;
    target.layout_visit = null;
    target.layout_sponsor = null;
    target.layout_like = null;
    target.tv_visits_count = null;
    target.tv_like_count = null;
    target.tv_sponsor_count = null;
  }
}
