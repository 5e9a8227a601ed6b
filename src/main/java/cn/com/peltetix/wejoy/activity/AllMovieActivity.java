/*
 * Shows a paged, searchable movie list for one place, with a right-hand drawer fragment that
 * filters by area, category and order. onCreate wires up the views and listeners, fills the filter
 * drawer from cache or from the network, and then loads page 1. Every load goes through
 * getMovieData and MovieListAsyncTask, which read the shared query fields keyWords, place_id,
 * type_id and order_id, plus mPageNo. A typed keyword overrides the filters, and setType clears
 * the keyword and reloads. The first successful list after creation or after setType is kept in
 * baseList, so clearing the search can show it again without a request.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.MovieListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.FragmentMovieTypeFilter;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.Movie;

import java.util.List;

public class AllMovieActivity extends BaseSwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, TextWatcher{
	private DrawerLayout movie_drawer_layout;
	private FragmentManager manager;
	private FragmentMovieTypeFilter fragmentMovieTypeFilter;
    /**
     * Static, so it is shared by every instance; each onCreate assigns it again from the current
     * context.
     */
    private static ACache mAcache;
	private TextView no_result;
	private MovieListAdapter adapter;
	private XListView movie_list;
	private ImageView back;
	private ImageView drawer_switch;
	private ImageView delete_icon;
	private RelativeLayout search_layout;
	private EditText search_et;
	private RelativeLayout movie_right_drawer_layout;
	
	private int placeId;
	private String placeName;
	/**
	 * Filter ids for area, category and order, where 0 means no filter and the parameter is left
	 * out of the request. This differs from placeId, which every request sends.
	 */
	private int place_id=0;
	private int type_id=0;
	private int order_id=0;
	/**
	 * Page number reported by the last successful list response; load-more asks for this number
	 * plus one.
	 */
	private int mPageNo;
	private String keyWords;
	/**
	 * Counts successful list responses since creation or the last setType. A response becomes
	 * baseList only while this is 0.
	 */
	private int  firstInt = 0;
	private List<Movie> baseList;
	
	
	private Toolbar mToolbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_movie);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		requestNotitle();
		mAcache = ACache.get(this);
		placeId = getIntent().getIntExtra("placeId", 0);
		placeName = getIntent().getStringExtra("placeName");
		// initViews must run first because the other init steps use the views it finds. initDrawer
		// must run before queryMovieType, which hands data to the fragment that initDrawer
		// creates.
		initViews();
		initActionBar();
		initListener();
		initDrawer();
		queryMovieType();
		getMovieData(true);
	}
	
	/**
	 * 初始化ActionBar
	 */
	private void initActionBar() {
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		ab = getSupportActionBar();
	}	
		
	
	
	
	private void initDrawer() {
		 // A translucent black scrim dims the list while the drawer is open.
		 movie_drawer_layout.setScrimColor(0x40000000);
		 manager = getSupportFragmentManager();
		 FragmentTransaction f_transaction = manager.beginTransaction();
		 fragmentMovieTypeFilter = new FragmentMovieTypeFilter();
		 f_transaction.replace(R.id.movie_right_drawer_layout, fragmentMovieTypeFilter);
		 f_transaction.commit();
		 // Locked closed, so the drawer cannot be swiped open; drawer_switch opens it in code,
		 // which the lock does not prevent.
		 movie_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	private void initListener() {
		search_layout.setOnClickListener(this);
		movie_list.setOnItemClickListener(this);
		movie_list.setPullRefreshEnable(true);
		// Load-more stays off until a response reports a next page.
		movie_list.setPullLoadEnable(false);
		movie_list.setXListViewListener(this);
		search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					//搜索动作
					InputMethodManager imm = (InputMethodManager)search_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					keyWords = search_et.getText().toString();
					// Any submitted text, even an empty one, makes keyWords non-null, so the
					// request sends keywords and skips the filters.
					getMovieData(true);
				}
				// Returning false leaves the event unconsumed, so the editor's default handling
				// still runs.
				return false;
			}
		});
		search_et.addTextChangedListener(this);
		delete_icon.setOnClickListener(this);
		back.setOnClickListener(this);
		drawer_switch.setOnClickListener(this);
	}


	private void initViews() {
		movie_drawer_layout = (DrawerLayout) findViewById(R.id.movie_drawer_layout);
		movie_right_drawer_layout = (RelativeLayout) findViewById(R.id.movie_right_drawer_layout);
		no_result = (TextView) findViewById(R.id.no_result);
		delete_icon = (ImageView) findViewById(R.id.delete_icon);
		movie_list = (XListView) findViewById(R.id.movie_list);
		back = (ImageView) findViewById(R.id.back);
		drawer_switch = (ImageView) findViewById(R.id.drawer_switch);
		adapter = new MovieListAdapter(this);
		movie_list.setAdapter(adapter);
		search_layout = (RelativeLayout) findViewById(R.id.search_layout);
		search_et = (EditText) findViewById(R.id.search_et);
		search_et.clearFocus();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			search_et.requestFocus();
			break;
        case R.id.back:
        	this.finish();
			break;
        case R.id.drawer_switch:
        	movie_drawer_layout.openDrawer(movie_right_drawer_layout);
			break;
        case R.id.delete_icon:
        	search_et.setText("");
        	search_et.setHint("点击搜索影片名称、导演、主演");
        	delete_icon.setVisibility(View.GONE);
        	keyWords = null;
        	// Shows the saved first list locally, without a new request.
        	adapter.refreshToList(baseList);
			break;
		default:
			break;
		}
	}
    
	/** 关闭drawerLayout */
	public void closeDrawerLayout(){
		movie_drawer_layout.closeDrawer(movie_right_drawer_layout);
	}
	
	public void setType(int place_position,int type_position,int order_position){
		// Resetting the counter makes the next successful response the new baseList.
		firstInt = 0;
		// A filter change queries by area, category and order again.
		keyWords = null;
		this.place_id = place_position;
		this.type_id = type_position;
		this.order_id = order_position;
		getMovieData(true);
	}
	
	
	public void queryMovieType() {
		// Cached filter data is handed to the fragment as the raw response text, so only a cache
		// miss goes to the network.
		if(mAcache.getAsString("movieAllType")==null){
			new MovieTypeAsyncTask().execute();
		}else{
			fragmentMovieTypeFilter.setMovieTypeList(mAcache.getAsString("movieAllType"));
		}
	}
	
	public void getMovieData(boolean refresh){
		// A new task is made on each call because an AsyncTask instance can execute only once.
		new MovieListAsyncTask(refresh).execute();
	}
	
	
	/**
	 * Fetches the filter options for placeId. On success it hands the text to the drawer fragment
	 * and caches it; on failure it shows the server message.
	 */
	public class MovieTypeAsyncTask extends AsyncTask<Void, Void, ResponseResult>{

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryMovieCondition(placeId);
		}
		
		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);
			if(result.issuccess()){
				fragmentMovieTypeFilter.setMovieTypeList(result.getText());
				// 缓存一天
				mAcache.put("movieAllType",result.getText(),86400);
			}else{
				Utils.showShortToast(result.getMsg());
			}
		}
	}


	
