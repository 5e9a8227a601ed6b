/*
 * Assigns the two views of one item_recycler_dialog row to a RecommendTimeAdapter.ViewHolder on
 * bind, and clears them on unbind.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class RecommendTimeAdapter$ViewHolder$$ViewBinder<T extends RecommendTimeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id tvDialogRecyclerView fills the field tvName, so the error text names the field.
    view = finder.findRequiredView(source, R.id.tvDialogRecyclerView, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvDialogRecyclerView, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.ivStatus = null;
  }
}
