/*
 * Connects each view field of ShareDetailsAdapter.HeaderViewHolder to its view in the
 * share-details header layout, and disconnects them again. bind looks up each id in the source
 * through the ButterKnife Finder, casts the found view to the field's type and stores it on the
 * target; the quoted text names the field and appears only in error messages. unbind clears the
 * same fields to null. HeaderViewHolder's constructor calls ButterKnife.bind, which reaches this
 * binder, so the fields are filled before the adapter reads them.
 */
package cn.com.peltetix.wejoy.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

/**
 * The type bound on HeaderViewHolder lets this one binder serve that holder and any subclass of
 * it.
 */
public class ShareDetailsAdapter$HeaderViewHolder$$ViewBinder<T extends ShareDetailsAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is not in the inflated
   * layout, and castView throws the same way when the view is not of the field's type. Either one
   * stops binding at that field, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llPraiseAnimation, "field 'llPraiseAnim'");
    target.llPraiseAnim = finder.castView(view, R.id.llPraiseAnimation, "field 'llPraiseAnim'");
    view = finder.findRequiredView(source, R.id.ivUserAvater, "field 'ivUserAvater'");
    target.ivUserAvater = finder.castView(view, R.id.ivUserAvater, "field 'ivUserAvater'");
    view = finder.findRequiredView(source, R.id.tvShareTime, "field 'tvShareTime'");
    target.tvShareTime = finder.castView(view, R.id.tvShareTime, "field 'tvShareTime'");
    view = finder.findRequiredView(source, R.id.tvShareSeen, "field 'tvShareSeen'");
    target.tvShareSeen = finder.castView(view, R.id.tvShareSeen, "field 'tvShareSeen'");
    // Field and id names differ in several places: tvUserName reads R.id.tvTitle,
    // tvVideoForwarding reads tvMediaForwarding2, videoView reads player and recyclerViewLikePic
    // reads recyclerViewRewardPic. A renamed layout id has to be matched in these lookups.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvTitle, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivAttention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.ivAttention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.llPraise, "field 'llPraise'");
    target.llPraise = finder.castView(view, R.id.llPraise, "field 'llPraise'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.llLocate3, "field 'llLocate3'");
    target.llLocate3 = finder.castView(view, R.id.llLocate3, "field 'llLocate3'");
    view = finder.findRequiredView(source, R.id.llShareMediaForwarding2, "field 'llShareMediaForwarding2'");
    target.llShareMediaForwarding2 = finder.castView(view, R.id.llShareMediaForwarding2, "field 'llShareMediaForwarding2'");
    view = finder.findRequiredView(source, R.id.tvMediaForwarding2, "field 'tvVideoForwarding'");
    target.tvVideoForwarding = finder.castView(view, R.id.tvMediaForwarding2, "field 'tvVideoForwarding'");
    // The view is returned as TextureVideoView, the app's own widget, which the adapter's play,
    // pause and state handlers drive.
    view = finder.findRequiredView(source, R.id.player, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.player, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.ivFace, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.ivFace, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.ivStartPlay2, "field 'ivStartPlay2'");
    target.ivStartPlay2 = finder.castView(view, R.id.ivStartPlay2, "field 'ivStartPlay2'");
    view = finder.findRequiredView(source, R.id.ivVoice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.ivVoice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.llPicViewPage, "field 'llPicViewPage'");
    target.llPicViewPage = finder.castView(view, R.id.llPicViewPage, "field 'llPicViewPage'");
    view = finder.findRequiredView(source, R.id.vpShareDetailsActivity, "field 'vpShareDetailsActivity'");
    target.vpShareDetailsActivity = finder.castView(view, R.id.vpShareDetailsActivity, "field 'vpShareDetailsActivity'");
    view = finder.findRequiredView(source, R.id.tvDetailsPicForwarding, "field 'tvDetailsPicForwarding'");
    target.tvDetailsPicForwarding = finder.castView(view, R.id.tvDetailsPicForwarding, "field 'tvDetailsPicForwarding'");
    view = finder.findRequiredView(source, R.id.rvShareDetailsHeader, "field 'rvShareDetailsHeader'");
    target.rvShareDetailsHeader = finder.castView(view, R.id.rvShareDetailsHeader, "field 'rvShareDetailsHeader'");
    view = finder.findRequiredView(source, R.id.tvPicNum, "field 'tvPicNum'");
    target.tvPicNum = finder.castView(view, R.id.tvPicNum, "field 'tvPicNum'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recyclerViewRewardPic, "field 'recyclerViewLikePic'");
    target.recyclerViewLikePic = finder.castView(view, R.id.recyclerViewRewardPic, "field 'recyclerViewLikePic'");
    view = finder.findRequiredView(source, R.id.tvReward, "field 'tvReward'");
    target.tvReward = finder.castView(view, R.id.tvReward, "field 'tvReward'");
    view = finder.findRequiredView(source, R.id.tvRewardNum, "field 'tvRewardNum'");
    target.tvRewardNum = finder.castView(view, R.id.tvRewardNum, "field 'tvRewardNum'");
    view = finder.findRequiredView(source, R.id.ivReward, "field 'ivReward'");
    target.ivReward = finder.castView(view, R.id.ivReward, "field 'ivReward'");
  }

  /**
   * Nulls every field bound above, in the same order, so a holder kept after unbinding no longer
   * refers to its views. hasVoice is not a bound field and keeps its value.
   */
  @Override public void unbind(T target) {
    target.llPraiseAnim = null;
    target.ivUserAvater = null;
    target.tvShareTime = null;
    target.tvShareSeen = null;
    target.tvUserName = null;
    target.ivAttention = null;
    target.llPraise = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.llLocate3 = null;
    target.llShareMediaForwarding2 = null;
    target.tvVideoForwarding = null;
    target.videoView = null;
    target.ivFace = null;
    target.ivStartPlay2 = null;
    target.ivVoice = null;
    target.progressBar = null;
    target.llPicViewPage = null;
    target.vpShareDetailsActivity = null;
    target.tvDetailsPicForwarding = null;
    target.rvShareDetailsHeader = null;
    target.tvPicNum = null;
    target.tvContent = null;
    target.recyclerViewLikePic = null;
    target.tvReward = null;
    target.tvRewardNum = null;
    target.ivReward = null;
  }
}
