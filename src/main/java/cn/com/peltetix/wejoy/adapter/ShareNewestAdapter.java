/*
 * Backs a RecyclerView feed of shared posts. Each row shows the author, counters and text, plus
 * either a picture block or a video block, with a padded, linked header when the post forwards
 * another one. onBindViewHolder runs setListData, which picks the layout variant, then initData,
 * then setOnClickListenner, and each step works on the same holder and item. Adapter-wide state
 * ties the rows together: one remembered holder lets a single video play at a time, a per-position
 * flag records muting, and a reused share object carries data from the share dialog to the share
 * task. Follow, like and share requests run in AsyncTasks whose onPostExecute updates both the
 * item model and, where it still shows that item, the holder.
 */
package cn.com.peltetix.wejoy.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CircleDetailShowPhoto;
import cn.com.peltetix.wejoy.activity.SharePushForwardingActivity;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.FaceConversionUtil;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.MyToast;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.AppShare;
import cn.com.peltetix.wejoy.vo.AttentMessage;
import cn.com.peltetix.wejoy.vo.EventShareToThird;
import cn.com.peltetix.wejoy.vo.ImageList;
import cn.com.peltetix.wejoy.vo.ShareDetails;
import cn.com.peltetix.wejoy.vo.ShareDetailsHeader;
import cn.com.peltetix.wejoy.vo.ShareListItem;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

