/*
 * TextView that stays hidden until setValue is called. It then shows the number in red next to a
 * flower icon on a charm background, with horizontal padding of 5 dip and icon spacing of 2 dip.
 */
package cn.com.peltetix.wejoy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.Utils;

public class CharismaWidget extends TextView {
	public CharismaWidget(Context context) {
		super(context);
		init();
	}

	public CharismaWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CharismaWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();

	}

	private void init() {
		// Hidden until setValue, so an unset value takes no space.
		setVisibility(View.GONE);
		setTextColor(getResources().getColor(R.color.red));
		int px = Utils.dip2px(getContext(), 5);
		setPadding(px, 0, px, 0);
		setCompoundDrawablePadding(Utils.dip2px(getContext(), 2));
	}

	public void setValue(Integer val) {
		setVisibility(View.VISIBLE);
		Drawable drawable = getResources().getDrawable(R.drawable.flower_list_icon);
		// String.valueOf on a null Integer calls the Object overload, so a null value is shown as
		// the text "null".
		setText(String.valueOf(val));
		setBackgroundResource(R.drawable.bg_chram);
		// setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
		// size first; otherwise it could draw with empty bounds.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		setCompoundDrawables(drawable, null, null, null);
	}
}
