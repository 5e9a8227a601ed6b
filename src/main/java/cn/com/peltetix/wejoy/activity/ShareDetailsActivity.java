/*
 * Shows one life-circle share with its paged comment list, and lets the user like it, comment or
 * reply, forward, report or delete it. onCreate binds the views, reads lifeCircleId from the
 * intent and starts a first refresh. Each server call runs in its own AsyncTask, whose
 * onPostExecute updates the shared fields (shareDetails, headerData, commentDetailsList, page
 * counters) and the counters bar on the UI thread. Paging comes from pull-to-refresh and from a
 * scroll listener, both through getRefreshShareDetailsData. Changes other screens listen for are
 * posted on EventBus, and string events received from EventBus either close the page or request
 * the forwarding reward.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.ShareDetailsAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.MyToast;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.view.PromptDialog;
import cn.com.peltetix.wejoy.vo.AppShare;
import cn.com.peltetix.wejoy.vo.CommentDetails;
import cn.com.peltetix.wejoy.vo.EventShareDetailsForwardingCommentPraiseOk;
import cn.com.peltetix.wejoy.vo.ReviewParams;
import cn.com.peltetix.wejoy.vo.ShareDetails;
import cn.com.peltetix.wejoy.vo.ShareDetailsHeader;

import com.evnotor.wejoy.wxapi.AppShareUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享详情
 */

public class ShareDetailsActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener,ShareDetailsAdapter.OnShareDetailsItemClickListener{

