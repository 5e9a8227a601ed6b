/*
 * Connects each field of GroupDetailsHeader.ViewHolder to its view and later disconnects them;
 * ButterKnife.bind in the holder's constructor reaches bind, with the inflated header view as the
 * source. For each field, findRequiredView looks up the id, using the quoted field name in
 * ButterKnife's error if the view is missing, and castView converts the view to the field's
 * declared type. unbind nulls the same fields, so the holder stops referring to the views.
 */
package cn.com.peltetix.wejoy.view.xlistview;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class GroupDetailsHeader$ViewHolder$$ViewBinder<T extends GroupDetailsHeader.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names do not always follow the ids: ll_group_details_head goes to llGone, ic_black to
    // ivSetting, ic_black1 to ivBack, iv_sexual to ivSex and layout_otherinfo to ll.
    view = finder.findRequiredView(source, R.id.ll_group_details_head, "field 'llGone'");
    target.llGone = finder.castView(view, R.id.ll_group_details_head, "field 'llGone'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
    target.iv_face = finder.castView(view, R.id.iv_face, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.layout_face, "field 'layout_face'");
    target.layout_face = finder.castView(view, R.id.layout_face, "field 'layout_face'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.layout_header = finder.castView(view, R.id.layout_header, "field 'layout_header'");
    view = finder.findRequiredView(source, R.id.layout_black, "field 'layout_black'");
    target.layout_black = finder.castView(view, R.id.layout_black, "field 'layout_black'");
    view = finder.findRequiredView(source, R.id.layout_black1, "field 'layout_black1'");
    target.layout_black1 = finder.castView(view, R.id.layout_black1, "field 'layout_black1'");
    view = finder.findRequiredView(source, R.id.ic_black, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, R.id.ic_black, "field 'ivSetting'");
    view = finder.findRequiredView(source, R.id.ic_black1, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ic_black1, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.iv_sexual, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sexual, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.layout_otherinfo, "field 'll'");
    target.ll = finder.castView(view, R.id.layout_otherinfo, "field 'll'");
    view = finder.findRequiredView(source, R.id.notif_praise, "field 'notif_praise'");
    // notif_praise is declared as a plain View, so it is assigned without a cast.
    target.notif_praise = view;
  }

  @Override public void unbind(T target) {
    // Clears every field bound in bind; a field added there must also be cleared here.
    target.llGone = null;
    target.iv_face = null;
    target.iv_bg = null;
    target.tv_name = null;
    target.layout_face = null;
    target.layout_header = null;
    target.layout_black = null;
    target.layout_black1 = null;
    target.ivSetting = null;
    target.ivBack = null;
    target.tvAge = null;
    target.ivSex = null;
    target.ll = null;
    target.notif_praise = null;
  }
}
