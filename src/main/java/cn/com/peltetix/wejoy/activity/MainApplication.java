package cn.com.peltetix.wejoy.activity;

import android.app.Application;
import android.graphics.Bitmap;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.service.OnReceiveLocationListener;
import cn.com.peltetix.wejoy.utils.UserStateUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatui.WejoyHXSDKHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 应用入口: 图片加载, 环信, 定位的初始化
 */
public class MainApplication extends Application {

	private static MainApplication instance;

	/**
	 * 定位客户端, 由 MainActivity 启动
	 */
	public LocationClient mLocationClient;

	private OnReceiveLocationListener onReceiveLocationListener;

	public static MainApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initImageLoader();
		// 环信帮助类, 之后由 WejoyHXSDKHelper.getInstance() 取得
		new WejoyHXSDKHelper().onInit(this);
		initLocation();
	}

	private void initImageLoader() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_unpic_load)
				.showImageForEmptyUri(R.drawable.bg_unpic_load)
				.showImageOnFail(R.drawable.bg_unpic_load)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(options)
				.build();
		ImageLoader.getInstance().init(config);
	}

	private void initLocation() {
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location != null && onReceiveLocationListener != null) {
					onReceiveLocationListener.onReceive(location);
				}
			}
		});
	}

	/**
	 * 设置定位结果的监听器, 代替之前设置的
	 * 
	 * @param listener
	 */
	public void setOnReceiveLocationListener(OnReceiveLocationListener listener) {
		this.onReceiveLocationListener = listener;
	}

	/**
	 * 退出登录: 清除保存的用户, 退出环信
	 * 
	 * @param callback
	 *            环信退出的回调, 可为 null
	 */
	public void logout(EMCallBack callback) {
		UserStateUtil.getInstace().logoutUser();
		HXSDKHelper.getInstance().logout(callback);
	}
}
