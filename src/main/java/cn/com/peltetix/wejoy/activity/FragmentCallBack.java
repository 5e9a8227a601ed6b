package cn.com.peltetix.wejoy.activity;

/**
 * 主界面回调: 页面取得主界面
 */
public interface FragmentCallBack {

	MainActivity getMainActivity();
}
