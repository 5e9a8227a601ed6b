package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.peltetix.wejoy.R;

public class MemberCardPayActivity$$ViewBinder<T extends MemberCardPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNameCinemaPay, "field 'tvCinemaAddress'");
    target.tvCinemaAddress = finder.castView(view, R.id.tvNameCinemaPay, "field 'tvCinemaAddress'");
    view = finder.findRequiredView(source, R.id.tvDescCinemaPay, "field 'tvMovieDesc'");
    target.tvMovieDesc = finder.castView(view, R.id.tvDescCinemaPay, "field 'tvMovieDesc'");
    view = finder.findRequiredView(source, R.id.ivCardPay, "field 'ivCardPay'");
    target.ivCardPay = finder.castView(view, R.id.ivCardPay, "field 'ivCardPay'");
    view = finder.findRequiredView(source, R.id.tvNameMovie, "field 'tvMovieName'");
    target.tvMovieName = finder.castView(view, R.id.tvNameMovie, "field 'tvMovieName'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvMoneyPayed, "field 'tvMoneyPayed'");
    target.tvMoneyPayed = finder.castView(view, R.id.tvMoneyPayed, "field 'tvMoneyPayed'");
    view = finder.findRequiredView(source, R.id.tvPhoneCinemaPay, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhoneCinemaPay, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvNumCoupon, "field 'tvNumCoupon'");
    target.tvNumCoupon = finder.castView(view, R.id.tvNumCoupon, "field 'tvNumCoupon'");
    view = finder.findRequiredView(source, R.id.tvMemberCardDesc, "field 'tvMemberCardDesc'");
    target.tvMemberCardDesc = finder.castView(view, R.id.tvMemberCardDesc, "field 'tvMemberCardDesc'");
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.llIsShowCardPay, "field 'llIsShowCardPay'");
    target.llIsShowCardPay = finder.castView(view, R.id.llIsShowCardPay, "field 'llIsShowCardPay'");
    view = finder.findRequiredView(source, R.id.tvCardName, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tvCardName, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tvChangeCard, "field 'tvChangeCard'");
    target.tvChangeCard = finder.castView(view, R.id.tvChangeCard, "field 'tvChangeCard'");
    view = finder.findRequiredView(source, R.id.llCardPay, "method 'onPayStyleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayStyleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPay, "method 'onPayStyleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayStyleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChangeCard, "method 'onPayStyleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayStyleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOpenCard, "method 'onPayStyleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayStyleClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvCinemaAddress = null;
    target.tvMovieDesc = null;
    target.ivCardPay = null;
    target.tvMovieName = null;
    target.tvTotalMoney = null;
    target.tvMoneyPayed = null;
    target.tvPhone = null;
    target.tvNumCoupon = null;
    target.tvMemberCardDesc = null;
    target.tvPay = null;
    target.llIsShowCardPay = null;
    target.tvCardName = null;
    target.tvChangeCard = null;
  }
}
