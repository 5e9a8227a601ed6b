/*
 * Shows the "我的订单" menu and opens OrderActivity for either movie or digital orders, told apart by
 * the "type" extra.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.peltetix.wejoy.R;

/**
 * 订单（ 数码，电影）
 */
public class PersonalOrderActivity extends BaseSwipeBackActivity implements View.OnClickListener{
	
	private LinearLayout data_layout,movie_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_order);
		initActionBar("我的订单");
		initViews();
		initListener();
	}

	private void initListener() {
		data_layout.setOnClickListener(this);
		movie_layout.setOnClickListener(this);
	}

	private void initViews() {
		data_layout = (LinearLayout)findViewById(R.id.data_layout);
		movie_layout = (LinearLayout)findViewById(R.id.movie_layout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.movie_layout://电影
			// Movie orders pass type 1; this branch uses the default window transition.
			startActivity(new Intent(PersonalOrderActivity.this,OrderActivity.class).putExtra("type", 1));
			break;
		case R.id.data_layout://数码
			// Digital orders send no "type" extra, so OrderActivity falls back to whatever default
			// it reads, and this branch uses the fade transition.
			Intent orderIntent = new Intent(PersonalOrderActivity.this,OrderActivity.class);
			startActivity(orderIntent);
			overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
			break;
		default:
			break;
		}

	}

}
