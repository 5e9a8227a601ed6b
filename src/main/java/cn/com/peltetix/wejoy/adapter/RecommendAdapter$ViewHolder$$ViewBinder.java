/*
 * Connects each field of a RecommendAdapter.ViewHolder to its view inside one share_item row, and
 * clears those fields again. bind runs once per row when ButterKnife.bind is called from the
 * ViewHolder constructor: it looks up each id under the row's root and assigns the cast result.
 * unbind nulls the same fields. The fields must stay non-private in the same package for these
 * direct assignments, and each field added to ViewHolder with @Bind needs a matching lookup and
 * reset here.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

/**
 * T is bounded by RecommendAdapter.ViewHolder so the same binder can serve that holder or a
 * subclass of it.
 */
public class RecommendAdapter$ViewHolder$$ViewBinder<T extends RecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind, and finder decides how ids are looked up
   * inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast and
    // stored.
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from the row,
    // so a layout missing any of these ids breaks creation of the whole holder.
    view = finder.findRequiredView(source, R.id.ivUserAvater, "field 'ivUserAvater'");
    // castView converts the found View to the field's declared type, reporting the same field name
    // if the types don't match.
    target.ivUserAvater = finder.castView(view, R.id.ivUserAvater, "field 'ivUserAvater'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvShareTime, "field 'tvShareTime'");
    target.tvShareTime = finder.castView(view, R.id.tvShareTime, "field 'tvShareTime'");
    view = finder.findRequiredView(source, R.id.tvShareSeen, "field 'tvShareSeen'");
    target.tvShareSeen = finder.castView(view, R.id.tvShareSeen, "field 'tvShareSeen'");
    view = finder.findRequiredView(source, R.id.ivAttention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.ivAttention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.ivContent, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.ivContent, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tvPicNum, "field 'tvPicNum'");
    target.tvPicNum = finder.castView(view, R.id.tvPicNum, "field 'tvPicNum'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tvShareShare, "field 'tvShareShare'");
    target.tvShareShare = finder.castView(view, R.id.tvShareShare, "field 'tvShareShare'");
    view = finder.findRequiredView(source, R.id.tvShareComment, "field 'tvShareComment'");
    target.tvShareComment = finder.castView(view, R.id.tvShareComment, "field 'tvShareComment'");
    view = finder.findRequiredView(source, R.id.tvShareLike, "field 'tvShareLike'");
    target.tvShareLike = finder.castView(view, R.id.tvShareLike, "field 'tvShareLike'");
    view = finder.findRequiredView(source, R.id.llShareShare, "field 'llShareShare'");
    target.llShareShare = finder.castView(view, R.id.llShareShare, "field 'llShareShare'");
    view = finder.findRequiredView(source, R.id.llShareComment, "field 'llShareComment'");
    target.llShareComment = finder.castView(view, R.id.llShareComment, "field 'llShareComment'");
    view = finder.findRequiredView(source, R.id.llShareLike, "field 'llShareLike'");
    target.llShareLike = finder.castView(view, R.id.llShareLike, "field 'llShareLike'");
    view = finder.findRequiredView(source, R.id.llLocate, "field 'llLocate'");
    target.llLocate = finder.castView(view, R.id.llLocate, "field 'llLocate'");
    // The id player feeds the field videoView, so the description names the field, not the id.
    view = finder.findRequiredView(source, R.id.player, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.player, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.ivStartPlay2, "field 'ivStartPlay2'");
    target.ivStartPlay2 = finder.castView(view, R.id.ivStartPlay2, "field 'ivStartPlay2'");
    view = finder.findRequiredView(source, R.id.ivFace, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.ivFace, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.llShareMediaForwarding2, "field 'llShareMediaForwarding2'");
    target.llShareMediaForwarding2 = finder.castView(view, R.id.llShareMediaForwarding2, "field 'llShareMediaForwarding2'");
    view = finder.findRequiredView(source, R.id.llSharePicForwarding, "field 'llSharePicForwarding'");
    target.llSharePicForwarding = finder.castView(view, R.id.llSharePicForwarding, "field 'llSharePicForwarding'");
    view = finder.findRequiredView(source, R.id.tvMediaForwarding2, "field 'tvMediaForwarding2'");
    target.tvMediaForwarding2 = finder.castView(view, R.id.tvMediaForwarding2, "field 'tvMediaForwarding2'");
    view = finder.findRequiredView(source, R.id.tvPicForwarding, "field 'tvPicForwarding'");
    target.tvPicForwarding = finder.castView(view, R.id.tvPicForwarding, "field 'tvPicForwarding'");
  }

  /**
   * Drops every view reference so a released holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.ivUserAvater = null;
    target.tvTitle = null;
    target.tvShareTime = null;
    target.tvShareSeen = null;
    target.ivAttention = null;
    target.ivContent = null;
    target.tvPicNum = null;
    target.tvDesc = null;
    target.tvShareShare = null;
    target.tvShareComment = null;
    target.tvShareLike = null;
    target.llShareShare = null;
    target.llShareComment = null;
    target.llShareLike = null;
    target.llLocate = null;
    target.videoView = null;
    target.ivStartPlay2 = null;
    target.ivFace = null;
    target.llShareMediaForwarding2 = null;
    target.llSharePicForwarding = null;
    target.tvMediaForwarding2 = null;
    target.tvPicForwarding = null;
  }
}