    /**
     * These two are not bound by ButterKnife; initView and initRecycleView look them up with
     * findViewById.
     */
    RecyclerView shareDetailsRecycleView;
    CustomSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.ivLikeAnimation)
    ImageView ivLikeAnimation;
    @Bind(R.id.ivPraiseShareDetails)
    ImageView ivPraiseShareDetails;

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
    @Bind(R.id.rlPublicteLayout)
    RelativeLayout rlPublicLayout;
    @Bind(R.id.btnSend)
    Button btnSend;
    @Bind(R.id.et)
    EditText et;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The page number the latest ShareDetailsAsyncTask was built with: 1 on refresh, mPageNo + 1
     * on load-more.
     */
    private int pageNo = 1;
    private int mPageNo = 1; //服务器返回的pageNo，属于服务器管理的
    private ShareDetailsAdapter shareDetailsAdapter;
    /**是否正在加载*/
    boolean isLoadingMore = false;
    /**是否有下一页数据*/
    private boolean haveNextPage;
    //传递过来的生活圈id
    private int lifeCircleId;
    /**
     * Each successful load replaces this whole object. Forwarding, the reward request and comment
     * counting read its extData and totalCounts.
     */
    private ShareDetails shareDetails = new ShareDetails();
    /**评论详情*/
    private List<CommentDetails> commentDetailsList = new ArrayList<CommentDetails>();

    /**
     * 删除分享的提示信息框
     */
    private Dialog deleteShareDetailsDialog;
    /**
     * 转发的选择框
     */
    private Dialog forwardingDialog;

    /**
     * Views of the delete dialog, looked up again each time showDeleteShareDetailsDialog builds
     * the dialog.
     */
    private TextView tvContent;
    private Button btnOut;
    private Button btnSure;

    //被点击评论的id,用于回复评论
    private int replyId;

    //表头的数据
    ShareDetailsHeader headerData = new ShareDetailsHeader();
    /**
     * The PromptDialog fragment used for reports; each menu tap replaces it.
     */
    private PromptDialog ReportDialog;
    private AppShareUtil shareUtils;
    /**
     * One instance is reused by every third-party share. Each successful
     * ShareToWeixinFriendsAyncTask sets all five of its fields before sending.
     */
    private AppShare appShare = new AppShare();
    /**
     * Author id of the share, taken from the latest successful load's extData. It stays 0 until
     * then, and it decides whether the menu opens the delete or the report dialog.
     */
    private int sharedUserId;
    /**
     * Fetched in initView. showSoftKeyboard and hideSoftKeyboard use it, so initView must run
     * before either of them.
     */
    private InputMethodManager imm;

    /**
     * The views must be bound and the adapter built before the first load's onPostExecute writes
     * to them. lifeCircleId is read from the intent before the first task is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_details);
        initActionBar("分享详情");

        ButterKnife.bind(this);
        initView();
        getIntentData();
        getRefreshShareDetailsData(true);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses any playing video in the list whenever the activity stops.
        stopVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // this activity and keep calling onEventMainThread after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves the four ids that the binder wires with listeners, and it dispatches on
     * view.getId().
     */
    @OnClick({R.id.btnSend,R.id.llShareShare,R.id.llShareComment,R.id.llShareLike})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnSend:
                submitReplayOrComment();
                break;
            case R.id.llShareShare:
                // The video is stopped before the forwarding dialog opens.
                stopVideo();
                showForwardingDialog();
                break;
            case R.id.llShareComment:
                // Zero marks a plain comment. SubmitCommentOrReplyData sends replyId as it stands,
                // so resetting it here keeps the next send from going out as a reply to a comment
                // tapped earlier.
                replyId = 0;
                rlPublicLayout.setVisibility(View.VISIBLE);
                showSoftKeyboard();
                break;
            case R.id.llShareLike:
                //点赞
                UserLikeAsyncTask userLikeAsyncTask = new UserLikeAsyncTask(0,headerData);
                userLikeAsyncTask.execute();
                break;
        }
    }


    /**评论点击事件*/
    @Override
    public void onItemClick(View view, int position, CommentDetails commentDetails) {
        // Later sends keep replying to this comment until another one is tapped or the plain
        // comment button resets replyId.
        replyId = commentDetails.getId();
        rlPublicLayout.setVisibility(View.VISIBLE);
        showSoftKeyboard();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and replaces the adapter's list.
        getRefreshShareDetailsData(true);
    }

    /**
     * Called only from the scroll listener, which has already set isLoadingMore, so a second
     * load-more cannot start until this one returns.
     */
    public void onLoadMore() {
        getRefreshShareDetailsData(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_onebutton, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menu_option1 = menu.findItem(R.id.menu_option1);
        // The title is cleared and an icon is shown instead. What a tap does depends on who posted
        // the share (see onOptionsItemSelected).
        menu_option1.setTitle("");
        menu_option1.setIcon(R.drawable.detail_more);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than home counts as the more menu. The share's author gets the delete
        // dialog and everyone else the report dialog.
        if(item.getItemId()==android.R.id.home){
            finish();
        }else{
            if(sharedUserId== UserStateUtil.getInstace().getUserId()){
                showDeleteShareDetailsDialog();
            }else{
                showReportDialog();
            }
        }
        return true;
    }


    private void getIntentData() {
        // Defaults to 0 when the extra is absent, and that value is then used as the share id in
        // the list, delete, comment and report requests.
        lifeCircleId = getIntent().getIntExtra("lifeCircleId",0);
    }

    private void initView() {
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        swipeRefreshLayout = (CustomSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);

        initRecycleView();
    }

    private void initRecycleView() {
        shareDetailsRecycleView = (RecyclerView) findViewById(R.id.recyclerViewWithHeader);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shareDetailsRecycleView.setHasFixedSize(true);
        shareDetailsRecycleView.setLayoutManager(linearLayoutManager);

        shareDetailsAdapter = new ShareDetailsAdapter(this);
        shareDetailsRecycleView.setAdapter(shareDetailsAdapter);
        shareDetailsAdapter.setOnShareDetailsItemClickListener(this);

        // Starts a load-more when the scroll state changes with the last item visible. The last
        // movement must have been toward the end of the list, no load may be running, and the
        // server must have reported another page.
        shareDetailsRecycleView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    boolean fingerDown = false;
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Example: with 21 items (positions 0 to 20), a last visible position of
                        // 20 meets lastVisibleItem >= totalItemCount - 1 and allows a load.
                        int lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();
                        int totalItemCount = linearLayoutManager.getItemCount();
                        if ((lastVisibleItem >= totalItemCount - 1)
                                && (fingerDown) && (!isLoadingMore) && haveNextPage) {
                            // Set before onLoadMore so that further state changes during the same
                            // request are ignored. ShareDetailsAsyncTask.onPostExecute clears it
                            // whether or not the request succeeded.
                            isLoadingMore = true;
                            onLoadMore();
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // This records scroll direction, not touch. It is true after the latest
                        // scroll moved toward the end of the list (dy > 0) and false after any
                        // scroll back or a zero scroll.
                        fingerDown = dy > 0;
                    }
                });
    }


    /**
     * 获取分享详情数据
     */
    public void getRefreshShareDetailsData(boolean refresh) {
        // Creates a new task for every call, because an AsyncTask can be executed only once.
        ShareDetailsAsyncTask shareDetailsAsyncTask = new ShareDetailsAsyncTask(refresh);
        shareDetailsAsyncTask.execute();
    }

    /**
     * Loads one page of the share and its comments. On success it stores the server's page number
     * and next-page flag, then passes the data to setDetailsData, where the refresh flag chooses
     * between replacing and appending.
     */
    public class ShareDetailsAsyncTask extends
            AsyncTask<String, Void, ResponseResult> {

        private boolean refresh;
        private int requestPageNo;

        public ShareDetailsAsyncTask(boolean refresh) {
            this.refresh = refresh;
            // pageNo is an activity field. It is written here on the UI thread and copied into
            // this task, so the value set when the task is created is the one sent.
            if (refresh) { //最上面，刷新
                pageNo = 1;
            } else { // 最下面加载更多  必须新的pageNo
                pageNo = mPageNo + 1;
            }
            requestPageNo = pageNo;
        }


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected ResponseResult doInBackground(String... params) {

            // Reads lifeCircleId from the activity when the task runs, but takes the page from
            // requestPageNo, which the constructor fixed.
            return DataAccessManager.getInstance().getLifeCircleDetails(lifeCircleId, requestPageNo);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // The refresh spinner and the load-more guard are both reset before the result is
            // checked, so a failed request does not block later loading.
            swipeRefreshLayout.setRefreshing(false);
            isLoadingMore = false;
            // A failed load, on the first page or a later one, shows the server message and closes
            // the activity.
            if (result.issuccess()) {
                shareDetails = JsonUtil.parseObject(result.getText(), ShareDetails.class);
                // Example: a refresh that returns pageNo 1 makes the next load-more ask for page
                // 2. If that returns 2, the following load-more asks for page 3.
                mPageNo = shareDetails.getPageNo();
                haveNextPage = shareDetails.isHaveNextPage();
                setDetailsData(shareDetails, refresh);
                // Read after setDetailsData, so it comes from the same response that set the
                // header.
                sharedUserId = shareDetails.getExtData().getUserId();
            } else {
                Utils.showShortToast(result.getMsg());
                finish();
            }
            hideLoadingTips();
        }

    }

    /**
     * 删除分享详情
     */
    private void showDeleteShareDetailsDialog(){
        // A new Dialog is built on each menu tap. It reuses the logout layout and only changes its
        // texts and the cancel button's color.
        this.deleteShareDetailsDialog = new Dialog(this,R.style.WhiteDialog);
        this.deleteShareDetailsDialog.setContentView(R.layout.dialog_logout);

        tvContent = (TextView)deleteShareDetailsDialog.findViewById(R.id.textView_dialog_content);
        btnSure = (Button)deleteShareDetailsDialog.findViewById(R.id.button_dialog_logout_sure);
        btnOut =(Button)deleteShareDetailsDialog.findViewById(R.id.button_dialog_logout_cancle);
        btnSure.setText("确定");
        btnOut.setText("取消");
        btnOut.setTextColor(Color.parseColor("#3598E6"));
        tvContent.setText("删除");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes as soon as the delete request starts. The activity finishes
                // only if the server reports success.
                DeleteShareDetailsAsyncTask deleteShareDetailsAsyncTask = new DeleteShareDetailsAsyncTask();
                deleteShareDetailsAsyncTask.execute();
                deleteShareDetailsDialog.dismiss();
            }
        });

        btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteShareDetailsDialog.dismiss();
            }
        });
        this.deleteShareDetailsDialog.show();
    }


    public class DeleteShareDetailsAsyncTask extends AsyncTask<Void, Void, ResponseResult> {

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().deleteLifeCircle(lifeCircleId);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            if(responseResult.issuccess()){
                // Posted only after a successful delete, with type 6 and this share's id, before
                // the activity finishes.
                EventBus.getDefault().post(new EventShareDetailsForwardingCommentPraiseOk().setType(6).setShareId(lifeCircleId));
                finish();
            }else{
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }


    /**
     * Updates the counters bar from the response's extData. On refresh it replaces the adapter's
     * list and passes the whole response; on load-more it appends this page's comments.
     */
    public void setDetailsData(ShareDetails detailsData, boolean refresh) {
        // After this assignment, commentDetailsList refers to the list from this response only.
        // setCommentOrReplyData later inserts new comments into it.
        this.commentDetailsList = detailsData.getData();
        this.headerData = detailsData.getExtData();
        // A like flag of 1 shows the filled icon, and any other value shows the empty one.
        this.ivPraiseShareDetails.setImageResource(headerData.getUserLikeFlag() == 1 ? R.drawable.share_liked:R.drawable.share_like);
        this.tvShareComment.setText(headerData.getCommentCount()+"");
        this.tvShareLike.setText(headerData.getUserLikeCount()+"");
        this.tvShareShare.setText(headerData.getForwardingCount()+"");
        if(refresh){
            shareDetailsAdapter.setCommentDetailsList(commentDetailsList,detailsData);
        }else {
            shareDetailsAdapter.appendToList(commentDetailsList);
        }

        // With this extra set, the list scrolls after every refresh, but not after load-more.
        boolean shareDetailsComment = getIntent().getBooleanExtra("share_details_comment",false);
        // Example: 3 comments scroll to position 3, and 10 comments to position 7. The target
        // position equals the comment count, capped at 7.
        if(shareDetailsComment && refresh){
            int size = commentDetailsList.size();
            if(size==0){
                shareDetailsRecycleView.scrollToPosition(0);
            }else if(size==1){
                shareDetailsRecycleView.scrollToPosition(1);
            }else if(size==2){
                shareDetailsRecycleView.scrollToPosition(2);
            }else if(size==3){
                shareDetailsRecycleView.scrollToPosition(3);
            }else if(size==4){
                shareDetailsRecycleView.scrollToPosition(4);
            }else if(size==5){
                shareDetailsRecycleView.scrollToPosition(5);
            }else if(size==6){
                shareDetailsRecycleView.scrollToPosition(6);
            }else if(size>=7){
                shareDetailsRecycleView.scrollToPosition(7);
            }
        }

    }


    /**
     * 获得用户点赞
     */
    class UserLikeAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private int type;
        private ShareDetailsHeader item;

        /**
         * Keeps the header instance given at creation and writes the updated like count back into
         * that instance.
         */
        public UserLikeAsyncTask(int type,ShareDetailsHeader item) {
            this.type = type;
            this.item = item;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            // Sends the header's id, not lifeCircleId, as the object of the like.
            return DataAccessManager.getInstance().addShareUserLike(item.getId(),type);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            if (result.issuccess()) {
                // The result object is cast to a map without a check. Both counts are read with 0
                // as the default.
                Map<String,Integer> map  = (Map<String, Integer>) result.getObj();
                int v = NumbericHelper.getIntValue(map.get("userLikeCount"),0);
                int scorePerTime = NumbericHelper.getIntValue(map.get("scorePerTime"),0);

                // The server's count replaces the shown and stored count; nothing is added
                // locally.
                tvShareLike.setText(String.valueOf(v));
                item.setUserLikeCount(v);

                // Only type 0 plays the one-time animation, fills the icon and notifies other
                // screens with type 1. Any other type only clears the local like flag, after the
                // count has already been updated.
                if(type==0){

                    ivLikeAnimation.setVisibility(View.VISIBLE);
                    ivPraiseShareDetails.setImageResource(R.drawable.share_liked);
                    Utils.startOneTimeAnimation(ivLikeAnimation,R.drawable.anim_like);

                    //通知其他页面更新点赞数
                    EventBus.getDefault().post(new EventShareDetailsForwardingCommentPraiseOk().setPraiseNum(v).setType(1).setShareId(item.getId()));
                    // A reward toast appears only when the server reports a positive score.
                    if(scorePerTime>0){
                        new MyToast(ShareDetailsActivity.this, scorePerTime, "点赞成功");
                    }
                }else{
                    item.setUserLikeFlag(0);
                }
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }



    /**
     * 提交评论或则回复
     */
    private void submitReplayOrComment() {
        // Empty input stops here with a prompt and leaves the keyboard as it is. Otherwise the
        // keyboard is hidden before the request starts.
        String content = et.getText().toString();
        if(StringHelper.isEmpty(content)){
            Utils.showShortToast("请写点儿什么吧");
            return;
        }else{
            hideSoftKeyboard();
            SubmitCommentOrReplyData submitComment = new SubmitCommentOrReplyData(content);
            submitComment.execute();
        }
    }

    class SubmitCommentOrReplyData extends AsyncTask<ReviewParams, Void, ResponseResult> {

        private String content;

        public SubmitCommentOrReplyData(String content){
            this.content = content;
        }

        @Override
        protected ResponseResult doInBackground(ReviewParams... params) {
            // replyId is read when the task runs, not when it was created, so the request uses
            // whatever value the latest tap left.
            return DataAccessManager.getInstance().addShareUserComment(lifeCircleId, content,4,replyId);
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            if (result.issuccess()) {
                setCommentOrReplyData(result.getText());
            }
            // The input bar is hidden whether or not the request succeeded. On failure the typed
            // text stays in et.
            rlPublicLayout.setVisibility(View.GONE);
            hideLoadingTips();
        }
    }

    /**
     * Inserts the new comment at the top and counts it into getTotalCounts(). For example, a total
     * of 5 shows 6, and the next comment 7.
     */
    public void setCommentOrReplyData(String text) {
        //评论成功后更新本地数据
        CommentDetails commentDetails = JsonUtil.parseObject(text,CommentDetails.class);
        // Adds the new comment at index 0 of commentDetailsList. The adapter is told to redraw at
        // the end of this method.
        commentDetailsList.add(0,commentDetails);
        // The count comes from shareDetails.getTotalCounts, not from the header's comment count
        // that setDetailsData displayed.
        int commentsNum = shareDetails.getTotalCounts();
        commentsNum++;
        shareDetails.setTotalCounts(commentsNum);
        tvShareComment.setText(commentsNum+"");
        et.setText("");
        et.setHint("发表你的评论");
        // Type 2 carries the new total and this share's id to other screens.
        EventBus.getDefault().post(new EventShareDetailsForwardingCommentPraiseOk().setCommentNum(commentsNum).setType(2).setShareId(lifeCircleId));
        int scorePerTime = commentDetails.getScorePerTime();
        if(scorePerTime>0){
            new MyToast(ShareDetailsActivity.this, scorePerTime, "评论成功");
        }
        shareDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Sends report text for an object id and type. On success the toast shows the response text;
     * on failure it shows the server message.
     */
    class ReportGroup extends AsyncTask<String, Void, ResponseResult> {
        private int objectId;
        private int objectType;
        private String content;

        public ReportGroup(int objectId,int objectType,String content){
            this.objectId = objectId;
            this.objectType = objectType;
            this.content = content;
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().addFeedback(objectId,objectType,content);
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
           hideLoadingTips();
            if (result.issuccess()) {
                Utils.showShortToast(result.getText());
            }else{
                Utils.showShortToast(result.getMsg());
            }
        }
    }
    /**
     * 举报
     */
    private void showReportDialog() {
        // Dismisses any dialog left from an earlier tap before a new one is built.
        if (ReportDialog != null) {
            ReportDialog.dismiss();
        }
        ReportDialog = PromptDialog.newInstance(new PromptDialog.PromptDialogListener() {

            @Override
            public void select(String text) {
                // Empty text sends no report.
                if (!StringHelper.isEmpty(text)) {
                    // Reports this share (object type 4).
                    ReportGroup reportGroup = new ReportGroup(lifeCircleId,4,text);
                    reportGroup.execute();
                }
            }

            @Override
            public void initView(View view) {
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_title.setText("举报");
                EditText et_content = (EditText) view.findViewById(R.id.et_content);
                // Plain text input with no multi-line flag.
                et_content.setInputType(InputType.TYPE_CLASS_TEXT);
                et_content.setHint("请输入举报内容");
            }
        });
        ReportDialog.show(getSupportFragmentManager(),"PromptDialog");
    }

    /**
     * 显示 转发的提示框
     */
    private void showForwardingDialog() {
        // Built again on each share tap. All three options act on the shareDetails from the latest
        // load.
        this.forwardingDialog = new Dialog(this,R.style.WhiteDialog);
        this.forwardingDialog.setContentView(R.layout.dialog_share);
        LinearLayout llShareToWeixinFriend = (LinearLayout)this.forwardingDialog.findViewById(R.id.llShareToWeixinFriend);
        LinearLayout llShareToWeixinFriends = (LinearLayout)this.forwardingDialog.findViewById(R.id.llShareToWeixinFriends);
        LinearLayout llMyShare = (LinearLayout) this.forwardingDialog.findViewById(R.id.llMyShare);

        // Stored in a field because ShareToWeixinFriendsAyncTask uses it when its request
        // finishes.
        shareUtils = new AppShareUtil(this, 0,
                AppShare.SHARE_TYPE.SHARE);

        llShareToWeixinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到微信
                ShareToWeixinFriendsAyncTask shareToWeixinFriendsAyncTask = new ShareToWeixinFriendsAyncTask(4,shareDetails.getExtData().getId(),R.id.llShareToWeixinFriend);
                shareToWeixinFriendsAyncTask.execute();
                forwardingDialog.dismiss();
            }
        });

        llShareToWeixinFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到微信
                ShareToWeixinFriendsAyncTask shareToWeixinFriendsAyncTask = new ShareToWeixinFriendsAyncTask(4,shareDetails.getExtData().getId(),R.id.llShareToWeixinFriends);
                shareToWeixinFriendsAyncTask.execute();
                forwardingDialog.dismiss();
            }
        });

        llMyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转发
                Intent intent = new Intent(ShareDetailsActivity.this, SharePushForwardingActivity.class);
                // Passes the whole ShareDetails object as an extra, so ShareDetails must be
                // Serializable or Parcelable. This option leaves the dialog open.
                intent.putExtra("shareDetails",shareDetails);
                startActivity(intent);
            }
        });
        this.forwardingDialog.show();

    }

    /**
     * 分享到第三方
     */
    class ShareToWeixinFriendsAyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private Integer type;
        private int objectId;
        private Integer shareType;

        public ShareToWeixinFriendsAyncTask(Integer type, int objectId,Integer shareType) {
            this.type = type;
            this.objectId = objectId;
            this.shareType = shareType;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            // The server supplies the share link, text and image. Nothing is sent to the third
            // party until it answers.
            return DataAccessManager.getInstance().shareToThird(objectId, type);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            if (result.issuccess()) {

                try {
                    // Missing keys yield 0 or an empty string through optInt and optString instead
                    // of throwing. Only text that does not parse as a JSON object reaches the
                    // catch block.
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

                    // appShare is shared across shares, so every field is set before it is handed
                    // over.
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
    /**
     * 接收到事件的处理方法
     */
    public void onEventMainThread(String msg) {
        // EventBus calls this on the main thread for each String event while the activity is
        // registered. Only these two exact strings are handled, and any other string is ignored.
        if(msg.equals("push_life_circle_v3_2_ok")){
            finish();
        }else if(msg.equals("share_to_weixin_ok")){
            // Sends type 2 and the header id from the latest load to getGoldByType.
            GetGoldAsyncTask getGoldAsyncTask = new GetGoldAsyncTask(2,shareDetails.getExtData().getId());
            getGoldAsyncTask.execute();
        }
    }

    /**
     *  转发分享到微信金豆
     */
    class GetGoldAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private Integer type;
        private int objectId;

        public GetGoldAsyncTask(Integer type, int objectId) {
            this.type = type;
            this.objectId = objectId;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().getGoldByType(type,objectId);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            if (result.issuccess()) {
                try {
                    JSONObject object = new JSONObject(result.getText());
                    // A positive score shows the reward toast, and a score of 0 or a missing score
                    // shows a plain success toast.
                    int scorePerTime = object.optInt("score");
                    if(scorePerTime>0){
                        new MyToast(ShareDetailsActivity.this, scorePerTime, "转发成功");
                    }else{
                        Utils.showShortToast("转发成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }


    private void showSoftKeyboard() {
        et.requestFocus();
        // showSoftInput shows the keyboard and leaves it open if it is already open.
        imm.showSoftInput(et,0);
    }

    private void hideSoftKeyboard() {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        // showSoftKeyboard uses flag 0, so the keyboard is hidden here.
        imm.hideSoftInputFromWindow(et.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void stopVideo(){
        // Guards against calls made before initRecycleView has created the adapter.
        if(shareDetailsAdapter!=null){
            shareDetailsAdapter.stopCurrentVideo();
        }
    }
}
