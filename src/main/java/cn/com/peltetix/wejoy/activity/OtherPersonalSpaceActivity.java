/*
 * Shows another user's space by hosting a FragmentUserSpace and adding follow and chat actions to
 * a relation bar that lives inside that fragment's layout. onCreate reads userId and fullname from
 * the intent, adds the fragment and hands it the userId; the public methods then wire the bar and
 * feed data back into this activity. initAllViews must run before getUserSpace or setStatus,
 * because showAttentionStatus writes into views that initViews looks up. The status field drives
 * both the button label and the value sent to addUserAttent, and isDataLoaded gates both clicks.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentUserSpace;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.AttentMessage;
import cn.com.peltetix.wejoy.vo.UserSpace;

import de.greenrobot.event.EventBus;

/**
 * 用户空间-别人的界面
 *
 */
public class OtherPersonalSpaceActivity extends BaseSwipeBackNoTitleActivity implements View.OnClickListener{
	private FragmentUserSpace fragment;
	private LinearLayout fragment_layout;
	private RelativeLayout layout_friend,chat_layout;
	private LinearLayout otherRelationLayout;
	private ImageView attention_image;
	private TextView attention_text;
	private int userId;
	private boolean isDataLoaded;
	private String fullname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_personal_space);
		Intent intent = getIntent();
		// A missing extra yields userId 0, which is still passed on to the fragment.
		userId = intent.getIntExtra("userId", 0);
		fullname = intent.getStringExtra("fullname");
		setFragment();
		// Runs right after commit, which is asynchronous, so the fragment's views don't exist yet;
		// they are only read later, in initAllViews.
		fragment.setUserId(userId);
	}
	/**
	 * 初始化视图和监听
	 */
	public void initAllViews(){
		// The bar comes from the fragment's layout, so the fragment's view must already exist;
		// initViews searches inside this bar for every view except fragment_layout.
		otherRelationLayout = fragment.getOtherRelationLayout();
		initViews();
		initListener();
	}

	private void initListener() {
		layout_friend.setOnClickListener(this);
		chat_layout.setOnClickListener(this);
	}
	
	/**
	 * 初始化ToolBar
	 * @param mToolBar
	 */
	public void setSupportToolBar(Toolbar mToolBar){
		setSupportActionBar(mToolBar);
	}

	private void setFragment() {
		FragmentManager fm=getSupportFragmentManager();
		FragmentTransaction transaction=fm.beginTransaction();
		fragment = new FragmentUserSpace();
		transaction.add(R.id.fragment_layout, fragment);
		transaction.commit();
		
	}

	private void initViews() {
		fragment_layout = (LinearLayout)findViewById(R.id.fragment_layout);
		layout_friend = (RelativeLayout)otherRelationLayout.findViewById(R.id.layout_friend);
		chat_layout = (RelativeLayout)otherRelationLayout.findViewById(R.id.chat_layout);
		attention_image = (ImageView)otherRelationLayout.findViewById(R.id.attention_image);
		attention_text = (TextView)otherRelationLayout.findViewById(R.id.attention_text);
	}
	
	private UserSpace userSpace;
	
	public void getUserSpace(UserSpace userSpace){
		this.userSpace = userSpace;
		// A relation of 0 or 1 forces status to 0, which shows "关注Ta"; any other relation leaves
		// status as it was, starting at 1. For example, relation 2 with an untouched status shows
		// "取消关注".
		friendStauts = userSpace.getUserRelation();
		if(friendStauts == 0 || friendStauts == 1){
			status = 0;
		}
		showAttentionStatus();
	}
	
	int friendStauts = 1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_friend:
			// Clicks are ignored until setIsDataLoaded(true) is called; both branches read
			// userSpace, which only getUserSpace sets, so the flag must not be raised before that
			// call.
			if(isDataLoaded)
				new AttentionTask().execute(); //关注/取消关注
			break;
		case R.id.chat_layout:
			if(isDataLoaded)
				GoActivityHelper.goToChatActivity(OtherPersonalSpaceActivity.this, userSpace.getUserId(), "a",userSpace.getFullname(), userSpace.getFaceImageUrl());
			break;
		default:
			break;
		}
	}
	/**
	 * 1 means the label offers to unfollow; any other value offers to follow. The same number is
	 * sent to addUserAttent.
	 */
	private int status = 1;
	
	public void setStatus(int status){
		this.status = status;
		showAttentionStatus();
	}
	
	public void setIsDataLoaded(boolean isDataLoaded){
		this.isDataLoaded =isDataLoaded;
	}

	private void showAttentionStatus() {
		if (status == 1)//取消关注
		{
			attention_image.setImageBitmap(PicUtill.setImage(this, caches, R.drawable.delete_friends));
			attention_text.setText("取消关注");
		} else {
			attention_image.setImageBitmap(PicUtill.setImage(this, caches, R.drawable.user_friend));
			attention_text.setText("关注Ta");
		}
	}
	
	class AttentionTask extends AsyncTask<Integer, Void, ResponseResult> {
		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}
		@Override
		protected ResponseResult doInBackground(Integer... params) {
			// Sends status as it stands; this class never flips it after a request, it only
			// changes through setStatus or getUserSpace.
			ResponseResult result = DataAccessManager.getInstance().addUserAttent(
					userSpace.getUserId(), status);
			return result;
		}
		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				AttentMessage obj = (AttentMessage) result.getObj();
				// On success the fragment reloads instead of status being changed here, and the
				// "share_attention_changed" string event is posted so other EventBus subscribers
				// can react.
				fragment.onRefresh();
				EventBus.getDefault().post("share_attention_changed");
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
