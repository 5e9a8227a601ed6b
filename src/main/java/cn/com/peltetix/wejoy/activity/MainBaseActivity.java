/*
 * Base activity that screens extend for shared window, header, keyboard, tips and loading-overlay
 * behaviour. onCreate makes the status bar translucent, locks portrait orientation and caches the
 * input method service that the keyboard helpers use. setContentView(int) caches the tips views
 * and the base_view header that the tips and sizing helpers later read, so those helpers must run
 * after a layout is set. The loading overlay is built lazily inside view_container on first use
 * and then reused, while a static listener list is told about every resume and pause.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.popup.LoadingView;

import com.alibaba.fastjson.JSON;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基类
 */
public class MainBaseActivity extends AppCompatActivity {
	private InputMethodManager imm;
	protected ActionBar ab;
	protected RelativeLayout view_container;
	/**
	 * Static, so it is shared by every instance of every subclass: each activity's onResume and
	 * onPause notify all registered handlers, whichever activity added them.
	 */
	public static ArrayList<BackPressHandler> mListeners = new ArrayList<BackPressHandler>();
	protected HashMap<String, SoftReference<Bitmap>> caches = new HashMap<String, SoftReference<Bitmap>>();
	private RelativeLayout layout_tips_view;
	private TextView tv_tips_view;
	private View view;
	/**
	 * Callback pair driven by the onResume and onPause overrides below, in list order.
	 */
	public interface BackPressHandler {
		public void activityOnResume();

		public void activityOnPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 4.4 设透明状态栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Only this overload looks up the tips views and base_view. Layouts without them leave
		// them null, and the tips methods then do nothing.
		layout_tips_view = (RelativeLayout) findViewById(R.id.layout_tips_view);
		tv_tips_view = (TextView) findViewById(R.id.tv_tips_view);
		view = findViewById(R.id.base_view);
	}

	public void chooseContentView() {
		// Reads the view field cached by setContentView(int), so calling this first fails.
		// Example: at density 3.0 the status estimate is 75 px and the height becomes 75 / 2 = 37
		// by integer division.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = getStatusHeight() / 2;
		view.setLayoutParams(lp);
	}

	public void hideTool() {
		findViewById(R.id.base_view).setVisibility(View.GONE);
	}

	public void requestNotitle() {
		// Also depends on the view cached by setContentView(int); hideTool looks base_view up
		// again instead.
		view.setVisibility(View.GONE);
	}

	public void setHeight4_4() {
		View view = findViewById(R.id.base_view);
		view.getLayoutParams();
	}

	public void setHeight() {
		View view = findViewById(R.id.base_view);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Example at density 3.0: a 56dp action bar is 168 px, minus the 75 px status estimate,
		// gives 93 px.
		lp.height = getActionBarHeight()-getStatusHeight();
		view.setLayoutParams(lp);
	}

