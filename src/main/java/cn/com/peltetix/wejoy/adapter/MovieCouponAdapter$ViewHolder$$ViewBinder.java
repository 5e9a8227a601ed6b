/*
 * Wires a MovieCouponAdapter holder to its row views by id and releases them in unbind, so each
 * holder field is valid only between the two calls.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

/**
 * Binds the three text views of item_movie_pack by id.
 */
public class MovieCouponAdapter$ViewHolder$$ViewBinder<T extends MovieCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field name, and castView fits the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.business_money, "field 'business_money'");
    target.business_money = finder.castView(view, R.id.business_money, "field 'business_money'");
    view = finder.findRequiredView(source, R.id.money_coupon, "field 'money_coupon'");
    target.money_coupon = finder.castView(view, R.id.money_coupon, "field 'money_coupon'");
    view = finder.findRequiredView(source, R.id.sell_number, "field 'sell_number'");
    target.sell_number = finder.castView(view, R.id.sell_number, "field 'sell_number'");
  }

  @Override public void unbind(T target) {
    target.business_money = null;
    target.money_coupon = null;
    target.sell_number = null;
  }
}
