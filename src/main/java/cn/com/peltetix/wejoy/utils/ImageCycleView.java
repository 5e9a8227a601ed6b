/*
 * Shows a list of image URLs as an endlessly swipeable banner with a row of indicator dots and
 * optional timed advance. setImageResources builds one dot per URL and a pager adapter whose page
 * count is effectively unbounded, mapping each page position back to a list index by modulo. While
 * isAutoCycle is set, a Handler task advances the pager 3000 ms after each start. Touches stop the
 * task, and lifting the finger or the pager settling to idle restarts it. The page-change listener
 * keeps exactly one dot in the selected style, and stype picks which pair of dot drawables is
 * used.
 */
package cn.com.peltetix.wejoy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.peltetix.wejoy.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告图片轮播控件，可以自由控制图片的数量。
 * 
 */
public class ImageCycleView extends LinearLayout {
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * 轮播图片
	 */
	private ViewPager mAdvPager = null;
	/**
	 * 当前创建的圆点视图
	 */
	private ImageView mImageView = null;
	/**
	 * 圆点视图
	 */
	private ImageView[] mImageViews = null;
	/**
	 * 图片轮播适配器
	 */
	private ImageCycleAdapter mAdvAdapter;
	/**
	 * 圆点容器视图
	 */
	private ViewGroup mGroup;

	/**
	 * 点点图片
	 */
	public int stype = 1;
	/**
	 * 是否是自动滚动轮播广告
	 */
	public boolean isAutoCycle = false;

	/**
	 * 是否停止滚动
	 */
	private boolean isStop;

