/*
 * Shows the "我的卡券" menu, which leads to the membership card screen or the coupon screen. When a
 * non-empty bossUserId arrives in the intent, leaving by the up button or the back key first opens
 * MainActivity with that id, then finishes; otherwise leaving just finishes.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.peltetix.wejoy.R;

/**
 * 我的卡券
 */
public class PersonalCouponActivity extends BaseSwipeBackActivity implements View.OnClickListener{
	private LinearLayout card_layout,coupon_layout;
	private String bossUserId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_coupon);
		initActionBar("我的卡券");
		initViews();
		initListener();
		// Read after the listeners are set, which is harmless because it is only used on a later
		// click or key press.
		bossUserId = getIntent().getStringExtra("bossUserId");
	}

	private void initListener() {
		card_layout.setOnClickListener(this);
		coupon_layout.setOnClickListener(this);
	}

	private void initViews() {
		card_layout = (LinearLayout)findViewById(R.id.card_layout);
		coupon_layout = (LinearLayout)findViewById(R.id.coupon_layout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case android.R.id.home:
			// Null and empty ids both skip the MainActivity jump; the same check is repeated in
			// onKeyDown so both exits behave alike.
			if(bossUserId != null && !"".equals(bossUserId)){
				startActivity(new Intent(this,MainActivity.class).putExtra("bossUserId", bossUserId));
				overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
			}
			this.finish();
			break;
		case R.id.card_layout://我的会员卡
			startActivity(new Intent(PersonalCouponActivity.this,MyVIPCardActivity.class));
			break;
		case R.id.coupon_layout://我的优惠券
			startActivity(new Intent(PersonalCouponActivity.this,MyAllCouponActivity.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(bossUserId != null && !"".equals(bossUserId)){
				startActivity(new Intent(this,MainActivity.class).putExtra("bossUserId", bossUserId));
				overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
			}
			finish();
			// Returning true consumes the back key, so the default back handling doesn't finish
			// the activity a second time.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
