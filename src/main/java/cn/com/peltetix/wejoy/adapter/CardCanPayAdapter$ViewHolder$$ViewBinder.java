/*
 * Binds the two views of a CardCanPayAdapter row: the tvDialogRecyclerView id goes into tvName and
 * ivStatus into ivStatus. Each view must exist and is cast to its field's type, and unbind clears
 * both fields.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class CardCanPayAdapter$ViewHolder$$ViewBinder<T extends CardCanPayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
