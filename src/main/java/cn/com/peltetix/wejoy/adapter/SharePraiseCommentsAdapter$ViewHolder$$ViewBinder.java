/*
 * Wires the row views of the like, reward, comment and reply list into
 * SharePraiseCommentsAdapter.ViewHolder, and releases them again. bind receives a Finder and the
 * inflated row as source. It looks up each field by its resource id and casts the view to the
 * field's declared type, so a missing id or a mismatched view class fails during binding rather
 * than later in the adapter. unbind nulls the same twelve fields so the holder no longer
 * references the row's views.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;

public class SharePraiseCommentsAdapter$ViewHolder$$ViewBinder<T extends cn.com.peltetix.wejoy.adapter.SharePraiseCommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder, from the ViewHolder constructor. The quoted text passed with each lookup
   * names the field in the error raised when that id is absent from the row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutComment, "field 'layoutComment'");
    target.layoutComment = finder.castView(view, R.id.layoutComment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.ivCommendUserAvater, "field 'ivCommendUserAvater'");
    target.ivCommendUserAvater = finder.castView(view, R.id.ivCommendUserAvater, "field 'ivCommendUserAvater'");
    // The field name differs from the id here: tvName holds the view with id tvCommentName. The
    // same kind of pairing applies to ivSharedPic (ivCommendPic) and tvSharedContent
    // (tvCommendDesc) below.
    view = finder.findRequiredView(source, R.id.tvCommentName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvCommentName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvCommentReplyName, "field 'tvCommentReplyName'");
    target.tvCommentReplyName = finder.castView(view, R.id.tvCommentReplyName, "field 'tvCommentReplyName'");
    view = finder.findRequiredView(source, R.id.tvCommentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tvCommentContent, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tvCommentTime, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tvCommentTime, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.ivCommendPic, "field 'ivSharedPic'");
    target.ivSharedPic = finder.castView(view, R.id.ivCommendPic, "field 'ivSharedPic'");
    view = finder.findRequiredView(source, R.id.ivCommentVideo, "field 'ivCommentVideo'");
    target.ivCommentVideo = finder.castView(view, R.id.ivCommentVideo, "field 'ivCommentVideo'");
    view = finder.findRequiredView(source, R.id.tvCommendDesc, "field 'tvSharedContent'");
    target.tvSharedContent = finder.castView(view, R.id.tvCommendDesc, "field 'tvSharedContent'");
    view = finder.findRequiredView(source, R.id.tvRepayComment, "field 'tvRepayComment'");
    target.tvRepayComment = finder.castView(view, R.id.tvRepayComment, "field 'tvRepayComment'");
    view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.llSharedContent, "field 'llSharedContent'");
    target.llSharedContent = finder.castView(view, R.id.llSharedContent, "field 'llSharedContent'");
  }

  /**
   * Clears exactly the set of fields assigned in bind, so any new binding added there needs a
   * matching null here.
   */
  @Override public void unbind(T target) {
    target.layoutComment = null;
    target.ivCommendUserAvater = null;
    target.tvName = null;
    target.tvCommentReplyName = null;
    target.tvCommentContent = null;
    target.tvCommentTime = null;
    target.ivSharedPic = null;
    target.ivCommentVideo = null;
    target.tvSharedContent = null;
    target.tvRepayComment = null;
    target.ivType = null;
    target.llSharedContent = null;
  }
}
