/*
 * Binds the thirteen views of a GroupDetailsBodyAdapter holder by resource id, and unbind sets
 * each back to null. The views are group id, address, creation time, description, member count,
 * the add-member, label and map images, the code row, the member grid, the label row, the label
 * group and the member details container.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class GroupDetailsBodyAdapter$ViewHolder$$ViewBinder<T extends GroupDetailsBodyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the layout the holder is bound to, or findRequiredView throws naming
    // the quoted field. Renaming an id or a field therefore means updating the matching pair here.
    view = finder.findRequiredView(source, R.id.tv_groupId, "field 'tvGroupId'");
    target.tvGroupId = finder.castView(view, R.id.tv_groupId, "field 'tvGroupId'");
    // The field tvAddress is read from the id tvGroupAdrress. Ids and field names differ, so the
    // mapping follows these lines, not how alike the names look.
    view = finder.findRequiredView(source, R.id.tvGroupAdrress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvGroupAdrress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_group_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_group_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_member_num, "field 'tvMemberNum'");
    target.tvMemberNum = finder.castView(view, R.id.tv_member_num, "field 'tvMemberNum'");
    view = finder.findRequiredView(source, R.id.img_all, "field 'ivAddMember'");
    target.ivAddMember = finder.castView(view, R.id.img_all, "field 'ivAddMember'");
    view = finder.findRequiredView(source, R.id.iv_label, "field 'ivLabel'");
    target.ivLabel = finder.castView(view, R.id.iv_label, "field 'ivLabel'");
    view = finder.findRequiredView(source, R.id.iv_map, "field 'ivMap'");
    target.ivMap = finder.castView(view, R.id.iv_map, "field 'ivMap'");
    view = finder.findRequiredView(source, R.id.rl_group_code, "field 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rl_group_code, "field 'rlCode'");
    view = finder.findRequiredView(source, R.id.gv_member_image, "field 'gvMember'");
    target.gvMember = finder.castView(view, R.id.gv_member_image, "field 'gvMember'");
    // The field rl maps to rl_group_label, while rlCode maps to rl_group_code.
    view = finder.findRequiredView(source, R.id.rl_group_label, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl_group_label, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tvg_group_label, "field 'groupLabel'");
    target.groupLabel = finder.castView(view, R.id.tvg_group_label, "field 'groupLabel'");
    // The id ll__group_members keeps its double underscore and must match the layout exactly.
    view = finder.findRequiredView(source, R.id.ll__group_members, "field 'llMemberDetails'");
    target.llMemberDetails = finder.castView(view, R.id.ll__group_members, "field 'llMemberDetails'");
  }

  @Override public void unbind(T target) {
    // unbind must clear the same fields that bind sets, so both lists need to change together when
    // views are added.
    target.tvGroupId = null;
    target.tvAddress = null;
    target.tvCreateTime = null;
    target.tvDesc = null;
    target.tvMemberNum = null;
    target.ivAddMember = null;
    target.ivLabel = null;
    target.ivMap = null;
    target.rlCode = null;
    target.gvMember = null;
    target.rl = null;
    target.groupLabel = null;
    target.llMemberDetails = null;
  }
}
