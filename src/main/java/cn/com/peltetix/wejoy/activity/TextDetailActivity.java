/*
 * Displays the string passed in the "text" extra in one TextView, titled "详情".
 */
package cn.com.peltetix.wejoy.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;

/**
 * 长文字的全文 (如活动标题), 文字取 "text"
 */
public class TextDetailActivity extends BaseSwipeBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_text_detail);
		initActionBar("详情");
		((TextView) findViewById(R.id.tv_text)).setText(getIntent().getStringExtra("text"));
	}
}
