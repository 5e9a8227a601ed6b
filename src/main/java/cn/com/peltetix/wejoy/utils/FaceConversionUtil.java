/*
 * Turns bracketed face codes in text into inline image spans. A regular expression finds candidate
 * codes, and only names in a fixed set are accepted. The lazily created singleton holds that set.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.peltetix.wejoy.R;

/**
 * 表情转换: 把文字里的表情代码 (如 "[微笑]") 换成表情图片.
 * 不在表情表里的方括号文字原样显示.
 */
public class FaceConversionUtil {

	/** 表情表, 每个表情的代码是 "[名称]" */
	private static final String[] FACE_NAMES = { "微笑", "大笑", "呲牙", "偷笑", "可爱", "害羞", "调皮", "得意",
			"惊讶", "难过", "流泪", "大哭", "生气", "发怒", "疑问", "晕", "睡", "酷", "亲亲", "色", "鼓掌", "握手",
			"强", "弱", "胜利", "OK", "爱心", "心碎", "玫瑰", "咖啡", "蛋糕", "太阳" };

	/**
	 * Matches "[" followed by 1 to 8 non-bracket characters and "]", capturing the inside. "[微笑]"
	 * captures 微笑, while "[[微笑]]" matches only the inner code.
	 */
	private static final Pattern FACE_PATTERN = Pattern.compile("\\[([^\\[\\]]{1,8})\\]");

	private static FaceConversionUtil instance;

	private final Set<String> faceNames = new HashSet<String>(Arrays.asList(FACE_NAMES));

	public static synchronized FaceConversionUtil getInstace() {
		if (instance == null) {
			instance = new FaceConversionUtil();
		}
		return instance;
	}

	/**
	 * 把 str 里的表情代码换成图片, str 为 null 时得到空串
	 */
	public SpannableString getExpressionString(Context context, String str) {
		SpannableString spannable = new SpannableString(str == null ? "" : str);
		// The image side is 20 dp converted to pixels, for example 40 px at density 2.
		int size = (int) (20 * context.getResources().getDisplayMetrics().density);
		Matcher m = FACE_PATTERN.matcher(spannable);
		while (m.find()) {
			if (!faceNames.contains(m.group(1))) {
				continue;
			}
			// 所有表情暂用同一张图
			Drawable drawable = context.getResources().getDrawable(R.drawable.uiutils_face);
			drawable.setBounds(0, 0, size, size);
			// The span covers the whole code, brackets included, so the image replaces all of the
			// code text.
			spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}
}
