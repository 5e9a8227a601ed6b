/*
 * Connects the activity's views and click handling to their layout ids. bind looks up each
 * required view in the given source and casts it into the matching target field. For the three
 * LinearLayouts and the send button it also installs a debouncing listener that forwards to the
 * target's single onClick. unbind clears the same eleven fields. bind must run before any of those
 * fields is read.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.peltetix.wejoy.R;

public class ShareDetailsActivity$$ViewBinder<T extends cn.com.peltetix.wejoy.activity.ShareDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these ids stops bind at that field.
    view = finder.findRequiredView(source, R.id.tvShareShare, "field 'tvShareShare'");
    target.tvShareShare = finder.castView(view, R.id.tvShareShare, "field 'tvShareShare'");
    view = finder.findRequiredView(source, R.id.tvShareComment, "field 'tvShareComment'");
    target.tvShareComment = finder.castView(view, R.id.tvShareComment, "field 'tvShareComment'");
    view = finder.findRequiredView(source, R.id.tvShareLike, "field 'tvShareLike'");
    target.tvShareLike = finder.castView(view, R.id.tvShareLike, "field 'tvShareLike'");
    view = finder.findRequiredView(source, R.id.ivPraiseShareDetails, "field 'ivPraiseShareDetails'");
    target.ivPraiseShareDetails = finder.castView(view, R.id.ivPraiseShareDetails, "field 'ivPraiseShareDetails'");
    view = finder.findRequiredView(source, R.id.ivLikeAnimation, "field 'ivLikeAnimation'");
    target.ivLikeAnimation = finder.castView(view, R.id.ivLikeAnimation, "field 'ivLikeAnimation'");
    view = finder.findRequiredView(source, R.id.llShareShare, "field 'llShareShare' and method 'onClick'");
    target.llShareShare = finder.castView(view, R.id.llShareShare, "field 'llShareShare'");
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap reaches onClick once. The clicked view is passed on, and the target
    // switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llShareComment, "field 'llShareComment' and method 'onClick'");
    target.llShareComment = finder.castView(view, R.id.llShareComment, "field 'llShareComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llShareLike, "field 'llShareLike' and method 'onClick'");
    target.llShareLike = finder.castView(view, R.id.llShareLike, "field 'llShareLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field name and the layout id differ here (rlPublicLayout and rlPublicteLayout). The
    // lookup uses the id, and the field keeps its own name.
    view = finder.findRequiredView(source, R.id.rlPublicteLayout, "field 'rlPublicLayout'");
    target.rlPublicLayout = finder.castView(view, R.id.rlPublicteLayout, "field 'rlPublicLayout'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
  }

  /**
   * Clears each view reference set in bind, in the same order. Listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.tvShareShare = null;
    target.tvShareComment = null;
    target.tvShareLike = null;
    target.ivPraiseShareDetails = null;
    target.ivLikeAnimation = null;
    target.llShareShare = null;
    target.llShareComment = null;
    target.llShareLike = null;
    target.rlPublicLayout = null;
    target.btnSend = null;
    target.et = null;
  }
}
