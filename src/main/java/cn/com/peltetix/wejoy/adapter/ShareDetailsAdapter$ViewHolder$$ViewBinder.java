/*
 * Binds the four views of a comment row (avatar, name, text and time) into
 * ShareDetailsAdapter.ViewHolder's fields by id through ButterKnife's Finder, casting each one to
 * its field's type; unbind sets the same four fields back to null. The avatar field reads
 * R.id.iv_face, not the header's R.id.ivFace.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class ShareDetailsAdapter$ViewHolder$$ViewBinder<T extends ShareDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSaid, "field 'tvSaid'");
    target.tvSaid = finder.castView(view, R.id.tvSaid, "field 'tvSaid'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.ivFace = null;
    target.tvName = null;
    target.tvSaid = null;
    target.tvTime = null;
  }
}
