/*
 * Full-screen image viewer. It reads the URL list and the starting index from the "bundle" extra
 * and shows each URL in a zoomable PhotoView inside a HackyViewPager. An "n/total" counter follows
 * the current page. Every PhotoView reports taps to this activity, and a tap finishes it.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.PagerAdapterBase;
import cn.com.peltetix.wejoy.view.photoview.HackyViewPager;
import cn.com.peltetix.wejoy.view.photoview.PhotoView;
import cn.com.peltetix.wejoy.view.photoview.PhotoViewAttacher;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 全屏看图: extra "bundle" 里 "image" 为图片地址列表, "position" 为先显示的一张; 点图片关闭.
 */
public class CircleDetailShowPhoto extends Activity implements PhotoViewAttacher.OnViewTapListener {

	private TextView tv_show_photo_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_photo);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		final ArrayList<String> images = bundle.getStringArrayList("image");
		tv_show_photo_num = (TextView) findViewById(R.id.tv_show_photo_num);
		HackyViewPager pager = (HackyViewPager) findViewById(R.id.vp_show_photo);
		PhotoAdapter adapter = new PhotoAdapter(this);
		adapter.refreshToList(images);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so the third of five images shows "3/5".
				tv_show_photo_num.setText((position + 1) + "/" + images.size());
			}
		});
		// The counter is also set directly after jumping to the start page, so it is correct
		// without relying on a page-change callback.
		int position = bundle.getInt("position", 0);
		pager.setCurrentItem(position);
		tv_show_photo_num.setText((position + 1) + "/" + images.size());
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		finish();
	}

	class PhotoAdapter extends PagerAdapterBase<String> {

		PhotoAdapter(Activity context) {
			super(context);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A fresh PhotoView is made for each page. The view itself is returned as the page key
			// and is what destroyItem later removes from the container.
			PhotoView photo = new PhotoView(mContext);
			photo.setOnViewTapListener(CircleDetailShowPhoto.this);
			ImageLoader.getInstance().displayImage(getMyItem(position), photo);
			container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photo;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
