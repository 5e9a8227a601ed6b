/*
 * Binds the single ImageView of HotActiviesActivity's ViewHolder from a row view, and clears it on
 * unbind.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class HotActiviesActivity$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.activity.HotActiviesActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view passed to ButterKnife.bind in the ViewHolder constructor.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivGoToCinema, "field 'ivGoToCinema'");
    target.ivGoToCinema = (ImageView) finder.castView(view, R.id.ivGoToCinema, "field 'ivGoToCinema'");
  }

  @Override public void unbind(T target) {
    target.ivGoToCinema = null;
  }
}
