/*
 * Static UI helpers shared across screens: thread-independent toasts, unit conversion,
 * connectivity and input checks, text highlighting, one-shot frame animations, square grid sizing,
 * and formatting of age, elapsed time and distance. The only mutable state is a lazily created
 * main-looper Handler, used when a toast is requested off the main thread. Distance reads the
 * current position from UserStateUtil, and grid sizing reads the screen width from PicUtill.
 */
package cn.com.peltetix.wejoy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.MainApplication;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 常用工具类
 */
public class Utils {
	private static final String TAG = "Wejoy";

	/**
	 * 中国大陆手机号: 1 开头, 第二位 3-9, 共 11 位
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * Covers the basic CJK ideograph block. find() in isContainChinese needs only one such
	 * character anywhere in the string.
	 */
	private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

	private static Handler mainHandler;

	/**
	 * 显示短提示, 可在任意线程调用
	 * 
	 * @param text
	 */
	public static void showShortToast(final String text) {
		// A Toast needs a Looper on the calling thread, so calls from other threads are posted to
		// the main looper instead.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
		} else {
			getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * 显示短提示, 文字取自字符串资源
	 * 
	 * @param resId
	 */
	public static void showShortToast(int resId) {
		showShortToast(MainApplication.getInstance().getString(resId));
	}

	/**
	 * Synchronized so two background threads calling at once cannot each create a handler.
	 */
	private static synchronized Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	/**
	 * dp 转 px, 四舍五入
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 9 dp at density 1.5 is 13.5 +
		// 0.5, giving 14 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 当前是否有可用的网络连接
	 * 
	 * @return
	 */
	public static boolean isConnecting() {
		ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network counts as disconnected.
		return info != null && info.isConnected();
	}

	/**
	 * 发送请求前检查网络是否可用
	 * 
	 * @return
	 */
	public static boolean isHttpConnecting() {
		return isConnecting();
	}

	/**
	 * 是否为手机号
	 * 
	 * @param mobile
	 * @return
	 */
	public static boolean isMobileNO(String mobile) {
		// matches() requires the whole string, so spaces or a +86 prefix fail; null gives false.
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/**
	 * 是否含有汉字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isContainChinese(String str) {
		return str != null && CHINESE.matcher(str).find();
	}

	/**
	 * 把文字中出现的每个关键字标成指定颜色
	 * 
	 * @param color
	 * @param text
	 * @param keywords
	 * @return
	 */
	public static SpannableString matcherSearchTitle(int color, String text, String[] keywords) {
		if (text == null) {
			text = "";
		}
		SpannableString s = new SpannableString(text);
		if (keywords == null) {
			return s;
		}
		for (String keyword : keywords) {
			if (StringHelper.isEmpty(keyword)) {
				continue;
			}
			// The search resumes after each match, so matches never overlap: "aa" in "aaa" colors
			// only the first two characters. Overlapping keywords each add their own spans.
			int start = text.indexOf(keyword);
			while (start >= 0) {
				s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = text.indexOf(keyword, start + keyword.length());
			}
		}
		return s;
	}

	/**
	 * 调试日志
	 */
	public static void loger(String tag, String msg) {
		// All output shares the tag "Wejoy" at debug level; the tag argument only prefixes the
		// message.
		Log.d(TAG, tag + ": " + msg);
	}

	/**
	 * 播放一次帧动画, 播完后隐藏
	 * 
	 * @param view
	 * @param animResId
	 *            帧动画 (animation-list) 资源
	 */
	public static void startOneTimeAnimation(final ImageView view, int animResId) {
		view.setVisibility(View.VISIBLE);
		view.setImageResource(animResId);
		Drawable drawable = view.getDrawable();
		if (!(drawable instanceof AnimationDrawable)) {
			view.setVisibility(View.GONE);
			return;
		}
		AnimationDrawable anim = (AnimationDrawable) drawable;
		// Stopping first restarts an animation still running from an earlier call, because start
		// does nothing while running.
		anim.setOneShot(true);
		anim.stop();
		anim.start();
		int duration = 0;
		// The hide delay is the sum of the frame durations; three 100 ms frames hide the view
		// after 300 ms.
		for (int i = 0; i < anim.getNumberOfFrames(); i++) {
			duration += anim.getDuration(i);
		}
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.GONE);
			}
		}, duration);
	}

	/**
	 * 给 RecyclerView 设置线性布局
	 * 
	 * @param orientation
	 *            0 横向, 1 纵向
	 */
	public static void setRecycleViewAttribute(Context context, RecyclerView recyclerView, int orientation) {
		LinearLayoutManager manager = new LinearLayoutManager(context, orientation, false);
		recyclerView.setLayoutManager(manager);
	}

	/**
	 * 把屏幕宽度 (减去两边共 marginDp) 平分为 count 份, 设置为视图的宽和高
	 */
	public static void setAverageLayoutParams(Activity activity, View view, int count, int marginDp) {
		// A 1080 px screen with a 20 dp margin at density 3 (60 px) and count 4 gives 255 px
		// squares. A count of 0 throws ArithmeticException.
		int width = (PicUtill.getWidth(activity) - dip2px(activity, marginDp)) / count;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view not yet attached to a parent has no layout params, so plain ones are created.
		if (params == null) {
			params = new ViewGroup.LayoutParams(width, width);
		} else {
			params.width = width;
			params.height = width;
		}
		view.setLayoutParams(params);
	}

	/**
	 * 用户等级对应的图标, 1-5 级, 其余为 0 级
	 */
	public static int getUserGradeImage(Integer grade) {
		int g = grade == null ? 0 : grade.intValue();
		switch (g) {
		case 1:
			return R.drawable.ic_grade_1;
		case 2:
			return R.drawable.ic_grade_2;
		case 3:
			return R.drawable.ic_grade_3;
		case 4:
			return R.drawable.ic_grade_4;
		case 5:
			return R.drawable.ic_grade_5;
		default:
			return R.drawable.ic_grade_0;
		}
	}

	/**
	 * 环信用户名: 类型加 id, 例如 "a" 和 42 得到 "a42"
	 */
	public static String getEmUserName(int id, String type) {
		return type + id;
	}

	/**
	 * 按生日计算周岁, 没有生日时为 0
	 */
	public static int getAge(Date birth) {
		if (birth == null) {
			return 0;
		}
		Calendar now = Calendar.getInstance();
		Calendar born = Calendar.getInstance();
		born.setTime(birth);
		int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		// The year difference drops by one when this year's birthday has not come yet; born 15
		// June, on 10 June the age is one less. Future birth dates clamp to 0.
		if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
				|| (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
						&& now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return Math.max(age, 0);
	}

	/**
	 * 显示距今的时间: 刚刚, x分钟前, x小时前, x天前, 超过30天显示日期
	 */
	public static String formatShowTime(Date time) {
		if (time == null) {
			return "";
		}
		// Seconds elapsed. A future time gives a negative value and shows as 刚刚, and 7,200 s gives
		// "2小时前".
		long diff = (System.currentTimeMillis() - time.getTime()) / 1000;
		if (diff < 60) {
			return "刚刚";
		} else if (diff < 3600) {
			return diff / 60 + "分钟前";
		} else if (diff < 24 * 3600) {
			return diff / 3600 + "小时前";
		} else if (diff < 30 * 24 * 3600) {
			return diff / (24 * 3600) + "天前";
		}
		return DateHelper.toString(time, "yyyy-MM-dd");
	}

	/**
	 * 当前位置到某位置的距离, 位置都是 "经度,纬度"; 缺少任一位置时为空
	 */
	public static String calDistance(String location) {
		double[] to = parseLocation(location);
		double[] from = parseLocation(UserStateUtil.getInstace().getLocationTemp());
		if (to == null || from == null) {
			return "";
		}
		// Index 0 is longitude and index 1 latitude. This is the haversine distance on a sphere of
		// radius 6,378,137 m, so one degree of longitude on the equator is about 111,319 m and
		// shows as "111.3km". Under 1,000 m the meters are truncated, so 999.9 shows as "999m".
		double lat1 = Math.toRadians(from[1]);
		double lat2 = Math.toRadians(to[1]);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(to[0] - from[0]);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2)
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		double meters = 6378137 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		if (meters < 1000) {
			return (int) meters + "m";
		}
		return String.format("%.1fkm", meters / 1000);
	}

	private static double[] parseLocation(String location) {
		if (StringHelper.isEmpty(location)) {
			return null;
		}
		String[] parts = location.split(",");
		// Fewer than two parts, or a non-numeric part, yields null, which calDistance turns into
		// an empty string. Extra parts are ignored.
		if (parts.length < 2) {
			return null;
		}
		try {
			return new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 图片转为 PNG 字节 (微信分享缩略图用)
	 * 
	 * @param bmp
	 * @param needRecycle
	 *            转完后是否回收图片
	 * @return
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 has no effect. Recycling waits until after
		// compress because a recycled bitmap can no longer be encoded.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
