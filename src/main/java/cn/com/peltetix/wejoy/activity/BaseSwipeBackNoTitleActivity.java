package cn.com.peltetix.wejoy.activity;

import android.os.Bundle;
import android.view.Window;

/**
 * 没有标题栏的右滑返回界面: 由界面自己的布局 (或 setSupportActionBar 给的 Toolbar) 提供标题
 */
public class BaseSwipeBackNoTitleActivity extends BaseSwipeBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 须在 setContentView 之前
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// 没有标题栏, 不用给它留白
		requestNotitle();
	}
}