	@SuppressLint("Recycle")
	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Only this constructor inflates the layout and finds the pager and dot container.
		LayoutInflater.from(context).inflate(R.layout.view_image_cycle, this);
		mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
		mAdvPager.setOnPageChangeListener(new GuidePageChangeListener());
		mGroup = (ViewGroup) findViewById(R.id.viewGroup);
	}

	public void setAutoCycle(boolean isAuroCycle) {
		this.isAutoCycle = isAuroCycle;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any other action, including DOWN, MOVE and CANCEL, stops the timer so a drag is not
		// interrupted; UP schedules a fresh 3000 ms delay. The event is passed on in every case.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			if (isAutoCycle) {
				start();
			}
		} else {
			if (isAutoCycle) {
				stop();
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Calls only the superclass constructor, so no layout is inflated and mAdvPager and mGroup
	 * stay null.
	 */
	public ImageCycleView(Context context) {
		super(context);
	}

	/**
	 * 
	 * @param imageUrlList
	 *            图片资源列表
	 * @param imageCycleViewListener
	 *            轮播广告监听事件处理
	 * @param stype
	 */
	public void setImageResources(List<String> imageUrlList,
			ImageCycleViewListener imageCycleViewListener, int stype) {
		this.setImageResources(imageUrlList, imageCycleViewListener, stype,
				ImageView.ScaleType.FIT_XY);
	}

	/**
	 * 
	 * @param imageUrlList
	 *            图片资源列表
	 * @param imageCycleViewListener
	 *            轮播广告监听事件处理
	 * @param stype
	 * @param scaleType
	 */
	public void setImageResources(List<String> imageUrlList,
			ImageCycleViewListener imageCycleViewListener, int stype,
			ImageView.ScaleType scaleType) {
		// stype is stored before the dots are built because both the initial dots here and
		// onPageSelected read it.
		this.stype = stype;
		// 清除所有子视图
		mGroup.removeAllViews();
		// 图片广告数量
		final int imageCount = imageUrlList.size();
		mImageViews = new ImageView[imageCount];
		for (int i = 0; i < imageCount; i++) {
			mImageView = new ImageView(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			params.leftMargin = 10;
			params.rightMargin = 10;
			mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			mImageView.setLayoutParams(params);
			mImageViews[i] = mImageView;
			// Dot 0 starts selected to match the pager's initial page 0.
			if (i == 0) {
				if (this.stype == 1) {
					mImageViews[i]
							.setBackgroundResource(R.drawable.view_image_cycle_banner_dian_focus);
				} else {
					mImageViews[i]
							.setBackgroundResource(R.drawable.shape_big_image_selected);
				}

			} else {
				if (this.stype == 1) {
					mImageViews[i]
							.setBackgroundResource(R.drawable.view_image_cycle_banner_dian_blur);
				} else {
					mImageViews[i]
							.setBackgroundResource(R.drawable.shape_big_image_normal);
				}
			}
			// With a single URL no dot is shown: the group is emptied instead of receiving the
			// dot, though the array still holds it.
			if (mImageViews.length == 1) {
				mGroup.removeAllViews();
			} else {
				mGroup.addView(mImageViews[i]);
			}

		}
		mAdvAdapter = new ImageCycleAdapter(mContext, imageUrlList,
				imageCycleViewListener, scaleType);
		mAdvPager.setAdapter(mAdvAdapter);
	}

	/**
	 * 开始
	 */
	public void startImageCycle() {
		start();
	}

	/**
	 * 停止
	 */
	public void pushImageCycle() {
		stop();
	}

	/**
	 * 开始播放
	 */
	public void start() {
		// Cancelling first keeps at most one tick pending, so repeated start calls, such as one
		// per UP event, do not stack timers.
		stop();
		// When cycling is off, start only cancels.
		if (isAutoCycle) {
			mHandler.postDelayed(mImageTimerTask, 3000);
		}
	}

	/**
	 * 停止播放
	 */
	public void stop() {
		isStop = true;
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * 图片轮播视图
	 */
	private class ImageCycleAdapter extends PagerAdapter {

		/**
		 * 图片视图缓存列表
		 */
		private List<ImageView> mImageViewCacheList;

		/**
		 * 滚动图片列表
		 */
		private List<String> mAdList = new ArrayList<String>();

		private Context mContext;

		/**
		 * 滚动图片点击接口
		 */
		private ImageCycleViewListener mImageCycleViewListener;

		private ImageView.ScaleType mScaleType;

		public ImageCycleAdapter(Context context, List<String> adList,
				ImageCycleViewListener imageCycleViewListener,
				ImageView.ScaleType scaleType) {
			mContext = context;
			mAdList = adList;
			mImageCycleViewListener = imageCycleViewListener;
			mImageViewCacheList = new ArrayList<ImageView>();
			mScaleType = scaleType;
		}

		@Override
		public int getCount() {
			// Integer.MAX_VALUE pages let the user keep swiping forward; instantiateItem and
			// onPageSelected fold each position back onto the real list by modulo.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// adList must be non-empty, as position is taken modulo its size: with 3 URLs,
			// position 7 shows URL index 1.
			String imageUrl = mAdList.get(position % mAdList.size());
			ImageView imageView = null;
			// Views released by destroyItem are reused before a new one is made; only a new view
			// gets margins and scale type, which reused views already carry.
			if (mImageViewCacheList.isEmpty()) {
				imageView = new ImageView(mContext);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.leftMargin = 30;
				params.rightMargin = 30;
				params.topMargin = 30;
				imageView.setLayoutParams(params);
				imageView.setScaleType(mScaleType);
			} else {
				imageView = mImageViewCacheList.remove(0);
			}
			// The listener is replaced on every bind so a reused view reports the position it now
			// shows, reduced by the same modulo.
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mImageCycleViewListener.onImageClick(position
							% mAdList.size(), v);
				}
			});
			imageView.setTag(imageUrl);
			container.addView(imageView);

			// A 20-pixel corner radius, and one placeholder for loading, an empty URL and failure;
			// the options are rebuilt on each bind.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.invite_detail_default)
					.showImageForEmptyUri(R.drawable.invite_detail_default)
					.showImageOnFail(R.drawable.invite_detail_default)
					.cacheInMemory(true).cacheOnDisc(true)
					.displayer(new RoundedBitmapDisplayer(20)).build();

			ImageLoader.getInstance().displayImage(imageUrl, imageView, options);

			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// 移除的视图放回缓存以便复用
			ImageView view = (ImageView) object;
			// The pager is the container, so removing the view from mAdvPager detaches the page
			// before it is queued for reuse.
			mAdvPager.removeView(view);
			mImageViewCacheList.add(view);
		}

	}

	/**
	 * 轮播控件的监听事件
	 * 
	 */
	public static interface ImageCycleViewListener {

		/**
		 * 单击图片事件
		 * 
		 * @param position
		 * @param imageView
		 */
		public void onImageClick(int position, View imageView);
	}

	/**
	 * 指引页面改监听器
	 * 
	 */
	private final class GuidePageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// State 0 is ViewPager's idle state: after a swipe or timed advance settles, start
			// re-arms the timer, which keeps auto cycling going.
			if (arg0 == 0) {
				start();
			}
			// State 1 is dragging: the parent is asked not to intercept further touches, so an
			// enclosing scrolling view does not take a horizontal swipe.
			if (arg0 == 1) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int index) {
			// Maps the unbounded page index onto a dot: with 3 dots, index 5 selects dot 2, and
			// the loop resets every other dot.
			int current = index % mImageViews.length;
			if (ImageCycleView.this.stype == 1) {
				mImageViews[current]
						.setBackgroundResource(R.drawable.view_image_cycle_banner_dian_focus);
			} else {
				mImageViews[current]
						.setBackgroundResource(R.drawable.shape_big_image_selected);
			}
			for (int i = 0; i < mImageViews.length; i++) {
				if (current != i) {
					if (ImageCycleView.this.stype == 1) {
						mImageViews[i]
								.setBackgroundResource(R.drawable.view_image_cycle_banner_dian_blur);
					} else {
						mImageViews[i]
								.setBackgroundResource(R.drawable.shape_big_image_normal);
					}
				}
			}
		}
	}

	private Handler mHandler = new Handler();
	private Runnable mImageTimerTask = new Runnable() {

		@Override
		public void run() {
			// Nothing advances until setImageResources has built the dots; each tick moves exactly
			// one page forward.
			if (mImageViews != null) {
				mAdvPager.setCurrentItem(mAdvPager.getCurrentItem() + 1);
				if (!isStop && isAutoCycle) {
					mHandler.postDelayed(mImageTimerTask, 3000);
				}
			}
		}
	};

}
