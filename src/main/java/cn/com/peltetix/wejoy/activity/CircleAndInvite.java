/*
 * Hosts a two-page pager of friends-circle posts and nearby invitations, with a right-hand drawer
 * for the invitation filter. onCreate puts FragmentCircleViewPager in the content area and
 * FragmentCircleInviteFilter in the drawer. setInviteFilter hands a filter to that same pager, and
 * closeMainDrawer shuts the drawer; both are public so code outside the activity can call them.
 * The drawer is locked closed, so the "筛选" menu item is the way to open it.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.fragment.FragmentCircleInviteFilter;
import cn.com.peltetix.wejoy.fragment.FragmentCircleViewPager;
import cn.com.peltetix.wejoy.vo.NearFilter;

/**
 * 朋友圈和附近邀约: 上面的标签 (R.id.nav) 切换两页 (FragmentCircleViewPager), 邀约的筛选在右侧抽屉
 * (FragmentCircleInviteFilter), 底部是朋友圈的评论输入栏 (R.id.layout_bottom)
 */
public class CircleAndInvite extends BaseActivity {

	private DrawerLayout drawerLayout;
	private View rightDrawer;
	/**
	 * The pager is created with the activity and kept here so setInviteFilter reaches the very
	 * instance that onCreate commits.
	 */
	private FragmentCircleViewPager pager = new FragmentCircleViewPager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_circle_and_invite);
		initActionBar("朋友圈");
		drawerLayout = (DrawerLayout) findViewById(R.id.rlDrawerLayout);
		rightDrawer = findViewById(R.id.circle_right_drawer_layout);
		// 只能从菜单打开筛选
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		// commitAllowingStateLoss does not throw if the activity's state has already been saved;
		// the transaction may then be lost on restore.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.circle_content, pager)
				.replace(R.id.circle_right_drawer_layout, new FragmentCircleInviteFilter())
				.commitAllowingStateLoss();
	}

	/** 邀约按筛选重新加载 */
	public void setInviteFilter(NearFilter filter) {
		pager.setInviteFilter(filter);
	}

	/** 关闭筛选抽屉 */
	public void closeMainDrawer() {
		drawerLayout.closeDrawer(rightDrawer);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_onebutton, menu);
		// The generic one-button menu is reused, and its only item is retitled as the filter
		// button.
		menu.findItem(R.id.menu_option1).setTitle("筛选");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_option1) {
			drawerLayout.openDrawer(rightDrawer);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
