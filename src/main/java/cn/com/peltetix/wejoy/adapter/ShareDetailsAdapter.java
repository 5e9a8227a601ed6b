/*
 * RecyclerView adapter for a share's detail page. Row 0 is a header that shows the share itself
 * (author, content, location, rewards and either a picture pager or a video), and every later row
 * is one comment. setCommentDetailsList supplies both the comment list and the ShareDetails model,
 * and onBindViewHolder fills nothing while that model is null. initHeaderData picks one of four
 * picture or video layouts by forwarding status and type, and points the header's buttons at this
 * adapter's onClick, which opens the location page or the reward dialog, or sends a follow
 * request. Two AsyncTasks send the follow and reward requests through DataAccessManager and then
 * update the cached headerViewHolder and the model on the UI thread.
 */
package cn.com.peltetix.wejoy.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CircleDetailShowPhoto;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.FaceConversionUtil;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.SoundPlayer;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.AttentMessage;
import cn.com.peltetix.wejoy.vo.CommentDetails;
import cn.com.peltetix.wejoy.vo.EventShareDetailsForwardingCommentPraiseOk;
import cn.com.peltetix.wejoy.vo.ImageList;
import cn.com.peltetix.wejoy.vo.ShareDetails;
import cn.com.peltetix.wejoy.vo.ShareDetailsHeader;
import cn.com.peltetix.wejoy.vo.ShareReward;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides adapting rows, the adapter is itself the click listener for the header's follow, reward,
 * reward-count and location views, which setHeaderClickListener registers.
 */
