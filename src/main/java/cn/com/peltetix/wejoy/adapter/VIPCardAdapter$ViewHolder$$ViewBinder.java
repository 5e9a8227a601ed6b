/*
 * Binds a VIPCardAdapter.ViewHolder: bind looks up the card number text and background image by id
 * in the source view and casts them into the holder's fields, and unbind clears both fields.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class VIPCardAdapter$ViewHolder$$ViewBinder<T extends VIPCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.tvCardNo, "field 'tvCardNo'");
    target.tvCardNo = finder.castView(view, R.id.tvCardNo, "field 'tvCardNo'");
    view = finder.findRequiredView(source, R.id.ivCardBackground, "field 'ivCardBackground'");
    target.ivCardBackground = finder.castView(view, R.id.ivCardBackground, "field 'ivCardBackground'");
  }

  @Override public void unbind(T target) {
    target.tvCardNo = null;
    target.ivCardBackground = null;
  }
}
