/*
 * Finds each view of a share row by its resource id, stores it in the matching field of
 * ShareNewestAdapter.ViewHolder, and clears those fields again. ButterKnife.bind in the ViewHolder
 * constructor drives bind, passing the row view as source. unbind reverses it, so the fields hold
 * usable views only between the two calls.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

/**
 * The bound on T is ShareNewestAdapter.ViewHolder, which lets bind assign that holder's
 * package-visible fields directly. Any subtype of the holder is accepted as well.
 */
public class ShareNewestAdapter$ViewHolder$$ViewBinder<T extends ShareNewestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the view by id under source, and
   * castView converts it to the field's declared type. The quoted field name only labels the error
   * ButterKnife raises when an id is missing or the type is wrong, and that error stops binding,
   * so fields after the failing one stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair that follows repeats this find-then-cast pattern against the same source. Adding
    // a field means adding both calls with the same id and label.
    view = finder.findRequiredView(source, R.id.ivUserAvater, "field 'ivUserAvater'");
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
    view = finder.findRequiredView(source, R.id.ivPraise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.ivPraise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.llLocate, "field 'llLocate'");
    target.llLocate = finder.castView(view, R.id.llLocate, "field 'llLocate'");
    // The id and the field name differ here: the view with id player becomes videoView. Renaming
    // either side means updating both the id argument and the label.
    view = finder.findRequiredView(source, R.id.player, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.player, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.ivStartPlay2, "field 'ivStartPlay2'");
    target.ivStartPlay2 = finder.castView(view, R.id.ivStartPlay2, "field 'ivStartPlay2'");
    view = finder.findRequiredView(source, R.id.ivFace, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.ivFace, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.ivVoice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.ivVoice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.ivLikeAnimation, "field 'ivLikeAnimation'");
    target.ivLikeAnimation = finder.castView(view, R.id.ivLikeAnimation, "field 'ivLikeAnimation'");
    // The next two containers are the video block and the picture block. In each of its four
    // layout variants the adapter shows one of them and hides the other.
    view = finder.findRequiredView(source, R.id.llShareMediaForwarding2, "field 'llShareMediaForwarding2'");
    target.llShareMediaForwarding2 = finder.castView(view, R.id.llShareMediaForwarding2, "field 'llShareMediaForwarding2'");
    view = finder.findRequiredView(source, R.id.llSharePicForwarding, "field 'llSharePicForwarding'");
    target.llSharePicForwarding = finder.castView(view, R.id.llSharePicForwarding, "field 'llSharePicForwarding'");
    // Likewise, the view with id tvMediaForwarding2 is stored in tvVideoForwarding, which the
    // adapter fills with the source text of forwarded videos.
    view = finder.findRequiredView(source, R.id.tvMediaForwarding2, "field 'tvVideoForwarding'");
    target.tvVideoForwarding = finder.castView(view, R.id.tvMediaForwarding2, "field 'tvVideoForwarding'");
    view = finder.findRequiredView(source, R.id.tvPicForwarding, "field 'tvPicForwarding'");
    target.tvPicForwarding = finder.castView(view, R.id.tvPicForwarding, "field 'tvPicForwarding'");
  }

  /**
   * Nulls exactly the fields that bind set, so the holder stops referring to the row's views. The
   * holder's hasVoice and objectId are left as they are.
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
    target.ivPraise = null;
    target.llLocate = null;
    target.videoView = null;
    target.ivStartPlay2 = null;
    target.ivFace = null;
    target.ivVoice = null;
    target.progressBar = null;
    target.ivLikeAnimation = null;
    target.llShareMediaForwarding2 = null;
    target.llSharePicForwarding = null;
    target.tvVideoForwarding = null;
    target.tvPicForwarding = null;
  }
}
