/*
 * TextView badge showing an age next to a gender icon on a background colored by gender. setAge
 * and setGender each make the view visible, and setValue calls both. Padding and icon spacing are
 * set once in init from dip values.
 */
package cn.com.peltetix.wejoy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.Utils;

public class GenderAgeWidget extends TextView {
	public GenderAgeWidget(Context context) {
		super(context);
		init();
	}

	public GenderAgeWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GenderAgeWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();

	}

	private void init() {
		setTextColor(getResources().getColor(R.color.white));
		// The single-argument setTextSize uses scaled pixels, so the size follows the user's font
		// scale.
		setTextSize(12);
		int px = Utils.dip2px(getContext(), 5);
		setPadding(px, 0, px, 0);
		setCompoundDrawablePadding(Utils.dip2px(getContext(), 2));
	}

	public void setAge(Integer age) {
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
		// A null age is shown as 0.
		setText(String.valueOf(age == null ? 0 : age));
	}

	public void setValue(Integer age, Integer gender) {
		setAge(age);
		setGender(gender);
	}

	public void setGender(Integer gender) {
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
		Drawable drawable = null;
		// A null gender is treated as 1 and takes the male branch; any other value, 0 included,
		// takes the female branch.
		gender = gender == null ? 1 : gender;
		if (gender == 1) {
			// 男
			setCompoundDrawables(getResources().getDrawable(R.drawable.user_male), null, null, null);
			drawable = getResources().getDrawable(R.drawable.user_male);
			setBackgroundResource(R.drawable.bg_gender_male);
		} else {
			drawable = getResources().getDrawable(R.drawable.user_female);
			setBackgroundResource(R.drawable.bg_gender_female);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so these are set to its
		// minimum size before it is attached.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		setCompoundDrawables(drawable, null, null, null);
	}
}
