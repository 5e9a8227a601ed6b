/*
 * Shows a title-less dialog with a text box and OK and Cancel buttons. The listener from
 * newInstance sets up the view once it is inflated, and OK passes it the trimmed input. Both
 * buttons close the dialog.
 */
package cn.com.peltetix.wejoy.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.peltetix.wejoy.R;

/**
 * 输入框对话框：标题 tv_title、输入框 et_content 由 initView 设置，点确定把输入的文字交给 select。
 */
public class PromptDialog extends DialogFragment implements View.OnClickListener {
	private PromptDialogListener mListener;
	private EditText et_content;

	public static PromptDialog newInstance(PromptDialogListener listener) {
		PromptDialog dialog = new PromptDialog();
		// The listener is kept only in this field, not in the fragment's arguments. A fragment
		// that the system re-creates therefore has none, and both initView and select are skipped.
		dialog.mListener = listener;
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_prompt, container, false);
		et_content = (EditText) view.findViewById(R.id.et_content);
		view.findViewById(R.id.btn_prompt_ok).setOnClickListener(this);
		view.findViewById(R.id.btn_prompt_cancel).setOnClickListener(this);
		if (mListener != null) {
			mListener.initView(view);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		// Cancel calls nothing. OK passes the text with leading and trailing whitespace removed,
		// which may be an empty string.
		if (v.getId() == R.id.btn_prompt_ok && mListener != null) {
			mListener.select(et_content.getText().toString().trim());
		}
		// Runs for both buttons, after the listener has been called on OK.
		dismiss();
	}

	public interface PromptDialogListener {
		/** 点确定，text 为输入的文字 */
		void select(String text);

		/** 对话框的 View 建好后，设置标题、输入框 */
		void initView(View view);
	}
}
