/*
 * Fills and clears the two view fields of MyCardSourceAdapter.ViewHolder. bind finds each required
 * view by id in the source and casts it into the holder, and unbind sets the same fields back to
 * null.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class MyCardSourceAdapter$ViewHolder$$ViewBinder<T extends MyCardSourceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tvName field comes from the id tvDialogRecyclerView, not from an id matching its name;
    // the quoted text names the field in ButterKnife's error if the view is missing.
    view = finder.findRequiredView(source, R.id.tvDialogRecyclerView, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tvDialogRecyclerView, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.<ImageView>castView(view, R.id.ivStatus, "field 'ivStatus'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.ivStatus = null;
  }
}
