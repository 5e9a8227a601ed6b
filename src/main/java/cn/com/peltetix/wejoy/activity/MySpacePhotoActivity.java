/*
 * Shows one user's profile header and photo album in a pull-to-refresh list, and lets the viewer
 * upload photos and record, replace or delete a voice introduction. onCreate reads the target user
 * id from the launching intent, builds the header and adapter, then starts GetUserDetailTask; its
 * result is kept in mUserDetail and pushed to both adapter and header by showDetail. Photo and
 * audio uploads each run in their own AsyncTask: a successful photo upload fetches the detail
 * again, while audio success rewrites mAudioPath and mAudioSecond, the values the audio icon later
 * opens with.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AlbumListAdapter;
import cn.com.peltetix.wejoy.adapter.MySpacePhotoAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.Constants;
import cn.com.peltetix.wejoy.utils.DateHelper;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomLinearLayout;
import cn.com.peltetix.wejoy.view.MySpacePhotoHeaderLayout;
import cn.com.peltetix.wejoy.view.pulltorefresh.PullToRefreshListView;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;
import cn.com.peltetix.wejoy.vo.UserSpace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class MySpacePhotoActivity extends BaseSwipeBackActivity implements View.OnClickListener, AlbumListAdapter.AlbumItemOnClickListener, CustomLinearLayout.UserAudioTalkListener {

    private PullToRefreshListView listView;
    private MySpacePhotoAdapter adapter;
    private MySpacePhotoHeaderLayout spacePhotoHeaderLayout;
    public static final int REQUEST_EDIT_SIGN = 10008;
    public static final int REQUEST_EDIT_DETAIL = 10009;
    private UserSpace userSpace;
    /**
     * Stays 0 unless initData finds a positive id; read by findView for the header's own-user
     * check and by every GetUserDetailTask.
     */
    private Integer mUserId = 0;
    private UserDetailInfo mUserDetail;
    /**
     * Reset to 0 by onUploadPhotoDialog; onActivityResult resizes and uploads a picked image only
     * while it is 0.
     */
    private int mTakePhotoType = 0;
    /**
     * The camera writes its full-size capture here through EXTRA_OUTPUT, so each new photo
     * overwrites the last one at the same path.
     */
    private File tempFile = new File(Constants.APP_PATH, "temp.jpg");//拍照生成的图片
    /**
     * Null until an audio upload succeeds in this activity, and "" after a delete succeeds; paired
     * with mAudioSecond.
     */
    private String mAudioPath;
    private int mAudioSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_my_space_photo);
        // Order matters: initData must set mUserId before findView builds the header, and getData
        // must come after findView because the task's onPostExecute uses listView and adapter.
        initActionBar("个人相册");
        initData();
        findView();
        getData();
    }

    /**
     * The user id is set only when the "jsonData" extra parses to a UserSpace with a positive user
     * id; otherwise mUserId stays 0, which the server reads as the signed-in user.
     */
    private void initData() {
        String jsonData = getIntent().getStringExtra("jsonData");
        if (jsonData != null) {
            userSpace = JsonUtil.parseObject(jsonData, UserSpace.class);
            if (userSpace.getUserId() > 0) {
                mUserId = userSpace.getUserId();
            }

        }

    }

    private void findView() {
        listView = (PullToRefreshListView) findViewById(R.id.listViewData);
        // Only the pull-down gesture is enabled, and it simply re-runs the detail fetch.
        listView.setMode(PullToRefreshListView.Mode.PULL_FROM_START);
        spacePhotoHeaderLayout = new MySpacePhotoHeaderLayout(this, UserStateUtil.isUser(mUserId));
        listView.setHeaderView(spacePhotoHeaderLayout);
        adapter = new MySpacePhotoAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                new GetUserDetailTask().execute();
            }
        });
    }

    /**
     * Needs a non-null mUserDetail with a photo list, so it is only called after a successful
     * fetch.
     */
    private void showDetail() {
        adapter.setUserInfo(mUserDetail);
        // The album's add-button placeholder is kept out of the photo list, so its size is the count.
        spacePhotoHeaderLayout.setUserInfo(mUserDetail, mUserDetail.getUserPhotoList().size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_share:
                //我的分享
                if (mUserDetail != null) {
                    GoActivityHelper.goToMyShareActivity(this, mUserDetail.getUserInfo().getId(), mUserDetail.getUserInfo().getFullname());
                }
                break;
            case R.id.user_audio_talk_icon:
                // mAudioPath is null until an upload succeeds here, which is why it goes through
                // formatNullValue before reaching the audio view.
                showAudioView(StringHelper.formatNullValue(mAudioPath, ""), mAudioSecond, false);
                break;
        }
    }

    private void showAudioView(String url, int second, boolean isEdit) {
        CustomLinearLayout.showUserAudioTalk(this, url, second, isEdit, this);
    }

    @Override
    public void onClickAlbumItem(Integer userId, int postion) {
        if (mUserDetail != null) {
            // The whole photo list travels as JSON so the photo screen can page through it
            // starting at postion.
            String data  = JsonUtil.toJSONString(mUserDetail.getUserPhotoList());
            GoActivityHelper.goToPhotoActivity(this, null, userId, mUserDetail.getUserInfo().getFullname(), postion, data);
        }
    }

    @Override
    public void onUploadPhotoDialog() {
        mTakePhotoType = 0;
        showPhotoDialog("上传照片");
    }

    private void showPhotoDialog(String title) {
        // Camera uses request 1005 and gallery uses 1006; both results come back to
        // onActivityResult.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setPositiveButton("拍照", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //设置系统相机拍照后的输出路径
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera saves to tempFile instead of returning a thumbnail
                // in the result intent, so the 1005 branch reads the file and never touches data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                startActivityForResult(intent, 1005);
            }
        }).setNegativeButton("相册", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1006);
            }
        }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If mTakePhotoType is not 0, a 1005 or 1006 result lands here and does nothing else,
        // since the later branches are skipped.
        if ((requestCode == 1005 || requestCode == 1006) && resultCode == RESULT_OK) {
            String path;
            if (requestCode == 1005) {
                Uri uri = Uri.fromFile(tempFile);
                path = tempFile.getAbsolutePath();
            } else {
                // A gallery pick returns a content URI, which getRealFilePath turns into a file
                // path for resizeBitmap.
                Uri uri = data.getData();
                path = PicUtill.getRealFilePath(this, uri);
            }
            // Bounds handed to resizeBitmap before compression; an image is loaded against 720 by
            // 1080.
            int desWidth = 720;
            int desHeight = 1080;
            // 加载按照固定大小加载图片到内存
            if (mTakePhotoType == 0) {
                Bitmap image = PicUtill.resizeBitmap(path, desWidth, desHeight);
                // 压缩图片
                Bitmap temp = PicUtill.compressImage(image);
                uploadPhoto(temp, "photo");
            }

        } else if (2000 == requestCode && resultCode == RESULT_OK) {
            // Request 2000 edits the cached mUserDetail in place, with birth parsed as yyyy-MM-dd,
            // and makes no server call.
            String birth = data.getStringExtra("birth");
            String desc = data.getStringExtra("desc");
            String fullname = data.getStringExtra("fullname");
            mUserDetail.getUserInfo().setFullname(fullname);
            mUserDetail.getUserInfo().setShortDesc(desc);
            mUserDetail.getUserInfo().setBirth(DateHelper.toDate(birth, "yyyy-MM-dd"));
        } else if ((1000 == requestCode || 1100 == requestCode) && resultCode == RESULT_OK) {
            getData();
        } else if (resultCode == RESULT_OK) {
            getData();
        }
    }

    /**
     * 上传照片
     * @param bt
     * @param type
     */
    public void uploadPhoto(Bitmap bt, String type) {
        RequestParams params = new RequestParams();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bt.compress(Bitmap.CompressFormat.JPEG, 100, output);
        params.put("type", type);
        params.put("imageFile", new ByteArrayInputStream(output.toByteArray()), "photo.jpg");
        new UploadPhotoTask(type).execute(params);
    }

    public void getData() {
        new GetUserDetailTask().execute();
    }

    /**
     * Shared by onCreate, pull-to-refresh and onActivityResult; each run replaces mUserDetail on
     * success.
     */
    class GetUserDetailTask extends AsyncTask<String, Void, ResponseResult> {

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().getUserDetail(mUserId);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Called before the success check so the pull header is released whether the fetch
            // worked or failed.
            listView.onRefreshComplete();

            if (result.issuccess()) {
                mUserDetail = (UserDetailInfo) result.getObj();
                showDetail();
            } else {
                Utils.showShortToast(result.getMsg());
            }

        }
    }

    class UploadPhotoTask extends AsyncTask<RequestParams, Void, ResponseResult> {
        /**
         * Kept for onPostExecute, which reloads only for photo uploads.
         */
        private String type;

        public UploadPhotoTask(String type) {
            this.type = type;
        }

        @Override
        protected ResponseResult doInBackground(RequestParams... params) {
            return DataAccessManager.getInstance().uploadPhoto(params[0]);
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            Utils.showShortToast(result.getMsg());
            if (result.issuccess()) {
                UserStateUtil.getInstace().setRefreshUserFragment();
                // Case-insensitive match; uploadPhoto is only called here with "photo", so every
                // successful upload in this activity reloads the album.
                if ("photo".equalsIgnoreCase(type)) {
                    getData();
                }
            }
        }
    }

    @Override
    public void onFinish(CustomLinearLayout.AudioType type, String filePath, int second) {
        if (type == CustomLinearLayout.AudioType.UPDATE) {
            showAudioView(filePath, second, true);
        } else if (type == CustomLinearLayout.AudioType.RETALK) {
            showAudioView("", 0, false);
        } else if (type == CustomLinearLayout.AudioType.FINISH) {
            new UploadAudioTask(filePath, second).execute();
        } else if (type == CustomLinearLayout.AudioType.DELETE) {
            new DeleteAudioTask().execute();
        }
    }

    /**
     * Sends the recording as "audioFile" with extension amr and its length in seconds; the local
     * path and length change only after the server reports success.
     */
    class UploadAudioTask extends AsyncTask<Void, Void, ResponseResult> {
        String filePath;
        int second;

        public UploadAudioTask(String filePath, int second) {
            this.filePath = filePath;
            this.second = second;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            RequestParams requestParams = new RequestParams();
            File audioFile = new File(filePath);
            // The File is built inside doInBackground, so filePath is only resolved off the UI
            // thread.
            requestParams.put("audioFile", audioFile);
            requestParams.put("audioFileExt", "amr");
            requestParams.put("audioLong", Integer.valueOf(second));
            return DataAccessManager.getInstance().uploadUserAudio(requestParams);
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            Utils.showShortToast(result.getMsg());
            if (result.issuccess()) {
                mAudioPath = filePath;
                mAudioSecond = second;
                UserStateUtil.getInstace().setRefreshUserFragment();
            }
        }
    }

    /**
     * On success it resets the audio to "" and 0, the same values RETALK uses to open an empty
     * audio view.
     */
    class DeleteAudioTask extends AsyncTask<Void, Void, ResponseResult> {

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().deleteUserAudio();
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            Utils.showShortToast(result.getMsg());
            if (result.issuccess()) {
                mAudioPath = "";
                mAudioSecond = 0;
                UserStateUtil.getInstace().setRefreshUserFragment();
            }
        }
    }
}
