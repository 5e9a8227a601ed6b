/*
 * Builds the header of a personal space list on top of the pull-to-refresh header base. The
 * constructor inflates the layout, gives the base class a third of the measured height as its
 * content height, and hands it the rotating image. setUserInfo then fills in the name, gender and
 * age, the signature, the face image and the background. Pull scrolling is shown by changing the
 * top padding.
 */
package cn.com.peltetix.wejoy.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.pulltorefresh.BaseHeaderLayout;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;
import cn.com.peltetix.wejoy.vo.UserInfo;

/**
 * 个人空间列表的头部：背景、头像、昵称、性别年龄、签名。
 */
public class SpaceHeaderLayout extends BaseHeaderLayout {
	/**
	 * When true, an empty signature shows a placeholder string; otherwise the signature is left
	 * blank.
	 */
	private boolean isUser;
	private ImageView iv_bg;
	private ImageView iv_face;
	private TextView tv_name;
	private TextView tv_age;
	private TextView tv_desc;

	public SpaceHeaderLayout(Context context, boolean isUser) {
		super(context);
		this.isUser = isUser;
		LayoutInflater.from(context).inflate(R.layout.header_space, this);
		// The view is measured before it is attached so that the inflated height is known. A third
		// of that height becomes the base class's content height.
		measureView(this);
		setContentHeight(getMeasuredHeight() / 3);
		setRotateImageView((ImageView) findViewById(R.id.iv_rotate));
		iv_bg = (ImageView) findViewById(R.id.iv_bg);
		iv_face = (ImageView) findViewById(R.id.iv_face);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_age = (TextView) findViewById(R.id.tv_age);
		tv_desc = (TextView) findViewById(R.id.tv_desc);
	}

	public void setUserInfo(UserDetailInfo detail) {
		UserInfo info = detail == null ? null : detail.getUserInfo();
		// Null details or null user info leave every field as it was.
		if (info == null) {
			return;
		}
		tv_name.setText(info.getFullname());
		// 1 为男，其它为女
		String gender = info.getGender() == null || info.getGender() == 1 ? "♂" : "♀";
		// With no age, only the symbol is shown, such as "♂". With an age of 25 it shows "♂ 25".
		tv_age.setText(info.getAge() == null ? gender : gender + " " + info.getAge());
		if (!TextUtils.isEmpty(info.getShortDesc())) {
			tv_desc.setText(info.getShortDesc());
		} else {
			tv_desc.setText(isUser ? getContext().getString(R.string.space_header_no_desc) : "");
		}
		// Images load only for non-empty URLs, so an empty URL keeps whatever image the view
		// already shows.
		if (!TextUtils.isEmpty(info.getFaceImageUrl())) {
			ImageLoader.getInstance().displayImage(info.getFaceImageUrl(), iv_face);
		}
		if (!TextUtils.isEmpty(info.getBackgroundUrl())) {
			ImageLoader.getInstance().displayImage(info.getBackgroundUrl(), iv_bg);
		}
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
		// The scroll amount becomes the top padding, which pushes the content down as the header
		// is pulled.
		setPadding(0, scrollY, 0, 0);
	}
}
