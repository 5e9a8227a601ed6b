/*
 * Shows one activity's detail screen: it reads the activity id `aid` from the launching intent,
 * fetches the detail, fills a list header and the join button, and pages that activity's comments
 * into an `XListView`. Likes, comment posting, comment paging and the gold reward after sharing
 * each run as an `AsyncTask` against `DataAccessManager`; most of them show loading tips before
 * the request and hide them afterwards. Shared state such as `mDetail`, `mPageNum`, `likeFlag` and
 * `objectId` is written only on the main thread, in `onPostExecute` or click handlers. A receiver
 * registered in `onResume` applies comment and like changes from other screens, and `finish`
 * broadcasts the new comment count back when a comment was posted here.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.ActivityReviewAdapter;
import cn.com.peltetix.wejoy.adapter.InviteDetailFaceListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.MyToast;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.view.HorizontalListView;
import cn.com.peltetix.wejoy.view.OverFlowedTextView;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.AppShare;
import cn.com.peltetix.wejoy.vo.EventJoinActivity;
import cn.com.peltetix.wejoy.vo.Review;
import cn.com.peltetix.wejoy.vo.ReviewParams;
import cn.com.peltetix.wejoy.vo.SimpleUserInfo;
import cn.com.peltetix.wejoy.vo.SquareDetail;

import com.evnotor.wejoy.wxapi.AppShareUtil;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广场——详情
 */
public class SquareDetailsActivity extends BaseSwipeBackActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {

