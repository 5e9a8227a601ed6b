/*
 * Fills the fourteen view fields of MemberCardActivity.ViewHolder from a layout, and clears them
 * again later. The holder's constructor calls ButterKnife.bind(holder, view) with the inflated
 * list header as the source, and that call reaches bind. bind looks up each id through the Finder,
 * casts the view to the field's declared type and assigns it. unbind is the reverse step and sets
 * the same fields to null.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.HorizontalListView;

public class MemberCardActivity$ViewHolder$$ViewBinder<T extends MemberCardActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the header view. findRequiredView throws an exception whose message uses the quoted
   * description if the id is absent. A layout edit that drops any of these ids therefore breaks
   * binding as soon as the holder is built in onCreate.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each value is consumed by the castView
    // right after it.
    View view;
    view = finder.findRequiredView(source, R.id.wv1, "field 'wView'");
    target.wView = finder.castView(view, R.id.wv1, "field 'wView'");
    view = finder.findRequiredView(source, R.id.tvCountryMembers, "field 'tvCountryMembers'");
    target.tvCountryMembers = finder.castView(view, R.id.tvCountryMembers, "field 'tvCountryMembers'");
    view = finder.findRequiredView(source, R.id.ivMemberCard, "field 'ivMemberCard'");
    target.ivMemberCard = finder.castView(view, R.id.ivMemberCard, "field 'ivMemberCard'");
    view = finder.findRequiredView(source, R.id.ivMemberCard1, "field 'ivMemberCard1'");
    target.ivMemberCard1 = finder.castView(view, R.id.ivMemberCard1, "field 'ivMemberCard1'");
    view = finder.findRequiredView(source, R.id.tvCityMembers, "field 'tvCityMembers'");
    target.tvCityMembers = finder.castView(view, R.id.tvCityMembers, "field 'tvCityMembers'");
    // The id llMemberCard is bound to the field llBackground, so the description names the field,
    // not the id. castView must yield a FrameLayout here.
    view = finder.findRequiredView(source, R.id.llMemberCard, "field 'llBackground'");
    target.llBackground = finder.castView(view, R.id.llMemberCard, "field 'llBackground'");
    view = finder.findRequiredView(source, R.id.llMemberCards, "field 'llMemberCards'");
    target.llMemberCards = finder.castView(view, R.id.llMemberCards, "field 'llMemberCards'");
    view = finder.findRequiredView(source, R.id.tvNameMember, "field 'tvNameMember'");
    target.tvNameMember = finder.castView(view, R.id.tvNameMember, "field 'tvNameMember'");
    view = finder.findRequiredView(source, R.id.tvPhoneMember, "field 'tvPhoneMember'");
    target.tvPhoneMember = finder.castView(view, R.id.tvPhoneMember, "field 'tvPhoneMember'");
    view = finder.findRequiredView(source, R.id.tvCardMember, "field 'tvCardMember'");
    target.tvCardMember = finder.castView(view, R.id.tvCardMember, "field 'tvCardMember'");
    view = finder.findRequiredView(source, R.id.tvAccountMember, "field 'tvAccountMember'");
    target.tvAccountMember = finder.castView(view, R.id.tvAccountMember, "field 'tvAccountMember'");
    // The id is recyclerView, but the target field is a HorizontalListView, and the cast is to
    // that type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.ivCard, "field 'ivCard'");
  }

  /**
   * Releases every reference that bind set, so the fields must be bound again before any of them
   * is used.
   */
  @Override public void unbind(T target) {
    target.wView = null;
    target.tvCountryMembers = null;
    target.ivMemberCard = null;
    target.ivMemberCard1 = null;
    target.tvCityMembers = null;
    target.llBackground = null;
    target.llMemberCards = null;
    target.tvNameMember = null;
    target.tvPhoneMember = null;
    target.tvCardMember = null;
    target.tvAccountMember = null;
    target.recyclerView = null;
    target.tvShopName = null;
    target.ivCard = null;
  }
}
