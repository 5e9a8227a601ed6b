/*
 * Binds MovieDetailsActivity's view fields and its click handler to the layout through
 * ButterKnife. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. It then puts a debounced click listener on the order button
 * that calls target.click(). unbind sets the same thirteen fields back to null so the target stops
 * holding those views. The field lists in bind and unbind must stay in step.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.peltetix.wejoy.R;

public class MovieDetailsActivity$$ViewBinder<T extends MovieDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listener can call it after bind returns. Each description
   * string names the field or method, and ButterKnife reports it if a required id is absent from
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivMoviePreview, "field 'ivMoviePreview'");
    target.ivMoviePreview = finder.castView(view, R.id.ivMoviePreview, "field 'ivMoviePreview'");
    // The field tvName is filled from id tvTitleMovieDetails; this is the only field whose name
    // differs from its id.
    view = finder.findRequiredView(source, R.id.tvTitleMovieDetails, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvTitleMovieDetails, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tvDirector, "field 'tvDirector'");
    target.tvDirector = finder.castView(view, R.id.tvDirector, "field 'tvDirector'");
    view = finder.findRequiredView(source, R.id.tvActor, "field 'tvActor'");
    target.tvActor = finder.castView(view, R.id.tvActor, "field 'tvActor'");
    view = finder.findRequiredView(source, R.id.tvCountry, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tvCountry, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tvLanguage, "field 'tvLanguage'");
    view = finder.findRequiredView(source, R.id.tvRecommendMovie, "field 'tvRecommendMovie'");
    target.tvRecommendMovie = finder.castView(view, R.id.tvRecommendMovie, "field 'tvRecommendMovie'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.gvRecommendMovie, "field 'gvRecommendMovie'");
    target.gvRecommendMovie = finder.castView(view, R.id.gvRecommendMovie, "field 'gvRecommendMovie'");
    // The order button is found but not kept in a field; only the listener below refers to the
    // target.
    view = finder.findRequiredView(source, R.id.btn_make_order, "method 'click'");
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // on the order button calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.ivMoviePreview = null;
    target.tvName = null;
    target.tvDuration = null;
    target.tvDirector = null;
    target.tvActor = null;
    target.tvCountry = null;
    target.tvDesc = null;
    target.tvLanguage = null;
    target.tvRecommendMovie = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.gvRecommendMovie = null;
  }
}
