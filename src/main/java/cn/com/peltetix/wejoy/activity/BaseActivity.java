/*
 * Wraps every subclass layout in a shared base layout and gives subclasses helpers for the action
 * bar or toolbar, status-bar sizing, the soft keyboard, a tips banner and a lazily built loading
 * overlay. setContentView must run before the view-based helpers, because it fills the base_view
 * and tips fields they read. A static handler list is shared by every instance and is notified
 * from each activity's onResume and onPause. getResources is overridden, so each resource lookup
 * here goes through its default-configuration reset.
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
import android.util.DisplayMetrics;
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

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so one list serves all BaseActivity instances; whichever activity resumes or pauses
     * notifies every handler in it.
     */
    public static ArrayList<BackPressHandler> mListeners = new ArrayList<BaseActivity.BackPressHandler>();
    private InputMethodManager imm;
    private View view;
    private RelativeLayout layout_tips_view;
    private TextView tv_tips_view;
    //loading
    protected RelativeLayout view_container;
    protected ActionBar ab;
    private LoadingView viewLoading;
    /**
     * Values are soft references that the collector may clear under memory pressure, so a key
     * being present does not mean get() returns a bitmap.
     */
    protected HashMap<String, SoftReference<Bitmap>> caches = new HashMap<String, SoftReference<Bitmap>>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void setContentView(int layoutResID) {
        // The base layout becomes the real content view and the requested layout is inflated into
        // its linearlayout_base container, so each subclass gets the base chrome around its own
        // views.
        super.setContentView(R.layout.activity_base_layout);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.linearlayout_base));
        setHeight4_4();

        // These lookups depend on the base layout being in place; before setContentView these
        // fields are null and the helpers that use them fail or do nothing.
        view = findViewById(R.id.base_view);
        layout_tips_view = (RelativeLayout) findViewById(R.id.layout_tips_view);//提供添加，正在加载中的布局
        tv_tips_view = (TextView) findViewById(R.id.tv_tips_view);
    }

    public void chooseContentView() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Half the estimated status height, e.g. density 2.0 gives 50 px, so the base view becomes
        // 25 px tall.
        params.height = getStatusHeight() / 2;
        view.setLayoutParams(params);

    }

    public void hideTool() {
    }

    public void requestNotitle() {
        view.setVisibility(View.GONE);
    }

    public void requestTitle() {
        view.setVisibility(View.VISIBLE);
    }

    public void setHeight4_4() {
        View view = findViewById(R.id.base_view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
    }

    public void setHeight() {
        View view = findViewById(R.id.base_view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Writes the difference into the base view's current LayoutParams object.
        params.height = getActionBarHeight() - getStatusHeight();
    }

    public int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize attribute and converts it to pixels; returns 0 if the
        // theme does not define it.
        if (getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getApplicationContext().getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public int getStatusHeight() {
        int statusHeight = 0;
        // Estimates the status bar as 25 dp instead of reading the platform value (see
        // getStatusBarHeight).
        int banHeight = 25;
        Resources resource = getResources();
        DisplayMetrics displayMetrics = resource.getDisplayMetrics();
        float density = displayMetrics.density;

        // Rounds up, e.g. density 1.5 gives 37.5, reported as 38 px.
        statusHeight = (int) Math.ceil(banHeight * density);
        return statusHeight;
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 dp at density 1.5
        // gives 15.5, which becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }

    protected void hideKeyboard() {
        // Toggles only while the input method reports itself active.
        if (imm.isActive()) {
            imm.toggleSoftInput(1, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideSoftKeyboard(EditText view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void showTipsLayout(String content) {
        // Layouts without a tips banner leave this null, so the call does nothing; the text view
        // is assumed present whenever the banner is.
        if (layout_tips_view != null) {
            tv_tips_view.setText(content);
            layout_tips_view.setVisibility(View.VISIBLE);
        }
    }

    protected void hideTipsLayout() {
        if (layout_tips_view != null) {
            layout_tips_view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListeners.size() > 0) {
            for (BackPressHandler handler : mListeners) {
                // Every registered handler is told, not only ones linked to this activity.
                handler.activityOnResume();
            }
        }
    }

    public ActionBar getAb() {
        return ab;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListeners.size() > 0) {
            for (BackPressHandler handler : mListeners) {
                handler.activityOnPause();
            }
        }
    }

    public void initActionBar(String ActionbarTitle) {
        ab = getSupportActionBar();
        // Configures the bar the theme already supplies; initToolBar instead installs the layout's
        // toolbar first.
        ab.setSplitBackgroundDrawable(null);
        ab.setDisplayHomeAsUpEnabled(true);//显示左侧“<"箭头
        ab.setBackgroundDrawable(getResources().getDrawable(R.color.title_color));
        ab.setDisplayUseLogoEnabled(false);//去掉左上角的logo图标
        ab.setDisplayShowHomeEnabled(false);//去掉应用程序图标
        ab.setTitle(ActionbarTitle);
    }

    public void initToolBar(String ActionbarTitle) {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.title_color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//解决 Toolbar 遮挡 状态栏的问题
            // The translucent status flag set in onCreate lets content draw under the status bar,
            // so the toolbar is padded down by the real status bar height.
            mToolbar.setPadding(0, getStatusBarHeight(), 0, 0);
            mToolbar.setClipToPadding(true);
        }

        setSupportActionBar(mToolbar);

        ab = getSupportActionBar();
        ab.setSplitBackgroundDrawable(null);
        ab.setDisplayHomeAsUpEnabled(true);//显示左侧“<"箭头
        ab.setDisplayUseLogoEnabled(false);//去掉左上角的logo图标
        ab.setDisplayShowHomeEnabled(false);//去掉应用程序图标
        ab.setTitle(ActionbarTitle);
    }

    public void initToolBar(String ActionbarTitle, boolean inScreen) {
        // Adds the same translucent flag onCreate sets, then configures the toolbar as usual.
        if (inScreen) getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolBar(ActionbarTitle);
    }

    protected void overridePendingTransition() {
        overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
    }

    public void hideLoadingTips() {
        // Posted to the UI thread, so background work can call it; before setLoadingTips has built
        // the overlay, viewLoading is null and nothing happens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewLoading != null) {
                    viewLoading.showState(0, null);
                    view_container.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setLoadingTips() {
        // Double-checked lazy setup: the container is looked up and one LoadingView is added to it
        // only on the first call; later calls just show it again.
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
            // Passes state 1 here, while hideLoadingTips passes 0 and also hides the container.
            viewLoading.showState(1, null);
        }
    }

    public void setLoadingTips(String tx) {
        if (view_container == null) {
            synchronized (this) {
                if (view_container == null) {
                    view_container = (RelativeLayout) findViewById(R.id.view_container);
                    if (view_container != null) {
                        viewLoading = new LoadingView(this);
                        // The text is applied only when the overlay is first created, so later
                        // calls with different text keep the first text.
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


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home/up arrow enabled in initActionBar and initToolBar closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so each menu selection is reported as handled here.
        return true;
    }

    public static String createJsonString(Object obj) {
        // Serializes with fastjson; static, so it needs no activity instance.
        String alibabaJson = JSON.toJSONString(obj);
        return alibabaJson;
    }

    public void showFliterWindow() {

    }

    /**
     * 判断CPU架构，是否为armeabi
     */
    public boolean isArmeabi() {
        boolean isarm = true;
        // Only an exact "x86" ABI (ignoring case) counts as non-ARM; "x86_64" and "arm64-v8a" both
        // return true.
        if (Build.CPU_ABI.equalsIgnoreCase("x86")) {
            isarm = false;
        }
        return isarm;
    }

    /**
     * 获取通知栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            // Looks up the platform's status_bar_height dimension by name; if it is missing or the
            // lookup throws, the result stays 0.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 使用默认配置，避免文字大小随系统设置被修改
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh default Configuration is applied to the shared Resources on each call, so every
        // lookup in these activities sees the default settings.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public interface BackPressHandler {
        void activityOnResume();

        void activityOnPause();
    }
}