public class ShareDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Rebuilt by setPicViewPagerData on every picture-header bind; it pages over that bind's image
     * list.
     */
    private PagerAdapter imageViewPagerAdapter;
    /**
     * View types chosen by position: only position 0 is the header.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    /**
     * 回复里面的留言人名称
     */
    String[] replyNameKeywords = new String[]{" 回复 "};

    /**
     * Comment i is shown at adapter position i + 1. setCommentDetailsList swaps in the caller's
     * list object, and appendToList adds to that same object.
     */
    private List<CommentDetails> commentDetailsList = new ArrayList<>();
    /**
     * initHeaderData points this at the header model's reward list. The reward task clears and
     * refills this same list in place, then notifies rewardListAdapter, which was created with it.
     */
    private List<ImageList> userRewardList = new ArrayList<>();
    private ImageListAdapter imageListAdapter;
    /**
     * The most recently created or bound header holder. onClick, stopCurrentVideo,
     * setPicViewPagerData and the reward task all work through this field, not through a holder
     * passed in.
     */
    private HeaderViewHolder headerViewHolder;
    /**
     * Overwritten each time a comment holder is created; the shown code reads holders through the
     * bind parameter instead.
     */
    private ViewHolder viewHolder;
    /**
     * showRewardDialog replaces the dialog and its four view fields on every tap, so they always
     * refer to the latest dialog.
     */
    private Dialog rewardDialog;
    private TextView tvRewardGolde;
    private Button btnSubmitReward;
    private EditText etRewardGold;
    private ImageView ivCancle;
    /**
     * Adapter for the reward avatars. It is recreated on each header bind and refreshed by the
     * reward task after a successful reward.
     */
    private ImageListAdapter rewardListAdapter;

    private OnShareDetailsItemClickListener mShareDetailsItemClickListener;
    /**
     * Frame animation taken from the anim_reward drawable after a successful reward.
     */
    AnimationDrawable rewardAnimation;
    /**
     * Replaced by the parsed reward response. Its reward list and count feed the header.
     */
    private ShareReward shareReward = new ShareReward();
    /**
     * Null until setCommentDetailsList is called. getExtData() supplies the header data, and
     * whether getData() is empty decides whether llLocate3 shows.
     */
    private ShareDetails shareDetails;
    /**
     * 5dp converted to pixels once in the constructor. It is used as padding around forwarded
     * media, while original media gets zero padding.
     */
    private int padding5;
    private MediaPlayer player;

    /**
     * Gets the adapter position, which counts the header, so the first comment arrives as position
     * 1, together with that comment.
     */
    public interface OnShareDetailsItemClickListener {
        public void onItemClick(View view, int position, CommentDetails commentDetails);
    }

    public void setOnShareDetailsItemClickListener(OnShareDetailsItemClickListener onShareDetailsItemClickListener) {
        mShareDetailsItemClickListener = onShareDetailsItemClickListener;
    }

    /**
     * The view-count event most recently posted by initHeaderData.
     */
    EventShareDetailsForwardingCommentPraiseOk event;

    /**
     * context is cast to Activity for the location and forwarding navigation, so those clicks need
     * an Activity context here.
     */
    public ShareDetailsAdapter(Context context) {
        this.context = context;
        padding5 = Utils.dip2px(context, 5);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so the count is never below 1. For example, 3 comments give
        // 4 rows and an empty list still gives the header.
        return commentDetailsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.item_share_details, parent, false);
            viewHolder = new ViewHolder(view);
            return viewHolder;
        } else if (viewType == TYPE_HEADER) {
            View header_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_share_details_header, parent, false);
            headerViewHolder = new HeaderViewHolder(header_view);
            return headerViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding waits for setCommentDetailsList. Before it, rows are created but left empty.
        if (shareDetails != null) {
            if (holder instanceof ViewHolder) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                // The header takes position 0, so position 3 binds comment index 2.
                setCommentsData(commentDetailsList.get(position - 1), viewHolder, position - 1);
                if (mShareDetailsItemClickListener != null) {
                    // A new listener is set on each bind and captures that bind's position. The
                    // position and comment it reports come from the moment of binding.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mShareDetailsItemClickListener.onItemClick(viewHolder.itemView, position, commentDetailsList.get(position - 1));
                        }
                    });
                }
            } else if (holder instanceof HeaderViewHolder) {
                headerViewHolder = (HeaderViewHolder) holder;
                // Rebinding the header recomputes everything from the model, including the pager,
                // the video listeners and the click handlers.
                initHeaderData(shareDetails.getExtData(), headerViewHolder);
            }

            // Runs for rows of both types against the cached headerViewHolder, once the header has
            // been made (a list scrolled to the comments binds a comment first). llLocate3 is
            // hidden when shareDetails.getData() is empty.
            if (headerViewHolder == null) {
                return;
            } else if (shareDetails.getData().isEmpty()) {
                headerViewHolder.llLocate3.setVisibility(View.GONE);
            } else {
                headerViewHolder.llLocate3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLocation:
                GoActivityHelper.goToLocationActivity((Activity) context, "地址", shareDetails.getExtData().getLocation(), shareDetails.getExtData().getAddress());
                break;
            case R.id.ivReward:
                showRewardDialog();
                break;
            case R.id.ivAttention:
                ShareDetailsHeader headerData = shareDetails.getExtData();
                // The current follow flag goes to the server as the status. The response, not this
                // flag, decides the new icon and flag.
                new UserAttentionAsyncTask(headerData.getUserId(), headerData.getUserAttentFlag(), headerData, headerViewHolder).execute();
                break;
        }
    }

    /**
     * Holder for one comment row. Its fields are filled by ButterKnife through
     * ShareDetailsAdapter$ViewHolder$$ViewBinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvSaid)
        TextView tvSaid;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.iv_face)
        ImageView ivFace;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stops the header video only while it is playing, but whenever the header and its video view
     * exist it shows the play icon and cover image again. The forwarded-video link calls it before
     * leaving the page.
     */
    public void stopCurrentVideo() {
        if (headerViewHolder != null) {
            if (headerViewHolder.videoView != null) {
                if (headerViewHolder.videoView.getState() == TextureVideoView.MediaState.PLAYING) {
                    headerViewHolder.videoView.stop();
                }
                headerViewHolder.ivStartPlay2.setVisibility(View.VISIBLE);
                headerViewHolder.ivFace.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for the header row. It carries both the picture views and the video views, and
     * initHeaderData shows one set and hides the other.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.llPraiseAnimation)
        LinearLayout llPraiseAnim;
        @Bind(R.id.ivUserAvater)
        ImageView ivUserAvater;
        @Bind(R.id.tvShareTime)
        TextView tvShareTime;
        @Bind(R.id.tvShareSeen)
        TextView tvShareSeen;
        @Bind(R.id.tvTitle)
        TextView tvUserName;
        @Bind(R.id.ivAttention)
        ImageView ivAttention;
        @Bind(R.id.llPraise)
        LinearLayout llPraise;
        @Bind(R.id.llLocation)
        LinearLayout llLocation;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.llLocate3)
        LinearLayout llLocate3;
        //转发视频满屏内容
        @Bind(R.id.llShareMediaForwarding2)
        LinearLayout llShareMediaForwarding2;
        @Bind(R.id.tvMediaForwarding2)
        TextView tvVideoForwarding;
        //video
        @Bind(R.id.player)
        TextureVideoView videoView;
        @Bind(R.id.ivFace)
        ImageView ivFace;
        @Bind(R.id.ivStartPlay2)
        ImageView ivStartPlay2;
        @Bind(R.id.ivVoice)
        ImageView ivVoice;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        //pic Layout
        @Bind(R.id.llPicViewPage)
        LinearLayout llPicViewPage;
        @Bind(R.id.vpShareDetailsActivity)
        ViewPager vpShareDetailsActivity;
        @Bind(R.id.tvDetailsPicForwarding)
        TextView tvDetailsPicForwarding;
        @Bind(R.id.rvShareDetailsHeader)
        RecyclerView rvShareDetailsHeader;
        @Bind(R.id.tvPicNum)
        TextView tvPicNum;

        /**
         * 是否有声音
         */
        boolean hasVoice = true;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.recyclerViewRewardPic)
        RecyclerView recyclerViewLikePic;
        @Bind(R.id.tvReward)
        TextView tvReward;
        @Bind(R.id.tvRewardNum)
        TextView tvRewardNum;
        @Bind(R.id.ivReward)
        ImageView ivReward;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps references to both arguments, not copies. A full refresh rebinds the header as well as
     * the comments.
     */
    public void setCommentDetailsList(List<CommentDetails> commentDetails, ShareDetails shareDetails) {
        this.commentDetailsList = commentDetails;
        this.shareDetails = shareDetails;
        notifyDataSetChanged();
    }

    /**
     * 加入更多评论
     *
     * @param list
     */
    public void appendToList(List<CommentDetails> list) {
        // A null list is ignored. Otherwise the items are added into the list object last given to
        // setCommentDetailsList.
        if (list == null) {
            return;
        }
        commentDetailsList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 初始化头布局数据
     *
     * @param shareDetail
     * @param holder
     */
    private void initHeaderData(final ShareDetailsHeader shareDetail, HeaderViewHolder holder) {
        ImageLoaderUtil.getInstance().displayCircleAvater(shareDetail.getFaceImageurl(), holder.ivUserAvater);
        holder.tvUserName.setText(shareDetail.getFullname());
        holder.tvShareTime.setText(shareDetail.getShowCreateTime());
        // Flag 0 shows the follow icon, and any other value shows the followed icon.
        holder.ivAttention.setImageResource(shareDetail.getUserAttentFlag() == 0 ? R.drawable.detail_follow : R.drawable.detail_followed);
        // The follow button is hidden when the share's author id equals the logged-in user's id.
        holder.ivAttention.setVisibility(shareDetail.getUserId() == UserStateUtil.getInstace().getUserId() ? View.GONE : View.VISIBLE);
        final int curSeen = shareDetail.getViewCount();
        holder.tvShareSeen.setText(String.valueOf(curSeen));
        // Every header bind posts an event carrying the view count, a type of 5 and the share id.
        event = new EventShareDetailsForwardingCommentPraiseOk().setViewCount(curSeen).setType(5).setShareId(shareDetail.getId());
        EventBus.getDefault().post(event);
        String content;
        // Empty content falls back to the share_content_no string before expression codes are
        // converted.
        if (StringHelper.isEmpty(shareDetail.getContent())) {
            content = context.getResources().getString(R.string.share_content_no);
        } else {
            content = shareDetail.getContent();
        }
        holder.tvContent.setText(FaceConversionUtil.getInstace().getExpressionString(context, content));
        // These reads go through shareDetails.getExtData(). When called from onBindViewHolder,
        // that is the same object as the shareDetail parameter. The location row shows only when
        // getShowPosition() is 1.
        holder.llLocation.setVisibility(shareDetails.getExtData().getShowPosition()==1?View.VISIBLE:View.GONE);
        holder.tvLocation.setText(shareDetails.getExtData().getAddress());
        // The reward avatar row shows only when at least one user has rewarded.
        holder.llPraise.setVisibility(shareDetails.getExtData().getRewardUserList().size() >= 1 ? View.VISIBLE : View.GONE);
        userRewardList = shareDetail.getRewardUserList();
        holder.tvRewardNum.setText(shareDetail.getRewardCount() + "");
        // Reward flag 1 shows the rewarded label in red, and any other value shows the grey
        // prompt.
        holder.tvReward.setText(shareDetail.getRewardFlag() == 1 ? "已打赏" : "大方打点赏~");
        holder.tvReward.setTextColor(shareDetail.getRewardFlag() == 1 ? Color.parseColor("#f3424b") : Color.parseColor("#999999"));
        Utils.setRecycleViewAttribute(context, holder.recyclerViewLikePic, 0);
        // A new adapter is built on the reward list with mode argument 2. Its click listener below
        // is empty, so tapping an avatar does nothing.
        rewardListAdapter = new ImageListAdapter(context, userRewardList, 2);
        holder.recyclerViewLikePic.setAdapter(rewardListAdapter);
        rewardListAdapter.setOnItemClickLitener(new ImageListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        //展示图片相关联的
        //是否属转发：SourceId > 0 为转发，否则为原创
        boolean isForwarding = shareDetail.getSourceId() != null && shareDetail.getSourceId() > 0;
        // Forwarding status and type choose among four layouts. For example, sourceId 12 with type
        // 1 goes to setVideoForwarding, and a null sourceId with type 0 goes to setPicOnly. A type
        // other than 0 or 1 matches no branch, so the media views keep whatever visibility the
        // previous bind gave them.
        if (!isForwarding && shareDetail.getType() == 0) {
            //原创纯pic
            setPicOnly(holder, shareDetail);
        } else if (isForwarding && shareDetail.getType() == 0) {
            //转发pic
            setPicForwarding(holder, shareDetail);
        } else if (!isForwarding && shareDetail.getType() == 1) {
            //原创纯video
            setVideoOnly(holder, shareDetail);
        } else if (isForwarding && shareDetail.getType() == 1) {
            //转发video
            setVideoForwarding(holder, shareDetail);
        }


        //点击事件设置
        setHeaderClickListener(holder);
    }

    /**
     * 点击事件
     *
     * @param holder
     */
    private void setHeaderClickListener(HeaderViewHolder holder) {
        // All four views send clicks to this adapter's onClick.
        holder.ivAttention.setOnClickListener(this);
        holder.ivReward.setOnClickListener(this);
        holder.tvRewardNum.setOnClickListener(this);
        holder.llLocation.setOnClickListener(this);
    }

    /**
     * 评论区数据
     *
     * @param commentDetails
     * @param holder
     */
    public void setCommentsData(CommentDetails commentDetails, ViewHolder holder, int position) {
        // With no reply name only the commenter's name is shown. Otherwise full names A and B
        // become "A 回复 B", built together with replyNameKeywords and a colour.
        ImageLoaderUtil.getInstance().displayCircleAvater(commentDetails.getFaceImageUrl(), holder.ivFace);
        if (StringHelper.isEmpty(commentDetails.getReplyFullname())) {
            holder.tvName.setText(commentDetails.getFullname());
        } else {
            SpannableString replyName = Utils.matcherSearchTitle(Color.parseColor("#017cb5"), commentDetails.getFullname() + " 回复 " + commentDetails.getReplyFullname(), replyNameKeywords);
            holder.tvName.setText(replyName);
        }
        holder.tvSaid.setText(FaceConversionUtil.getInstace().getExpressionString(context, commentDetails.getContent()));
        holder.tvTime.setText(commentDetails.getShowCommentTime());
    }

    /**
     * 纯图片
     */
    private void setPicOnly(HeaderViewHolder holder, ShareDetailsHeader shareDetail) {
        // Original pictures: the video block is hidden, the pager has no padding and the
        // forwarded-text line is hidden. The pager is built before the thumbnail list, and its
        // page listener reads the imageListAdapter field when a page is selected, so it uses the
        // adapter that setPicListData creates next.
        holder.llShareMediaForwarding2.setVisibility(View.GONE);
        holder.llPicViewPage.setVisibility(View.VISIBLE);
        holder.rvShareDetailsHeader.setVisibility(View.VISIBLE);
        holder.tvDetailsPicForwarding.setVisibility(View.GONE);
        holder.llPicViewPage.setPadding(0, 0, 0, 0);
        holder.tvPicNum.setVisibility(View.VISIBLE);
        holder.tvPicNum.setText(String.valueOf(shareDetail.getImageList().size()));
        setPicViewPagerData(holder, shareDetail);
        setPicListData(holder, shareDetail);

    }

    /**
     * 转发图片
     */
    private void setPicForwarding(HeaderViewHolder holder, final ShareDetailsHeader shareDetail) {
        // Forwarded pictures use the same pager and thumbnails, with 5dp padding and a line above
        // them showing the source author and text.
        holder.llShareMediaForwarding2.setVisibility(View.GONE);
        holder.llPicViewPage.setVisibility(View.VISIBLE);
        holder.rvShareDetailsHeader.setVisibility(View.VISIBLE);
        holder.tvDetailsPicForwarding.setVisibility(View.VISIBLE);
        holder.llPicViewPage.setPadding(padding5, padding5, padding5, padding5);
        holder.tvPicNum.setVisibility(View.VISIBLE);
        holder.tvPicNum.setText(String.valueOf(shareDetail.getImageList().size()));

        setSouceContent(shareDetail, holder.tvDetailsPicForwarding);
        //        点击转发全文
        holder.tvDetailsPicForwarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null sourceId of 0 or more is opened, and otherwise the share's own id is.
                // For example, sourceId 12 opens share 12.
                int shareId = shareDetail.getSourceId() != null && shareDetail.getSourceId() >= 0 ? shareDetail.getSourceId() : shareDetail.getId();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, shareId, false);
            }
        });
        setPicViewPagerData(holder, shareDetail);
        setPicListData(holder, shareDetail);
    }

    /**
     * 设置小图数据
     *
     * @param holder
     * @param shareDetail
     */
    private void setPicListData(final HeaderViewHolder holder, ShareDetailsHeader shareDetail) {
//        小图数据
        Utils.setRecycleViewAttribute(context, holder.rvShareDetailsHeader, 0);
        imageListAdapter = new ImageListAdapter(context, shareDetail.getImageList(), 1);
        holder.rvShareDetailsHeader.setAdapter(imageListAdapter);
        imageListAdapter.setSelectedPosition(0);
        imageListAdapter.setOnItemClickLitener(new ImageListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a thumbnail highlights it and moves the pager to the same index.
                imageListAdapter.setSelectedPosition(position);
                holder.vpShareDetailsActivity.setCurrentItem(position);
            }
        });
    }

    /**
     * 设置ViewPage数据
     *
     * @param holder
     * @param shareDetail
     */
    private void setPicViewPagerData(HeaderViewHolder holder, final ShareDetailsHeader shareDetail) {
        // One ImageView is created for each image and kept in viewList, so instantiateItem reuses
        // the same view for a given page.
        final List<ImageList> imageList = shareDetail.getImageList();
        final List<ImageView> viewList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            ImageView image = new ImageView(context);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(image);
        }
        imageViewPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = viewList.get(position);
                // A reused ImageView may still be attached from an earlier instantiation. It is
                // detached first, because adding a view that already has a parent throws
                // IllegalStateException.
                if (image.getParent() != null) {
                    ((ViewGroup) image.getParent()).removeView(image);
                }
                container.addView(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens CircleDetailShowPhoto with the tapped index under "position" and
                        // every image URL under "image". Both go inside a Bundle stored as the
                        // "bundle" extra.
                        Intent intent = new Intent(context, CircleDetailShowPhoto.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        ArrayList<String> imageList = new ArrayList<>();
                        for (int i = 0; i < shareDetail.getImageList().size(); i++) {
                            imageList.add(shareDetail.getImageList().get(i).getImageUrl());
                        }
                        bundle.putStringArrayList("image", imageList);
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                // The image is loaded again every time the page is instantiated.
                ImageLoaderUtil.getInstance().displayImage(imageList.get(position).getImageUrl(), image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only the view is removed. viewList keeps the ImageView for when the page comes
                // back.
                container.removeView((View) object);
            }
        };

        // Uses the headerViewHolder field. onBindViewHolder sets that field to the holder being
        // bound before calling initHeaderData, so it is the same holder as the parameter.
        headerViewHolder.vpShareDetailsActivity.setAdapter(imageViewPagerAdapter);
        // Old listeners are cleared first, so repeated binds do not stack page listeners.
        headerViewHolder.vpShareDetailsActivity.clearOnPageChangeListeners();
        headerViewHolder.vpShareDetailsActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the thumbnail highlight in step with swipes in the pager.
                imageListAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 纯视频
     */
    private void setVideoOnly(HeaderViewHolder holder, ShareDetailsHeader shareDetail) {
        // Original video: the picture pager, count and thumbnails are hidden, and the video block
        // has no padding and no forwarded-text line.
        holder.llPicViewPage.setVisibility(View.GONE);
        holder.tvPicNum.setVisibility(View.GONE);
        holder.rvShareDetailsHeader.setVisibility(View.GONE);
        holder.llShareMediaForwarding2.setVisibility(View.VISIBLE);
        holder.tvVideoForwarding.setVisibility(View.GONE);
        holder.llShareMediaForwarding2.setPadding(0, 0, 0, 0);
        setVideoData(holder, shareDetail);
    }


    /**
     * 转发视频
     */
    private void setVideoForwarding(HeaderViewHolder holder, final ShareDetailsHeader shareDetail) {
        // Forwarded video: the same video block, with 5dp padding and the source author and text
        // line shown above it.
        holder.llPicViewPage.setVisibility(View.GONE);
        holder.rvShareDetailsHeader.setVisibility(View.GONE);
        holder.tvPicNum.setVisibility(View.GONE);
        holder.llShareMediaForwarding2.setVisibility(View.VISIBLE);
        holder.tvVideoForwarding.setVisibility(View.VISIBLE);
        holder.llShareMediaForwarding2.setPadding(padding5, padding5, padding5, padding5);

        setSouceContent(shareDetail, holder.tvVideoForwarding);
        //        videoForwarding点击转发全文
        holder.tvVideoForwarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video is stopped before opening the source share, so it does not keep
                // playing behind the next page.
                stopCurrentVideo();
                int shareId = shareDetail.getSourceId() != null && shareDetail.getSourceId() >= 0 ? shareDetail.getSourceId() : shareDetail.getId();
                GoActivityHelper.goToShareDetailsActivity((Activity) context, shareId, false);
            }
        });
        setVideoData(holder, shareDetail);
    }

    /**
     * 设置视频数据
     *
     * @param holder
     * @param shareDetail
     */
    public void setVideoData(final HeaderViewHolder holder, ShareDetailsHeader shareDetail) {
        // The first image entry carries the video URL and its thumbnail, which becomes the cover
        // image shown until playback starts.
        final String dataPath = shareDetail.getImageList().get(0).getVideoUrl();
        ImageLoaderUtil.getInstance().displayBigImage(shareDetail.getImageList().get(0).getImageThumbUrl(), holder.ivFace);
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video steps a small state machine. INIT or RELEASE starts playback
                // of dataPath, PAUSE resumes, PLAYING pauses, and any other state ignores the tap.
                TextureVideoView.MediaState state = holder.videoView.getState();
                TextureVideoView videoView = (TextureVideoView) v;
                if (state == TextureVideoView.MediaState.INIT || state == TextureVideoView.MediaState.RELEASE) {
                    videoView.play(dataPath, true);
                } else if (state == TextureVideoView.MediaState.PAUSE) {
                    videoView.start();
                } else if (state == TextureVideoView.MediaState.PLAYING) {
                    videoView.pause();
                }
            }
        });
        holder.videoView.setOnStateChangeListener(new TextureVideoView.OnStateChangeListener() {
            @Override
            public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // When the surface is destroyed the player is stopped, and the play icon and cover
                // image come back.
                holder.videoView.stop();
                holder.ivStartPlay2.setVisibility(View.VISIBLE);
                holder.ivFace.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onTextureViewAvailable() {

            }

            @Override
            public void onStart() {
                holder.ivStartPlay2.setVisibility(View.GONE);
                holder.ivFace.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSeek(int max, int progress) {

            }

            @Override
            public void onStop() {
                holder.ivStartPlay2.setVisibility(View.VISIBLE);
                holder.ivFace.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                // A pause hides the cover and shows the play icon, so the paused frame stays
                // visible under the icon.
                holder.ivFace.setVisibility(View.GONE);
                holder.ivStartPlay2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepare() {

            }

            @Override
            public void onPlaying() {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBuffering() {
                // Buffering shows the spinner over the cover image and hides the play icon.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.ivStartPlay2.setVisibility(View.GONE);
                holder.ivFace.setVisibility(View.VISIBLE);
            }

            @Override
            public void playFinish() {
                holder.ivStartPlay2.setVisibility(View.VISIBLE);
                holder.ivFace.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
            }
        });

        holder.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling sets the current media player's volume to 1 on both channels for sound
                // or 0 for mute. ivVoice is selected while muted.
                holder.hasVoice = !holder.hasVoice;
                if (holder.hasVoice) {
                    holder.videoView.getMediaPlayer().setVolume(1f, 1f);
                } else {
                    holder.videoView.getMediaPlayer().setVolume(0f, 0f);
                }
                holder.ivVoice.setSelected(!holder.hasVoice);
            }
        });
    }

    /**
     * Sends a follow or unfollow request for the share's author. It also keeps the model and
     * holder that were current when it was started, so it can update them when the result arrives.
     */
    class UserAttentionAsyncTask extends AsyncTask<Integer, Void, ResponseResult> {
        private int attentionUserId;
        private int status;
        private ShareDetailsHeader item;
        private HeaderViewHolder viewHolder;

        public UserAttentionAsyncTask(int userId, int status, ShareDetailsHeader item, HeaderViewHolder viewHolder) {
            this.attentionUserId = userId;
            this.status = status;
            this.item = item;
            this.viewHolder = viewHolder;
        }

        @Override
        protected ResponseResult doInBackground(Integer... params) {
            // Runs off the UI thread. The result is handled in onPostExecute on the UI thread.
            ResponseResult result = DataAccessManager.getInstance().addUserAttent(attentionUserId, status);
            return result;
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            if (result.issuccess()) {
                Utils.showShortToast(result.getMsg());
                AttentMessage am = (AttentMessage) result.getObj();
                // A response status of 2 sets flag 1 and the followed icon. Any other status sets
                // flag 0 and the follow icon.
                if (am.getStatus() == 2) {
                    item.setUserAttentFlag(1);
                } else {
                    item.setUserAttentFlag(0);
                }
                viewHolder.ivAttention.setImageResource(am.getStatus() == 2 ? R.drawable.detail_followed : R.drawable.detail_follow);
                //eventbus 分享状态发生改变
                EventBus.getDefault().post("share_attention_changed");
                // The full refresh rebinds the header from item, which is the same object as
                // shareDetails.getExtData(), so the new flag is kept.
                notifyDataSetChanged();
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    /**
     * 显示打赏面板
     */
    private void showRewardDialog() {
        // Each tap builds a new dialog and overwrites the dialog fields, so the listeners below
        // refer to this dialog's views.
        rewardDialog = new Dialog(context, R.style.WhiteDialog);
        rewardDialog.setContentView(R.layout.dialog_reward);
        tvRewardGolde = (TextView) rewardDialog.findViewById(R.id.tvRewardGold);
        btnSubmitReward = (Button) rewardDialog.findViewById(R.id.btnSureReward);
        ivCancle = (ImageView) rewardDialog.findViewById(R.id.ivCancle);
        etRewardGold = (EditText) rewardDialog.findViewById(R.id.etReward);
        rewardDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // When the dialog shows, it requests the soft keyboard for the amount field. The
                // flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputManager.showSoftInput(etRewardGold, 1);
            }
        });

        etRewardGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the typed amount into tvRewardGolde on every edit.
                tvRewardGolde.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnSubmitReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is trimmed before parsing, so surrounding spaces do not cause a parse
                // error.
                submitReward(etRewardGold.getText().toString().trim());
            }
        });
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });

        rewardDialog.show();
    }

    /**
     * 提交打赏
     *
     * @param amount
     */
    private void submitReward(String amount) {
        // Empty input and text that is not an int both show the same prompt. For example, "12"
        // sends 12, while "abc" or "99999999999", which overflows int, throw NumberFormatException
        // and show the prompt. "0" or "-5" parse and are sent unchanged.
        if (!StringHelper.isEmpty(amount)) {
            try {
                new UserRewardAsyncTask(Integer.parseInt(amount)).execute();
            } catch (NumberFormatException e) {
                Utils.showShortToast("请输入金币数量");
            }
        } else {
            Utils.showShortToast("请输入金币数量");
        }
    }

    /**
     * Sends the reward for the shown share, with the amount and the logged-in user's id.
     */
    class UserRewardAsyncTask extends AsyncTask<Integer, Void, ResponseResult> {
        private int amount;

        public UserRewardAsyncTask(int amount) {
            this.amount = amount;
        }

        @Override
        protected ResponseResult doInBackground(Integer... params) {
            ResponseResult result = DataAccessManager.getInstance().addRewardAsyncTask(shareDetails.getExtData().getId(), amount, UserStateUtil.getInstace().getUserId());
            return result;
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            if (result.issuccess()) {
                // On success the response text is parsed as a ShareReward, and its reward list and
                // count drive the header update.
                shareReward = JsonUtil.parseObject(result.getText(), ShareReward.class);
                headerViewHolder.llPraise.setVisibility(View.VISIBLE);
                // The list is refilled in place, because rewardListAdapter was built on this same
                // list object.
                userRewardList.clear();
                userRewardList.addAll(shareReward.getRewardUserList());
                rewardListAdapter.notifyDataSetChanged();
                // The header model keeps the reward too, so a later rebind shows it.
                shareDetails.getExtData().setRewardFlag(1);
                shareDetails.getExtData().setRewardCount(shareReward.getRewardCount());
                headerViewHolder.tvReward.setText("已打赏");
                headerViewHolder.tvReward.setTextColor(Color.parseColor("#f3424b"));
                headerViewHolder.tvRewardNum.setText(shareReward.getRewardCount() + "");
                // The dialog closes only on success. On failure it stays open and the server's
                // message is toasted.
                rewardDialog.dismiss();
                // The reward icon is replaced by the anim_reward frame animation, which then
                // starts, and the reward sound plays.
                headerViewHolder.ivReward.setImageResource(R.drawable.anim_reward);
                rewardAnimation = (AnimationDrawable) headerViewHolder.ivReward.getDrawable();
                rewardAnimation.start();
                SoundPlayer.play(context, R.raw.share_reward);
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    /**
     * 设置转发类的详情内容
     *
     * @param shareDetailsForwarding
     * @param tvDetailsForwarding
     */
    public void setSouceContent(final ShareDetailsHeader shareDetailsForwarding, TextView tvDetailsForwarding) {
        //获取数据源的FullName
        boolean noSourceFullName = StringHelper.isEmpty(shareDetailsForwarding.getSourceFullname());
        // With no source full name, the share's own full name is used.
        String sourceFullName = noSourceFullName ? shareDetailsForwarding.getFullname() : shareDetailsForwarding.getSourceFullname();
        //获取数据源FullName 字串数组（变色Keyword）
        String[] forwardingName = new String[]{"@" + sourceFullName};
//      数据源内容
        boolean noSourceContent = StringHelper.isEmpty(shareDetailsForwarding.getSourceContent());
        // The text is "@" plus the name plus the source content, or plus the share_content_no
        // string when the content is empty. For example, name "abc" with content "hi" gives
        // "@abchi".
        String forwardingContent = noSourceContent ? "@" + sourceFullName + context.getResources().getString(R.string.share_content_no) : "@" + sourceFullName + shareDetailsForwarding.getSourceContent();
        //        处理表情
        SpannableString spannableContent = FaceConversionUtil.getInstace().getExpressionString(context, forwardingContent);
//      内容绑定
        spannableContent.setSpan(new ForegroundColorSpan(Color.parseColor("#017cb5")), 0, forwardingName[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span set just above covers the first forwardingName[0].length() characters of
        // the converted text, which is 4 for "@abc", so only the "@name" prefix is coloured.
        tvDetailsForwarding.setText(spannableContent);
    }
}
