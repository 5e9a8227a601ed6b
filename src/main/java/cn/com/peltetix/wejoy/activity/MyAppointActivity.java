/*
 * Shows a menu of invitation categories and opens the matching next screen. ButterKnife.bind fills
 * the view fields and sends the listed clicks to onClicked. For a signed-in user, a category tile
 * opens InvitePlaceChooseActivity with a categoryId and a localized categoryName. The
 * custom-invite row opens PushCircle without extras, and rlClose finishes the screen. Any
 * RefreshEvent posted on EventBus while the activity is registered also closes it.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.vo.RefreshEvent;

import de.greenrobot.event.EventBus;

public class MyAppointActivity extends BaseSwipeBackActivity {
	/**
	 * The fields are package-visible because the generated binder assigns them directly; making
	 * them private would stop the binder from compiling.
	 */
	@Bind(R.id.layout_new_invite)
	RelativeLayout layout_new_invite;
	@Bind(R.id.layout_new_cust_invite)
	RelativeLayout layout_new_cust_invite;
	@Bind(R.id.layout_new_share)
	RelativeLayout layout_new_share;
	@Bind(R.id.layout_invite_dinner)
	RelativeLayout layout_invite_dinner;
	@Bind(R.id.layout_invite_movie)
	RelativeLayout layout_invite_movie;
	@Bind(R.id.layout_invite_sing)
	RelativeLayout layout_invite_sing;
	@Bind(R.id.layout_invite_sport)
	RelativeLayout layout_invite_sport;
	@Bind(R.id.layout_invite_amusement)
	RelativeLayout layout_invite_amusement;
	@Bind(R.id.layout_invite_travel)
	RelativeLayout layout_invite_travel;
	@Bind(R.id.layout_invite_other)
	RelativeLayout layout_invite_other;
	@Bind(R.id.layout_invite_coffee)
	RelativeLayout layout_invite_coffee;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_appoint);
		// Must follow setContentView, because the binder looks up the views in the inflated
		// layout.
		ButterKnife.bind(this);
		// Registered so onEventMainThread(RefreshEvent) is called; onDestroy removes the
		// registration.
		EventBus.getDefault().register(this);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);

	}

	/**
	 * The event's contents are not read; any RefreshEvent finishes this screen.
	 */
	public void onEventMainThread(RefreshEvent event) {
		finish();
	}

	/**
	 * Only these ids are routed here. layout_new_invite and layout_new_share are bound to fields
	 * but have no click handling in this class.
	 */
	@OnClick({
			R.id.layout_invite_dinner, R.id.layout_invite_movie, R.id.layout_invite_sing,
			R.id.layout_invite_sport, R.id.layout_invite_travel, R.id.layout_invite_amusement,
			R.id.layout_invite_coffee, R.id.layout_invite_other, R.id.rlClose, R.id.layout_new_cust_invite
	}) public void onClicked(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.layout_invite_dinner://晚餐
			// Every tile checks hasLogin first; when it returns false, no screen is started from
			// here.
			if (UserStateUtil.getInstace().hasLogin(this)) {
				intent = new Intent(this, InvitePlaceChooseActivity.class);
				// The picker receives two extras, the int "categoryId" and the display text
				// "categoryName", both taken from the chosen tile.
				intent.putExtra("categoryId", 10002);
				intent.putExtra("categoryName", getResources().getString(R.string.invite_dinner));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_movie://电影
			if (UserStateUtil.getInstace().hasLogin(this)) {
				intent = new Intent(this, InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10000);
				intent.putExtra("categoryName", getResources().getString(R.string.invite_movie));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_sing://唱歌
			if (UserStateUtil.getInstace().hasLogin(this)) {
				intent = new Intent(this, InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10001);
				intent.putExtra("categoryName", getResources().getString(R.string.invite_sing));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_sport://运动
			if (UserStateUtil.getInstace().hasLogin(this)) {
				intent = new Intent(this, InvitePlaceChooseActivity.class);
				intent.putExtra("categoryName", getResources().getString(R.string.invite_sport));
				// The extras are stored by key, so putting the name before the id here changes
				// nothing for the receiver.
				intent.putExtra("categoryId", 10004);
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_travel://相约旅行
			if (UserStateUtil.getInstace().hasLogin(this)) {
				intent = new Intent(this, InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10065);
				intent.putExtra("categoryName", getResources().getString(R.string.invite_travel));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_amusement://相约玩乐
			if (UserStateUtil.getInstace().hasLogin(this)) {
				intent = new Intent(this, InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10007);
				intent.putExtra("categoryName", getResources().getString(R.string.invite_amusement));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_coffee://喝咖啡
			if (UserStateUtil.getInstace().hasLogin(this)) {
				intent = new Intent(this, InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10003);
				intent.putExtra("categoryName", getResources().getString(R.string.invite_coffee));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_other://其他
			if (UserStateUtil.getInstace().hasLogin(this)) {
				intent = new Intent(this, InvitePlaceChooseActivity.class);
				// The "other" tile sends categoryId 0 instead of a specific id.
				intent.putExtra("categoryId", 0);
				intent.putExtra("categoryName", getResources().getString(R.string.invite_other));
				startActivity(intent);
			}
			break;
		case R.id.rlClose://关闭当前界面
			finish();
			break;
		case R.id.layout_new_cust_invite://自定义约会
			if (UserStateUtil.getInstace().hasLogin(this)) {
				// The custom invite goes to PushCircle with no category extras.
				intent = new Intent(this, PushCircle.class);
				startActivity(intent);
			}
			break;
		}

	}
}
