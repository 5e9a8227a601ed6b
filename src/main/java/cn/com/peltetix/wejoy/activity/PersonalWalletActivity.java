/*
 * Shows the wallet screen with two entries, one opening the points screen and one opening the gold
 * screen through GoActivityHelper. A red dot on the gold entry is shown when DBUtil reports a gold
 * task record above zero. The dot is hidden when an EventBus string event "dengni_gold_seen"
 * arrives. The activity registers with EventBus in onCreate, after its views are bound, and
 * unregisters in onDestroy.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;

import de.greenrobot.event.EventBus;

public class PersonalWalletActivity extends BaseSwipeBackActivity implements
		View.OnClickListener {
	private LinearLayout common_points_layout;
	private LinearLayout llGold;
	private ImageView ivNoticeGold;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_wallet);
		initActionBar("我的钱包");
		initViews();
		// Must run after initViews, because it reads ivNoticeGold, which is assigned there.
		setNoticeDot();
		initListener();
		// Registering last means events only arrive once ivNoticeGold is bound; the matching
		// unregister is in onDestroy.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_points_layout:
			startActivity(new Intent(PersonalWalletActivity.this,
					UserPointsActivity.class));
			break;
		case R.id.llGold:
			GoActivityHelper.goToDengniGoldActivity(this);
			break;
		default:
			break;
		}
	}

	private void initListener() {
		common_points_layout.setOnClickListener(this);
		llGold.setOnClickListener(this);
	}

	private void initViews() {
		common_points_layout = (LinearLayout) findViewById(R.id.common_points_layout);
		llGold = (LinearLayout) findViewById(R.id.llGold);
		ivNoticeGold = (ImageView) findViewById(R.id.ivNoticeGold);
		
	}
	
	//红点显示设置
	private void setNoticeDot() {
		// A record count of 1 or more shows the dot; 0 or below hides it.
		if(DBUtil.getInstace().getGoldTaskRecord()>0){
			ivNoticeGold.setVisibility(View.VISIBLE);
		}else {
			ivNoticeGold.setVisibility(View.GONE);
		}
	};
	/**
	 * 接收EventBus消息
	 * @param event
	 */
	public void onEventMainThread(String event) {
		// Any other string event is ignored, so the dot can only go from visible to hidden here.
		if(event.equals("dengni_gold_seen")){
			ivNoticeGold.setVisibility(View.GONE);
		}
		
	}

}
