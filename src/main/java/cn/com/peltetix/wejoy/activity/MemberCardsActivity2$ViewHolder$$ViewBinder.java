/*
 * Fills the nine view fields of MemberCardsActivity2.ViewHolder from a root view, and clears them
 * again. bind looks up each id through the Finder as a required view. It then casts that view to
 * the field's declared type and assigns it. The quoted field names are passed to the Finder for
 * its error messages. unbind sets the same nine fields back to null.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.HorizontalListView;

/**
 * T is bounded by MemberCardsActivity2.ViewHolder, so bind and unbind can reach the holder's
 * package-private fields directly.
 */
public class MemberCardsActivity2$ViewHolder$$ViewBinder<T extends MemberCardsActivity2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair must use the same id. The one local view is reused for
   * every lookup, so each cast must come right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv1, "field 'wView'");
    target.wView = finder.castView(view, R.id.wv1, "field 'wView'");
    view = finder.findRequiredView(source, R.id.tvCountryMembers, "field 'tvCountryMembers'");
    target.tvCountryMembers = finder.castView(view, R.id.tvCountryMembers, "field 'tvCountryMembers'");
    view = finder.findRequiredView(source, R.id.tvCityMembers, "field 'tvCityMembers'");
    target.tvCityMembers = finder.castView(view, R.id.tvCityMembers, "field 'tvCityMembers'");
    view = finder.findRequiredView(source, R.id.llMemberCard, "field 'llMembercardUrl'");
    target.llMembercardUrl = finder.castView(view, R.id.llMemberCard, "field 'llMembercardUrl'");
    view = finder.findRequiredView(source, R.id.llCardCategeryAll3, "field 'llCardCategeryAll3'");
    target.llCardCategeryAll3 = finder.castView(view, R.id.llCardCategeryAll3, "field 'llCardCategeryAll3'");
    view = finder.findRequiredView(source, R.id.llMemberCard1, "field 'llMemberCard1'");
    target.llMemberCard1 = finder.castView(view, R.id.llMemberCard1, "field 'llMemberCard1'");
    view = finder.findRequiredView(source, R.id.llMemberCard2, "field 'llMemberCard2'");
    target.llMemberCard2 = finder.castView(view, R.id.llMemberCard2, "field 'llMemberCard2'");
    view = finder.findRequiredView(source, R.id.llMemberCard3, "field 'llMemberCard3'");
    target.llMemberCard3 = finder.castView(view, R.id.llMemberCard3, "field 'llMemberCard3'");
    // The view with id recyclerView is cast to HorizontalListView, so the header layout must
    // declare that id on a HorizontalListView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'horizontalListView'");
    target.horizontalListView = finder.castView(view, R.id.recyclerView, "field 'horizontalListView'");
  }

  /**
   * Drops the holder's references to every header view. Afterwards the holder keeps none of the
   * views it was bound to.
   */
  @Override public void unbind(T target) {
    target.wView = null;
    target.tvCountryMembers = null;
    target.tvCityMembers = null;
    target.llMembercardUrl = null;
    target.llCardCategeryAll3 = null;
    target.llMemberCard1 = null;
    target.llMemberCard2 = null;
    target.llMemberCard3 = null;
    target.horizontalListView = null;
  }
}
