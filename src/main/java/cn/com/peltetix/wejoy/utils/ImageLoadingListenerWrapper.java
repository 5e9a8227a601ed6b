/*
 * No-op ImageLoadingListener whose failure and cancel callbacks forward to onLoadingComplete.
 */
package cn.com.peltetix.wejoy.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载监听器的空实现, 只需覆盖用到的回调. 加载失败或取消时按加载完成处理, 图片为 null.
 */
public class ImageLoadingListenerWrapper implements ImageLoadingListener {

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Subclasses that override only onLoadingComplete must therefore accept a null bitmap here
		// and on cancel.
		onLoadingComplete(imageUri, view, null);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		onLoadingComplete(imageUri, view, null);
	}
}
