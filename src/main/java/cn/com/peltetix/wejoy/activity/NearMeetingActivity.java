/*
 * Shows a paged list of nearby invitations with pull-to-refresh, load-more paging and a right-side
 * filter drawer. onCreate binds the views, wires the list and title bar, and installs the filter
 * fragment in a locked drawer; it loads page one only if online. Every load starts a GetListTask,
 * which stamps the shared inviteFilter with city, pageFrom and orderType, then queries in the
 * background. Back on the UI thread it replaces or appends adapter rows, toggles load-more and
 * shows tips. mPageNum carries the last page the server returned from one task to the next.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.InviteListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentInviteFilter2;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.SharedPreferencesUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.InviteList;
import cn.com.peltetix.wejoy.vo.NearFilter;

public class NearMeetingActivity extends BaseSwipeBackActivity implements
		SwipeRefreshLayout.OnRefreshListener,
		XListView.IXListViewListener, AdapterView.OnItemLongClickListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	private InviteListAdapter invite_adapter;
	/**
	 * Page number of the latest successful response. GetListTask reads it to compute the next
	 * page, and onPostExecute overwrites it.
	 */
	private int mPageNum;
	@Bind(R.id.rlDrawerLayout)
	DrawerLayout rlDrawerLayout;
	@Bind(R.id.hot_activity_right_drawer_layout)
	RelativeLayout rlLayout;
	@Bind(R.id.swipe_refresh_group_chat)
	SwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.list_home_group_chat)
	XListView xListView;
	private ViewHolderTitle mViewHolder;
	private Toolbar mToolbar;
	private FragmentManager manager;

	private NearMeetingActivity mActivity;

	private static Activity mContext;

	/**
	 * Filter sent with every query. getRefresh and getData(NearFilter) replace it whole, and each
	 * GetListTask changes it in place before querying.
	 */
	private NearFilter inviteFilter = new NearFilter();

	private  int pageFrom = 0;
	// 排序方式
	private  int orderType = 0;

	private static SharedPreferencesUtil sp;

	/**
	 * Swaps in a new filter and reloads through onRefresh, so the list restarts at page one and is
	 * replaced rather than appended.
	 */
	public void getRefresh(NearFilter inviteFilter) {
		this.inviteFilter = inviteFilter;
		this.onRefresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near_meeting);
		// Binding must come before initView, initActionBar and initDraweraLayout, which all use
		// the bound fields.
		ButterKnife.bind(this);
		requestNotitle();
        initView();
        initActionBar();
		initDraweraLayout();
		mContext = this;
		// mActivity must be set before the first getData, because GetListTask.onPostExecute calls
		// hideLoadingTips on it.
		mActivity = this;
		sp = new SharedPreferencesUtil(mContext);
		// When offline no initial load starts, and the list stays empty until a refresh.
		if (Utils.isConnecting()) {
			getData(true);
		}
	}

	private void initActionBar() {
		// Toolbar will now take on default Action Bar characteristics
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		ab = getSupportActionBar();

		// The holder binds views found inside the toolbar. setTitle then overrides several
		// visibilities that init chose.
		mViewHolder = new ViewHolderTitle(this,mToolbar);
		mViewHolder.titleLayout.setBackgroundResource(R.color.title_color);
		mViewHolder.setTitle();
	}

	public NearFilter getInviteFilter() {
		return inviteFilter;
	}

	private void initDraweraLayout() {
		rlDrawerLayout.setScrimColor(0x40000000);
		FragmentTransaction f_transaction = getSupportFragmentManager()
				.beginTransaction();
		f_transaction.replace(R.id.hot_activity_right_drawer_layout,
				new FragmentInviteFilter2());
		// The first filter fragment is committed allowing state loss. Tapping the filter icon
		// later replaces it with a fresh instance.
		f_transaction.commitAllowingStateLoss();
		initDrawerEvent();
	}

	/**
	 * 锁定抽屉为关闭状态,禁止用户滑动打开
	 */
	private void initDrawerEvent() {
		rlDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	public void closeMainDrawer() {
		rlDrawerLayout.closeDrawer(rlLayout);
	}

	private void initView() {
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.refresh1,
				R.color.refresh2, R.color.refresh3, R.color.refresh4);
		// Load-more starts disabled, and onPostExecute switches it on only when the server reports
		// a next page. The list's own pull-refresh stays off while the SwipeRefreshLayout wired
		// above calls onRefresh.
		xListView.setPullLoadEnable(false);
		xListView.setPullRefreshEnable(false);
		xListView.setXListViewListener(this);
		xListView.setOnItemClickListener(this);
		xListView.setOnItemLongClickListener(this);
		invite_adapter = new InviteListAdapter(this, 0);
		xListView.setAdapter(invite_adapter);
	}

	@Override
	public void onLoadMore() {
		getData(false);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getSub1Item may yield null for a position, and then nothing opens, as also happens when
		// offline. Request code 7000 links the detail screen to the reload in onActivityResult.
		InviteList v = invite_adapter.getSub1Item(position);
		if (v != null && Utils.isConnecting()) {
			Intent intent = new Intent(this, InviteDetailsActivity.class);
			intent.putExtra("inviteId", v.getId());
			startActivityForResult(intent, 7000);
			overridePendingTransition(R.anim.ani_right_in, R.anim.hold);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 详情里报名或关闭后重新加载
		if (requestCode == 7000 && resultCode == RESULT_OK) {
			onRefresh();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}
	@Override
	public void onRefresh() {
		getData(true);
	}

	/**
	 * true restarts at page 1 and replaces the list. false fetches the page after mPageNum and
	 * appends it.
	 */
	public void getData(boolean refresh) {
		new GetListTask(refresh).execute();
	}
	public void getData(NearFilter filter) {
		inviteFilter = filter;
		new GetListTask(true).execute();
	}


	/**
	 * Holds the toolbar's title views. init sets default visibilities and attaches one shared
	 * click listener, then setTitle shapes the bar for this screen. After setTitle, the heading,
	 * the filter icon and the nearby button are the only toggled views left visible.
	 */
	class ViewHolderTitle {
		@Bind(R.id.app_title_layout)
		RelativeLayout titleLayout;
		@Bind(R.id.app_icon_left)
		ImageView appIconLeft;
		@Bind(R.id.ivLeft)
		ImageView ivLeft;
		@Bind(R.id.app_title_right1)
		ImageView btn_nearby;
		@Bind(R.id.app_icon_back)
		ImageView appIconBack;
		@Bind(R.id.app_title_left)
		TextView appTitleLeft;
		@Bind(R.id.layout_city)
		LinearLayout layoutCity;
		@Bind(R.id.app_title)
		AlwaysMarqueeTextView appTitle;
		@Bind(R.id.app_title_right)
		TextView appTitleRight;
		@Bind(R.id.tvTitleHotActivity)
		TextView tvTitleHotActivity;
		@Bind(R.id.app_icon_right)
		ImageView appIconRight;
		@Bind(R.id.app_icon_message)
		ImageView appIconMessage;
		@Bind(R.id.nav)
        TabLayout tabLayout;
		@Bind(R.id.nav_message)
        TabLayout tabMessageLayout;
        @Bind(R.id.nav_circle)
        TabLayout tabCircleLayout;
		private TitleClickListener listener;

		ViewHolderTitle(Context context, View view) {
			ButterKnife.bind(this, view);
			init();
		}

		private void init() {
			listener = new TitleClickListener();
			layoutCity.setVisibility(View.VISIBLE);
			appTitleRight.setVisibility(View.GONE);
			btn_nearby.setVisibility(View.VISIBLE);
			appTitle.setVisibility(View.GONE);

			tvTitleHotActivity.setVisibility(View.VISIBLE);
			appIconRight.setVisibility(View.GONE);
			appIconLeft.setVisibility(View.GONE);
			appIconMessage.setVisibility(View.GONE);

			btn_nearby.setOnClickListener(listener);
			layoutCity.setOnClickListener(listener);
			appTitleRight.setOnClickListener(listener);
			appIconRight.setOnClickListener(listener);
			appIconLeft.setOnClickListener(listener);
			appIconBack.setOnClickListener(listener);
			appIconMessage.setOnClickListener(listener);
		}

		/**
		 * Later visibility calls win here. appIconRight, hidden by init, becomes visible with the
		 * screen image, and layoutCity, shown by init, is hidden.
		 */
		public void setTitle() {
			tabCircleLayout.setVisibility(View.GONE);
			tabLayout.setVisibility(View.GONE);
			tabMessageLayout.setVisibility(View.GONE);

			tvTitleHotActivity.setVisibility(View.VISIBLE);
			appIconRight.setVisibility(View.VISIBLE);
			appIconLeft.setVisibility(View.GONE);
			appIconMessage.setVisibility(View.GONE);
			appTitle.setVisibility(View.GONE);
			btn_nearby.setVisibility(View.VISIBLE);

			tvTitleHotActivity.setText("附近的邀约");

			appIconLeft.setVisibility(View.GONE);
			appTitle.setVisibility(View.GONE);
			layoutCity.setVisibility(View.GONE);
			appTitleRight.setVisibility(View.GONE);
			appIconRight.setImageResource(R.drawable.screen);
			appIconLeft.setImageResource(R.drawable.btn_back);
		}

		/**
		 * Only three ids act: back finishes the activity, app_title_right1 opens MyAppointActivity
		 * and app_icon_right opens the filter drawer. Clicks on the other views given this
		 * listener fall to default and do nothing.
		 */
		class TitleClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.app_icon_back:
						finish();
						break;
					case R.id.app_title_right1:
						startActivity(new Intent(NearMeetingActivity.this,MyAppointActivity.class));
						break;
					case R.id.app_icon_right:
					{
						// A new FragmentInviteFilter2 replaces the current one before the drawer
						// opens, so the filter starts fresh each time. openDrawer still works
						// under the closed lock mode, which only blocks swiping.
						FragmentTransaction f_transaction = getSupportFragmentManager()
								.beginTransaction();
						f_transaction.replace(R.id.hot_activity_right_drawer_layout,
								new FragmentInviteFilter2());
						f_transaction.commit();
						rlDrawerLayout.openDrawer(rlLayout);
						break;
					}
					default:
						break;
				}
			}

		}
	}

	class GetListTask extends
			AsyncTask<Void, Void, ResponseResult> {
		private int pageNo;
		private boolean refresh;

		/**
		 * pageNo is fixed when the task is built, from the mPageNum of that moment. With mPageNum
		 * 2, a load-more task asks for page 3, while a refresh task asks for page 1.
		 */
		public GetListTask(boolean refresh) {
			this.refresh = refresh;
			if (refresh) {
				pageNo = 1;
			} else {
				pageNo = mPageNum + 1;
			}
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Runs on the background thread and changes the shared inviteFilter in place.
			// UserStateUtil must hold a city, since getCity().getId() is dereferenced.
			inviteFilter.setCityId(UserStateUtil.getInstace().getCity().getId());
			inviteFilter.setPageFrom(pageFrom);
			inviteFilter.setOrderType(orderType);
			return DataAccessManager.getInstance().queryAppointmentList(
						inviteFilter, pageNo);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			mActivity.hideLoadingTips();
			// The loading tip is hidden first in every case. If the bound views are already null,
			// as after unbinding, the result is then dropped.
			if (swipeRefreshLayout == null || xListView == null) {
				return;
			}
			swipeRefreshLayout.setRefreshing(false);
			xListView.stopLoadMore();
			if (result.issuccess()) {
				PageUtil<InviteList> pages = (PageUtil<InviteList>) result.getObj();
				mPageNum = pages.getPageNo();
				// mPageNum follows the page the server returned. A response numbered 1 also
				// replaces the list, so a load-more answered with page 1 does not duplicate rows.
				if (refresh || pages.getPageNo() == 1) {
					invite_adapter.refreshToList(pages.getData());
				} else {
					invite_adapter.appendToList(pages.getData());
				}
				if (pages.isHaveNextPage()) {
					xListView.setPullLoadEnable(true);
				} else {
					xListView.setPullLoadEnable(false);
				}

				// An empty result shows an invitation prompt when the filter is empty, otherwise a
				// no-results tip. A failed query only shows its message in a toast and leaves the
				// list and paging state as they were.
				if (pages.getTotalCounts() == 0) {
					if(inviteFilter.isEmpty()) {
						showTipsLayout("附近的人很宅吗?点击“+”发起约会吧.");
					} else {
						showTipsLayout(getString(R.string.not_result_tips));
					}
				} else {
					hideTipsLayout();
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
