/*
 * Binds the three member-count text views of MemberCard1Fragment.ViewHolder by id and clears them
 * again on unbind.
 */
package cn.com.peltetix.wejoy.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class MemberCard1Fragment$ViewHolder$$ViewBinder<T extends MemberCard1Fragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent, with the quoted description naming the field;
   * castView casts to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMemberRights, "field 'tvMemberRights'");
    target.tvMemberRights = finder.castView(view, R.id.tvMemberRights, "field 'tvMemberRights'");
    view = finder.findRequiredView(source, R.id.tvCountryMembers, "field 'tvCountryMembers'");
    target.tvCountryMembers = finder.castView(view, R.id.tvCountryMembers, "field 'tvCountryMembers'");
    view = finder.findRequiredView(source, R.id.tvCityMembers, "field 'tvCityMembers'");
    target.tvCityMembers = finder.castView(view, R.id.tvCityMembers, "field 'tvCityMembers'");
  }

  /**
   * Dropping the references lets the views be freed once the layout is gone.
   */
  @Override public void unbind(T target) {
    target.tvMemberRights = null;
    target.tvCountryMembers = null;
    target.tvCityMembers = null;
  }
}
