/*
 * Looks up the views of one cinema row by resource id and stores them in the item holder's fields:
 * title, address, price, distance, ticket icon, poster and the row's root layout. unbind clears
 * all seven fields.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class HomeListAdapter$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.HomeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleCinema, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitleCinema, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAdressCinema, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAdressCinema, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvDistanceCinema, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistanceCinema, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.ivTicket, "field 'ivTicket'");
    target.ivTicket = finder.castView(view, R.id.ivTicket, "field 'ivTicket'");
    view = finder.findRequiredView(source, R.id.ivCinemaPoster, "field 'ivCinemaPoster'");
    target.ivCinemaPoster = finder.castView(view, R.id.ivCinemaPoster, "field 'ivCinemaPoster'");
    // The layout id itemViewLayout1 feeds the field itemViewLayout, which the adapter uses for the
    // selection highlight.
    view = finder.findRequiredView(source, R.id.itemViewLayout1, "field 'itemViewLayout'");
    target.itemViewLayout = finder.castView(view, R.id.itemViewLayout1, "field 'itemViewLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.ivTicket = null;
    target.ivCinemaPoster = null;
    target.itemViewLayout = null;
  }
}
