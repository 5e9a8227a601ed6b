/*
 * Full-size overlay with a spinner and one line of text, inflated into a vertical, centred layout.
 * showState switches between hidden and loading, and can replace the text in the same call.
 */
package cn.com.peltetix.wejoy.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;

/**
 * 加载提示: 转圈和一行文字, 铺满所在的容器并居中显示
 */
public class LoadingView extends LinearLayout {
	/**
	 * 隐藏
	 */
	public static final int STATE_HIDE = 0;
	/**
	 * 正在加载
	 */
	public static final int STATE_LOADING = 1;

	private ProgressBar progressBar;
	private TextView tvText;

	public LoadingView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Set here so that a plain addView makes the overlay fill its container.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// 挡住下面的界面, 加载时不能点击
		setClickable(true);
		inflate(context, R.layout.view_loading, this);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		tvText = (TextView) findViewById(R.id.tv_loading);
	}

	/**
	 * 设置提示文字
	 * 
	 * @param text
	 */
	public void setText(String text) {
		tvText.setText(text);
	}

	/**
	 * 切换状态
	 * 
	 * @param state
	 *            0 隐藏, 1 正在加载
	 * @param text
	 *            不为 null 时替换提示文字
	 */
	public void showState(int state, String text) {
		// A null text keeps the current message.
		if (text != null) {
			tvText.setText(text);
		}
		// Any state other than STATE_HIDE shows the overlay. The spinner is made visible again
		// each time.
		if (state == STATE_HIDE) {
			setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			setVisibility(View.VISIBLE);
		}
	}
}
