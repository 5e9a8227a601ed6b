/*
 * A horizontal, vertically centred row whose children come from the send_msg_layout resource,
 * inflated in both constructors.
 */
package cn.com.peltetix.wejoy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.com.peltetix.wejoy.R;

/**
 * 底部评论输入栏: 输入框 (R.id.et_chat_input) 和发送按钮 (R.id.btn_send), 由使用者找出来设置.
 */
public class SendMsgLayout extends LinearLayout {

	public SendMsgLayout(Context context) {
		super(context);
		init();
	}

	public SendMsgLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// attachToRoot true makes the inflated views children of this LinearLayout itself rather
		// than of a separate parent.
		LayoutInflater.from(getContext()).inflate(R.layout.send_msg_layout, this, true);
	}
}
