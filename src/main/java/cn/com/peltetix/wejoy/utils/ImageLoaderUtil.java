/*
 * Wraps Universal Image Loader's shared ImageLoader in a lazily created singleton that holds one
 * prebuilt DisplayImageOptions set per kind of picture, such as avatars, group covers, square and
 * movie images, large photos and member cards. Each display method passes a URL and a target view
 * to ImageLoader together with its preset, so placeholders, caching and corner rounding are fixed
 * per kind. ImageLoader must already be initialised with a configuration before any of these
 * calls. The static getImageUrl turns a stored path into a URI the loader accepts.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/****
 * 图片加载类
 */
public class ImageLoaderUtil {
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance,
	 * including its option fields.
	 */
	private static volatile ImageLoaderUtil instance = null;

	public static ImageLoaderUtil getInstance() {
		if (instance == null) {
			// The second null check inside the lock stops two threads that both saw null from each
			// creating an instance; the lock object is the ImageLoader class.
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoaderUtil();
				}
			}
		}
		return instance;
	}

	private ImageLoaderUtil() {
	}

	/**
	 * Field initializers run in declaration order while the private constructor runs, so each
	 * preset is built once, when the singleton is first created; the builder methods read no
	 * fields.
	 */
	private DisplayImageOptions squareImageOptions = getSquareImageOptions();

	//小头像加载
	private DisplayImageOptions headOptions = getHeadDisplayImageOptions();
	/**
	 * Both group presets use home_group_default as placeholder and differ only in corner radius:
	 * 15 pixels here and 0 in headOptions3.
	 */
	private DisplayImageOptions headOptions2 = getHeadDisplayImageOptions2();
	private DisplayImageOptions headOptions3 = getHeadDisplayImageOptions3();
	private DisplayImageOptions bigPhotoOptions = bigPhotoOptions(R.drawable.default_head_normal);
	private DisplayImageOptions movieOptions = getMovieDisplayImageOptions();
	//头像上传图片加载
	private DisplayImageOptions circlePhotoOptions = getCircleImageOptions(R.drawable.login_addphoto);
	/******************************** 动态中的照片加载 **********************************************/
	private DisplayImageOptions circlePeopleOptions = getCircleImageOptions(R.drawable.default_head_normal);
	private DisplayImageOptions circleGroupOptions = getCircleImageOptions(R.drawable.discover_group_default);
	/******************************** 动态中的照片加载 **********************************************/

	//头部邀约人员图片加载
	private DisplayImageOptions topPeopleOptions = getBigCircleImageOptions(R.drawable.invite_detail_default);
	//发布的时候的时候的人员的头像加载
	private DisplayImageOptions topAvaterOptions = getCircleAvaterOptions(R.drawable.btn_head_normal);

	/**
	 * Same large-photo settings, with the member-card drawable shown for an empty URL.
	 */
	private DisplayImageOptions cardOptions = bigPhotoOptions(R.drawable.vip_defaultcard);

	public void displayCircleAvater(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, topAvaterOptions);
	}


	public void displayCircleImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, circlePhotoOptions);
	}

	public void displayCirclePeopleImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, circlePeopleOptions);
	}

	public void displayCircleTopPeopleImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, topPeopleOptions);
	}

	public void displayCircleGroupImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, circleGroupOptions);
	}


	public void displayCircleImage(Context context, Bitmap bitmap, ImageView view) {
		// insertImage writes the bitmap into the device's image store, adding a new entry on each
		// call, and returns its content URI as a string, or null if the insert fails.
		String uriString = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
		Uri uri = uriString == null ? null : Uri.parse(uriString);
		// A null URL makes the loader show login_addphoto, which circlePhotoOptions sets as the
		// empty-URI image.
		String url = uri == null ? null : uri.toString();
		ImageLoader.getInstance().displayImage(url, view, circlePhotoOptions);
	}

	private DisplayImageOptions getHeadDisplayImageOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_normal)
				.showImageForEmptyUri(R.drawable.default_head_normal)
				.showImageOnFail(R.drawable.default_head_normal)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.build();
	}
	
	/****
	 * 获取广场动态图片的显示配置 
	 * 
	 * @return
	 */
	private DisplayImageOptions getSquareImageOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.squarel_default_bg)
				.showImageForEmptyUri(R.drawable.squarel_default_bg)
				.showImageOnFail(R.drawable.squarel_default_bg)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).build();
	}

	private DisplayImageOptions getHeadDisplayImageOptions2() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.home_group_default)
				.showImageForEmptyUri(R.drawable.home_group_default)
				.showImageOnFail(R.drawable.home_group_default)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(15)).build();
	}

	private DisplayImageOptions getHeadDisplayImageOptions3() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.home_group_default)
				.showImageForEmptyUri(R.drawable.home_group_default)
				.showImageOnFail(R.drawable.home_group_default)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}

	private DisplayImageOptions getCircleImageOptions(int defaltPic) {
		// showStubImage and cacheOnDisc set the same options as showImageOnLoading and
		// cacheOnDisk; one drawable serves as the loading, empty-URL and failure image.
		return new DisplayImageOptions.Builder()
				.showStubImage(defaltPic)
				.showImageForEmptyUri(defaltPic)
				.showImageOnFail(defaltPic)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}

	/**
	 * A 1000-pixel corner radius exceeds half the side of avatar-sized bitmaps, so the rounded
	 * corners meet and the image is drawn fully rounded.
	 */
	private DisplayImageOptions getCircleAvaterOptions(int defaltPic) {
		return new DisplayImageOptions.Builder()
				.showStubImage(defaltPic)
				.showImageForEmptyUri(defaltPic)
				.showImageOnFail(defaltPic)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(1000)).build();
	}

	/**
	 * Same rounded preset with a 40-pixel radius, used for the top people image.
	 */
	private DisplayImageOptions getBigCircleImageOptions(int defaltPic) {
		return new DisplayImageOptions.Builder()
				.showStubImage(defaltPic)
				.showImageForEmptyUri(defaltPic)
				.showImageOnFail(defaltPic)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(40)).build();
	}

	/****
	 * 获取电影图片的显示配置 
	 * 
	 * @return
	 */
	private DisplayImageOptions getMovieDisplayImageOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_unpic_load)
				.showImageForEmptyUri(R.drawable.bg_unpic_load)
				.showImageOnFail(R.drawable.bg_unpic_load)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).build();
	}

	/**
	 * Large-photo presets set only an empty-URL image, with no loading or failure image, and skip
	 * the memory cache while still caching on disk.
	 */
	private DisplayImageOptions bigPhotoOptions(int drawable) {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(drawable)
				.cacheInMemory(false).cacheOnDisk(true)
				.considerExifParams(false)
				.build();
	}

	public void displayHeadImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, headOptions);
	}
	/****
	 * 显示广场动态图片
	 * 
	 * @param url
	 * @param view
	 */
	public void displaySquareImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, squareImageOptions);
	}

	public void displayHeadImage2(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, headOptions2);
	}

	public void displayHeadImage3(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, headOptions3);
	}

	public void displayMoiveImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, movieOptions);
	}

	public void displayBigImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, bigPhotoOptions);
	}

	public void displayMemberCard(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, cardOptions);
	}

	public void displayImage(String url, ImageView view) {
		// No options are passed, so the loader uses the default options of its configuration.
		ImageLoader.getInstance().displayImage(url, view);
	}

	public void displayImage(String url, ImageView view, DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(url, view, options);
	}
	
	public void loadImage(final String url, ImageLoadingListener listener ) {
		// Loads without a target view; the decoded result reaches only the listener.
		ImageLoader.getInstance().loadImage(url, listener);
	}

	/***
	 * 获取地址前缀
	 * 
	 * @param url
	 * @return
	 */
	public static String getImageUrl(String url) {
		if (StringHelper.isEmpty(url)) {
			url = "";
		} else if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "file:///" + url;
		}

		return url;
	}
}
