/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it is
 * focused, enabled, focusable and not empty. Text changes and focus changes both go through one
 * method that recomputes that visibility. A touch released over the icon's area empties the field,
 * and the text listener then hides the icon again.
 */
package cn.com.peltetix.wejoy.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.com.peltetix.wejoy.R;

/**
 * 带清除按钮的输入框: 有焦点且有文字时右侧显示清除按钮, 点击清空文字
 */
public class ClearButtonEditText extends EditText implements TextWatcher {
	private Drawable clearDrawable;

	public ClearButtonEditText(Context context) {
		super(context);
		init();
	}

	public ClearButtonEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ClearButtonEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		clearDrawable = getResources().getDrawable(R.drawable.ic_edit_clear);
		// setCompoundDrawables, unlike its intrinsic-bounds variant, draws a drawable at the
		// bounds it already has, so they are set once here.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		addTextChangedListener(this);
		updateClearButton();
	}

	private void updateClearButton() {
		// 构造过程中父类可能先回调到这里
		if (clearDrawable == null) {
			return;
		}
		boolean show = isFocused() && isEnabled() && isFocusable() && length() > 0;
		Drawable[] drawables = getCompoundDrawables();
		// The left, top and bottom slots (0, 1 and 3) are passed back unchanged, so only the right
		// slot is replaced.
		setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearButton();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// The hit area runs from here to the right edge. A 300 px wide field with 10 px right
			// padding and a 40 px icon accepts releases at x ≥ 250.
			int left = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
			if (event.getX() >= left) {
				setText("");
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		updateClearButton();
	}
}
