/*
 * Screen for forwarding an existing life-circle share: it reads a ShareDetails object from the
 * launching intent and shows the source author and text, plus a preview (image count and first
 * image, or video cover). Tapping the location row opens NearlyPOISearchActivity, whose result
 * fills lifePosition and lifeAddress. The menu's complete item hides the keyboard and starts
 * SubmitShareForwardingTask, which sends the request off the UI thread. On success the task posts
 * an EventBus event, shows a toast and closes the screen. Back and the home button both ask for
 * confirmation through the exit dialog.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import cn.com.peltetix.wejoy.utils.FaceConversionUtil;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.MyToast;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.ImageList;
import cn.com.peltetix.wejoy.vo.ShareDetails;
import cn.com.peltetix.wejoy.vo.ShareDetailsHeader;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：转发页面
 */
public class SharePushForwardingActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    /** 发表未保存提示的dialog */
    private Dialog dialogExit;
    /** 退出提示语 */
    private TextView tvExitContent;
    /**
     * Buttons of the exit dialog; showExitDialog looks them up again each time it builds a new
     * dialog.
     */
    private Button btnSure, btnOut;

    /**
     * Request code sent with the location picker and checked in onActivityResult to tell its
     * result apart.
     */
    public static final int REQUEST_LOCATION = 1000;
    /**
     * lifePosition is split on a comma in submitForwardingShare, first part as longitude and
     * second as latitude; an empty value means no location was picked.
     */
    private String lifePosition = "", lifeAddress = "";
    @Bind(R.id.layout_show_address) LinearLayout location;// 是否显示地址的layout
    @Bind(R.id.content) EditText content;// 输入框
    @Bind(R.id.tv_address) TextView tvAddress;// 所在位置地址

    /***
     * 分享参数：
     * type://类型(1：视频；0：图片)
     * sourceId:转发的生活圈文ID
     * currentLifeCircleId//被转发的生活圈id
     */
    private int shareType, sourceId, currentLifeCircleId;
    @Bind(R.id.llMain) LinearLayout llMain;
    @Bind(R.id.llContent) LinearLayout llContent;
    @Bind(R.id.tvContent) TextView tvContent;
    @Bind(R.id.player) TextureVideoView videoView;
    @Bind(R.id.ivFace) ImageView ivFace;
    @Bind(R.id.ivStartPlay2) ImageView ivStartPlay2;
    private String videoFace, videoPath;
    private boolean hasVoice = true;
    @Bind(R.id.tvPicNum) TextView tvPicNum;
    @Bind(R.id.ivVoice) ImageView ivVoice;

    /**
     * Placeholder only; initView replaces it with the intent's extra before anything reads it.
     */
    private ShareDetails shareDetails = new ShareDetails();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_push);
        initActionBar("发分享");
        // Must come after setContentView and before initView, which uses the bound fields right
        // away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or foreign result leaves any earlier location and address unchanged.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK) {
            lifePosition = data.getStringExtra("location");
            lifeAddress = data.getStringExtra("address");
            tvAddress.setText(lifeAddress);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the location row registers this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.layout_show_address:// 所在位置控制
                Intent intent = new Intent(this, NearlyPOISearchActivity.class);
                startActivityForResult(intent, REQUEST_LOCATION);
                overridePendingTransition(R.anim.ani_right_in,R.anim.hold);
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
        // Only the home item reports the event as consumed; the complete item submits but still
        // returns false.
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            showExitDialog();
            result = true;
        } else if (item.getItemId() == R.id.menu_circle_complete) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(content.getWindowToken(), 0);// 收起键盘
            submitForwardingShare();
        }
        return result;
    }

    /**
     * 初始化，设置监听
     */
    private void initView() {
        location.setOnClickListener(this);
        // The launching intent must carry this extra with non-null ext data, since every following
        // line dereferences it. It also has to be set before setSouceContent, which reads
        // shareDetails itself.
        shareDetails = (ShareDetails) getIntent().getSerializableExtra("shareDetails");
        ShareDetailsHeader header = shareDetails.getExtData();
        setSouceContent(header, tvContent);
        shareType = shareDetails.getExtData().getType();
        currentLifeCircleId = shareDetails.getExtData().getId();
        // Forwarding a forward points back at the original. For example, an item with id 42 and
        // sourceId 7 gives sourceId 7 and currentLifeCircleId 42; an item with no sourceId or 0
        // gives sourceId 42.
        if (shareDetails.getExtData().getSourceId() != null && shareDetails.getExtData().getSourceId() > 0) {
            sourceId = shareDetails.getExtData().getSourceId();
        } else {
            sourceId = shareDetails.getExtData().getId();
        }

        // 根据type判断是图片还是视频
        if (shareType == 0) {//图片
            showPicForwardding();
        } else if (shareType == 1) {// 视频
            // The video's cover and URL both come from the first entry, so the image list must not
            // be empty.
            videoFace = ((ImageList) shareDetails.getExtData().getImageList().get(0)).getImageThumbUrl();// 视频封面
            videoPath = ((ImageList) shareDetails.getExtData().getImageList().get(0)).getVideoUrl();// 视频路径
            tvContent.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displaySquareImage(videoFace, ivFace);
            showVedioViewForwardding();
        }
    }

    /**
     * 图片转发
     */
    private void showPicForwardding() {
        videoView.setVisibility(View.GONE);
        ivStartPlay2.setVisibility(View.GONE);
        ivVoice.setVisibility(View.GONE);

        tvPicNum.setVisibility(View.VISIBLE);
        // Shows how many images the shared item holds, while the first image fills ivFace cropped
        // to its bounds.
        tvPicNum.setText(shareDetails.getExtData().getImageList().size() + "");
        ivFace.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtil.getInstance().displayBigImage(((ImageList) shareDetails.getExtData().getImageList().get(0)).getImageUrl(), ivFace);
    }

    /**
     * 视频转发
     */
    private void showVedioViewForwardding() {
        tvPicNum.setVisibility(View.GONE);
        ivVoice.setVisibility(View.GONE);
        // 默认显示图片
        ImageLoaderUtil.getInstance().displayBigImage(videoFace, ivFace);
    }

    /**
     * Parses the server text as JSON. A positive scorePerTime shows a MyToast carrying the points
     * earned; otherwise a plain success toast appears. Text that is not valid JSON only prints the
     * stack trace, so no toast appears at all.
     */
    public void setSubmitData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int scorePerTime = object.optInt("scorePerTime");
            if (scorePerTime > 0) {
                new MyToast(SharePushForwardingActivity.this, scorePerTime, "转发成功");
            } else {
                Utils.showShortToast("转发成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 转发分享
     */
    private void submitForwardingShare() {
        // Without a connection the method toasts and returns before any task is created;
        // hideLoadingTips is called even though no loading tip was shown yet.
        if (!Utils.isHttpConnecting()) {
            Toast.makeText(SharePushForwardingActivity.this, "没有网络", Toast.LENGTH_SHORT).show();
            hideLoadingTips();
            return;
        }

        Integer showPosition = 0;// 是否公开位置 0:不公开 1:公开
        // The two placeholder labels mean no real address was chosen, so the position stays
        // private.
        if (tvAddress.getText().equals("不显示位置") || tvAddress.getText().equals("所在位置")) {
            showPosition = 0;
        } else {
            showPosition = 1;
        }
        String contentStr = content.getText().toString();// 内容
        double longitude = 0, latitude = 0;// 经度、维度
        // For example, "116.4,39.9" gives longitude 116.4 and latitude 39.9. A string without a
        // comma would throw on the second index.
        if (!TextUtils.isEmpty(lifePosition)) {
            String[] strParams = lifePosition.split(",");
            longitude = Double.valueOf(strParams[0]).doubleValue();// 经度
            latitude = Double.valueOf(strParams[1]).doubleValue();// 维度
        } else {
            // With no coordinates, both are sent as 0 and showPosition is forced to 0, whatever
            // the address label says.
            lifePosition = "";
            showPosition = 0;
        }

        // Privacy is always sent as 0 from this screen.
        SubmitShareForwardingTask task = new SubmitShareForwardingTask(contentStr, lifePosition, lifeAddress, longitude, latitude, showPosition, 0, shareType, sourceId, currentLifeCircleId);
        task.execute();
    }

    /**
     * Holds a snapshot of the values captured at submit time, so later edits on the screen do not
     * change a request already under way.
     */
    private class SubmitShareForwardingTask extends AsyncTask<RequestParams, Void, ResponseResult> {

        String content;
        String lifeAddress;
        String lifePosition;
        double longitude;
        double latitude;
        Integer showPosition, privacy, type, sourceId, currentLifeCircleId;

        /**
         * content 转发内容（可为空）
         * lifeAddress 详细地址
         * lifePosition 经纬度
         * longitude 经度
         * latitude 纬度
         * showPosition 是否显示位置
         * privacy 是否公开
         * type 1：视频；0：图片
         * sourceId 转发ID
         * currentLifeCircleId 转发的原生活圈id
         */
        public SubmitShareForwardingTask(String content, String lifePosition, String lifeAddress, double longitude, double latitude, Integer showPosition, Integer privacy, Integer type, Integer sourceId, Integer currentLifeCircleId) {
            this.content = content;
            this.lifeAddress = lifeAddress;
            this.lifePosition = lifePosition;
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
            // Runs on the UI thread before the background call, so the loading tip appears before
            // the request starts.
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(RequestParams... params) {
            // Runs on a worker thread; the RequestParams varargs are ignored and only the captured
            // fields are sent.
            return DataAccessManager.getInstance().addForwardingLifeCircle(content, lifePosition, lifeAddress, longitude, latitude, showPosition, privacy, type, sourceId, currentLifeCircleId);
        }

        @Override
        protected void onPostExecute(ResponseResult results) {
            // The loading tip is hidden on both outcomes. Success broadcasts the event string to
            // EventBus subscribers, then toasts and closes; failure shows the server message and
            // keeps the screen open for another attempt.
            hideLoadingTips();
            if (results.issuccess()) {
                EventBus.getDefault().post("push_life_circle_v3_2_ok");
                setSubmitData(results.getText());
                finish();
            } else {
                Utils.showShortToast(results.getMsg());
            }
        }
    }

    /**
     * 返回键弹出退出提示
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        // 提醒对话框
        dialogExit = new Dialog(SharePushForwardingActivity.this, R.style.WhiteDialog);
        dialogExit.setContentView(R.layout.dialog_logout);
        tvExitContent = (TextView) dialogExit.findViewById(R.id.textView_dialog_content);
        btnSure = (Button) dialogExit.findViewById(R.id.button_dialog_logout_sure);
        btnOut = (Button) dialogExit.findViewById(R.id.button_dialog_logout_cancle);
        btnSure.setText("确定");
        btnOut.setText("取消");
        btnOut.setTextColor(Color.parseColor("#3598E6"));
        tvExitContent.setText("退出这次编辑？");
        // 确定单击事件
        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The result is set before finish so that the caller receives RESULT_OK when the
                // user confirms leaving.
                setResult(Activity.RESULT_OK);
                dialogExit.dismiss();
                finish();
            }
        });
        // 取消单击事件
        btnOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show(); // 显示提醒对话框
    }

    /**
     * 设置转发内容
     *
     * @param header
     * @param tvdesContent
     */
    public void setSouceContent(ShareDetailsHeader header, TextView tvdesContent) {
        // Picks the name to show: the source author's full name when present, otherwise the item's
        // own author. For a first-hand item (no positive sourceId) the item's own content is
        // shown, otherwise the source content. FaceConversionUtil turns the text into a
        // SpannableString. When that text is empty, "@name" plus the no-content string is shown;
        // otherwise the highlighted "@name" is followed by the converted content. In both cases
        // the "@name" term is highlighted through Utils.matcherSearchTitle.
        boolean isEmpty = StringHelper.isEmpty(header.getSourceFullname());
        String sourceFullName = isEmpty ? header.getFullname() : header.getSourceFullname();
        SpannableString content;
        if (shareDetails.getExtData().getSourceId() == null || shareDetails.getExtData().getSourceId() <= 0) {
            // 单次转发
            isEmpty = StringHelper.isEmpty(header.getContent());
            content = FaceConversionUtil.getInstace().getExpressionString(SharePushForwardingActivity.this, header.getContent());
        } else {
            isEmpty = StringHelper.isEmpty(header.getSourceContent());
            content = FaceConversionUtil.getInstace().getExpressionString(SharePushForwardingActivity.this, header.getSourceContent());
        }
        if (isEmpty) {
            String sourceText = "@" + sourceFullName + getResources().getString(R.string.share_content_no);
            tvdesContent.setText(Utils.matcherSearchTitle(Color.parseColor("#017cb5"), sourceText, new String[]{"@" + sourceFullName}));
        } else {
            tvdesContent.setText(new SpannableStringBuilder(Utils.matcherSearchTitle(Color.parseColor("#017cb5"), "@" + sourceFullName, new String[]{"@" + sourceFullName})).append(content));
        }
    }
}
