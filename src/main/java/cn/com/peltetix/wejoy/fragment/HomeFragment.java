/*
 * Home screen with its own toolbar showing the current city; it embeds the activity-owned
 * FragmentHomeViewPager and lets the city be changed through CityIndexActivity.
 */
package cn.com.peltetix.wejoy.fragment;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CityIndexActivity;
import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.utils.UserStateUtil;

/**
 * 首页: 自带标题栏(城市, 推荐/活动两个标签), 下面是主界面的 FragmentHomeViewPager
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
	private MainActivity mMainActivity;
	private TextView tv_city;

	@Override
	public void getExtView(View view) {
		// Requires a MainActivity host; any other throws ClassCastException.
		mMainActivity = (MainActivity) getActivity();
		tv_city = (TextView) view.findViewById(R.id.tv_city);
		tv_city.setOnClickListener(this);
		mMainActivity.hideToolbar((Toolbar) view.findViewById(R.id.toolbar_home), 1);
		// The pager instance comes from the activity, so refreshLife reaches the same fragment
		// that is on screen.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.layout_home_pager, mMainActivity.getFragmentHomeViewPager()).commit();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 城市选择后回到首页时更新
		tv_city.setText(UserStateUtil.getInstace().getCity().getName());
	}

	@Override
	public void onClick(View v) {
		// 由主界面接收结果, 它更新城市并刷新推荐
		mMainActivity.startActivityForResult(new Intent(mMainActivity, CityIndexActivity.class),
				MainActivity.REQUEST_CODE_ACTIVITY_CIYT);
	}

	/** 有新的动态时刷新首页 */
	public void refreshLife() {
		// Requires getExtView to have run, since mMainActivity is set there.
		mMainActivity.getFragmentHomeViewPager().refreshLife();
	}
}
