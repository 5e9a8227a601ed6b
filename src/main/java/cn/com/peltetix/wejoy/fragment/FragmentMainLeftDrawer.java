/*
 * Fills the main left drawer's header with the logged-in user's face image and nickname from
 * UserStateUtil. The values are set once, when the view is built.
 */
package cn.com.peltetix.wejoy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.UserStateUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 主界面的左侧抽屉: 当前用户的头像和昵称
 */
public class FragmentMainLeftDrawer extends BaseFragment {

	@Override
	public void getExtView(View view) {
		ImageView iv_face = (ImageView) view.findViewById(R.id.iv_face);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		// When no user is logged in, the views keep whatever the layout defines.
		if (UserStateUtil.getInstace().isLogin()) {
			ImageLoader.getInstance().displayImage(UserStateUtil.getInstace().getFaceUrl(), iv_face);
			tv_name.setText(UserStateUtil.getInstace().getNickName());
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_left_drawer;
	}
}
