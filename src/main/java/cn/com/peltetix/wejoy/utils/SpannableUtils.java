/*
 * Styles and enlarges one slice of a string by attaching a style span and a relative size span
 * over the same range.
 */
package cn.com.peltetix.wejoy.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 文字样式工具
 */
public class SpannableUtils {

	/**
	 * 把 text 中 [start, end) 一段设成字形 style (Typeface.NORMAL/BOLD...) 并放大 proportion 倍
	 */
	public static SpannableString formatSpannable(String text, int start, int end, int style, float proportion) {
		SpannableString spannable = new SpannableString(text);
		// End is clamped to the length, so "coin+10" with start 4 and end 99 styles "+10". A
		// negative start or an empty range returns the text without spans.
		end = Math.min(end, text.length());
		if (start < 0 || start >= end) {
			return spannable;
		}
		spannable.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}
}
