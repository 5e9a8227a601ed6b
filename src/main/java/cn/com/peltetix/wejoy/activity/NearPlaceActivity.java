/*
 * Shows a paged list of nearby places, with pull-to-refresh and load-more, plus a filter drawer
 * and a search entry. onCreate first fills the adapter from the cached first page, then starts a
 * GetListTask that queries the server in the background and either replaces or extends the
 * adapter's list. The task reads categoryId and mPageNum and writes mPageNum, the adapter and the
 * cache, so the filter methods, refresh and load-more all coordinate through these fields. The
 * drawer holds a FragmentPlaceFilter2 and can be opened only from the title-bar or menu buttons,
 * not by swiping.
 */
package cn.com.peltetix.wejoy.activity;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.PlaceAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentPlaceFilter2;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.InvitePlace;
import cn.com.peltetix.wejoy.vo.NearFilter;

import com.alibaba.fastjson.TypeReference;

public class NearPlaceActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener, View.OnClickListener {
	// 当前已加载的页码
	private int mPageNum = 1;
	private int mCategoryId;
	@Bind(R.id.listview)
	public XListView listview;
	@Bind(R.id.swipe_container)
	public SwipeRefreshLayout swipeLayout;
	/**
	 * Each instance keeps its own adapter, context and cache. GetListTask writes to those of the
	 * activity that started it.
	 */
	private PlaceAdapter adapter;
	private Context context;
	private static final String CACHE_KEY = "activity-nearby-place";
	private ACache mCache;
	/**
	 * Category sent with every list request, including load-more; it changes only through
	 * getData(int).
	 */
	private int categoryId = 0;
	private int mPlaceCheckId;
	private int dateId;
	@Bind(R.id.layout_search_bar)
	public RelativeLayout layout_search_bar;
	private FragmentManager manager;
	@Bind(R.id.dlNearPeopleActivity)
	DrawerLayout drawerLayout;
	@Bind(R.id.rlNearPeopleActivity)
	RelativeLayout rlLayout;
	private NearFilter nearFilter = new NearFilter();
	private int position = 0;
	private ViewHolderTitle mViewHolder;
	private Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views must be bound before any helper touches them, and init must
		// create the adapter and cache before getTempData reads the cache into the adapter.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near_place);
		ButterKnife.bind(this);
		initActionBar();
		initDraweraLayout();
		init();
		setListener();
		// Cached results are shown first, so the list has content while the network request runs,
		// or when there is no connection at all.
		getTempData();
		if (Utils.isConnecting()) {
			getData(true);
			// The extra category load runs only when dateId is 1, and it uses mCategoryId.
			if (dateId == 1) {
				this.filterPlaceInfo(mCategoryId, 0);
			}
		}
	}

	private void setListener() {
		listview.setPullRefreshEnable(false);
		listview.setPullLoadEnable(true);
		listview.setXListViewListener(this);
		swipeLayout.setOnRefreshListener(this);
		layout_search_bar.setOnClickListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// jumpType 0 opens the place detail screen, jumpType 1 opens the business detail
				// screen with the id as "placeId", and any other value or a null item does
				// nothing.
				InvitePlace v = (InvitePlace) adapter.getSub1Item(position);
				if (v != null) {
					if (v.getJumpType() == 0) {
						GoActivityHelper.goToPlaceDetailActivity(NearPlaceActivity.this, v.getId(), v.getName());
					} else if (v.getJumpType() == 1) {
						startActivity(new Intent(NearPlaceActivity.this, BusinessDetailActivity.class).putExtra("placeId", v.getId()));
					}
				}
			}
		});
	}

	private void init() {
		context = this;
		mCache = ACache.get(context);
		adapter = new PlaceAdapter(context, 0);
		listview.setAdapter(adapter);
	}

	private void getTempData() {
		try {
			String json = mCache.getAsString(CACHE_KEY);
			// The cache holds the raw response text saved by a refresh; any parse failure is
			// printed and ignored, leaving the list empty.
			if (!StringHelper.isEmpty(json)) {
				TypeReference<PageUtil<InvitePlace>> typeRef = new TypeReference<PageUtil<InvitePlace>>() {
				};
				PageUtil<InvitePlace> pages = JsonUtil.parseObject(json, typeRef);
				adapter.refreshToList(pages.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initDraweraLayout() {
		// The scrim is an ARGB colour, black with alpha 0x40, which is about 25% opacity.
		drawerLayout.setScrimColor(0x40000000);
		FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
		f_transaction.replace(R.id.rlNearPeopleActivity, new FragmentPlaceFilter2());
		f_transaction.commitAllowingStateLoss();
		initDrawerEvent();
	}

	private void initDrawerEvent() {
		// LOCKED_CLOSED stops swipe gestures from opening the drawer, while openDrawer calls from
		// the buttons still open it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	/**
	 * 关闭侧拉菜单
	 */
	public void closeMainDrawer() {
		drawerLayout.closeDrawer(rlLayout);
	}

	private void initActionBar() {
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		ab = getSupportActionBar();
		mViewHolder = new ViewHolderTitle(this, mToolbar);
		mViewHolder.titleLayout.setBackgroundResource(R.color.title_color);
		mViewHolder.setTitle();
	}

	public void setNearbyFilter(NearFilter nearFilter) {
		this.nearFilter = nearFilter;
		// Storing the filter and then starting a page-1 reload; the request itself is built from
		// categoryId and the page number.
		getData(nearFilter);
	}

	public NearFilter getNearbyFilter() {
		return nearFilter;
	}

	public void getData(NearFilter filter) {
		this.nearFilter = filter;
		new GetListTask(true).execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_twobutton, menu);
		// Returning false here means the inflated menu is not displayed.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.menu_option2:
				// A new FragmentPlaceFilter2 replaces the drawer content each time before the
				// drawer opens.
				FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
				f_transaction.replace(R.id.rlNearPeopleActivity, new FragmentPlaceFilter2());
				f_transaction.commit();
				drawerLayout.openDrawer(rlLayout);
				break;
			default:
				break;
		}
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.menu_option1);
		MenuItem menu_option2 = menu.findItem(R.id.menu_option2);
		menu_option2.setIcon(R.drawable.add_white);
		menu_option2.setIcon(R.drawable.screen);
		return true;
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		getData(true);
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		getData(false);
	}

	/**
	 * 执行列表数据加载操作
	 */
	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
		private boolean refresh = false;
		private int pageNo;

		/**
		 * A refresh always asks for page 1; otherwise the next page is requested, for example page
		 * 4 after mPageNum reached 3.
		 */
		public GetListTask(boolean refresh) {
			this.refresh = refresh;
			if (refresh){
				pageNo = 1;
			}else{
				pageNo = mPageNum + 1;
			}
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			ResponseResult result = DataAccessManager.getInstance().queryAppointmentPlaceList(pageNo,categoryId);
			return result;
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Both progress indicators are stopped whatever the outcome, so neither keeps spinning
			// after a failure.
			hideLoadingTips();
			swipeLayout.setRefreshing(false);
			listview.stopLoadMore();
			if (result.issuccess()) {
				PageUtil<InvitePlace> pages = (PageUtil<InvitePlace>) result.getObj();
				// The page number comes from the response, not from the request.
				mPageNum = pages.getPageNo();
				// Only a refresh, which holds page 1, overwrites the cache.
				if (refresh) {
					mCache.put(CACHE_KEY, result.getText());
				}
				// A result is appended only for a load-more that did not come back as page 1;
				// otherwise it replaces the list.
				if (!refresh && pages.getPageNo() != 1) {
					adapter.appendToList(pages.getData());
				} else {
					adapter.refreshToList(pages.getData());
				}
				// Load-more stays enabled only while the server reports a next page, so the last
				// page turns it off.
				if (pages.isHaveNextPage()) {
					listview.setPullLoadEnable(true);
				} else {
					listview.setPullLoadEnable(false);
				}

				if (pages.getTotalCounts() == 0) {
					showTipsLayout(getString(R.string.not_result_tips));
				} else {
					hideTipsLayout();
				}
			} else {
				// On failure the list, the page number and the cache are left unchanged and only
				// the server message is shown.
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	public void filterPlaceInfo(int categoryId, int position) {
		// The check id and position are stored for the getters below and do not affect the
		// request; only categoryId does.
		this.mPlaceCheckId = categoryId;
		this.position = position;
		getData(categoryId);
	}

	public int getPosition() {
		return this.position;
	}

	public int getPlaceCheckId() {
		return mPlaceCheckId;
	}

	public void getData(int categoryId) {
		// Showing the loading tips here pairs with hideLoadingTips in onPostExecute, so a category
		// change shows a loading state until its page 1 arrives.
		this.categoryId = categoryId;
		setLoadingTips();
		getData(true);
	}

	public void getData(boolean refresh) {
		new GetListTask(refresh).execute();
	}

	/**
	 * Holds the toolbar's title-bar views; the activity builds it with the toolbar and then calls
	 * setTitle to apply this screen's layout.
	 */
	class ViewHolderTitle {
		@Bind(R.id.app_title_layout)
		RelativeLayout titleLayout;
		@Bind(R.id.app_icon_left)
		ImageView appIconLeft;
		@Bind(R.id.ivLeft)
		ImageView ivLeft;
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
			// All six clickable views share one listener, which tells them apart by view id.
			listener = new TitleClickListener();
			layoutCity.setVisibility(View.VISIBLE);
			appTitleRight.setVisibility(View.GONE);
			appTitle.setVisibility(View.GONE);
			tvTitleHotActivity.setVisibility(View.VISIBLE);
			appIconRight.setVisibility(View.GONE);
			appIconLeft.setVisibility(View.GONE);
			appIconMessage.setVisibility(View.GONE);
			layoutCity.setOnClickListener(listener);
			appTitleRight.setOnClickListener(listener);
			appIconRight.setOnClickListener(listener);
			appIconLeft.setOnClickListener(listener);
			appIconBack.setOnClickListener(listener);
			appIconMessage.setOnClickListener(listener);
		}

		public void setTitle() {
			// This overrides some of init's choices: afterwards only the title text and the right
			// icon remain visible among the views it sets, and layoutCity, which init showed, is
			// hidden.
			tabCircleLayout.setVisibility(View.GONE);
			tabLayout.setVisibility(View.GONE);
			tabMessageLayout.setVisibility(View.GONE);
			tvTitleHotActivity.setVisibility(View.VISIBLE);
			appIconRight.setVisibility(View.VISIBLE);
			appIconLeft.setVisibility(View.GONE);
			appIconMessage.setVisibility(View.GONE);
			appTitle.setVisibility(View.GONE);
			tvTitleHotActivity.setText("附近的场所");
			appIconLeft.setVisibility(View.GONE);
			appTitle.setVisibility(View.GONE);
			layoutCity.setVisibility(View.GONE);
			appTitleRight.setVisibility(View.GONE);
			appIconRight.setImageResource(R.drawable.screen);
			appIconLeft.setImageResource(R.drawable.btn_back);
		}

		class TitleClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				// Only the back icon and the right icon react; clicks on the city layout, the
				// right title, the left icon and the message icon fall through to default and do
				// nothing.
				switch (v.getId()) {
					case R.id.app_icon_back:
						finish();
						break;
					case R.id.app_icon_right:
						FragmentTransaction f_transaction = getSupportFragmentManager().beginTransaction();
						f_transaction.replace(R.id.rlNearPeopleActivity, new FragmentPlaceFilter2());
						f_transaction.commit();
						drawerLayout.openDrawer(rlLayout);
						break;
					default:
						break;
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Only the search bar is registered with this listener; it opens SearchPlaceActivity with
		// a fade transition.
		switch (v.getId()) {
			case R.id.layout_search_bar:
				Intent intent = new Intent(this, SearchPlaceActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
				break;
		}
	}

}