	/**
	 * 获取ActionBar高度
	 * 
	 * @return
	 */
	public int getActionBarHeight() {
		int actionBarHeight = 0;
		final TypedValue tv = new TypedValue();
		// Resolves against the application theme, not this activity's theme; if the attribute does
		// not resolve, 0 is returned.
		if (getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getApplicationContext().getResources()
					.getDisplayMetrics());
		return actionBarHeight;
	}
	public int getStatusHeight(){
		// Fixed 25dp estimate rounded up, not the system value that getStatusBarHeight reads; at
		// density 1.5 it gives ceil(37.5) = 38.
		int statusBarHeight = (int) Math.ceil(25 * getResources().getDisplayMetrics().density);
		return statusBarHeight;
	}
	
	
	public int dip2px(Context context, float dipValue) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    // Adding 0.5 before truncating rounds to the nearest pixel: 11dp at density 1.5 is 16.5 +
	    // 0.5 = 17.
	    return (int) (dipValue * scale + 0.5f);
	}
	

	/**
	 * 关闭键盘输入
	 * 
	 */
	protected void hideKeyboard() {
		if (imm.isActive()) {
			// Uses the decor view's token, so no focused view has to be known.
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void hideSoftKeyboard(EditText editText) {
		imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	protected void showTipsLayout(String tips) {
		if (layout_tips_view != null) {
			// The text view is assumed present whenever the tips layout was found.
			tv_tips_view.setText(tips);
			layout_tips_view.setVisibility(View.VISIBLE);

		}
	}

	protected void hideTipsLayout() {
		if (layout_tips_view != null) {
			layout_tips_view.setVisibility(View.GONE);
		}
	}

	protected void onResume() {
		super.onResume();
		if (mListeners.size() > 0)// 通知监听器
			for (BackPressHandler bph : mListeners) {
				bph.activityOnResume();
			}
	};

	public ActionBar getAb() {
		return ab;
	}

	protected void onPause() {
		super.onPause();
		if (mListeners.size() > 0)// 通知监听器
			for (BackPressHandler bph : mListeners) {
				bph.activityOnPause();
			}
	};
	
	public void initActionBar(String title){
		ab = getSupportActionBar();
		// Needs a theme that supplies an action bar; getSupportActionBar returns null otherwise.
		ab.setSplitBackgroundDrawable(null);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setBackgroundDrawable(getResources().getDrawable(R.color.title_color));
		ab.setDisplayUseLogoEnabled(false);
		ab.setDisplayShowHomeEnabled(false);
		ab.setTitle(title);
	}
	
	public void initToolBar(String title){
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setBackgroundColor(getResources().getColor(R.color.title_color));
		if (Build.VERSION.SDK_INT >= 19) {
			// 状态栏(statusbar)与 toolbar 的间距
			mToolbar.setPadding(0, this.getStatusBarHeight(), 0, 0);
			mToolbar.setClipToPadding(true);
		}
		// The layout must contain R.id.toolbar, and it must be installed before
		// getSupportActionBar can return it.
		setSupportActionBar(mToolbar);
		ab = getSupportActionBar();
		ab.setSplitBackgroundDrawable(null);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayUseLogoEnabled(false);
		ab.setDisplayShowHomeEnabled(false);
		ab.setTitle(title);
	}
	
	public void initToolBar(String title,boolean isFull){
		if (isFull) {
			//安卓4.4沉浸状态栏设置
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		initToolBar(title);
	}

	/**
	 * 加载动画
	 */
	protected void overridePendingTransition() {
		overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
	}

	private LoadingView viewLoading;

	/**
	 * 隐藏加载界面
	 */
	public void hideLoadingTips() {
		if(viewLoading!=null){
			// viewLoading is only created together with view_container, so a non-null viewLoading
			// means the container exists.
			viewLoading.showState(0, null);
			view_container.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示加载界面
	 */
	public void setLoadingTips() {
		// The first call finds view_container and attaches one LoadingView; later calls skip this
		// block and only show the existing one.
		if (view_container == null) {
			synchronized (this) {
				if (view_container == null) {
					view_container = (RelativeLayout) findViewById(R.id.view_container);
					if (view_container != null) {
						viewLoading = new LoadingView(this);
						view_container.addView(viewLoading);
					}
				}
			}
		}
		if (view_container != null) {
			view_container.setVisibility(View.VISIBLE);
			viewLoading.showState(1, null);
		}
	}

	/**
	 * 显示加载界面
	 */
	public void setLoadingTips(String tx) {
		if (view_container == null) {
			synchronized (this) {
				if (view_container == null) {
					view_container = (RelativeLayout) findViewById(R.id.view_container);
					if (view_container != null) {
						viewLoading = new LoadingView(this);
						// The text is applied only when this call creates the view; once the
						// overlay exists, tx is not used.
						viewLoading.setText(tx);
						view_container.addView(viewLoading);
					}
				}
			}
		}
		if (view_container != null) {
			view_container.setVisibility(View.VISIBLE);
			viewLoading.showState(1, null);
		}
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;
		}
		// Returns true for every item, so a subclass that delegates here has every menu item
		// consumed, not just home.
		return true;
	};

	public void showFliterWindow() {

	}

	public static String createJsonString(Object value) {
		String s = JSON.toJSONString(value);
		return s;
	}

	public boolean isArmeabi() {
		// Any ABI other than x86, compared ignoring case, counts as true; for example "arm64-v8a"
		// gives true.
		if (!(android.os.Build.CPU_ABI.equalsIgnoreCase("x86")))
			return true;
		else
			return false;
	}

	// 获取状态栏的高度
	public int getStatusBarHeight() {
		int result = 0;
		try {
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			// getIdentifier returns 0 when the platform has no such dimen, leaving the result at
			// 0.
			if (resourceId > 0) {
				result = getResources().getDimensionPixelSize(resourceId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		// A fresh default Configuration is applied on every call, so all resource lookups here,
		// including both status-height helpers, use resources updated with it.
		Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
		return res;
	}
}
