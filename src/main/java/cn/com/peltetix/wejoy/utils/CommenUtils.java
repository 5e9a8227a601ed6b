/*
 * Small helpers for list rows: one sets a view's margins through its layout params, the other
 * shows a medal image for the first three ranks.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;

/**
 * 列表通用小工具
 */
public class CommenUtils {

	private static final int[] RANK_IMAGES = { R.drawable.uiutils_rank_1, R.drawable.uiutils_rank_2,
			R.drawable.uiutils_rank_3 };

	/**
	 * 设置外边距 (像素), v 的父布局须带外边距参数 (如 LinearLayout)
	 */
	public static void setMargins(View v, int l, int t, int r, int b) {
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		lp.setMargins(l, t, r, b);
		// Setting the params back is what makes the view pick up the changed margins.
		v.setLayoutParams(lp);
	}

	/**
	 * 排行榜名次图: 前三名 (position 0~2) 显示对应的图, 其余隐藏
	 */
	public static void setRank(Context context, int position, ImageView imageView) {
		// Position 0 shows the first image and 2 the third; negative positions and positions of 3
		// or more hide the view.
		if (position >= 0 && position < RANK_IMAGES.length) {
			imageView.setImageDrawable(context.getResources().getDrawable(RANK_IMAGES[position]));
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}
}
