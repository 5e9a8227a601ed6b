/*
 * Fills the six views of a GroupMemberDetailAdapter.ViewHolder from an item_member_detail row: the
 * face image, its frame, the name, the creator marker, the status text and the gender/age widget.
 * Each view is looked up by id as a required view and cast to the field's type before assignment,
 * so a missing id or a view of another class makes the bind fail. unbind sets all six fields back
 * to null.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

public class GroupMemberDetailAdapter$ViewHolder$$ViewBinder<T extends GroupMemberDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
    target.iv_face = (ImageView) finder.castView(view, R.id.iv_face, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.layout_face, "field 'layout_face'");
    target.layout_face = (FrameLayout) finder.castView(view, R.id.layout_face, "field 'layout_face'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.is_creater, "field 'is_creater'");
    target.is_creater = (TextView) finder.castView(view, R.id.is_creater, "field 'is_creater'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tv_user_age'");
    // The view with id tv_user_age must be a GenderAgeWidget or a subclass of it.
    target.tv_user_age = (GenderAgeWidget) finder.castView(view, R.id.tv_user_age, "field 'tv_user_age'");
  }

  @Override public void unbind(T target) {
    target.iv_face = null;
    target.layout_face = null;
    target.tv_name = null;
    target.is_creater = null;
    target.tv_status = null;
    target.tv_user_age = null;
  }
}
