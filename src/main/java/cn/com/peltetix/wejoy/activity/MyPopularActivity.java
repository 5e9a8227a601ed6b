/*
 * A menu screen with four rows (friends, fans, followed users and visit history), each of which
 * opens another screen. onCreate binds the rows, sets this activity as their shared click handler,
 * then reads the signed-in user's id into mUserId for the fans and follow screens. onClick
 * dispatches on the clicked view's id.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;

public class MyPopularActivity extends BaseSwipeBackActivity implements View.OnClickListener {
	private LinearLayout my_friends_layout;
	private LinearLayout my_fans_layout;
	private LinearLayout my_attention_layout;
	private LinearLayout my_view_layout;
	/**
	 * Set after the listeners are attached, but clicks are handled only after onCreate returns, so
	 * the id is already in place.
	 */
	private int mUserId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_popular);
		
		initActionBar("我的人气");
		
		initViews();
		initListener();

		mUserId = UserStateUtil.getInstace().getUserId();
	}

	private void initListener() {
		my_friends_layout.setOnClickListener(this);
		my_fans_layout.setOnClickListener(this);
		my_attention_layout.setOnClickListener(this);
		my_view_layout.setOnClickListener(this);
	}

	private void initViews() {
		my_friends_layout = (LinearLayout) findViewById(R.id.my_friends_layout);
		my_fans_layout = (LinearLayout) findViewById(R.id.my_fans_layout);
		my_attention_layout = (LinearLayout) findViewById(R.id.my_attention_layout);
		my_view_layout = (LinearLayout) findViewById(R.id.my_view_layout);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_friends_layout:
			// The friends screen gets no user id extra; it and the fans screen use the same fade
			// transition.
			Intent intent2 = new Intent(this, FriendsActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
			break;
		case R.id.my_fans_layout:
			Intent it1=new Intent(this,FansActivity.class);
			// The fans screen receives the signed-in user's id under the "userId" key.
			it1.putExtra("userId", mUserId);
			startActivity(it1);
			overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
			break;
		case R.id.my_attention_layout:
			// The helper builds and starts the follow-list screen for mUserId.
			GoActivityHelper.goToAttentionActivity(this,mUserId);
			break;
		case R.id.my_view_layout:
			// Visit history is opened with a literal 0 rather than mUserId, and without the fade
			// transition used by the first two rows.
			GoActivityHelper.goVisitHistoryActivity(this,0);
			break;
		}
	}
}
