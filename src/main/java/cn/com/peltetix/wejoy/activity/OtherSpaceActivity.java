/*
 * Shows another user's profile as a pull-to-refresh list with a header, plus a bottom bar for chat
 * and follow, and handles block, report and voice-intro playback. onCreate reads the target
 * userId, compares it with the logged-in user to decide whether the bottom bar shows, and builds
 * the list. GetUserDetailTask fills mUserDetail, and on success showDetail attaches the chat and
 * follow listeners and sets the block flag and follow label. AttentionTask and BackFriendTask
 * change the relation through DataAccessManager off the main thread and update the cached detail
 * or flag on success. One MediaPlayer is reused for every voice clip and is released in onDestroy.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AlbumListAdapter;
import cn.com.peltetix.wejoy.adapter.OtherSpaceBodyAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DialogHelper;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomLinearLayout;
import cn.com.peltetix.wejoy.view.SpaceHeaderLayout;
import cn.com.peltetix.wejoy.view.pulltorefresh.PullToRefreshListView;
import cn.com.peltetix.wejoy.vo.Album;
import cn.com.peltetix.wejoy.vo.AttentMessage;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;
import cn.com.peltetix.wejoy.vo.UserInfo;
import cn.com.peltetix.wejoy.vo.UserInfoExtra;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OtherSpaceActivity extends BaseSwipeBackActivity implements
		View.OnClickListener, AlbumListAdapter.AlbumItemOnClickListener,
		CustomLinearLayout.UserAudioTalkListener {
	private LinearLayout layout_friend,layout_chat, layout_bottom;
	private ImageView ic_friend;
	private TextView tv_friend;
	private OtherSpaceBodyAdapter adapter;
	private SpaceHeaderLayout spaceHeaderLayout;
	private PullToRefreshListView listView;
	private UserDetailInfo mUserDetail;
	/**
	 * Mirrors the detail's black flag after each load and is inverted locally after a successful
	 * block or unblock, so the dialog label and the value sent stay in step without reloading.
	 */
	private boolean isBlack = false;
	private int mUserId;
	private Dialog sureMainDialog;
	private boolean isUser;
	private String fullname;
	private MediaPlayer mMediaPlayer;

	/**
	 * Gives the action bar a transparent background and only the up arrow, with no title or logo;
	 * ab comes from the base class.
	 */
	public void initActionBar() {
		ab = getSupportActionBar();
		ab.setTitle("");
		ab.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bg_trans));
		ab.setStackedBackgroundDrawable(null);
		ab.setSplitBackgroundDrawable(null);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayUseLogoEnabled(false);
		ab.setDisplayShowHomeEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_other_space);
		initActionBar();
		requestNotitle();
		Intent intent = getIntent();
		mUserId = intent.getIntExtra("userId", 0);
		fullname = intent.getStringExtra("fullname");
		// When the id matches the logged-in user, the page is treated as the user's own and the
		// chat and follow bar is hidden in findView.
		if (UserStateUtil.getInstace().getUserId() == mUserId) {
			setMyTitle("我");
			isUser = true;
		} else {
			setMyTitle(fullname);
			isUser = false;
		}
		findView();
		mMediaPlayer = new MediaPlayer();
	}

	private void setMyTitle(String string) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_other_space, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			this.finish();
		} else if (item.getItemId() == R.id.menu_option1) {
			if (UserStateUtil.getInstace().hasLogin(OtherSpaceActivity.this))
				showDialogBlack();
		}
		return true;
	}

	private void findView() {
		listView = (PullToRefreshListView) findViewById(R.id.listViewData);
		layout_chat = (LinearLayout) findViewById(R.id.layout_chat);
		layout_friend = (LinearLayout) findViewById(R.id.layout_friend);
		layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
		spaceHeaderLayout = new SpaceHeaderLayout(this,
				UserStateUtil.isUser(mUserId));
		ic_friend = (ImageView) findViewById(R.id.ic_friend);
		tv_friend = (TextView) findViewById(R.id.tv_friend);

		listView.setHeaderView(spaceHeaderLayout);
		listView.setMode(PullToRefreshListView.Mode.PULL_FROM_START);
		// Each pull starts a new GetUserDetailTask, which replaces mUserDetail completely on
		// success.
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				new GetUserDetailTask().execute();
			}
		});

		if (isUser)
			layout_bottom.setVisibility(View.GONE);
		else
			layout_bottom.setVisibility(View.VISIBLE);

		adapter = new OtherSpaceBodyAdapter(this);
		listView.setAdapter(adapter);

		listView.manualRefresh();
	}

	private void setListener() {
		layout_chat.setOnClickListener(this);
		layout_friend.setOnClickListener(this);
	}

	private void showDetail() {
		// Chat and follow listeners are attached only here, after a successful load, so their
		// click handlers can read mUserDetail without a null check.
		setListener();

		// Only a flag of exactly 1 counts as blocked; any other value clears isBlack.
		if (mUserDetail.getBlackFlag() == 1) {
			isBlack = true;
		} else {
			isBlack = false;
		}

		showAttentionStatus();
	}

	private void showAttentionStatus() {
		// Statuses 1 and 2 count as already followed and show the unfollow label; 0, 3 and any
		// other value show "关注Ta". This matches AttentionTask, which sends 0 to follow for
		// statuses 0 and 3.
		if (mUserDetail.getFriendStatus() == 1
				|| mUserDetail.getFriendStatus() == 2)//取消关注
		{
			ic_friend.setImageBitmap(PicUtill.setImage(this, caches,
					R.drawable.space_other_attdel));
			tv_friend.setText("取消关注");
		} else {
			ic_friend.setImageBitmap(PicUtill.setImage(this, caches,
					R.drawable.space_other_attadd));
			tv_friend.setText("关注Ta");
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.layout_face:
			if(mUserDetail==null||mUserDetail.getUserInfo()==null)
				return;
			// The avatar opens in the photo viewer as a one-item album, using the face URL as both
			// thumbnail and full image, with id 0 and start index 0.
			List<Album> list = new ArrayList<Album>();
			Album album=new Album();
			album.setId(0);
			album.setImageThumbUrl(mUserDetail.getUserInfo().getFaceImageUrl());
			album.setImageUrl(album.getImageThumbUrl());
			list.add(album);
			GoActivityHelper.goToMySharePhotoActivity(OtherSpaceActivity.this,
					0, list);
			break;
		case R.id.layout_chat:
			if (UserStateUtil.getInstace().hasLogin(OtherSpaceActivity.this)) {
				UserInfo u = mUserDetail.getUserInfo();
				GoActivityHelper.goToChatActivity(OtherSpaceActivity.this,
						u.getId(), "a", u.getFullname(), u.getFaceImageUrl());
			}
			break;
		case R.id.layout_friend:
			if (UserStateUtil.getInstace().hasLogin(OtherSpaceActivity.this)) {
				showDialogFriend();
			}
			break;
		case R.id.layout_black:
			if (UserStateUtil.getInstace().hasLogin(OtherSpaceActivity.this)) {
				showDialogBlack();
			}
			break;
		case R.id.layout_share:
			if (mUserDetail != null)
				GoActivityHelper.goToMyShareActivity(OtherSpaceActivity.this,
						mUserDetail.getUserInfo().getId(), mUserDetail
								.getUserInfo().getFullname());
			break;
		case R.id.layout_invite:
			if (mUserDetail != null) {
				// The join and create counts are passed along with id and gender so the invite
				// screen can show them.
				int joinCount = mUserDetail.getJoinCount();
				int createCount = mUserDetail.getCreateCount();
				UserInfo u = mUserDetail.getUserInfo();
				Intent intent = new Intent(OtherSpaceActivity.this,
						MyInviteActivity.class);
				intent.putExtra("userId", u.getId());
				intent.putExtra("sex", u.getGender());
				intent.putExtra("joinCount", joinCount);
				intent.putExtra("createCount", createCount);
				startActivity(intent);
				overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
			}
			break;
		case R.id.layout_user_audio_talk:
		case R.id.user_audio_talk_icon:
			UserInfoExtra uex = mUserDetail.getUserInfoExtra();
			if (uex != null && !StringHelper.isEmpty(uex.getFullAudioUrl())) {
				playerAudio(uex.getFullAudioUrl());
			}
			break;
		case R.id.layout_photo:
			// Uses the intent's id and fullname rather than mUserDetail, so the photo screen opens
			// even before the detail has loaded.
			Intent intentPhoto = new Intent(OtherSpaceActivity.this,
					OtherSpacePhotoActivity.class);
			intentPhoto.putExtra("userId", mUserId);
			intentPhoto.putExtra("fullname", fullname);
			startActivity(intentPhoto);
			overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
			break;
		}
	}

	private void playerAudio(String string) {

		try {
			// reset returns the shared player to the idle state, which setDataSource requires when
			// a previous clip was loaded or playing.
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(string);
			// Preparing happens in the background; playback starts only from the onPrepared
			// callback.
			mMediaPlayer.prepareAsync();
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// what 表示错误类型，extra 表示额外的错误码。
					Utils.showShortToast("语音播放失败。");
					// Returning false lets MediaPlayer go on to call its completion listener as
					// well, per Android's contract.
					return false;
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
			Utils.showShortToast("语音播放失败。");
		}

	}

	protected void onDestroy() {
		if (mMediaPlayer != null) {
			try {
				// isPlaying can throw IllegalStateException when the player is in an error state,
				// which is why the whole stop-and-release sequence is wrapped.
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.stop();
				}
				mMediaPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		super.onDestroy();
	}

	private void showDialogBlack() {
		// User id 10000 is refused with a toast before any dialog is built, so neither blocking
		// nor reporting is offered.
		if (mUserId == 10000) {
			Utils.showShortToast("系统管理员不能拉黑举报");
			return;
		}

		String button2;
		// The first button reads "移除" when the user is already blocked and "拉黑" otherwise; the
		// same isBlack value decides what BackFriendTask sends.
		if (isBlack) {
			button2 = "移除";
		} else {
			button2 = "拉黑";
		}
		String[] buttons = new String[] { button2, "举报" };
		sureMainDialog = DialogHelper.sureMainDialog(
				OtherSpaceActivity.this,
				"提示",
				"请选择你的操作",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sureMainDialog.dismiss();
						// The confirm button runs the block toggle; the other button opens
						// feedback for this user with type 1.
						if (v.getId() == R.id.btn_sure) {
							new BackFriendTask().execute();
						} else {
							GoActivityHelper.goToFeedBackActivity(
									OtherSpaceActivity.this, mUserId,
									1);
						}
					}

				}, buttons);
	}

	private void showDialogFriend() {

		new AttentionTask().execute();

	}

	class AttentionTask extends AsyncTask<Integer, Void, ResponseResult> {
		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			// The relation is mapped to the request: statuses 0 and 3 send 0 (follow), any other
			// value sends 1 (unfollow). For example, status 2 sends 1 and status 3 sends 0.
			int status = 1;
			if (mUserDetail.getFriendStatus() == 0
					|| mUserDetail.getFriendStatus() == 3) {
				status = 0;// 关注他
			}
			ResponseResult result = DataAccessManager.getInstance()
					.addUserAttent(mUserId, status);
			return result;
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				UserStateUtil.getInstace().setRefreshUserFragment();
				AttentMessage am = (AttentMessage) result.getObj();
				UserStateUtil.getInstace().setRefreshUserFragment();

				// The reply's status and fan count are written into the cached detail, so the
				// label and adapter refresh without reloading the whole page.
				mUserDetail.setFriendStatus(am.getStatus());
				mUserDetail.setUserFansCount(am.getFansCount());
				showAttentionStatus();
				adapter.setUserInfo(mUserDetail);
				if (am.getStatus().intValue() > 0) {
				}

			}
		}
	}

	class BackFriendTask extends AsyncTask<Integer, Void, ResponseResult> {
		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			ResponseResult result = DataAccessManager.getInstance()
					.addUserBlack(mUserId, isBlack ? 1 : 0);
			return result;
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());

			if (result.issuccess()) {
				isBlack = !isBlack;
			}

		}
	}

	class GetUserDetailTask extends
			AsyncTask<String, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().getUserDetail(mUserId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// The refresh indicator is cleared before checking the result, so it stops on failure
			// too.
			listView.onRefreshComplete();
			if (result.issuccess()) {
				mUserDetail = (UserDetailInfo) result.getObj();
				spaceHeaderLayout.setUserInfo(mUserDetail);
				adapter.setUserInfo(mUserDetail);

				showDetail();
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	};

	@Override
	public void onClickAlbumItem(Integer userId, int postion) {
		if (mUserDetail == null)
			return;
		// The photo list is serialized to JSON so it can be passed as a single string to the photo
		// activity.
		String data = JsonUtil
				.toJSONString(mUserDetail.getUserPhotoList());

		GoActivityHelper.goToPhotoActivity(OtherSpaceActivity.this, null,
				userId, mUserDetail.getUserInfo().getFullname(), postion, data);

	}

	public void onFinish(CustomLinearLayout.AudioType type, String audioUrlPath, int second) {

		// UPDATE shows the audio view with the new URL and length; RETALK clears it with an empty
		// URL and zero seconds; other types do nothing.
		if (type == CustomLinearLayout.AudioType.UPDATE) {
			showAudioView(audioUrlPath, second, true);
		} else if (type == CustomLinearLayout.AudioType.RETALK) {
			showAudioView("", 0, false);
		}
	}

	private void showAudioView(String audioUrlPath, int second, boolean isAdd) {
		CustomLinearLayout.showUserAudioTalk(OtherSpaceActivity.this,
				audioUrlPath, second, isAdd, this);
	}

	@Override
	public void onUploadPhotoDialog() {

	}
}