public class MovieListAsyncTask extends AsyncTask<Void, Void, ResponseResult>{
		private boolean refresh;
		private int pageNo;
		private PageUtil<Movie> pages;
		public MovieListAsyncTask(boolean refresh) {
			super();
			this.refresh = refresh;
			// A refresh always asks for page 1; otherwise the task asks for the next page, so an
			// mPageNo of 3 gives page 4.
			if(refresh)
				pageNo = 1;
			else
				pageNo = mPageNo + 1;
		}
		 
		 /**
		  * Created per task, so parameters never carry over from one request to the next.
		  */
		 RequestParams requestParams = new RequestParams();
		@Override
		protected ResponseResult doInBackground(Void... params) {
			requestParams.put("placeId", placeId);
			requestParams.put("pageNo", pageNo);
			// Keyword search and filters exclude each other: with a keyword set, none of area,
			// categoryId or order is sent.
			if(keyWords!=null){
				requestParams.put("keywords", keyWords);
			}else{
				if(place_id!=0){
					requestParams.put("area",place_id);
				}
				if(type_id!=0){
					requestParams.put("categoryId", type_id);
				}
				if(order_id!=0){
					requestParams.put("order", order_id);
				}
			}
			return DataAccessManager.getInstance().queryMovieList(requestParams);
		}
		
		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);
			// Both indicators stop whatever the outcome, so a failed request does not leave the
			// list spinning.
			movie_list.stopLoadMore();
			movie_list.stopRefresh();
			// The keyword stays in use for later refresh and load-more requests until the search
			// is cleared or a filter changes.
			if (result.issuccess()) {
				pages = (PageUtil<Movie>) result.getObj();
				mPageNo = pages.getPageNo();
				if (pages.isHaveNextPage()) {
					movie_list.setPullLoadEnable(true);
				} else {
					movie_list.setPullLoadEnable(false);
				}
				List<Movie> data = pages.getData();
				if(firstInt==0){
					baseList = data;
				}
				// A refresh replaces the adapter's rows; a load-more appends the new page after
				// them.
				if(refresh){
					adapter.refreshToList(data);
				}else{
					adapter.appendToList(data);
				}
				// The empty notice shows only after a refresh with zero total results; a load-more
				// always hides it.
				if(refresh&&(pages.getTotalCounts()==0)){
					no_result.setVisibility(View.VISIBLE);
				}else{
					no_result.setVisibility(View.GONE);
				}
				firstInt++;
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}


	@Override
	public void onRefresh() {
		getMovieData(true);
	}


	@Override
	public void onLoadMore() {
		// Fires only while load-more is enabled, which is after a response that reported a next
		// page.
		getMovieData(false);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the details of the tapped movie, passing the place along with the movie id.
		Movie movie = adapter.getSub1Item(position);
		Intent intent = new Intent(this,MovieDetailsActivity.class);
		intent.putExtra("placeId", placeId);
		intent.putExtra("movieId", movie.getId());
		startActivity(intent);
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any edit shows the clear icon, and afterTextChanged hides it again when the box ends up
		// empty, so it is visible only while there is text.
		delete_icon.setVisibility(View.VISIBLE);
	}


	@Override
	public void afterTextChanged(Editable s) {
		if(TextUtils.isEmpty(search_et.getText())){
			delete_icon.setVisibility(View.GONE);
		}
	}
}
