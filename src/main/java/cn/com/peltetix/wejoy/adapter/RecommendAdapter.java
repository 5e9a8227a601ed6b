/*
 * Builds ListView rows for FriendsCircleData posts on top of AdapterBase, reusing each row's
 * ViewHolder through the view tag. getExView binds the item. setData then fills fixed counters and
 * the post text, and picks one of four row layouts purely by position: 0 picture only, 1 forwarded
 * picture, 2 video, 3 forwarded video, and any later position picture only again. Each layout
 * toggles the picture and video containers and their padding. The video rows share setMedia2,
 * which thumbnails and plays one local file and swaps a cover image and play icon as the
 * TextureVideoView changes state.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

public class RecommendAdapter extends AdapterBase<FriendsCircleData> implements View.OnClickListener{
    MediaController mediaController;
    /**
     * Every video row thumbnails and plays this one file on external storage.
     */
    String dataPath = Environment.getExternalStorageDirectory().getPath() + "/my_video.mp4";

    private Context context;

    /**
     * Shared by all rows and overwritten on each getExView call, so code that needs a particular
     * row's holder must receive it as a parameter, as the set methods do.
     */
    ViewHolder holder = null;

    private View.OnClickListener mOnClickListener;

    private boolean isFullscreen;
    private int cachedHeight;
    private int mSeekPosition;

    private FriendsCircleData data;
    /**
     * Five density-independent pixels converted once in the constructor, used as the inset around
     * forwarded content.
     */
    private int padding5 = 0;
    /**
     * Passed with a colour and the forwarding text to Utils.matcherSearchTitle for the forwarded
     * rows.
     */
    String[] keyWords = {"@示例用户:"};

    String picForwarding = "@示例用户:everyday is a new day!";
    String mediaForwarding = "@示例用户:" +
            "everyday is a new day!" +
            "everyday is a new day!" +
            "everyday is a new day!" +
            "everyday is a new day!" +
            "everyday is a new day!" +
            "everyday is a new day!";
    public RecommendAdapter(Context context) {
        super(context);
        this.context = context;
        padding5 = Utils.dip2px(context, 5);
        // Throws ClassCastException unless the context implements View.OnClickListener.
        mOnClickListener = (View.OnClickListener) context;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        // A new row inflates share_item and stores its holder in the tag; a recycled row just
        // reads the holder back, so view binding runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.share_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        else
            holder = (ViewHolder) convertView.getTag();
        data = (FriendsCircleData) getItem(position);
        setData(data, holder, position);
        // Listeners are re-attached on every bind, all pointing at this adapter.
        setOnClickListenner(holder);
        return convertView;
    }

    public void setData(FriendsCircleData data, ViewHolder holder, int position) {
        ImageLoaderUtil.getInstance().displayCircleAvater(data.getFaceImageUrl(), holder.ivUserAvater);
        holder.tvTitle.setText("title");
        holder.tvShareTime.setText("2016.5.24");
        holder.tvShareSeen.setText("23");
        holder.tvDesc.setText(data.getContent());

        holder.tvShareShare.setText("234");
        holder.tvShareComment.setText("3");
        holder.tvShareLike.setText("34");
        //图片，图片转发，视频，视频转发设置
        if(position == 0 ){
            ImageLoaderUtil.getInstance().displayCircleAvater("http://pic30.nipic.com/20130626/8174275_085522448172_2.jpg", holder.ivUserAvater);
            setPicOnly(data, holder);
        }
        else if(position ==1){
            setPicForwarding(data, holder);
        }
        else if(position == 2){
            setMedia2Only(data, holder);
        }
        else if(position == 3){
            setMedia2Forwarding(data, holder);
        }
        else{
            setPicOnly(data, holder);
        }
    }

    /**
     * Padding is reset to zero because a recycled row may still carry padding5 from
     * setPicForwarding.
     */
    public void setPicOnly(FriendsCircleData data, ViewHolder holder) {
        holder.llShareMediaForwarding2.setVisibility(View.GONE);
        holder.llSharePicForwarding.setVisibility(View.VISIBLE);
        holder.tvPicForwarding.setVisibility(View.GONE);
        holder.llSharePicForwarding.setPadding(0, 0, 0, 0);
        holder.tvPicNum.setText("9");
    }

    public void setPicForwarding(FriendsCircleData data, ViewHolder holder) {
        holder.llShareMediaForwarding2.setVisibility(View.GONE);
        holder.llSharePicForwarding.setVisibility(View.VISIBLE);
        holder.tvPicForwarding.setVisibility(View.VISIBLE);
        //set padding
        holder.llSharePicForwarding.setPadding(padding5, padding5, padding5, padding5);

        holder.tvPicNum.setText("9");

        // matcherSearchTitle gets the colour, the text and keyWords, and its result is set as the
        // forwarding line.
        holder.tvPicForwarding.setText(Utils.matcherSearchTitle(Color.parseColor("#017cb5"), picForwarding, keyWords));
    }

    public void setMedia2Only(FriendsCircleData data, ViewHolder holder) {
        holder.llShareMediaForwarding2.setVisibility(View.VISIBLE);
        holder.llSharePicForwarding.setVisibility(View.GONE);
        holder.tvMediaForwarding2.setVisibility(View.GONE);

        //set padding
        holder.llShareMediaForwarding2.setPadding(0, 0, 0, 0);

        setMedia2(holder);

    }
    public void setMedia2Forwarding(FriendsCircleData data, ViewHolder holder) {
        holder.llShareMediaForwarding2.setVisibility(View.VISIBLE);
        holder.llSharePicForwarding.setVisibility(View.GONE);
        holder.tvMediaForwarding2.setVisibility(View.VISIBLE);

        //set padding
        holder.llShareMediaForwarding2.setPadding(padding5, padding5, padding5, padding5);
        holder.tvMediaForwarding2.setText(Utils.matcherSearchTitle(Color.parseColor("#017cb5"), mediaForwarding, keyWords));

        setMedia2(holder);

    }


    //设置Media
    public void setMedia2(final ViewHolder holder) {
        // Decodes a micro-size frame from the file on the UI thread at every bind;
        // createVideoThumbnail returns null if the file can't be read, leaving ivFace empty.
        Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(dataPath, MediaStore.Images.Thumbnails.MICRO_KIND);

        holder.ivFace.setImageBitmap(videoThumbnail);
        // Taps cycle the player: INIT or RELEASE starts playback of dataPath, PAUSE resumes,
        // PLAYING pauses, and any other state is ignored.
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextureVideoView.MediaState state = holder.videoView.getState();
                TextureVideoView tv = (TextureVideoView) v;
                if (state == TextureVideoView.MediaState.INIT || state == TextureVideoView.MediaState.RELEASE) {
                    tv.play(dataPath, true);
                } else if (state == TextureVideoView.MediaState.PAUSE) {
                    tv.start();
                } else if (state == TextureVideoView.MediaState.PLAYING) {
                    tv.pause();
                }
            }
        });


        // Keeps the cover image and play icon in step with playback: both hide when playing starts
        // or buffers, and both reappear on finish, stop or surface loss.
        holder.videoView.setOnStateChangeListener(new TextureVideoView.OnStateChangeListener() {
            @Override
            public void playFinish() {
                holder.ivStartPlay2.setVisibility(View.VISIBLE);
                holder.ivFace.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlaying() {
            }

            @Override
            public void onStart() {
                holder.ivStartPlay2.setVisibility(View.GONE);
                holder.ivFace.setVisibility(View.GONE);

            }

            @Override
            public void onSeek(int max, int progress) {
            }

            @Override
            public void onTextureViewAvailable() {
            }

            @Override
            public void onStop() {
                holder.ivStartPlay2.setVisibility(View.VISIBLE);
                holder.ivFace.setVisibility(View.VISIBLE);

            }

            @Override
            public void onBuffering() {
                holder.ivStartPlay2.setVisibility(View.GONE);
                holder.ivFace.setVisibility(View.GONE);
            }

            @Override
            public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The TextureView's surface is gone, so playback is stopped before the cover is
                // shown again.
                holder.videoView.stop();
                holder.ivStartPlay2.setVisibility(View.VISIBLE);
                holder.ivFace.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepare() {
            }

            @Override
            public void onPause() {
                // Only the play icon returns on pause; ivFace stays hidden, so the paused video
                // remains in view.
                holder.ivStartPlay2.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Every listener is this adapter, so all these clicks end in onClick below, keyed by view id.
     */
    public void setOnClickListenner(ViewHolder holder) {
        holder.ivUserAvater.setOnClickListener(this);
        holder.ivAttention.setOnClickListener(this);
        holder.ivContent.setOnClickListener(this);

        holder.llShareShare.setOnClickListener(this);
        holder.llShareComment.setOnClickListener(this);
        holder.llShareLike.setOnClickListener(this);

        holder.tvTitle.setOnClickListener(this);
        holder.llLocate.setOnClickListener(this);

        holder.tvDesc.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                return;
        }
    }

    public interface OnScrollListener {
        void onScroll(int firstVisibleItem, int lastItemId);
    }

    /**
     * Fields are package-private so the ViewHolder binder class in this package can assign them
     * directly.
     */
    public final class ViewHolder {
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
        @Bind(R.id.llLocate)
        LinearLayout llLocate;
        /**
         * Bound to the view with id player.
         */
        @Bind(R.id.player)
        TextureVideoView videoView;
        @Bind(R.id.ivStartPlay2)
        ImageView ivStartPlay2;
        @Bind(R.id.ivFace)
        ImageView ivFace;
        @Bind(R.id.llShareMediaForwarding2)
        LinearLayout llShareMediaForwarding2;
        @Bind(R.id.llSharePicForwarding)
        LinearLayout llSharePicForwarding;
        @Bind(R.id.tvMediaForwarding2)
        TextView tvMediaForwarding2;
        @Bind(R.id.tvPicForwarding)
        TextView tvPicForwarding;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view); //通过反射的方式赋值
        }

    }
}
