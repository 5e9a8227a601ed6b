/*
 * Copies the seven views of one cinema row into the public fields of an
 * AllCinemaAdapter.ViewHolder through ButterKnife's Finder, and clears them again in unbind.
 * Layout ids and field names differ in four places: tvTitleCinema fills tvTitle, tvAdressCinema
 * fills tvAddress, tvDistanceCinema fills tvDistance and itemViewLayout1 fills itemViewLayout.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class AllCinemaAdapter$ViewHolder$$ViewBinder<T extends AllCinemaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id stops binding with an exception whose
    // message carries the quoted field text. castView then converts the view to the field's
    // declared type.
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
    view = finder.findRequiredView(source, R.id.itemViewLayout1, "field 'itemViewLayout'");
    target.itemViewLayout = finder.castView(view, R.id.itemViewLayout1, "field 'itemViewLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling every field means the holder no longer holds references to the row's views.
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.ivTicket = null;
    target.ivCinemaPoster = null;
    target.itemViewLayout = null;
  }
}
