/*
 * Binds a WalletRecycleAdapter.HeaderViewHolder: bind finds the total-score text and the score
 * frame layout by id and casts them into the holder's fields, and unbind sets both to null.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class WalletRecycleAdapter$HeaderViewHolder$$ViewBinder<T extends WalletRecycleAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a header layout missing either id fails while binding.
    view = finder.findRequiredView(source, R.id.totle_score, "field 'totle_score'");
    target.totle_score = finder.castView(view, R.id.totle_score, "field 'totle_score'");
    view = finder.findRequiredView(source, R.id.score_layout, "field 'score_layout'");
    target.score_layout = finder.castView(view, R.id.score_layout, "field 'score_layout'");
  }

  @Override public void unbind(T target) {
    target.totle_score = null;
    target.score_layout = null;
  }
}
