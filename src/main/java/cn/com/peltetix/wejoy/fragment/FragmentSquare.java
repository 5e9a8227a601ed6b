/*
 * Shows a paged list of square activities with swipe refresh and load-more, filling it first from
 * a cached first page and then from the network. onCreateView finds the views, creates the cache
 * and adapter, restores the cached data and starts a refresh when Utils.isConnecting() allows.
 * Every load runs through GetListTask, which requests page 1 for a refresh or the page after
 * mPageNum for load-more, then replaces or appends rows and saves a non-empty first page to the
 * cache. getData lets the host set the order type and reload. onActivityResult updates a row's
 * comment count returned from the details screen.
 */
package cn.com.peltetix.wejoy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.activity.SquareDetailsActivity;
import cn.com.peltetix.wejoy.adapter.SquareAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.SquareList;

import com.alibaba.fastjson.TypeReference;

public class FragmentSquare extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
		XListView.IXListViewListener, AdapterView.OnItemClickListener {
	
	public static final String BROADCAST_SQUARE = "cn.com.peltetix.wejoy.square";

	private static final String CACHE_KEY = "fragment-nearby-square";

	/**
	 * Static, yet reassigned by init on every view creation; getTempData reads it and GetListTask
	 * writes to it.
	 */
	private static ACache mCache = null;

	private SwipeRefreshLayout swipeLayout;

	private SquareAdapter adapter;

	private XListView listview;

	private MainActivity mMainActivity;

	//查询分类活动Id
	private int orderId;
	
	// 分页页数
	private int mPageNum;

	//活动时间排序
	private int mActivityOrderType = 0;
	
	@Override
	public void onAttach(Activity activity) {
		// Kept so later steps can hide its loading tips and use it as the context; the cast
		// assumes the host is MainActivity.
		mMainActivity = (MainActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mMainActivity.hideLoadingTips();
	}

	/**
	 * Order matters: findViews must run before init, which sets the adapter on the list, and
	 * getTempData needs both the cache and the adapter from init. Without a connection no request
	 * is made, and only the cached rows show.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		// 填充布局
		View view = inflater.inflate(R.layout.fragment_square, container, false);
		// 查找控件
		findViews(view);
		// 初始化
		init();
		// 获取缓存
		getTempData();
		
		setListener();
		
		// 获取数据
		if (Utils.isConnecting())
			getNewSquareList(true);

		return view;
	}
	
	/**
	 * Registers this fragment for item taps, load-more and swipe refresh; both refresh paths end
	 * in getNewSquareList(true).
	 */
	private void findViews(View v) {
		swipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
		listview = (XListView) v.findViewById(R.id.list_home);
		listview.setOnItemClickListener(this);
		listview.setXListViewListener(this);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.refresh1,R.color.refresh2,R.color.refresh3, R.color.refresh4);
	}
	
	public void getData() {
		getNewSquareList(true);
	}

	public int getOrderId() {
		return orderId;
	}

	//根据活动时间排序来获取指定类型活动列表
	public void getData(int orderType,int orderId) {
		// orderId is only stored so getOrderId can return it; the request carries the order type,
		// and the reload starts again from page 1.
		this.orderId=orderId;
		mActivityOrderType = orderType;
		getNewSquareList(true);
	}

	private void init(){
		mCache = ACache.get(mMainActivity);
		adapter = new SquareAdapter(mMainActivity);
		listview.setAdapter(adapter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	private void getTempData() {
		try {
			// A missing cache entry is skipped. Any parse failure is caught and printed, and the
			// list is left as it was.
			String json = mCache.getAsString(CACHE_KEY);
			if (!StringHelper.isEmpty(json)) {
				TypeReference<PageUtil<SquareList>> typeRef = new TypeReference<PageUtil<SquareList>>(){};
				PageUtil<SquareList> pages = JsonUtil.parseObject(json, typeRef);
				adapter.refreshToList(pages.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 2 with an Intent is handled, and both the count and the id must be
		// positive. Example: id 15 with comment_count 4 sets the first row with id 15 to 4,
		// redraws the list and stops at that row.
		if (resultCode == 2 && data != null) {
			int comment_count = data.getIntExtra("comment_count", 0);
			int id = data.getIntExtra("id", 0);
			if (comment_count > 0 && id > 0) {
				for(SquareList v: adapter.getList()) {
					if (v.getId() == id) {
						v.setCommentCount(comment_count);
						adapter.notifyDataSetChanged();
						return;
					}
				}
			}
		}
	}

	private void setListener() {

	}

	// 异步获取列表列表
	private void getNewSquareList(boolean refresh) {
		new GetListTask(refresh).execute();
	}
	
	@Override
	public void onLoadMore() {
		getNewSquareList(false);
	}

	@Override
	public void onRefresh() {
		getNewSquareList(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row from getSub1Item supplies the activity id as aid and its poster URL as picUrl
		// for the details screen, which opens with a right slide-in.
		SquareList v = adapter.getSub1Item(position);
		Intent it=new Intent(mMainActivity, SquareDetailsActivity.class);
		it.putExtra("aid", v.getId());
		it.putExtra("picUrl", v.getPreviewPoster());
		startActivity(it);
		getActivity().overridePendingTransition(R.anim.ani_right_in, R.anim.hold);
	}
	
	/**
	 * 获取所在Fragment的根Fragment
	 */
	private Fragment getRootFragment() {
		// Starts at this fragment's parent and climbs the parent chain until it reaches a fragment
		// with no parent, then returns that topmost one.
		Fragment fragment = getParentFragment();
		while(fragment.getParentFragment() != null) {
			fragment = fragment.getParentFragment();
		}
		return fragment;
	}
	
	/**
	 * 获取数据列表的异步加载器
	 */
	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {

		private boolean refresh;

		private int pageNo;

		public GetListTask(boolean refresh) {
			this.refresh = refresh;
			// Example: after page 2 has loaded (mPageNum 2), a load-more asks for page 3, while a
			// refresh always asks for page 1.
			if (refresh)
				pageNo = 1;
			else
				pageNo = mPageNum + 1;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Sends the page number, the current order type and a fixed 3.
			return DataAccessManager.getInstance().queryActivityList(pageNo,mActivityOrderType,3);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// The loading tips, the swipe spinner and the load-more footer are all stopped before
			// the result is checked, so a failure does not leave them running.
			mMainActivity.hideLoadingTips();
			swipeLayout.setRefreshing(false);
			listview.stopLoadMore();
			if (result.issuccess()) {
				PageUtil<SquareList> pages = (PageUtil<SquareList>) result.getObj();
				// Only a refresh, which holds page 1, overwrites the cache.
				if (refresh && pages.getData().size() > 0)
					mCache.put(CACHE_KEY, result.getText());
				
				// mPageNum follows the page number the server reports, not pageNo, and the next
				// load-more continues from it. After a failure it is unchanged, so the same page
				// is asked for again.
				mPageNum = pages.getPageNo();
				// A load-more that the server answers with page 1 replaces the rows instead of
				// appending them.
				if (refresh || pages.getPageNo() == 1)
					adapter.refreshToList(pages.getData());
				else
					adapter.appendToList(pages.getData());
				// Load-more is enabled only while the server reports a next page.
				if(pages.isHaveNextPage())
					listview.setPullLoadEnable(true);
				else
					listview.setPullLoadEnable(false);
			} else
				Utils.showShortToast(result.getMsg());
		}
	}
}
