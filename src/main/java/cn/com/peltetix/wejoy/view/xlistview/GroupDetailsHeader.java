/*
 * Builds the collapsible header shown above a group-details list, extending BaseHeaderLayout for
 * its pull-to-refresh behaviour. The constructor inflates space_header2 into the header itself,
 * sizes the content area, hands the iv_rotate image to the base class and binds the ViewHolder
 * fields. setGroupDetailsData then fills the layout for a group. It hides the llGone, age, sex and
 * other-info views, and shows the group name, the face image and a blurred copy of that same image
 * as background. It also sends clicks on the face, the header, the two corner areas and the
 * setting icon to the host context.
 */
package cn.com.peltetix.wejoy.view.xlistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.BlurImageview;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.view.pulltorefresh.BaseHeaderLayout;
import cn.com.peltetix.wejoy.vo.GroupDetailsBean;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class GroupDetailsHeader extends BaseHeaderLayout implements
		View.OnClickListener {
	private Context context;
	private View.OnClickListener mOnClickListener;
	private ViewHolder mViewHolder;
	private GroupDetailsBean mGroupDetailsBean;

	public GroupDetailsHeader(Context context) {
		super(context);
		this.context = context;
		// The context must implement View.OnClickListener, or this cast throws ClassCastException;
		// every listener attached in setListener is this context.
		mOnClickListener = (View.OnClickListener) context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.space_header2, this);
		// The view is measured before layout so its height is known now; the content height is a
		// third of it, so a measured 600 px gives 200.
		measureView(this);
		setContentHeight(this.getMeasuredHeight() / 3);
		ImageView mImageView = (ImageView) findViewById(R.id.iv_rotate);
		setRotateImageView(mImageView);
		// Must come after inflation, because binding looks up the inflated views.
		mViewHolder = new ViewHolder(view);

	}

	public void setGroupDetailsData(GroupDetailsBean groupDetailsBean) {
		this.mGroupDetailsBean = groupDetailsBean;
		mViewHolder.llGone.setVisibility(View.GONE);
		ImageLoaderUtil.getInstance().displayHeadImage2(
				mGroupDetailsBean.getImageUrl(), mViewHolder.iv_face);
		// The same URL is loaded a second time, outside any view, only to get a Bitmap to blur for
		// the background. Nothing is drawn on failure or cancel, so the previous background stays.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance()
				.loadImage(mGroupDetailsBean.getImageUrl(),
						new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
							}

							@SuppressWarnings("deprecation")
							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {

								// The blur needs a real bitmap, hence the null check; getContext()
								// supplies the context.
								if (loadedImage != null) {
									mViewHolder.iv_bg
											.setImageDrawable(BlurImageview
													.BlurImages(loadedImage,
															getContext()));
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {

							}
						});
		mViewHolder.tvAge.setVisibility(View.GONE);
		mViewHolder.ivSex.setVisibility(View.GONE);
		mViewHolder.ll.setVisibility(View.GONE);
		mViewHolder.tv_name.setText(mGroupDetailsBean.getName());
		mViewHolder.layout_black.setVisibility(View.VISIBLE);
		mViewHolder.layout_black1.setVisibility(View.VISIBLE);
		mViewHolder.ivSetting.setImageResource(R.drawable.setting);
		// Listeners are attached only once data arrives, so these views do not respond to clicks
		// before the first call.
		setListener();
	}

	private void setListener() {
		mViewHolder.layout_face.setOnClickListener(mOnClickListener);
		mViewHolder.layout_header.setOnClickListener(mOnClickListener);
		mViewHolder.layout_black.setOnClickListener(mOnClickListener);
		mViewHolder.layout_black1.setOnClickListener(mOnClickListener);
		mViewHolder.ivSetting.setOnClickListener(mOnClickListener);
	}

	@SuppressWarnings("deprecation")
	public void setBg(Bitmap resId) {
		// Sets the blur as the view's background, while the loader callback sets it as the image
		// drawable, so the image is drawn on top of this background.
		mViewHolder.iv_bg.setBackgroundDrawable(BlurImageview.BlurImages(resId,
				context));
	}

	public void setFace(Bitmap resId) {
		mViewHolder.iv_face.setImageBitmap(resId);
	}

	public void setName(String name) {
		mViewHolder.tv_name.setText(name);
	}

	@Override
	public void releaseToRefreshImpl() {

	}

	@Override
	public void pullToRefreshImpl() {

	}

	@Override
	public void setScroll(int scrollY) {
		super.setScroll(scrollY);
		// After the base handling, the top padding follows scrollY, pushing the content down by
		// the scroll amount.
		setPadding(0, scrollY, 0, 0);

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Non-static, so it holds a reference to the header; the fields are package-private so the
	 * binder in this package can assign them.
	 */
	public class ViewHolder {

		@Bind(R.id.ll_group_details_head)
		LinearLayout llGone;
		@Bind(R.id.iv_face)
		ImageView iv_face;
		@Bind(R.id.iv_bg)
		ImageView iv_bg;
		@Bind(R.id.tv_name)
		TextView tv_name;
		@Bind(R.id.layout_face)
		FrameLayout layout_face;
		@Bind(R.id.layout_header)
		RelativeLayout layout_header;
		@Bind(R.id.layout_black)
		LinearLayout layout_black;
		@Bind(R.id.layout_black1)
		LinearLayout layout_black1;
		@Bind(R.id.ic_black)
		ImageView ivSetting;
		@Bind(R.id.ic_black1)
		ImageView ivBack;
		@Bind(R.id.tv_age)
		TextView tvAge;
		@Bind(R.id.iv_sexual)
		ImageView ivSex;
		@Bind(R.id.layout_otherinfo)
		LinearLayout ll;
		@Bind(R.id.notif_praise)
		View notif_praise;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
