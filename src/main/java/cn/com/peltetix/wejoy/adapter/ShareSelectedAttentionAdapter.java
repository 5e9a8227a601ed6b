/*
 * Feeds a RecyclerView of shared posts, optionally preceded by one header row that holds a
 * horizontal list; the int type passed to the constructor decides the layout. onBindViewHolder
 * maps each adapter position to a list index, fills the row through initListData, which picks a
 * picture or video layout in a plain or forwarded variant, and then attaches click handlers
 * through setOnClickListenner. Video rows share the viewHolder field, which remembers the last row
 * started so stopCurrentVideo can halt it before navigation or before another video plays. Follow,
 * like and third-party share requests run in AsyncTasks whose onPostExecute updates both the data
 * item and the row.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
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
import cn.com.peltetix.wejoy.vo.ShareDetails;
import cn.com.peltetix.wejoy.vo.ShareDetailsHeader;
import cn.com.peltetix.wejoy.vo.ShareHeader;
import cn.com.peltetix.wejoy.vo.ShareListItem;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

import com.evnotor.wejoy.wxapi.AppShareUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareSelectedAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder inflates a different layout
     * for each code and returns null for any other value.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Set once in the constructor. Modes 0 and 2 put a header at position 0 and shift items down
     * by one, mode 1 shows items only, and getItemCount returns 0 for any other value.
     */
    private int type;

    /**
     * Post rows that come after the optional header. setList replaces it and appendToList grows
     * it.
     */
    List<ShareListItem> list = new ArrayList<ShareListItem>();
    /**
     * Backs the header's horizontal list. Both header adapters are built from it, and their click
     * handlers index into it.
     */
    List<ShareHeader> headerList = new ArrayList<ShareHeader>();

    /**
     * Mute flag per list index, read when a video starts from INIT or RELEASE. True means volume
     * 0; a missing key reads as false, so videos start with sound.
     */
    private SparseBooleanArray itemVideoAudioStatus = new SparseBooleanArray();

    /**
     * Holder of the last video started from INIT or RELEASE. stopCurrentVideo acts only on this
     * holder, not on every playing row.
     */
    private ViewHolder viewHolder;
    /**
     * Five dp converted to pixels in the constructor. It becomes the inner padding of the
     * forwarded picture and video blocks, and plain posts get zero.
     */
    private int padding5 = 0;

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Reused by every share task. Each successful response overwrites all five fields before the
     * object is handed to shareUtils.
     */
    private AppShare appShare = new AppShare();

    /**
     * Created anew each time showForwardingDialog runs. The share task reads it in onPostExecute,
     * so it holds the instance from the most recent dialog.
     */
    private AppShareUtil shareUtils;

    /**
     * The header holder most recently created or bound. The header init methods below all work on
     * this field, so onBindViewHolder sets it before calling them.
     */
    HeaderViewHolder headerViewHolder;
    private ShareSelectedHeaderAdapter shareSelectedHeaderAdapter;
    private ShareAttentionHeaderAdapter shareAttentionAdapter;

    /**
     * Rebuilt on every share click so that the option handlers can dismiss the dialog currently
     * shown.
     */
    private Dialog forwardingDialog;

    String[] keyWords = {"@Alex:"};
    String picForwarding = "@Alex:everyday is a new day!";
    String mediaForwarding = "@Alex:everyday is a new day!everyday is a new day!everyday is a new day!" +
            "everyday is a new day!everyday is a new day!everyday is a new day!";

    /**
     * Converts the padding once here, so binding rows needs no density lookup.
     */
    public ShareSelectedAttentionAdapter(Context context, int type
    ) {
        this.context = context;
        padding5 = Utils.dip2px(context, 5);
        this.type = type;
    }

    /**
     * Example: with type 2, position 0 gives TYPE_HEADER; with type 1, position 0 gives TYPE_ITEM
     * because that mode has no header.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && 1 != type) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * Example: 5 posts give 6 rows in modes 0 and 2 (header plus posts), 5 in mode 1, and 0 for
     * any other mode.
     */
    @Override
    public int getItemCount() {
        if (0 == type) {
            return list.size() + 1;
        } else if (1 == type) {
            return list.size();
        } else if (2 == type) {
            return list.size() + 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Local holder that shadows the viewHolder field, so creating rows never disturbs the
        // playing-video reference.
        ViewHolder viewHolder;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.share_item, parent, false);
            viewHolder = new ViewHolder(view);
            return viewHolder;
        } else if (viewType == TYPE_HEADER) {
            // The header inflates with the parent's context, while item rows use the adapter's
            // context; both attach to the parent only later.
            View view = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.fragment_carefull_select_header, parent, false);
            // Stored in the field as well as returned, because the header init methods read
            // headerViewHolder.
            headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (null != list) {
            if (holder instanceof ViewHolder) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                // Modes 0 and 2 subtract one for the header. Example: in mode 0, position 3 shows
                // list index 2; in mode 1, position 3 shows index 3.
                if (0 == type) {
                    initListData(list.get(position - 1), viewHolder, position - 1);
                } else if (1 == type) {
                    initListData(list.get(position), viewHolder, position);
                } else if (2 == type) {
                    initListData(list.get(position - 1), viewHolder, position - 1);
                }
                // same list index as used for the displayed data
                int index = 1 == type ? position : position - 1;
                setOnClickListenner(viewHolder, list.get(index), position);

                // The listener is captured at bind time, so setting it later affects only rows
                // bound afterwards. It reports the adapter position, not the list index.
                if (mOnItemClickListener != null) {
                    //为ItemView设置监听器
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                        }
                    });
                }
            } else if (holder instanceof HeaderViewHolder) {
                // Only modes 0 and 2 ever produce a header holder. Each mode installs its own
                // adapter on the same RecyclerView, and mode 2 also swaps the recommend icon.
                if (0 == type) {
                    headerViewHolder = (HeaderViewHolder) holder;
                    //设置Linearlayout为水平铺满
                    initHeaderLinearLayoutMamager();
                    headerViewHolder.llShareHeader.setVisibility(View.VISIBLE);
                    //精心选 - 水平list的适配器
                    initSelectedHeaderAdapter();
                } else if (2 == type) {
                    headerViewHolder = (HeaderViewHolder) holder;
                    //设置Linearlayout为水平铺满
                    initHeaderLinearLayoutMamager();
                    headerViewHolder.llShareHeader.setVisibility(View.VISIBLE);
                    //我的关注 - 水平list的适配器
                    initAttentionHeaderAdapter();

                }
            }
        }
    }

    /**
     * 设置Linearlayout为水平铺满
     */
    private void initHeaderLinearLayoutMamager() {
        // A new horizontal LinearLayoutManager is created on every header bind and replaces
        // whatever manager the RecyclerView had before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerViewHolder.recyclerView.setHasFixedSize(true);
        //设置布局管理器
        headerViewHolder.recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 精心选 - 水平list的适配器
     */
    public void initSelectedHeaderAdapter() {
        // A fresh adapter is built on each bind from the current headerList, so setList's new
        // header data shows up the next time the header row binds.
        shareSelectedHeaderAdapter = new ShareSelectedHeaderAdapter(context, headerList);
        headerViewHolder.recyclerView.setAdapter(shareSelectedHeaderAdapter);
        shareSelectedHeaderAdapter.setOnItemClickLitener(new ShareSelectedHeaderAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stops the feed video before opening details. The click position indexes
                // headerList, the same list this adapter was built from.
                stopCurrentVideo();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, headerList.get(position).getLifeCircleId(), false);
            }
        });
    }

    /**
     * 我的关注 - 水平list的适配器
     */
    public void initAttentionHeaderAdapter() {
        // The attention header reuses the same layout as the selected one and differs only in this
        // icon and in the adapter class.
        headerViewHolder.ivRecommend.setImageResource(R.drawable.share_followlable);
        shareAttentionAdapter = new ShareAttentionHeaderAdapter(context, headerList);
        headerViewHolder.recyclerView.setAdapter(shareAttentionAdapter);
        shareAttentionAdapter.setOnItemClickLitener(new ShareAttentionHeaderAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the profile of the tapped header user, passing that user's id and full
                // name from headerList.
                GoActivityHelper.goUserInfoActivity((Activity) context, headerList.get(position).getId(), headerList.get(position).getFullname());
            }
        });
    }

    /**
     * Keeps the caller's lists themselves, not copies, and refreshes every row, including the
     * header, which then rebuilds its adapter.
     */
    public void setList(List<ShareListItem> list, List<ShareHeader> headerList) {
        this.list = list;
        this.headerList = headerList;
        notifyDataSetChanged();
    }

    /**
     * Only the item list grows; the headerList argument is not read. A null list does nothing.
     * Since this.list may be the very list given to setList, addAll changes that list too.
     */
    public void appendToList(List<ShareListItem> list, List<ShareHeader> headerList) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void initListData(ShareListItem data, ViewHolder holder, int position) {
        // With no data or no image list the method returns before touching the views, so a
        // recycled holder keeps what it showed before.
        if (data == null || data.
                getImageList() == null) {
            return;
        }
        ImageLoaderUtil.getInstance().displayCircleAvater(data.getFaceImageUrl(), holder.ivUserAvater);
        holder.tvTitle.setText("" + data.getFullname());
        holder.tvShareTime.setText("" + data.getShowCreateTime());
        holder.tvShareSeen.setText("" + data.getViewCount());
        // True when the post has no text. In that case the placeholder string is shown instead of
        // converted expressions.
        boolean isContent = StringHelper.isEmpty(data.getContent());

        holder.tvDesc.setText(isContent ? context.getResources().getString(R.string.share_content_no) : FaceConversionUtil.getInstace().getExpressionString(context, data.getContent()));

        holder.tvShareShare.setText("" + data.getForwardingCount());
        holder.tvShareComment.setText("" + data.getCommentCount());
        holder.tvShareLike.setText("" + data.getUserLikeCount());
        // Copied into the holder for use by the like click; ((ShareListItem) data) is the same
        // object as data.
        holder.objectId = ((ShareListItem) data).getId();
        holder.ivLikeAnimation.setVisibility(View.GONE);
        // A like flag of 0 means not liked. Any nonzero value counts as liked for both the stored
        // boolean and the icon.
        holder.isPraise = data.getUserLikeFlag() != 0;
        holder.ivPraise.setImageResource(data.getUserLikeFlag() == 0 ? R.drawable.share_like : R.drawable.share_liked);
        holder.ivAttention.setImageResource(data.getUserAttentFlag() == 0 ? R.drawable.detail_follow : R.drawable.detail_followed);
        // The follow button is hidden on the signed-in user's own posts, by comparing the post's
        // user id with UserStateUtil's user id.
        holder.ivAttention.setVisibility(data.getUserId() == UserStateUtil.getInstace().getUserId() ? View.GONE : View.VISIBLE);
        // A post is forwarded only when sourceId is non-null and above 0. Example: a sourceId of
        // null or 0 gives an original post, and 42 gives a forward.
        boolean isForwarding = (data.getSourceId() != null && data.getSourceId() > 0);
        // A type of 0 means a picture and 1 a video. Both picture branches read imageList.get(0),
        // so they need at least one entry.
        if (!isForwarding && data.getType() == 0) {
            //不是转发，是图片
            ImageLoaderUtil.getInstance().displayBigImage(data.getImageList().get(0).getImageUrl(), holder.ivContent);
            setPicOnly(data, holder);
        } else if (isForwarding && data.getType() == 0) {
            //是转发，是图片
            ImageLoaderUtil.getInstance().displayBigImage(data.getImageList().get(0).getImageUrl(), holder.ivContent);
            setPicForwarding(data, holder);
        } else if (!isForwarding && data.getType() == 1) {
            setVideoOnly(data, holder, position);
        } else if (isForwarding && data.getType() == 1) {
            setVideoForwarding(data, holder, position);
        } else {
            // Any other type falls back to the picture layout without loading an image, so
            // ivContent keeps whatever it showed before.
            setPicOnly(data, holder);
        }
    }

    /**
     * 视频转发
     *
     * @param data
     * @param holder
     * @param position
     */
    public void setVideoForwarding(final ShareListItem data, final ViewHolder holder, final int position) {
        // Shows the media block, hides the picture block and shows the source text above the
        // video. The inner padding frames the forwarded video.
        holder.llShareMediaForwarding2.setVisibility(View.VISIBLE);
        holder.llSharePicForwarding.setVisibility(View.GONE);
        holder.tvVideoForwarding.setVisibility(View.VISIBLE);
        holder.llShareMediaForwarding2.setPadding(padding5, padding5, padding5, padding5);

        //原始内容
        setSouceContent(data, holder.tvVideoForwarding);
        holder.tvVideoForwarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                // Unlike the check in initListData, a sourceId of 0 is accepted here. Example:
                // sourceId 42 opens post 42, and a null sourceId opens the post's own id.
                int id = (data.getSourceId() != null && data.getSourceId() >= 0) ? data.getSourceId() : data.getId();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, id, false);
            }
        });
        setVideo(holder, data, position);
    }

    /**
     * 视频不是转发
     *
     * @param data
     * @param holder
     * @param position
     */
    public void setVideoOnly(ShareListItem data, final ViewHolder holder, final int position) {
        // The plain video layout hides the source text and removes the padding that the forwarded
        // variant adds, since holders are reused between the two.
        holder.llShareMediaForwarding2.setVisibility(View.VISIBLE);
        holder.llSharePicForwarding.setVisibility(View.GONE);
        holder.tvVideoForwarding.setVisibility(View.GONE);
        holder.llShareMediaForwarding2.setPadding(0, 0, 0, 0);
        setVideo(holder, data, position);
    }

    /**
     * 统一视频的显示
     *
     * @param holder
     * @param data
     * @param position
     */
    public void setVideo(final ViewHolder holder, final ShareListItem data, final int position) {
        // Reads the first media entry for both the video URL and the cover thumbnail, so a video
        // post needs at least one entry in its image list.
        final String dataPath = data.getImageList().get(0).getVideoUrl();
        ImageLoaderUtil.getInstance().displayBigImage(data.getImageList().get(0).getImageThumbUrl(), holder.ivFace);

        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextureVideoView.MediaState mediaState = holder.videoView.getState();
                final TextureVideoView videoView = (TextureVideoView) v;
                // Starting from INIT or RELEASE loads dataPath, with the volume taken from the
                // mute flag of this list index. PAUSE resumes, PLAYING pauses, and other states
                // are ignored.
                if ((mediaState == TextureVideoView.MediaState.INIT) || (mediaState == TextureVideoView.MediaState.RELEASE)) {
                    if (itemVideoAudioStatus.get(position)) {
                        videoView.getMediaPlayer().setVolume(0, 0);
                    } else {
                        videoView.getMediaPlayer().setVolume(1, 1);
                    }
                    videoView.play(dataPath, true);
                    //停止上个工作的视频
                    stopCurrentVideo();
                    //暂停其他的，为下次停止做好准备
                    viewHolder = holder;
                } else if (mediaState == TextureVideoView.MediaState.PAUSE)
                    videoView.start();
                else if (mediaState == TextureVideoView.MediaState.PLAYING)
                    videoView.pause();

            }
        });

        // The callbacks below keep three overlays in step with playback: the cover image ivFace,
        // the play icon ivStartPlay2 and the loading progressBar.
        holder.videoView.setOnStateChangeListener(new TextureVideoView.OnStateChangeListener() {
            @Override
            public void onTextureViewAvailable() {

            }

            @Override
            public void onSeek(int total, int progress) {

            }

            // While paused, the cover stays hidden so the paused frame shows, and the play icon
            // comes back.
            @Override
            public void onPause() {
                holder.ivFace.setVisibility(View.GONE);
                holder.ivStartPlay2.setVisibility(View.VISIBLE);

            }

            @Override
            public void onStart() {
                holder.ivStartPlay2.setVisibility(View.GONE);
                holder.ivFace.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }

            // Finishing, stopping and losing the surface all restore the cover and play icon and
            // hide the spinner, putting the row back in its not-playing look.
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

            @Override
            public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The video is stopped once its surface is destroyed, since playback has nothing
                // left to draw into.
                holder.videoView.stop();

                holder.ivStartPlay2.setVisibility(View.VISIBLE);
                holder.ivFace.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);

            }

            // While buffering, the spinner shows over the cover and the play icon is hidden.
            @Override
            public void onBuffering() {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.ivStartPlay2.setVisibility(View.GONE);
                holder.ivFace.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlaying() {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPrepare() {

            }
        });

        holder.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this holder's sound and records the result per list index, so a later
                // start of this item uses it. Example: the first tap turns hasVoice from true to
                // false, stores true (muted), sets volume 0 and selects the icon.
                holder.hasVoice = !holder.hasVoice;
                if (holder.hasVoice) {
                    itemVideoAudioStatus.put(position, false);
                    holder.videoView.getMediaPlayer().setVolume(1, 1);
                } else {
                    itemVideoAudioStatus.put(position, true);
                    holder.videoView.getMediaPlayer().setVolume(0, 0);
                }
                holder.ivVoice.setSelected(holder.hasVoice ? false : true);
            }
        });
    }

    /**
     * 图片不是转发
     *
     * @param data
     * @param holder
     */
    public void setPicOnly(ShareListItem data, final ViewHolder holder) {
        // The plain picture layout hides the media block and the source text and removes the
        // forwarded padding.
        holder.llShareMediaForwarding2.setVisibility(View.GONE);
        holder.llSharePicForwarding.setVisibility(View.VISIBLE);
        holder.tvPicForwarding.setVisibility(View.GONE);
        holder.llSharePicForwarding.setPadding(0, 0, 0, 0);
        // Shows the post's image count; only the first image appears in ivContent.
        holder.tvPicNum.setText(data.getImageCount() + "");

    }

    /**
     * 图片转发
     *
     * @param data
     * @param holder
     */
    public void setPicForwarding(final ShareListItem data, final ViewHolder holder) {
        // The forwarded picture layout shows the source text above the picture, inside the padded
        // block.
        holder.llShareMediaForwarding2.setVisibility(View.GONE);
        holder.llSharePicForwarding.setVisibility(View.VISIBLE);
        holder.tvPicForwarding.setVisibility(View.VISIBLE);
        holder.llSharePicForwarding.setPadding(padding5, padding5, padding5, padding5);
        holder.tvPicNum.setText(data.getImageCount() + "");
        //原始内容
        setSouceContent(data, holder.tvPicForwarding);
        holder.tvPicForwarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                // Resolves the target the same way as the video forward: sourceId when it is
                // non-null and at least 0, otherwise the post's own id.
                int id = (data.getSourceId() != null && data.getSourceId() >= 0) ? data.getSourceId() : data.getId();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, id, false);
            }
        });
    }

    /**
     * Every handler closes over the item passed in, which onBindViewHolder takes from the same
     * list index as the displayed data. Re-binding replaces each listener on the recycled views.
     */
    public void setOnClickListenner(final ViewHolder holder, final ShareListItem item, int position) {
        holder.ivUserAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goUserInfoActivity((Activity) context, item.getUserId(), item.getFullname());
            }
        });

        holder.ivAttention.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The post's current follow flag is sent as the status, and the task then sets the
                // flag from the server's answer.
                UserAttentionAsyncTask userAttentionAsyncTask = new UserAttentionAsyncTask(item.getUserId(), item.getUserAttentFlag(), item, holder);
                userAttentionAsyncTask.execute();
            }
        });

        holder.ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                // The photo viewer receives every image URL of the post in list order and opens at
                // the first one.
                Intent photoSetIntent = new Intent(context, CircleDetailShowPhoto.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                ArrayList<String> imageList = new ArrayList<String>();
                for (int i = 0; i < item.getImageList().size(); i++) {
                    imageList.add(item.getImageList().get(i).getImageUrl());
                }
                bundle.putStringArrayList("image", imageList);
                photoSetIntent.putExtra("bundle", bundle);
                context.startActivity(photoSetIntent);
            }
        });

        holder.llShareShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                showForwardingDialog(item);
            }
        });

        holder.llShareComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, item.getId(), true);
            }
        });

        holder.llShareLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liked icon is set before the request, and the task always sends type 0
                // (like); a failed request only shows a toast and leaves the icon as liked.
                holder.ivPraise.setImageResource(R.drawable.share_liked);
                new UserLikeAsyncTask(0, holder.objectId, holder, item).execute();
            }

        });

        // The title, location block and description all open the same detail screen, with the
        // comment flag false. The comment block passes true instead.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, item.getId(), false);
            }
        });

        holder.llLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, item.getId(), false);
            }

        });

        holder.tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCurrentVideo();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, item.getId(), false);
            }

        });
    }

    /**
     * Acts only on the remembered row. A playing video is stopped, while a paused one is left as
     * it is, but the cover and play icon are shown in both cases.
     */
    public void stopCurrentVideo() {
        if (viewHolder != null && viewHolder.videoView != null) {
            if (viewHolder.videoView.getState() == TextureVideoView.MediaState.PLAYING) {
                viewHolder.videoView.stop();
            }
            viewHolder.ivStartPlay2.setVisibility(View.VISIBLE);
            viewHolder.ivFace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a follow change for attentionUserId on a background thread and applies the answer on
     * the main thread.
     */
    class UserAttentionAsyncTask extends AsyncTask<Integer, Void, ResponseResult> {
        private int attentionUserId;
        private int status;
        private ShareListItem item;
        private ViewHolder viewHolder;

        public UserAttentionAsyncTask(int attentionUserId, int status, ShareListItem item, ViewHolder viewHolder) {
            this.attentionUserId = attentionUserId;
            this.status = status;
            this.item = item;
            this.viewHolder = viewHolder;
        }

        @Override
        protected ResponseResult doInBackground(Integer... params) {

            ResponseResult responseResult = DataAccessManager.getInstance().addUserAttent(attentionUserId, status);

            return responseResult;

        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // The response message is toasted on success and on failure alike.
            if (result.issuccess()) {
                Utils.showShortToast(result.getMsg());

                AttentMessage am = (AttentMessage) result.getObj();
                // A response status of 2 means followed, which is stored as flag 1; any other
                // status is stored as 0 (not followed).
                if (am.getStatus() == 2) {
                    item.setUserAttentFlag(1);
                } else {
                    item.setUserAttentFlag(0);
                }

                viewHolder.ivAttention.setImageResource(am.getStatus() == 2 ? R.drawable.detail_followed : R.drawable.detail_follow);
                // Rebinds all rows so that every follow icon is redrawn from its item's flag,
                // after this row's icon has already been updated directly.
                notifyDataSetChanged();
                // Other EventBus subscribers learn of the change through this plain string event.
                EventBus.getDefault().post("share_attention_changed");
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }


    class UserLikeAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private int objectId;
        private int type; //0 点赞 1 取消
        private ViewHolder viewHolder;
        private ShareListItem item;

        public UserLikeAsyncTask(int type, int objectId, ViewHolder viewHolder, ShareListItem item) {
            this.objectId = objectId;
            this.type = type;
            this.viewHolder = viewHolder;
            this.item = item;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {

            // The request uses item.getId(), which initListData also copied into objectId.
            ResponseResult responseResult = DataAccessManager.getInstance().addShareUserLike(item.getId(), type);

            return responseResult;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            if (result.issuccess()) {
                Map<String, Integer> map = (Map<String, Integer>) result.getObj();
                // A missing key reads as 0. userLikeCount replaces the shown count with the
                // server's value instead of adding one locally.
                int userLikeCount = NumbericHelper.getIntValue(map.get("userLikeCount"), 0);
                int scorePerTime = NumbericHelper.getIntValue(map.get("scorePerTime"), 0);
                String tip = "点赞成功";
                viewHolder.tvShareLike.setText(String.valueOf(userLikeCount));
                item.setUserLikeCount(userLikeCount);
                // Only a like (type 0) plays the one-shot animation and marks the item liked; a
                // cancel clears the flag without animating.
                if (type == 0) {
                    viewHolder.ivLikeAnimation.setVisibility(View.VISIBLE);
                    item.setUserLikeFlag(1);
                    Utils.startOneTimeAnimation(viewHolder.ivLikeAnimation, R.drawable.anim_like);
                } else {
                    item.setUserLikeFlag(0);
                }

                // A toast with the score and tip is shown only when the server awards a positive
                // score.
                if (scorePerTime > 0) new MyToast(context, scorePerTime, tip);

            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    /**
     * Asks the server for share data of a post. type goes to the request, and shareType is handed
     * to shareUtils.send to select the target.
     */
    class ShareToWeixinFriendsAyncTask extends AsyncTask<Void, Void, ResponseResult> {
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
            ResponseResult responseResult = DataAccessManager.getInstance().shareToThird(objectId, type);
            return responseResult;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {

            if (result.issuccess()) {
                try {
                    // Parses the response text itself, not getObj. optInt and optString return 0
                    // and "" for missing keys, so absent fields still reach AppShare.
                    JSONObject json = new JSONObject(result.getText());
                    int objectId = json.optInt("id");
                    String title = json.optString("title");
                    String shortDesc = json.optString("shortDesc");
                    String shareUrl = json.optString("shareUrl");
                    String imageUrl = json.optString("imageUrl");
                    appShare.setImageUrl(imageUrl);
                    appShare.setObjectId(objectId);
                    appShare.setShareUrl(shareUrl);
                    appShare.setShortDesc(shortDesc);
                    appShare.setTitle(title);
                    // shareUtils is the instance from the dialog that started this task, provided
                    // no other dialog was opened before the response arrived.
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

    private void showForwardingDialog(final ShareListItem item) {
        // A new dialog is built on every share click and stored in the field so that each option
        // can dismiss it.
        forwardingDialog = new Dialog(context, R.style.WhiteDialog);
        forwardingDialog.setContentView(R.layout.dialog_share);
        LinearLayout llShareToWeixinFriend = (LinearLayout) forwardingDialog.findViewById(R.id.llShareToWeixinFriend);
        LinearLayout llShareToWeixinFriends = (LinearLayout) forwardingDialog.findViewById(R.id.llShareToWeixinFriends);
        LinearLayout llMyShare = (LinearLayout) forwardingDialog.findViewById(R.id.llMyShare);

        // Created before any option is tapped, because the share task's onPostExecute relies on
        // it.
        shareUtils = new AppShareUtil((Activity) context, 0, AppShare.SHARE_TYPE.SHARE);
        //分享第三方
        llShareToWeixinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the event first, then requests share data with type 4, passing the tapped
                // view's id as the share target. Example: tapping the first row sends
                // R.id.llShareToWeixinFriend.
                EventBus.getDefault().post(new EventShareToThird().setObjectId(item.getId()));
                ShareToWeixinFriendsAyncTask sharedToThirdTask = new ShareToWeixinFriendsAyncTask(4, item.getId(), R.id.llShareToWeixinFriend);
                sharedToThirdTask.execute();
                forwardingDialog.dismiss();
            }
        });
        //分享第三方
        llShareToWeixinFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventShareToThird().setObjectId(item.getId()));
                // Same flow as the row above, except that this row's own view id is passed as the
                // share target.
                ShareToWeixinFriendsAyncTask sharedToThirdTask = new ShareToWeixinFriendsAyncTask(4, item.getId(), R.id.llShareToWeixinFriends);
                sharedToThirdTask.execute();
                forwardingDialog.dismiss();
            }
        });
        //转发到wejoy
        llMyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SharePushForwardingActivity.class);
                // Copies the post's fields into a ShareDetailsHeader wrapped in ShareDetails, and
                // the forwarding activity reads them back from the "shareDetails" extra.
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
                shareDetails.setExtData(shareDetailsHeader);
                intent.putExtra("shareDetails", shareDetails);
                context.startActivity(intent);
                forwardingDialog.dismiss();
            }
        });

        forwardingDialog.show();
    }


    /**
     * Receives the whole row view and its adapter position, header included, in modes 0 and 2.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Inner, non-static class: each holder keeps a reference to this adapter. Its field values
     * stay from the last bind until the next one overwrites them.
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
        @Bind(R.id.ivPraise)
        ImageView ivPraise;
        @Bind(R.id.llShareShare)
        LinearLayout llShareShare;
        @Bind(R.id.llShareComment)
        LinearLayout llShareComment;
        @Bind(R.id.llShareLike)
        LinearLayout llShareLike;
        @Bind(R.id.ivLikeAnimation)
        ImageView ivLikeAnimation;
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
        @Bind(R.id.llShareMediaForwarding2)
        LinearLayout llShareMediaForwarding2;
        @Bind(R.id.llSharePicForwarding)
        LinearLayout llSharePicForwarding;
        @Bind(R.id.tvMediaForwarding2)
        TextView tvVideoForwarding;
        @Bind(R.id.tvPicForwarding)
        TextView tvPicForwarding;
        /**
         * Sound state of whichever item this holder last toggled. It starts true, and the voice
         * click flips it.
         */
        boolean hasVoice = true;
        boolean isPraise = false;
        /**
         * Stays -1 until initListData stores the post id, then it is read by the like click.
         */
        int objectId = -1;

        public ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row through the matching binder, so every annotated
            // id must exist in share_item.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner class whose fields back the horizontal header list. The adapter sets its
     * RecyclerView's layout manager and adapter on each bind.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivRecommend)
        ImageView ivRecommend;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.llShareHeader)
        LinearLayout llShareHeader;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 原始内容
     *
     * @param data
     * @param textView
     */
    public void setSouceContent(final ShareListItem data, final TextView textView) {
        // Falls back to the poster's own name when no source name is set. Example: an empty source
        // name, fullname N and empty source content give "@N" followed by the placeholder string.
        boolean isSourceFullName = StringHelper.isEmpty(data.getSourceFullname());
        String sourceFullName = isSourceFullName ? data.getFullname() : data.getSourceFullname();
        String[] strings = new String[]{"@" + sourceFullName};
        boolean isSouceContent = StringHelper.isEmpty(data.getSourceContent());
        // Computed even when the source content is empty, but only used when it is not.
        SpannableString spannableContent = FaceConversionUtil.getInstace().getExpressionString(context, data.getSourceContent());
        String content = isSouceContent ? "@" + sourceFullName + context.getResources().getString(R.string.share_content_no) : "@" +
                sourceFullName + spannableContent;
        // Passes the color, the combined text and the single keyword "@" plus the name to
        // Utils.matcherSearchTitle, and shows what it returns.
        textView.setText(Utils.matcherSearchTitle(Color.parseColor("#017cb5"), content, strings));
    }

}
