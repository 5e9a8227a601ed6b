/*
 * Fills the seven view fields of a CinemaMainAdapter.ViewHolder from a cinema row and clears them
 * in unbind. Ids pair with fields as tvTitleCinema to tvTitle, tvAdressCinema to tvAddress,
 * tvDistanceCinema to tvDistance and itemViewLayout1 to itemViewLayout; the rest pair by the same
 * name.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.RoundImageView;

public class CinemaMainAdapter$ViewHolder$$ViewBinder<T extends CinemaMainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field text in its message.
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
    // castView takes the RoundImageView type from the target field, so the layout must put a
    // RoundImageView at ivCinemaPoster or binding fails here.
    target.ivCinemaPoster = finder.castView(view, R.id.ivCinemaPoster, "field 'ivCinemaPoster'");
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
