/*
 * Screen for composing and posting a share: new pictures, a new video, or a forward of an existing
 * picture or video share. On creation the intent's type extra picks the mode. For new media, an
 * upload thread starts at once: it encodes images in parallel worker threads into one shared
 * RequestParams, sends them, and records the server's temporary file id. When the user taps
 * complete, a background thread waits for the latest upload thread. Then, on the UI thread,
 * submitShare checks the network and the file id and runs one of two AsyncTasks that post the
 * share. A chosen location and re-picked images arrive through onActivityResult.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.Closer;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.MyToast;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.ImageList;
import cn.com.peltetix.wejoy.vo.ShareDetails;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePushActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    /**
     * Request code for the location picker; onActivityResult reads location and address from its
     * result.
     */
    public static final int REQUEST_LOCATION = 1000;
    /**
     * Request code for the multi-image selector, whose select_result list replaces imageList.
     */
    private static final int REQUEST_IMAGE = 1001;
    @Bind(R.id.layout_show_address)
    LinearLayout location;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.llMain)
    LinearLayout llMain;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.player)
    TextureVideoView videoView;
    @Bind(R.id.ivFace)
    ImageView ivFace;
    @Bind(R.id.ivStartPlay2)
    ImageView ivStartPlay2;
    @Bind(R.id.tvPicNum)
    TextView tvPicNum;
    @Bind(R.id.ivVoice)
    ImageView ivVoice;
    /**
     * Paths or URLs of the images shown; the first one is the cover in ivFace and the size goes
     * into tvPicNum.
     */
    private ArrayList<String> imageList = new ArrayList<String>();
    /**
     * Set from the location picker as a comma-separated pair that submitShare splits into two
     * doubles; an empty value means no position is shown.
     */
    private String lifePosition = "";
    private String lifeAddress = "";
    private String videoPath;
    private String videoFace;
    /**
     * Tracks whether video sound is on; ivVoice is marked selected while it is off.
     */
    private boolean hasVoice = true;
    // 服务器端临时文件id
    private int uploadFileId = 0;
    private ShareDetails shareDetails = new ShareDetails();
    /**
     * Type of the forwarded share, read in initAction: 0 shows pictures and 1 shows a video.
     */
    private int shareType;
    private int currentLifeCircleId;
    /**
     * Id sent as the forwarded source: the forwarded share's own sourceId when positive, otherwise
     * its id.
     */
    private int sourceId = 0;
    private boolean isVideoPlay = true;
    /**
     * This is the latest upload started. prepareToSubmitShare waits for it to end before it
     * reads uploadFileId.
     */
    private Thread uploadThread;
    public static final int UPLOAD_TYPE_IMAGE_LIST = 0;
    public static final int UPLOAD_TYPE_VIDEO = 1;
    private Dialog dialogExit;
    private TextView tvExitContent;
    private Button btnSure;
    private Button btnOut;
    private boolean picClickAble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_push);
        initActionBar("发分享");
        ButterKnife.bind(this);
        initView();
        initAction();
    }

    private void initView() {
        location.setOnClickListener(this);
    }

    private void initAction() {
        // The type extra selects one of three modes; with any other value nothing is loaded or
        // shown.
        if ("pic_only".equals(getIntent().getStringExtra("type"))) {
            imageList = (ArrayList) getIntent().getStringArrayListExtra("url_list");
            // checkImageList only calls finish() and returns normally, so isFinishing() is checked
            // to stop before an upload starts on a null or empty list.
            checkImageList(imageList);
            if (isFinishing()) {
                return;
            }
            // The upload begins before the user has typed anything, so the file id may already be
            // ready at submit time; the returned thread is kept so prepareToSubmitShare can join
            // it.
            uploadThread = uploadImageList(imageList);
            picClickAble = true;
            showPicOnly();
        } else if ("video_only".equals(getIntent().getStringExtra("type"))) {
            videoPath = getIntent().getStringExtra("video_path");
            videoFace = getIntent().getStringExtra("video_face");
            // Like checkImageList, checkVideo finishes the activity without throwing, hence the
            // isFinishing() test.
            checkVideo(videoPath, videoFace);
            if (isFinishing()) {
                return;
            }
            uploadThread = uploadVideo(videoPath, videoFace);
            showVideoViewOnly();
        } else if ("forwarding_pic_video".equals(getIntent().getStringExtra("type"))) {
            shareDetails = (ShareDetails) getIntent().getSerializableExtra("shareDetails");
            // Forwarding uploads nothing; the original share's image URLs are only copied for
            // display.
            List<ImageList> list = shareDetails.getExtData().getImageList();
            imageList.clear();
            for (ImageList s : list) {
                imageList.add(s.getFaceImageUrl());
            }

            boolean noContent = StringHelper.isEmpty(shareDetails.getExtData().getContent());
            tvContent.setText(noContent ? "TA很懒,什么都没有写~" : shareDetails.getExtData().getContent());
            shareType = shareDetails.getExtData().getType();
            currentLifeCircleId = shareDetails.getExtData().getId();
            // Example: a share that is itself a forward with sourceId 42 sends 42, while a share
            // with sourceId null or 0 and id 7 sends 7.
            if (shareDetails.getExtData().getSourceId() != null && shareDetails.getExtData().getSourceId() > 0) {
                sourceId = shareDetails.getExtData().getSourceId();
            } else {
                sourceId = shareDetails.getExtData().getId();
            }

            if (shareType == 0) {
                showPicForwardding();
            } else if (shareType == 1) {
                // For a video share, the first ImageList entry carries both the cover thumbnail
                // and the video URL.
                videoFace = shareDetails.getExtData().getImageList().get(0).getImageThumbUrl();
                videoPath = shareDetails.getExtData().getImageList().get(0).getVideoUrl();
                tvContent.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().displaySquareImage(videoFace, ivFace);
                showVedioViewForwardding();
            }
        }
    }

    /**
     * Rejects a null or empty list with a toast and finishes; it reports nothing back, so the
     * caller must check isFinishing().
     */
    private void checkImageList(ArrayList<String> imageList) {
        if (imageList == null || imageList.isEmpty()) {
            Toast.makeText(this, "图片不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Both paths must be non-empty and name files that exist on disk; otherwise the same toast is
     * shown and the activity finishes.
     */
    private void checkVideo(String videoFile, String videoThumb) {
        if (TextUtils.isEmpty(videoFile) || TextUtils.isEmpty(videoThumb)) {
            Toast.makeText(this, "视频或视频封面不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (!new File(videoFile).exists() || !new File(videoThumb).exists()) {
            Toast.makeText(this, "视频或视频封面不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void showPic() {
        videoView.setVisibility(View.GONE);
        ivStartPlay2.setVisibility(View.GONE);
        tvPicNum.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the count into text, since setText with an int
        // would be read as a string resource id.
        tvPicNum.setText(imageList.size() + "");
        setPicData();
    }

    public void setPicData() {
        ivFace.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the first image is shown, as the cover; tapping it reopens the selector with the
        // current list preselected.
        ImageLoaderUtil.getInstance().displayBigImage(ImageLoaderUtil.getImageUrl(imageList.get(0)), ivFace);
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMultiSelector();
            }
        });
    }

    public void showPicOnly() {
        // setPadding takes pixels. The new-media modes hide tvContent, which holds a forwarded
        // share's text, and the picture mode also hides the sound toggle.
        llMain.setPadding(15, 15, 15, 15);
        llContent.setPadding(0, 0, 0, 0);
        tvContent.setVisibility(View.GONE);
        ivVoice.setVisibility(View.GONE);
        showPic();
    }

    public void showPicForwardding() {
        showPic();
    }

    public void showVideo() {
        tvPicNum.setVisibility(View.GONE);
        setVideoData();
    }

    private void setVideoData() {
        // Sets the cover from videoFace as a URI; in forwarding mode initAction has already
        // started loading the same thumbnail through ImageLoaderUtil.
        ivFace.setImageURI(Uri.parse(videoFace));
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the field before the clicked view is cast. A tap plays
                // from INIT or RELEASE, resumes from PAUSE, pauses while PLAYING, and does nothing
                // in any other state.
                TextureVideoView.MediaState state = videoView.getState();
                TextureVideoView videoView = (TextureVideoView) v;
                if (state == TextureVideoView.MediaState.INIT
                        || state == TextureVideoView.MediaState.RELEASE) {
                    videoView.play(videoPath, true);
                } else if (state == TextureVideoView.MediaState.PAUSE) {
                    videoView.start();
                } else if (state == TextureVideoView.MediaState.PLAYING) {
                    videoView.pause();
                }

            }
        });

        // The cover and play icon are shown again whenever playback stops, pauses, finishes or
        // loses its surface, and are hidden on buffering or start, so the still image sits over
        // the video while it is not playing.
        videoView.setOnStateChangeListener(new TextureVideoView.OnStateChangeListener() {
            @Override
            public void onPlaying() {

            }

            @Override
            public void onSeek(int max, int progress) {

            }

            @Override
            public void onStop() {
                ivStartPlay2.setVisibility(View.VISIBLE);
                ivFace.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPause() {
                ivStartPlay2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBuffering() {
                ivStartPlay2.setVisibility(View.GONE);
                ivFace.setVisibility(View.GONE);
            }

            @Override
            public void onTextureViewAvailable() {

            }

            @Override
            public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Playback is stopped once its surface texture is destroyed, and the cover and
                // play icon return.
                videoView.stop();
                ivStartPlay2.setVisibility(View.VISIBLE);
                ivFace.setVisibility(View.VISIBLE);
            }

            @Override
            public void playFinish() {
                ivStartPlay2.setVisibility(View.VISIBLE);
                ivFace.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepare() {

            }

            @Override
            public void onStart() {
                ivStartPlay2.setVisibility(View.GONE);
                ivFace.setVisibility(View.GONE);
            }
        });

        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles sound by setting both channel volumes on the player to 1 or 0.
                hasVoice = !hasVoice;
                if (hasVoice) {
                    videoView.getMediaPlayer().setVolume(1.0f, 1.0f);
                } else {
                    videoView.getMediaPlayer().setVolume(0.0f, 0.0f);
                }

                ivVoice.setSelected(!hasVoice);
            }
        });
    }

    public void showVideoViewOnly() {
        llMain.setPadding(15, 15, 15, 15);
        llContent.setPadding(0, 0, 0, 0);
        tvContent.setVisibility(View.GONE);
        showVideo();
    }

    public void showVedioViewForwardding() {
        showVideo();
    }

    public void showMultiSelector() {
        // Opens the selector with the camera shown, at most 9 images and mode 1; a copy of
        // imageList is passed as default_list only when it has entries.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 9);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        ArrayList<String> newImageList = new ArrayList<String>();
        newImageList.addAll(imageList);
        if (!newImageList.isEmpty()) {
            intent.putExtra("default_list", newImageList);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onClick(View v) {
        // Only the location row is handled here; its result returns under REQUEST_LOCATION.
        switch (v.getId()) {
            case R.id.layout_show_address:
                Intent intent = new Intent(this, NearlyPOISearchActivity.class);
                startActivityForResult(intent, REQUEST_LOCATION);
                overridePendingTransition(R.anim.ani_right_in, R.anim.hold);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle_push, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button reports the event as consumed; the complete item hides the keyboard
        // and starts submission but still returns false.
        boolean consume = false;
        if (item.getItemId() == android.R.id.home) {
            consume = true;
            showExitDialog();
        } else if (item.getItemId() == R.id.menu_circle_complete) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
            prepareToSubmitShare();
        }
        return consume;
    }

    private List<ImageList> getImageList(List<String> imageList) {
        List<ImageList> localImageList = new ArrayList<ImageList>();
        for (String s : imageList) {
            ImageList image = new ImageList();
            image.setImageUrl("file://" + s);
            localImageList.add(image);
        }
        return localImageList;
    }

    /**
     * Starts the thread and returns it, so a thread can be started and collected in one
     * expression.
     */
    private Thread startThread(Thread thread) {
        thread.start();
        return thread;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
            // location holds the comma-separated coordinate pair and address holds the display
            // text.
            lifePosition = data.getStringExtra("location");
            lifeAddress = data.getStringExtra("address");
            tvAddress.setText(lifeAddress);
        }
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // A new selection replaces the list and starts another upload; storing its thread
            // makes a later submit wait for this newest upload rather than an earlier one.
            imageList = data.getStringArrayListExtra("select_result");
            uploadThread = uploadImageList(imageList);
            showPic();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation instead of closing at once.
        showExitDialog();
    }

    private void showExitDialog() {
        // A new dialog is built on every call; confirming sets RESULT_OK and finishes, while
        // cancelling only dismisses the dialog.
        dialogExit = new Dialog(this, R.style.WhiteDialog);
        dialogExit.setContentView(R.layout.dialog_logout);
        tvExitContent = (TextView) dialogExit.findViewById(R.id.textView_dialog_content);
        btnSure = (Button) dialogExit.findViewById(R.id.button_dialog_logout_sure);
        btnOut = (Button) dialogExit.findViewById(R.id.button_dialog_logout_cancle);

        btnSure.setText("确定");
        btnOut.setText("取消");
        btnOut.setTextColor(Color.parseColor("#3598E6"));
        tvExitContent.setText("退出这次编辑？");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * Decodes the file and JPEG-encodes it at quality 100, shrinking both sides to 70% each round
     * until the output is at most 400 KB, then returns the bytes as an in-memory stream. Any
     * exception, including a file that cannot be decoded, is printed and yields null, so the
     * caller skips that image.
     */
    private InputStream loadImageStream(String file) {
        InputStream stream = null;
        Closer closer = new Closer();
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(file);

            int rawWidth = bitmap.getWidth();
            int rawHeight = bitmap.getHeight();

            ByteArrayOutputStream baos = closer.register(new ByteArrayOutputStream());
            int fileSize = 400;	// 最大大小
            while (true) {
                int width = rawWidth;
                int height = rawHeight;
                // The first round uses the full size. Example: a 4000x3000 image whose JPEG is
                // 1200 KB is retried at 2800x2100, then 1960x1470, and so on until it fits.
                Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

                baos.reset();
                resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Uses integer division into KB: 410000 bytes gives 400 and passes, while 410624
                // bytes gives 401 and fails.
                if (baos.toByteArray().length / 1024 <= fileSize) {
                    stream = new ByteArrayInputStream(baos.toByteArray());
                    break;
                } else {
                    rawWidth = (int) (rawWidth * 0.7);
                    rawHeight = (int) (rawHeight * 0.7);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closer.close();
        }
        return stream;
    }

    /**
     * Runs on its own thread. It first prepares the cover image and waits for it, so the image
     * stream is in params before the request is built. It then adds the video file and posts
     * everything with fileType 1.
     */
    private Thread uploadVideo(final String videoUrl, final String videoFace) {
        final RequestParams params = new RequestParams();
        Thread uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 视频封面
                Thread uploadThumbTask = startThread(new LoadImageStreamTask(videoFace, params, 0));
                try {
                    uploadThumbTask.join();
                } catch (InterruptedException e) {

                }
                if (params.get("imageFile") != null) {
                    params.put("PARAMS_CONNECT_TIMEOUT", 1000);
                }
                params.put("fileType", UPLOAD_TYPE_VIDEO);
                params.put("currentUserId", UserStateUtil.getInstace().getUserId());
                params.put("videoFile", new File(videoUrl));
                // addShareFile runs on this background thread. On success, the tempFileId from the
                // JSON reply (0 if absent) is recorded; on failure or bad JSON, no id is recorded.
                ResponseResult result = DataAccessManager.getInstance().addShareFile(params);
                if (result.issuccess()) {
                    try {
                        JSONObject json = new JSONObject(result.getText());
                        int tempFileId = json.optInt("tempFileId", 0);
                        onUploadFinished(UPLOAD_TYPE_VIDEO, tempFileId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        uploadThread.start();
        return uploadThread;
    }

    /**
     * Starts one LoadImageStreamTask per non-empty path, all writing into the same params, and
     * joins them all. It then posts the images with fileType 0 and an empty videoFile.
     */
    private Thread uploadImageList(final ArrayList<String> imageList) {
        final RequestParams params = new RequestParams();
        Thread uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int index = 0;
                // A trailing entry equal to "1" is dropped before encoding; the removal applies to
                // the list object passed in, which is the activity's imageList.
                if (imageList.get(imageList.size() - 1).equals("1")) {
                    imageList.remove(imageList.size() - 1);
                }

                List<Thread> threadList = new ArrayList<Thread>();
                for (String s : imageList) {
                    if (!TextUtils.isEmpty(s)) {
                        threadList.add(startThread(new LoadImageStreamTask(s, params, index)));
                        // index counts only non-empty paths, so keys stay consecutive: paths a,
                        // "", b become imageFile_&_0 and imageFile_&_1.
                        index++;
                    }
                }
                // Every encoder must finish before the request is built; otherwise some image
                // streams would be missing from params.
                for (Thread thread : threadList) {
                    try {
                        thread.join();
                    } catch (InterruptedException e) {

                    }
                }

                if (params.get("imageFile") != null) {
                    params.put("PARAMS_CONNECT_TIMEOUT", 1000);
                }
                params.put("fileType", UPLOAD_TYPE_IMAGE_LIST);
                params.put("currentUserId", UserStateUtil.getInstace().getUserId());
                params.put("videoFile", "");
                ResponseResult result = DataAccessManager.getInstance().addShareFile(params);
                if (result.issuccess()) {
                    try {
                        JSONObject json = new JSONObject(result.getText());
                        int tempFileId = json.optInt("tempFileId", 0);
                        onUploadFinished(UPLOAD_TYPE_IMAGE_LIST, tempFileId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        uploadThread.start();
        return uploadThread;
    }

    /**
     * Called on the upload thread. The value is read after prepareToSubmitShare joins that thread,
     * and Thread.join makes this write visible to the joining thread.
     */
    private void onUploadFinished(int type, int fileId) {
        uploadFileId = fileId;
    }

    /**
     * Worker thread that turns one image into a size-limited JPEG stream and adds it to the shared
     * params under imageFile_&_index, with file name photo_index.jpg. If encoding failed, nothing
     * is added.
     */
    private class LoadImageStreamTask extends Thread {
        String image;
        RequestParams requestParams;
        int index;

        public LoadImageStreamTask(String image, RequestParams requestParams, int index) {
            this.image = image;
            this.requestParams = requestParams;
            this.index = index;
        }

        @Override
        public void run() {
            InputStream imageInputStream = loadImageStream(image);
            if (imageInputStream != null) {
                requestParams.put("imageFile_&_" + index, imageInputStream, "photo_" + index + ".jpg");
            }
        }
    }

    private void submitShare(int fileId) {
        // Checks in order: the network, then a nonzero file id for new media; forwarding needs no
        // file id. Each failure shows a toast and hides the loading tip set by
        // prepareToSubmitShare.
        if (!Utils.isHttpConnecting()) {
            Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
            hideLoadingTips();
        } else if (!"forwarding_pic_video".equals(getIntent().getStringExtra("type")) && fileId == 0) {
            Toast.makeText(this, "文件上传失败", Toast.LENGTH_SHORT).show();
            hideLoadingTips();
        } else {
            // 是否显示地址
            int showPosition = 0;
            // The position is shown only if the address text is neither of the two placeholder
            // labels and, as checked below, lifePosition is non-empty.
            if (!tvAddress.getText().equals("不显示位置") && !tvAddress.getText().equals("所在位置")) {
                showPosition = 1;
            }
            int userId = UserStateUtil.getInstace().getUserId();
            final String shareContent = content.getText().toString();
            double position = 0d;
            double address = 0d;
            if (TextUtils.isEmpty(lifePosition)) {
                lifePosition = "";
                showPosition = 0;
            } else {
                // lifePosition is split on the comma: "116.40,39.90" gives 116.40 as the first
                // value and 39.90 as the second, which the tasks receive as longitude and
                // latitude.
                String[] lp = lifePosition.split(",");
                position = Double.valueOf(lp[0]);
                address = Double.valueOf(lp[1]);
            }

            if ("forwarding_pic_video".equals(getIntent().getStringExtra("type"))) {
                // Privacy is passed as 0 on both paths.
                new SubmitShareForwardingTask(shareContent, lifePosition, lifeAddress, position, address, showPosition, 0, shareType, sourceId, currentLifeCircleId).execute();
            } else {
                new SubmitShareDirectTask(fileId, userId, shareContent, lifePosition, lifeAddress, position, address, showPosition, 0).execute();
            }
        }
    }

    /**
     * Shows the loading tip, then waits on a background thread for the latest upload, so the UI
     * thread never blocks on join. submitShare is posted back to the UI thread because it reads
     * views and shows toasts. If no upload is running, it submits immediately.
     */
    private void prepareToSubmitShare() {
        setLoadingTips("发布中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (uploadThread != null && uploadThread.isAlive()) {
                    try {
                        uploadThread.join();
                    } catch (InterruptedException e) {
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitShare(uploadFileId);
                    }
                });

            }
        }).start();
    }

    /**
     * 转发图片或视频分享
     */
    private class SubmitShareForwardingTask extends AsyncTask<RequestParams, Void, ResponseResult> {

        String content;
        String lifePosition;
        String lifeAddress;
        double longitude;
        double latitude;
        Integer showPosition;
        Integer privacy;
        Integer type;
        Integer sourceId;
        Integer currentLifeCircleId;

        public SubmitShareForwardingTask(String content, String lifePosition, String lifeAddress, double longitude, double latitude, Integer showPosition, Integer privacy, Integer type, Integer sourceId, Integer currentLifeCircleId) {
            this.content = content;
            this.lifePosition = lifePosition;
            this.lifeAddress = lifeAddress;
            this.longitude = longitude;
            this.latitude = latitude;
            this.showPosition = showPosition;
            this.privacy = privacy;
            this.type = type;
            this.sourceId = sourceId;
            this.currentLifeCircleId = currentLifeCircleId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingTips();
        }


        @Override
        protected ResponseResult doInBackground(RequestParams... params) {
            // Runs off the UI thread and sends the new text and location together with the
            // original share's type, source id and id.
            return DataAccessManager.getInstance().addForwardingLifeCircle(content, lifePosition, lifeAddress, longitude, latitude, showPosition, privacy, type, sourceId, currentLifeCircleId);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            if (result.issuccess()) {
                EventBus.getDefault().post("push_life_circle_v3_2_ok");
                setSubmitData(result.getText());
                finish();
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    /**
     * 新增正常图片或视频分享
     */
    private class SubmitShareDirectTask extends AsyncTask<RequestParams, Void, ResponseResult> {
        int tempFileId;
        int currentUserId;
        String content;
        String lifePosition;
        String lifeAddress;
        double longitude;
        double latitude;
        int showPosition;
        int privacy;

        public SubmitShareDirectTask(int tempFileId, int currentUserId, String content, String lifePosition, String lifeAddress, double longitude, double latitude, int showPosition, int privacy) {
            this.tempFileId = tempFileId;
            this.currentUserId = currentUserId;
            this.content = content;
            this.lifePosition = lifePosition;
            this.lifeAddress = lifeAddress;
            this.longitude = longitude;
            this.latitude = latitude;
            this.showPosition = showPosition;
            this.privacy = privacy;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingTips();
        }


        @Override
        protected ResponseResult doInBackground(RequestParams... params) {

            // Sends the temporary file id returned by the earlier upload, along with the user id,
            // text and location.
            return DataAccessManager.getInstance().addLifeCircle_v3(tempFileId, currentUserId, content, lifePosition, lifeAddress, longitude, latitude, showPosition, privacy);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            // Handles success and failure the same way as the forwarding task.
            if (result.issuccess()) {
                EventBus.getDefault().post("push_life_circle_v3_2_ok");
                setSubmitData(result.getText());
                finish();
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    /**
     * Reads scorePerTime from the reply: a positive value shows MyToast with that score, otherwise
     * a plain success toast appears. Unparsable JSON is printed and shows no toast, though both
     * callers still finish.
     */
    public void setSubmitData(String result) {
        int scorePerTime = 0;
        try {
            JSONObject json = new JSONObject(result);
            scorePerTime = json.optInt("scorePerTime");
            if (scorePerTime > 0) {
                new MyToast(this, scorePerTime, "发布成功");
            } else {
                Utils.showShortToast("发布成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
