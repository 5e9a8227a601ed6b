/*
 * Binds the two views of a like-and-comment row into LikeAndCommendAdapter.ViewHolder and clears
 * them on unbind. The field ivCommendUserAvater takes the view with id ivLikeUserAvater. Both
 * lookups are required, so either id missing from the layout throws during binding.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class LikeAndCommendAdapter$ViewHolder$$ViewBinder<T extends LikeAndCommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutLike, "field 'layoutLike'");
    target.layoutLike = finder.castView(view, R.id.layoutLike, "field 'layoutLike'");
    view = finder.findRequiredView(source, R.id.ivLikeUserAvater, "field 'ivCommendUserAvater'");
    target.ivCommendUserAvater = finder.castView(view, R.id.ivLikeUserAvater, "field 'ivCommendUserAvater'");
  }

  @Override public void unbind(T target) {
    target.layoutLike = null;
    target.ivCommendUserAvater = null;
  }
}