	/**
	 * Applies review updates sent under `BROADCAST_REVIEW`; every extra defaults to 0, so an
	 * intent without `id` changes no row.
	 */
	public class ReviewBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int comment_count = intent.getIntExtra("comment_count", 0);
			int like_count = intent.getIntExtra("like_count", 0);
			int user_like_flag = intent.getIntExtra("user_like_flag", 0);
			int id = intent.getIntExtra("id", 0);
			int join_flag = intent.getIntExtra("join_flag", 0);
			int status_flag = intent.getIntExtra("status", 0);
			// A positive `comment_count` picks the reply-count branch, so like fields in the same
			// intent are ignored; e.g. `comment_count=3`, `id=12` sets review 12's reply count to
			// 3. Otherwise a positive `id` copies the like flag and count onto the matching
			// review.
			if (comment_count > 0 && id > 0) {
				for (Review v : adapter.getList()) {
					if (v.getId() == id) {
						v.setReplyCount(comment_count);
						adapter.notifyDataSetChanged();
						break;
					}
				}
			} else if (id > 0) {
				for (Review v : adapter.getList()) {
					if (v.getId() == id) {
						v.setUserLikeFlag(user_like_flag);
						v.setLikeCount(like_count);
						adapter.notifyDataSetChanged();
						break;
					}
				}
			}
			// `status_flag` reads 0 when the `status` extra is absent, so an intent carrying only
			// `join_flag=1` is enough to grey out the join button.
			if (status_flag == 0 && join_flag == 1) {
				btn_join.setText("已报名");
				btn_join.setEnabled(false);
				btn_join.setBackgroundResource(R.drawable.btn_invite_gray_join);
			}

		}
	}

	/**
	 * Sends a like change for `objectId` with the fixed value 4 and the given `type`; `onClick`
	 * passes 1 when withdrawing a like and 0 when adding one. The count shown afterwards comes
	 * only from the server's `likeCount`, with 0 passed as the default when the key is missing.
	 */
	class AddUserLike extends AsyncTask<Void, Void, ResponseResult> {
		private int type;

		public AddUserLike(int type) {
			this.type = type;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().addUserLike(objectId,
					4, type);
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
				Map<String, Integer> map = (Map<String, Integer>) result
						.getObj();
				int v = NumbericHelper.getIntValue(map.get("likeCount"), 0);
				tvAddUserLike.setText(String.valueOf(v));
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}

	}

	/**
	 * Requests a gold reward of a given type for an object and reports the server's `score`. Its
	 * own `objectId` shadows the activity field; the only caller here passes `aid`.
	 */
	class GetGoldAsyncTask extends AsyncTask<Void, Void, ResponseResult> {

		private Integer type;

		private int objectId;

		public GetGoldAsyncTask(Integer type, int objectId) {
			super();
			this.type = type;
			this.objectId = objectId;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {

			return DataAccessManager.getInstance().getGoldByType(type,
					objectId);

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
					// The score is parsed from the raw response text rather than `getObj()`. A
					// positive score shows the amount with the toast; a parse error only prints
					// the stack trace and shows nothing.
					JSONObject object = new JSONObject(result.getText());
					int plus = object.optInt("score");
					if (plus > 0) {

						new MyToast(SquareDetailsActivity.this, plus, "转发成功");
					} else {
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

	// 评论列表适配器
	private ActivityReviewAdapter adapter;
	/**
	 * `BROADCAST_REVIEW` is the action this screen listens for; `BROADCAST_SQUARE` is the action
	 * `finish` sends.
	 */
	public static final String BROADCAST_REVIEW = "cn.com.peltetix.wejoy.review";
	public static final String BROADCAST_SQUARE = "cn.com.peltetix.wejoy.square";
	private AppShareUtil shareUtils;
	/**
	 * Activity id from the intent, 0 when absent; used for the detail, comments, joining, sharing
	 * and gold requests.
	 */
	private int aid;
	LinearLayout layout_bottom,layout_bottom_join;
	private LinearLayout layout_pub;
	private ImageView ivAddUserLike;
	private TextView tvAddUserLike;
	private int likeCount;
	public boolean likeFlag;
	private Button btn_join, btn_send;
	private XListView listview_review;
	private SquareDetail mDetail;
	/**
	 * Page number of the last comment page loaded; a load-more asks for the page after it.
	 */
	private int mPageNum;
	private LayoutInflater inflater;
	private ViewHolder viewHolder;
	private int status, joinFlag;
	private String picUrl;
	private InviteDetailFaceListAdapter joinFaceListAdapter;
	private ACache mCache;
	private EditText et;
	private CustomSwipeRefreshLayout swipeLayout;
	private RelativeLayout rl_pub_comment,layout_guide_square_bg;
	private InputMethodManager imm;
	private ReviewBroadcast broadcastReceiver;
	/**
	 * Set from the loaded detail in `setDetailData`; the like click requires `mDetail`, so it is
	 * set before `AddUserLike` reads it.
	 */
	private int objectId;
	/**
	 * Set only after a comment is posted successfully; `finish` broadcasts the comment count only
	 * when it is true.
	 */
	private boolean isAddNewComment = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_square_detail);
		initActionBar("活动详情");

		EventBus.getDefault().register(this);

		// Order matters: `getData` sets `aid` before any task uses it, `findViews` must run before
		// `initData` because the adapters attach to the list and header found there, and listeners
		// are set once those adapters exist.
		getData();
		init();
		findViews();
		initData();
		setListener();
		getCache();
		getSquareDetails();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 注册广播接收器，用于接收评论的操作情况; 只注册一次, onDestroy 注销
		if (broadcastReceiver == null) {
			broadcastReceiver = new ReviewBroadcast();
			IntentFilter filter = new IntentFilter(BROADCAST_REVIEW);
			registerReceiver(broadcastReceiver, filter);
		}
	}

	private void getData() {
		aid = getIntent().getIntExtra("aid", 0);
		// `shareUtils` stays null unless this check passes, which is why the menu handler tests it
		// before sending.
		if (isArmeabi()) {
			shareUtils = new AppShareUtil(this, aid, AppShare.SHARE_TYPE.ACTIVITY);
		}
		picUrl = getIntent().getStringExtra("picUrl");
	}

	private void init() {
		mCache = ACache.get(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private void initData() {
		adapter = new ActivityReviewAdapter(this);
		joinFaceListAdapter = new InviteDetailFaceListAdapter(this);
		listview_review.setAdapter(adapter);
		viewHolder.list_apply.setAdapter(joinFaceListAdapter);
	}

	private void getSquareDetails() {
		new GetSquareDetailTask().execute();
	}

	private void findViews() {
		swipeLayout = (CustomSwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2,
				R.color.refresh3, R.color.refresh4);

		layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
		layout_bottom_join=(LinearLayout)findViewById(R.id.layout_bottom_join);
		layout_pub = (LinearLayout) findViewById(R.id.layout_pub);
		ivAddUserLike = (ImageView) findViewById(R.id.ivAddUserLike);
		tvAddUserLike = (TextView) findViewById(R.id.tvAddUserLike);

		rl_pub_comment = (RelativeLayout) findViewById(R.id.rl_pub_comment);
		btn_join = (Button) findViewById(R.id.btn_join);

		btn_send = (Button) findViewById(R.id.btn_send);
		et = (EditText) findViewById(R.id.et);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The header is inflated without a parent, bound by `ViewHolder`, then added to the list,
		// so it scrolls together with the comments.
		View headView = inflater.inflate(R.layout.activity_square_detail_head,
				null);
		viewHolder = new ViewHolder(headView);
		headView.findViewById(R.id.layout_title).setOnClickListener(this);

		listview_review = (XListView) findViewById(R.id.listview_review);
		listview_review.addHeaderView(headView);
		layout_guide_square_bg=(RelativeLayout)findViewById(R.id.layout_guide_square_bg);
	}

	private void setListener() {
		layout_pub.setOnClickListener(this);
		listview_review.setOnItemClickListener(this);
		listview_review.setXListViewListener(this);
		// Load-more stays off until `setReviewData` sees a page that reports a next page.
		listview_review.setPullLoadEnable(false);
		listview_review.setPullRefreshEnable(false);
		viewHolder.layout_pub_comment.setOnClickListener(this);
		btn_join.setOnClickListener(this);
		btn_send.setOnClickListener(this);
		layout_guide_square_bg.setOnClickListener(this);
		viewHolder.tv_detail.setOnClickListener(this);
		viewHolder.layout_apply.setOnClickListener(this);
		init_ClickListener();
		onListViewTouchListener();
	}

	/**
	 * 设置已报名列表item的点击事件
	 */
	private void init_ClickListener() {
		viewHolder.list_apply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SimpleUserInfo user = (SimpleUserInfo) joinFaceListAdapter
						.getMyItem(position);
				GoActivityHelper.goUserInfoActivity(SquareDetailsActivity.this,
						user.getUserId(), user.getFullname());
			}
		});
	}

	/**
	 * Only shows the loading tips; the detail task started right after it in `onCreate` hides them
	 * when it finishes.
	 */
	private void getCache() {
		try {
			setLoadingTips();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs a non-null `mDetail`. It also loads the detail's embedded first comment page with
	 * `refresh` true, which replaces the list and resets `mPageNum` to that page's number.
	 */
	private void setDetailData() {
		likeCount = mDetail.getLikeCount();
		likeFlag = mDetail.isLikeFlag();
		objectId = mDetail.getId();

		tvAddUserLike.setText("" + likeCount);

		int partCount = NumbericHelper.getIntValue(mDetail.getPartCount(),
				0);

		setReviewData(mDetail.getComments(), true);

		viewHolder.tv_apply_num.setText(String.valueOf(NumbericHelper.getIntValue(
				mDetail.getPartCount(), 0)));
		viewHolder.hd_title.setText(mDetail.getTitle());
		viewHolder.tv_time.setText(mDetail.getShowTime());
		picUrl = mDetail.getPreviewPoster();
		ImageLoaderUtil.getInstance().displayBigImage(picUrl,
				viewHolder.square_img);
		viewHolder.tv_content.setText(mDetail.getShortDesc());
		// A missing status becomes -1, which falls through to the expired branch below.
		status = NumbericHelper.getIntValue(mDetail.getStatus(), -1);
		joinFlag = NumbericHelper.getIntValue(mDetail.getJoinFlag(),
				0);

		if (likeFlag) {
			ivAddUserLike.setImageResource(R.drawable.acticity_like_xxhdpi);

		} else {
			ivAddUserLike.setImageResource(R.drawable.acticity_unlike_xxhdpi);

		}

		if (partCount > 0) {

			viewHolder.layout_apply.setVisibility(View.VISIBLE);
		} else {
			viewHolder.layout_apply.setVisibility(View.GONE);
		}
		joinFaceListAdapter.refreshToList(mDetail.getPartList());
		// 活动状态，-1：已过期；0：筹备中；1：报名中；2：活动结束

		if (status == 0) {
			btn_join.setText("筹备中");
			btn_join.setEnabled(false);
			btn_join.setBackgroundResource(R.drawable.btn_invite_gray_join);

		} else if (status == 1) {
			if (joinFlag == 1) {
				// 用户是否已报名参与该活动 0：未报名；1：已报名
				btn_join.setText("已报名");
				btn_join.setEnabled(false);
				btn_join.setBackgroundResource(R.drawable.btn_invite_gray_join);
				

			} else {
				btn_join.setText("报名参加");
				btn_join.setEnabled(true);
				btn_join.setBackgroundResource(R.drawable.btn_invite_red_join);
			}
		} else if (status == 2) {
			btn_join.setText("活动结束");
			btn_join.setEnabled(false);
			btn_join.setBackgroundResource(R.drawable.btn_invite_gray_join);

		} else {
			btn_join.setText("活动过期");
			btn_join.setEnabled(false);
			btn_join.setBackgroundResource(R.drawable.btn_invite_gray_join);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Until the detail has loaded, every menu item is swallowed, including home.
		if (mDetail != null) {
			if (item.getItemId() == android.R.id.home) {
				finish();
			} else {
				// 分享工具只在armeabi设备上创建
				if (shareUtils != null) {

					shareUtils.send(item.getItemId());
				}
			}
		}
		return true;
	}

	@Override
	public void onLoadMore() {
		getReviewsList(false);
	}

	@Override
	public void onRefresh() {
		getSquareDetails();
	}

	/**
	 * 评论列表item点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Review v = adapter.getSub2Item(position);
		GoActivityHelper.goToReviewDetailActivity(this, v);
	}

	class GetSquareDetailTask extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getActivityDetail(aid);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			swipeLayout.setRefreshing(false);
			listview_review.stopLoadMore();
			if (result.issuccess()) {
				mDetail = (SquareDetail) result.getObj();
				setDetailData();
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			if (UserStateUtil.getInstace().hasLogin(this)) {
				sendReview();
			}
			break;
		case R.id.tv_detail:
			if (mDetail != null) {
				GoActivityHelper.goToWebViewActivity(this, mDetail.getTitle(),
						mDetail.getDetailUrl());
			}
			break;
		case R.id.layout_apply:
			GoActivityHelper.goToSquareApplyActivity(this, aid);
			break;
		case R.id.layout_title:
			if (mDetail != null) {
				GoActivityHelper.goToTextDetailActivity(this,
						mDetail.getTitle());
			}
			break;
		case R.id.layout_pub:
			// The icon and `likeFlag` flip before the request is sent; type 1 withdraws the like
			// and type 0 adds it, and the count text changes only when the server answers.
			if (mDetail != null && UserStateUtil.getInstace().hasLogin(this)) {

				if (likeFlag) {
					ivAddUserLike
							.setImageResource(R.drawable.acticity_unlike_xxhdpi);
					likeFlag = false;
					new AddUserLike(1).execute();

				} else {
					ivAddUserLike
							.setImageResource(R.drawable.acticity_like_xxhdpi);
					likeFlag = true;
					new AddUserLike(0).execute();

				}
			}

			break;
		case R.id.btn_join:
			if (UserStateUtil.getInstace().hasLogin(this)) {
				GoActivityHelper.goToJoinDateActivity(this, aid);
			}
			break;
		case R.id.layout_pub_comment:
			// Swaps the join bar for the comment input bar; a touch on the list or a successful
			// send swaps them back.
			layout_bottom_join.setVisibility(View.INVISIBLE);
			rl_pub_comment.setVisibility(View.VISIBLE);
			showSoftKeyboard();
			break;
		}
	}

	private void sendReview() {
		String text = et.getText().toString();
		if (StringHelper.isEmpty(text)) {
			Utils.showShortToast("请写点儿什么吧");
			return;
		}
		hideSoftKeyboard();

		ReviewParams rp = new ReviewParams();
		// Type 2 is the same value `GetReviewTask` passes to `queryCommentPage`, so the new
		// comment lands in the list this screen loads for `aid`.
		rp.setType(2);
		rp.setObjectId(aid);
		rp.setContent(text);
		new SendReviewTask().execute(rp);
	}

	private void getReviewsList(boolean refresh) {
		new GetReviewTask(refresh).execute();
	}

	/**
	 * 评论列表
	 */
	class GetReviewTask extends AsyncTask<ReviewParams, Void, ResponseResult> {

		private int pageNo;
		private boolean refresh;

		/**
		 * The page is fixed when the task is built: a refresh asks for page 1, and a load-more
		 * with `mPageNum` 2 asks for page 3. Two load-mores started before either returns would
		 * therefore ask for the same page.
		 */
		public GetReviewTask(boolean refresh) {
			super();
			this.refresh = refresh;
			if (refresh)
				pageNo = 1;
			else
				pageNo = mPageNum + 1;
		}

		@Override
		protected ResponseResult doInBackground(ReviewParams... params) {

			return DataAccessManager.getInstance().queryCommentPage(aid,
					2, pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// On failure the list is left as it was and no message is shown.
			listview_review.stopLoadMore();
			if (result.issuccess()) {
				@SuppressWarnings("unchecked")
				PageUtil<Review> page = (PageUtil<Review>) result.getObj();
				setReviewData(page, refresh);
			}
		}

	}

	/**
	 * Writes the total into `mDetail`, so `mDetail` must already be set. A refresh replaces the
	 * rows and a load-more appends them; the header total and `mPageNum` follow the page just
	 * received.
	 */
	private void setReviewData(PageUtil<Review> page, boolean refresh) {
		if (page.isHaveNextPage()) {
			listview_review.setPullLoadEnable(true);
		} else {
			listview_review.setPullLoadEnable(false);
		}

		if (refresh) {
			adapter.refreshToList(page.getData());
		} else {
			adapter.appendToList(page.getData());
		}

		viewHolder.tv_title_review.setText("活动评论（" + page.getTotalCounts()+"）");
		mDetail.setCommentCount(page.getTotalCounts());
		mPageNum = page.getPageNo();
	}

	class SendReviewTask extends AsyncTask<ReviewParams, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(ReviewParams... params) {
			return DataAccessManager.getInstance().addReview(params[0]);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// The server message is shown whether the send succeeded or not.
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				isAddNewComment = true;
				et.setText("");
				et.setHint(R.string.review_hint);
				et.setTag(null);
				// `RESULT_OK` tells a caller that started this screen for a result that a comment
				// was posted. The list then reloads from page 1 so the new comment and the new
				// total appear.
				setResult(RESULT_OK);
				getReviewsList(true);
				rl_pub_comment.setVisibility(View.INVISIBLE);
				layout_bottom_join.setVisibility(View.VISIBLE);
				
			}
		}
	}

	@Override
	public void finish() {
		// Listeners for `BROADCAST_SQUARE` receive the updated count and id only when a comment
		// was posted and the detail had loaded.
		if (mDetail != null && isAddNewComment) {
			Intent r = new Intent(BROADCAST_SQUARE);
			r.putExtra("comment_count", mDetail.getCommentCount());
			r.putExtra("id", mDetail.getId());
			sendBroadcast(r);

		}
		super.finish();
	}

	/**
	 * 显示软键盘
	 */
	private void showSoftKeyboard() {

		et.requestFocus();
		imm.toggleSoftInput(0, 2);// 显示键盘

	}

	private void hideSoftKeyboard() {
		imm.hideSoftInputFromWindow(et.getWindowToken(),
				2);
	}

	/**
	 * 分享到微信成功后领取金币
	 * 
	 * @param str
	 */
	public void onEventMainThread(String str) {
		// EventBus delivers String events here on the main thread; only `"share_to_weixin_ok"`
		// starts the gold request, with type 8 for this activity.
		if (str.equals("share_to_weixin_ok")) {

			new GetGoldAsyncTask(8, aid).execute();
		}
	}

	protected void onListViewTouchListener() {
		listview_review.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// 触摸到ListView列表时隐藏软键盘和评论输入栏
				hideSoftKeyboard();
				rl_pub_comment.setVisibility(View.INVISIBLE);
				layout_bottom_join.setVisibility(View.VISIBLE);
				// Returning false leaves the touch unconsumed, so the list still scrolls and
				// handles item clicks.
				return false;
			}

		});
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Pairs with the registration in `onResume`, and the EventBus unregister pairs with the
		// register in `onCreate`.
		unregisterReceiver(broadcastReceiver);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 报名参加回调
	 * 
	 * @param ev
	 */
	public void onEventMainThread(EventJoinActivity ev) {
		// Fetches the detail again after a join event, so the join button and participant list
		// show the new state.
		getSquareDetails();

	}

	/**
	 * Holds the list header's views; the fields are filled only when the constructor binds them to
	 * the inflated header.
	 */
	public final class ViewHolder {
		@Bind(R.id.hd_title)
		OverFlowedTextView hd_title;
		@Bind(R.id.square_img)
		ImageView square_img;
		@Bind(R.id.tv_content)
		TextView tv_content;
		@Bind(R.id.tv_detail)
		TextView tv_detail;
		@Bind(R.id.tv_time)
		TextView tv_time;
		@Bind(R.id.list_apply)
		HorizontalListView list_apply;

		@Bind(R.id.tv_title_review)
		TextView tv_title_review;

		@Bind(R.id.tv_apply_num)
		TextView tv_apply_num;
		@Bind(R.id.img_apply)
		ImageView img_apply;
		@Bind(R.id.layout_apply)
		LinearLayout layout_apply;
		@Bind(R.id.layout_pub_comment)
		LinearLayout layout_pub_comment;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