import com.evnotor.wejoy.wxapi.AppShareUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareNewestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setList replaces this reference with the caller's list rather than copying it, and
     * appendToList adds to whichever list is current.
     */
    List<ShareListItem> list = new ArrayList<ShareListItem>();
    private Context context;
    /**
     * The holder that last started a video (null until one does). stopCurrentVideo acts on it.
     */
    private ViewHolder viewHolder;
    /**
     * Keyed by adapter position, not by item id. true means muted (volume 0,0), and a position
     * never written reads as false, meaning sound on.
     */
    private SparseBooleanArray itemVideoAudioStatus = new SparseBooleanArray();
    /**
     * Five dp converted to pixels once in the constructor. It is used as the inset around
     * forwarded picture and video blocks, while original posts use 0.
     */
    private int padding5 = 0;
    /**
     * A single instance is reused for every share. ShareToWeixinFriendsAyncTask overwrites its
     * fields each time before handing it to shareUtils.
     */
    private AppShare appShare = new AppShare();
    /**
     * Created anew in each showForwardingDialog call. The share task reads it when its result
     * arrives, so the dialog has to run first.
     */
    private AppShareUtil shareUtils;

    private OnItemClickLitener mOnItemClickLitener;

    public ShareNewestAdapter(Context context) {
        this.context = context;
        padding5 = Utils.dip2px(context, 5);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no finer change range is known.
     */
    public void setList(List<ShareListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and leaves the list and the rows untouched.
     */
    public void appendToList(List<ShareListItem> arrList) {
        if (arrList != null) {
            list.addAll(arrList);
            notifyDataSetChanged();
        }
    }

    /**
     * The position delivered is the one captured when the row was last bound.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_item,
                parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does nothing when the list is null. setListData returns early when the item's image list is
     * null, but initData and the click listeners still run for that row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (list == null) {
            return;
        }
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            final ShareListItem item = list.get(position);
            setListData(item, holder, position);
            initData(item, holder);
            setOnClickListenner(holder, item, position);

            // The row click listener is installed only if a listener has been set by the time the
            // row binds.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(holder.itemView, position);
                    }
                });

            }
        }
    }

    /**
     * Hides the follow button when the post's author id equals the signed-in user's id. The like
     * icon shows as liked for any userLikeFlag other than 0.
     */
    private void initData(ShareListItem item, ViewHolder holder) {
        holder.ivAttention.setVisibility(item.getUserId() == UserStateUtil.getInstace().getUserId() ? View.GONE : View.VISIBLE);
        holder.ivPraise.setImageResource(item.getUserLikeFlag() == 0 ? R.drawable.share_like : R.drawable.share_liked);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor. hasVoice and objectId are
     * per-holder state that survives recycling until the next bind overwrites it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserAvater)
        ImageView ivUserAvater;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvShareTime)
        TextView tvShareTime;
        @Bind(R.id.tvShareSeen)
        TextView tvShareSeen;
        @Bind(R.id.ivAttention)
        ImageView ivAttention;
        @Bind(R.id.ivContent)
        ImageView ivContent;
        @Bind(R.id.tvPicNum)
        TextView tvPicNum;
        @Bind(R.id.tvDesc)
        TextView tvDesc;
        @Bind(R.id.tvShareShare)
        TextView tvShareShare;
        @Bind(R.id.tvShareComment)
        TextView tvShareComment;
        @Bind(R.id.tvShareLike)
        TextView tvShareLike;
        @Bind(R.id.llShareShare)
        LinearLayout llShareShare;
        @Bind(R.id.llShareComment)
        LinearLayout llShareComment;
        @Bind(R.id.llShareLike)
        LinearLayout llShareLike;
        @Bind(R.id.ivPraise)
        ImageView ivPraise;
        @Bind(R.id.llLocate)
        LinearLayout llLocate;
        @Bind(R.id.player)
        TextureVideoView videoView;
        @Bind(R.id.ivStartPlay2)
        ImageView ivStartPlay2;
        @Bind(R.id.ivFace)
        ImageView ivFace;
        @Bind(R.id.ivVoice)
        ImageView ivVoice;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;
        @Bind(R.id.ivLikeAnimation)
        ImageView ivLikeAnimation;
        @Bind(R.id.llShareMediaForwarding2)
        LinearLayout llShareMediaForwarding2;
        @Bind(R.id.llSharePicForwarding)
        LinearLayout llSharePicForwarding;
        @Bind(R.id.tvMediaForwarding2)
        TextView tvVideoForwarding;
        @Bind(R.id.tvPicForwarding)
        TextView tvPicForwarding;

        /**
         * Overwritten on each tap of the mute button with the position's flag as it was before the
         * tap.
         */
        boolean hasVoice = true;
        /**
         * The id of the item this holder currently shows, and -1 before its first bind. The like
         * task compares it with its own id to decide whether this holder still displays its item.
         */
        int objectId = -1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Chooses one of four layouts from two facts: whether sourceId is greater than 0 (forwarded)
     * and whether type is 0 (picture) or 1 (video). For example, sourceId null with type 1 goes to
     * setVideoOnly, and sourceId 12 with type 0 goes to setPicForwarding. Any other type falls
     * back to setPicOnly without loading an image. The picture and video branches read element 0
     * of the image list.
     */
    public void setListData(final ShareListItem data, final ViewHolder holder, final int position) {
        if (data == null || data.getImageList() == null) {
            return;
        }
        ImageLoaderUtil.getInstance().displayCircleAvater(
                data.getFaceImageUrl(), holder.ivUserAvater);
        // Concatenating with the empty string turns each value, including numeric counts, into
        // text.
        holder.tvTitle.setText("" + data.getFullname());
        holder.tvShareTime.setText("" + data.getShowCreateTime());
        holder.tvShareSeen.setText("" + data.getViewCount());
        boolean noContent = StringHelper.isEmpty(data.getContent());
        // An empty post shows the share_content_no placeholder. Otherwise the text goes through
        // FaceConversionUtil, which returns a SpannableString for the view.
        holder.tvDesc.setText(noContent ? context.getResources().getString(R.string.share_content_no) : FaceConversionUtil
                .getInstace().getExpressionString(context, data.getContent()));
        holder.tvShareShare.setText("" + data.getForwardingCount());
        holder.tvShareComment.setText("" + data.getCommentCount());
        holder.tvShareLike.setText("" + data.getUserLikeCount());
        holder.objectId = data.getId();//点赞id
        // Hidden on every bind, so a recycled holder does not keep the like animation from the
        // item it showed before.
        holder.ivLikeAnimation.setVisibility(View.GONE);
        holder.ivPraise.setImageResource(data.getUserLikeFlag() == 0 ? R.drawable.share_like : R.drawable.share_liked);
        holder.ivAttention.setImageResource(data.getUserAttentFlag() == 0 ? R.drawable.detail_follow : R.drawable.detail_followed);

        // A null, zero or negative sourceId all mean an original post.
        boolean isForwarding = data.getSourceId() != null && data.getSourceId() > 0;
        if (!isForwarding && data.getType() == 0) {//普通图片
            ImageLoaderUtil.getInstance().displayBigImage(
                    data.getImageList().get(0).getImageUrl(), holder.ivContent);
            setPicOnly(data, holder);
        } else if (isForwarding && data.getType() == 0) {//转发图片
            ImageLoaderUtil.getInstance().displayBigImage(
                    data.getImageList().get(0).getImageUrl(), holder.ivContent);
            setPicForwarding(data, holder);
        } else if (!isForwarding && data.getType() == 1) {//普通视频
            setVideoOnly(data, holder, position);
        } else if (isForwarding && data.getType() == 1) {//转发视频
            setVideoForwarding(data, holder, position);
        } else {
            setPicOnly(data, holder);
        }
    }

    /**
     * Shows only the picture block, with no padding and no forwarded header. The count comes from
     * the size of the image list.
     */
    public void setPicOnly(final ShareListItem data, ViewHolder holder) {
        holder.llShareMediaForwarding2.setVisibility(View.GONE);
        holder.llSharePicForwarding.setVisibility(View.VISIBLE);
        holder.tvPicForwarding.setVisibility(View.GONE);
        holder.llSharePicForwarding.setPadding(0, 0, 0, 0);
        holder.tvPicNum.setText("" + data.getImageList().size());
    }

    /**
     * Unlike setPicOnly, the count comes from getImageCount rather than the list size. The
     * forwarded header is padded and filled by setSouceContent.
     */
    public void setPicForwarding(final ShareListItem data, ViewHolder holder) {
        holder.llShareMediaForwarding2.setVisibility(View.GONE);
        holder.llSharePicForwarding.setVisibility(View.VISIBLE);
        holder.tvPicForwarding.setVisibility(View.VISIBLE);
        holder.llSharePicForwarding.setPadding(padding5, padding5, padding5, padding5);
        holder.tvPicNum.setText("" + data.getImageCount());
        setSouceContent(data, holder.tvPicForwarding);
        holder.tvPicForwarding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                // This picks the source post whenever sourceId is 0 or more. Reached from
                // setListData, sourceId is above 0 here, so the source post's details open.
                int objectId = data.getSourceId() != null && data.getSourceId() >= 0 ? data.getSourceId() : data.getId();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, objectId, false);
            }
        });
    }

    /**
     * Shows only the video block with no padding and no forwarded header, then wires up playback.
     */
    public void setVideoOnly(final ShareListItem data, final ViewHolder holder, final int position) {
        holder.llShareMediaForwarding2.setVisibility(View.VISIBLE);
        holder.llSharePicForwarding.setVisibility(View.GONE);
        holder.tvVideoForwarding.setVisibility(View.GONE);
        holder.llShareMediaForwarding2.setPadding(0, 0, 0, 0);
        setVideo(holder, data, position);
    }

    /**
     * The video counterpart of setPicForwarding. Tapping the header opens the source post's
     * details, and playback is wired the same way as for an original video.
     */
    public void setVideoForwarding(final ShareListItem data, final ViewHolder holder,
                                   final int position) {
        holder.llShareMediaForwarding2.setVisibility(View.VISIBLE);
        holder.llSharePicForwarding.setVisibility(View.GONE);
        holder.tvVideoForwarding.setVisibility(View.VISIBLE);
        holder.llShareMediaForwarding2.setPadding(padding5, padding5, padding5, padding5);
        setSouceContent(data, holder.tvVideoForwarding);
        holder.tvVideoForwarding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                int objectId = data.getSourceId() != null && data.getSourceId() >= 0 ?
                        data.getSourceId() : data.getId();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, objectId, false);
            }
        });
        setVideo(holder, data, position);
    }

    /**
     * Loads the thumbnail into ivFace and sets the mute icon from this position's flag. A tap on
     * the video then depends on the player's state: INIT or RELEASE starts playback, PAUSE
     * resumes, PLAYING pauses, and any other state is ignored.
     */
    public void setVideo(final ViewHolder holder, final ShareListItem data, final int position) {
        final String dataPath = data.getImageList().get(0).getVideoUrl();
        ImageLoaderUtil.getInstance().displayBigImage(
                data.getImageList().get(0).getImageThumbUrl(), holder.ivFace);
        holder.ivVoice.setSelected(itemVideoAudioStatus.get(position));
        holder.videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TextureVideoView.MediaState state = holder.videoView.getState();
                TextureVideoView videoView = (TextureVideoView) v;

                if (state == TextureVideoView.MediaState.INIT
                        || state == TextureVideoView.MediaState.RELEASE) {
                    // Stops whichever row played last so that only one video plays at a time. That
                    // row may be this same holder.
                    stopCurrentVideo();
                    // The volume follows the stored mute flag and is applied before play.
                    if (itemVideoAudioStatus.get(position)) {
                        videoView.getMediaPlayer().setVolume(0, 0);
                    } else {
                        videoView.getMediaPlayer().setVolume(1, 1);
                    }
                    videoView.play(dataPath, true);
                    // Recorded after play is requested, so a later stopCurrentVideo reaches this
                    // row.
                    viewHolder = holder;

                } else if (state == TextureVideoView.MediaState.PAUSE) {
                    videoView.start();

                } else if (state == TextureVideoView.MediaState.PLAYING) {
                    videoView.pause();
                }
            }
        });

        // The callbacks only switch the overlay. The cover and play icon show when playback is
        // stopped, finished or paused, while buffering shows the spinner over the cover.
        holder.videoView
                .setOnStateChangeListener(new TextureVideoView.OnStateChangeListener() {

                    @Override
                    public void onPrepare() {
                    }

                    @Override
                    public void onTextureViewAvailable() {
                    }

                    @Override
                    public void onStart() {
                        // 成功播放时
                        holder.ivStartPlay2.setVisibility(View.GONE);
                        holder.ivFace.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSeek(int sec, int duration) {
                    }

                    @Override
                    public void onPause() {
                        holder.ivFace.setVisibility(View.GONE);
                        holder.ivStartPlay2.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBuffering() {
                        // 播放器正在缓冲
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.ivStartPlay2.setVisibility(View.GONE);
                        holder.ivFace.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlaying() {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void playFinish() {
                        holder.ivStartPlay2.setVisibility(View.VISIBLE);
                        holder.ivFace.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStop() {
                        holder.ivStartPlay2.setVisibility(View.VISIBLE);
                        holder.ivFace.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    // When the view's surface goes away, playback stops and the overlay returns to
                    // its idle state, the same as onStop.
                    @Override
                    public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        holder.videoView.stop();
                        holder.ivStartPlay2.setVisibility(View.VISIBLE);
                        holder.ivFace.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });
        // Flips this position's mute flag and applies the matching volume. The icon is selected
        // while muted. For example, flag false, then a tap: put true, volume 0,0,
        // setSelected(true).
        holder.ivVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.hasVoice = itemVideoAudioStatus.get(position);
                if (holder.hasVoice) {
                    itemVideoAudioStatus.put(position, false);
                    holder.videoView.getMediaPlayer().setVolume(1, 1);
                } else {
                    itemVideoAudioStatus.put(position, true);
                    holder.videoView.getMediaPlayer().setVolume(0, 0);
                }
                holder.ivVoice.setSelected(!holder.hasVoice);
            }
        });
    }

    /**
     * Works only on the remembered holder and leaves the field set, so repeated calls stop the
     * same view again. It does not hide that row's progress bar.
     */
    public void stopCurrentVideo() {
        if (viewHolder != null && viewHolder.videoView != null) {
            viewHolder.videoView.stop();
            viewHolder.ivStartPlay2.setVisibility(View.VISIBLE);
            viewHolder.ivFace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every handler that leaves the row stops the playing video first. The follow and like
     * handlers do not, because they stay on the feed.
     */
    public void setOnClickListenner(final ViewHolder holder, final ShareListItem item, final int position) {
        holder.ivUserAvater.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goUserInfoActivity((Activity) context, item.getUserId(),
                        item.getFullname());
            }
        });
        holder.ivAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Sends the item's current follow flag. The server's reply, handled in
                // onPostExecute, decides the new flag.
                new UserAttentionAsyncTask(item.getUserId(), item.getUserAttentFlag(), item, holder).execute();
            }
        });
        holder.ivContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopCurrentVideo();
                // The photo viewer opens at index 0 with the URLs of all images in the item's
                // list, in list order.
                Intent intent = new Intent(context,
                        CircleDetailShowPhoto.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                ArrayList<String> imageList = new ArrayList<String>();
                for (int i = 0; i < item.getImageList().size(); i++) {
                    imageList.add(item.getImageList().get(i).getImageUrl());
                }
                bundle.putStringArrayList("image", imageList);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }
        });

        holder.llShareShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                showForwardingDialog(item);
            }
        });
        holder.llShareComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                // true is passed only from the comment button. Title, location and description
                // open the same details screen with false.
                GoActivityHelper.goToShareDetailsActivity((Activity) context, item.getId(),
                        true);
            }
        });

        // The icon switches to liked at once, before the server answers. The request always sends
        // type 0, and UserLikeAsyncTask restores the icon from the item's flag if the request
        // fails.
        holder.llShareLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivPraise.setImageResource(R.drawable.share_liked);
                new UserLikeAsyncTask(0, holder.objectId, holder, item).execute();
            }
        });
        holder.tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, item.getId(),
                        false);
            }
        });
        holder.llLocate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, item.getId(),
                        false);
            }
        });
        holder.tvDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, item.getId(),
                        false);
            }
        });
    }


    /**
     * Replaced on each showForwardingDialog call. The listeners dismiss through this field, so
     * they act on the newest dialog.
     */
    private Dialog forwardingDialog;

    /**
     * Offers three choices. The first two both post an EventShareToThird and start the share task
     * with type 4 and the clicked view's id, which the task later passes to shareUtils.send as the
     * target. The third copies the item into a ShareDetailsHeader and opens
     * SharePushForwardingActivity with it.
     */
    private void showForwardingDialog(final ShareListItem item) {
        forwardingDialog = new Dialog(context, R.style.WhiteDialog);
        forwardingDialog.setContentView(R.layout.dialog_share);
        final LinearLayout llShareToWeixinFriend = (LinearLayout) forwardingDialog
                .findViewById(R.id.llShareToWeixinFriend);
        final LinearLayout llShareToWeixinFriends = (LinearLayout) forwardingDialog
                .findViewById(R.id.llShareToWeixinFriends);
        final LinearLayout llMyShare = (LinearLayout) forwardingDialog
                .findViewById(R.id.llMyShare);
        // Must exist before either share task finishes, because its onPostExecute calls
        // setmAppShare and send on this field.
        shareUtils = new AppShareUtil((Activity) context, 0, AppShare.SHARE_TYPE.SHARE);

        llShareToWeixinFriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventShareToThird().setObjectId(item.getId()));
                new ShareToWeixinFriendsAyncTask(4, item.getId(),
                        R.id.llShareToWeixinFriend).execute();
                forwardingDialog.dismiss();
            }
        });
        llShareToWeixinFriends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventShareToThird().setObjectId(item.getId()));
                new ShareToWeixinFriendsAyncTask(4, item.getId(),
                        R.id.llShareToWeixinFriends).execute();
                forwardingDialog.dismiss();
            }
        });
        llMyShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        SharePushForwardingActivity.class);
                ShareDetails shareDetails = new ShareDetails();
                ShareDetailsHeader shareDetailsHeader = new ShareDetailsHeader();
                shareDetailsHeader.setUserId(item.getUserId());
                shareDetailsHeader.setFaceImageurl(item.getFaceImageUrl());
                shareDetailsHeader.setContent(item.getContent());
                shareDetailsHeader.setSourceId(item.getSourceId());
                shareDetailsHeader.setSourceContent(item.getSourceContent());
                shareDetailsHeader.setImageList(item.getImageList());
                shareDetailsHeader.setType(item.getType());
                shareDetailsHeader.setId(item.getId());
                shareDetailsHeader.setFullname(item.getFullname());
                shareDetailsHeader.setSourceFullname(item.getSourceFullname());

                // The header travels wrapped in ShareDetails as its ext data under the extra key
                // shareDetails, so the receiving screen has to read it from there.
                shareDetails.setExtData(shareDetailsHeader);
                intent.putExtra("shareDetails", shareDetails);
                context.startActivity(intent);
                forwardingDialog.dismiss();
            }
        });
        forwardingDialog.show();
    }

    /**
     * Follows or unfollows in the background, then applies the server's answer on the UI thread.
     * It updates the item flag, the holder icon and every visible row, then posts the string event
     * share_attention_changed.
     */
    class UserAttentionAsyncTask extends AsyncTask<Integer, Void, ResponseResult> {
        private int attentionUserId;
        private int status;
        private ShareListItem item;
        private ViewHolder viewHolder;

        public UserAttentionAsyncTask(int attentionUserId, int status, ShareListItem item, ShareNewestAdapter.ViewHolder viewHolder) {
            this.attentionUserId = attentionUserId;
            this.status = status;
            this.item = item;
            this.viewHolder = viewHolder;
        }

        @Override
        protected ResponseResult doInBackground(Integer... params) {
            ResponseResult result = DataAccessManager.getInstance().addUserAttent(
                    attentionUserId, status);
            return result;
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // The server message is shown on success and on failure.
            if (result.issuccess()) {
                Utils.showShortToast(result.getMsg());
                AttentMessage am = (AttentMessage) result.getObj();
                // A returned status of 2 means followed (flag 1), and any other status means not
                // followed (flag 0).
                if (am.getStatus() == 2) {
                    item.setUserAttentFlag(1);
                } else {
                    item.setUserAttentFlag(0);
                }
                // The icon is set here directly, and notifyDataSetChanged rebinds rows from the
                // updated item, so the two agree.
                viewHolder.ivAttention.setImageResource(am.getStatus() == 2 ? R.drawable.detail_followed :
                        R.drawable.detail_follow);
                notifyDataSetChanged();
                EventBus.getDefault().post("share_attention_changed");
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    /**
     * The request uses item.getId(). The objectId field serves only to check whether the holder
     * still shows the same item when the reply comes back.
     */
    class UserLikeAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private int objectId;
        private int type;
        private ViewHolder viewHolder;
        private ShareListItem item;

        public UserLikeAsyncTask(int type, int objectId, ShareNewestAdapter.ViewHolder viewHolder, ShareListItem item) {
            this.objectId = objectId;
            this.type = type;
            this.viewHolder = viewHolder;
            this.item = item;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().addShareUserLike(item.getId(), type);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            if (result.issuccess()) {
                @SuppressWarnings("unchecked")
                Map<String, Integer> map = (Map<String, Integer>) result.getObj();
                // Both values are read from the reply map with 0 given as the default.
                int v = NumbericHelper.getIntValue(map.get("userLikeCount"), 0);
                int scorePerTime = NumbericHelper.getIntValue(map.get("scorePerTime"), 0);

                // While the request ran, the holder may have been recycled for another item. For
                // example, if holder.objectId is 57 and this task's objectId is 42, only the item
                // model is updated and the holder is left alone.
                boolean sameItem = viewHolder.objectId == objectId;
                if (sameItem) {
                    viewHolder.tvShareLike.setText(String.valueOf(v));
                }
                item.setUserLikeCount(v);

                if (type == 0) {
                    item.setUserLikeFlag(1);
                    if (sameItem) {
                        viewHolder.ivLikeAnimation.setVisibility(View.VISIBLE);
                        Utils.startOneTimeAnimation(viewHolder.ivLikeAnimation, R.drawable.anim_like);
                    }
                } else {
                    item.setUserLikeFlag(0);
                }

                // The score toast appears only when the reply grants points for this like.
                if (scorePerTime > 0)
                    new MyToast(context, scorePerTime, "点赞成功");

            } else {
                // Undoes the icon set when the like was tapped, using the item's flag, which still
                // reflects the last successful state.
                if (viewHolder.objectId == objectId) {
                    viewHolder.ivPraise.setImageResource(item.getUserLikeFlag() == 0 ? R.drawable.share_like : R.drawable.share_liked);
                }
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    /**
     * Asks the server for share data for objectId, copies its id, title, short description, share
     * URL and image URL into the shared appShare, and calls shareUtils.send with shareType. If the
     * text fails to parse, the stack trace is printed and nothing is sent.
     */
    class ShareToWeixinFriendsAyncTask extends
            AsyncTask<Void, Void, ResponseResult> {
        private Integer type;
        private int objectId;
        private Integer shareType;

        public ShareToWeixinFriendsAyncTask(Integer type, int objectId, Integer shareType) {
            this.type = type;
            this.objectId = objectId;
            this.shareType = shareType;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().shareToThird(objectId, type);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            if (result.issuccess()) {
                try {
                    // The share data arrives as JSON text in getText, not as a parsed object in
                    // getObj.
                    JSONObject share = new JSONObject(result.getText());
                    int id = share.optInt("id");
                    String title = share.optString("title");
                    String shortDesc = share.optString("shortDesc");
                    String shareUrl = share.optString("shareUrl");
                    String imageUrl = share.optString("imageUrl");

                    appShare.setImageUrl(imageUrl);
                    appShare.setObjectId(id);
                    appShare.setShareUrl(shareUrl);
                    appShare.setShortDesc(shortDesc);
                    appShare.setTitle(title);
                    shareUtils.setmAppShare(appShare);
                    shareUtils.send(shareType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    public void setSouceContent(ShareListItem data, TextView textView) {
        boolean noSourceFullName = StringHelper.isEmpty(data.getSourceFullname());
        String sourceFullName = noSourceFullName ? data.getFullname() : data.getSourceFullname();
        String[] keywords = new String[]{"@" + sourceFullName};
        boolean noSourceContent = StringHelper.isEmpty(data.getSourceContent());
        SpannableString spannableContent = FaceConversionUtil
                .getInstace().getExpressionString(context, data.getSourceContent());
        String s = noSourceContent ? "@" + sourceFullName + context.getResources().getString(R.string.share_content_no) : "@" + sourceFullName + spannableContent;
        textView.setText(Utils.matcherSearchTitle(Color.parseColor("#017cb5"), s, keywords));
    }
}
