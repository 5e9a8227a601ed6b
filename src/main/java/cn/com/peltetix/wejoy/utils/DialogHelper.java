/*
 * Builds a confirm dialog from one layout, fills in its title and body, optionally relabels its
 * two buttons, and shows the dialog before returning it.
 */
package cn.com.peltetix.wejoy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;

/**
 * 对话框工具类
 */
public class DialogHelper {

	/**
	 * 显示确认对话框: 标题, 内容, 确定 (R.id.btn_sure) 和取消 (R.id.btn_cancel) 两个按钮.
	 * 两个按钮都交给 listener 处理, 由 listener 关闭对话框.
	 * 
	 * @return 已显示的对话框
	 */
	public static Dialog sureMainDialog(Context context, String title, String content,
			View.OnClickListener listener) {
		// Passing null for buttons keeps the labels defined in the layout.
		return sureMainDialog(context, title, content, listener, null);
	}

	/**
	 * 同上, buttons 给出两个按钮的文字: [0] 确定按钮, [1] 取消按钮
	 */
	public static Dialog sureMainDialog(Context context, String title, String content,
			View.OnClickListener listener, String[] buttons) {
		Dialog dialog = new Dialog(context, R.style.WhiteDialog);
		dialog.setContentView(R.layout.dialog_sure_main);
		TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_title);
		TextView tvContent = (TextView) dialog.findViewById(R.id.tv_dialog_content);
		Button btnSure = (Button) dialog.findViewById(R.id.btn_sure);
		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		tvTitle.setText(title);
		tvContent.setText(content);
		// A one-element array relabels only the confirm button; any elements past the second are
		// ignored.
		if (buttons != null) {
			if (buttons.length > 0) {
				btnSure.setText(buttons[0]);
			}
			if (buttons.length > 1) {
				btnCancel.setText(buttons[1]);
			}
		}
		// Both buttons share one listener, so it must tell them apart by view id and dismiss the
		// returned dialog itself.
		btnSure.setOnClickListener(listener);
		btnCancel.setOnClickListener(listener);
		dialog.show();
		return dialog;
	}
}
