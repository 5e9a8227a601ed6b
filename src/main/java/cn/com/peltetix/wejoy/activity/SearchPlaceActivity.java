/*
 * Searches places by a typed keyword and shows the paged results in a list with swipe refresh and
 * load-more. A search key press stores the keyword and starts a refresh; a swipe refresh repeats
 * it, and load-more asks for the page after mPageNum. Every request runs in GetListTask, which
 * reads keyword off the main thread. Back on the main thread it records the page number the server
 * returned, replaces or appends the adapter's rows, turns load-more on or off by whether another
 * page exists, and shows a tip when nothing matched. Tapping a row opens one of two detail
 * screens, chosen by the row's jump type.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.PlaceAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.InvitePlace;

public class SearchPlaceActivity extends BaseActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {
	/**
	 * These belong to this instance; findView assigns them on each
	 * onCreate.
	 */
	private SwipeRefreshLayout swipeLayout;
	private XListView list_home;
	private PlaceAdapter adapter;
	private RelativeLayout searchLayout;
	private EditText query;
	private ImageButton clearSearch;
	/**
	 * Page number of the last successful reply, taken from the server; load-more requests this
	 * plus one, so from the start value 1 the first load-more asks for page 2.
	 */
	private int mPageNum = 1;
	/**
	 * Last submitted search text; it stays null until the first search, which makes onRefresh skip
	 * the request.
	 */
	private String keyword;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items to the options menu.
		return true;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_search_place);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 设置可以返回主界面

		// findView must run before initSearchView, which looks up the query field and clear button
		// inside searchLayout.
		findView();
		mToolbar.setTitle("");
		searchLayout.setVisibility(View.VISIBLE);
		initSearchView();
	}

	/**
	 * 初始化搜索框
	 */
	private void initSearchView() {

		query = (EditText) searchLayout.findViewById(R.id.query);
		query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		query.setHint("场所名称、地点等~");
		query.setHintTextColor(getResources().getColor(R.color.gray_font));
		clearSearch = (ImageButton) searchLayout.findViewById(R.id.search_clear);

		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Shows the clear button only while the field holds text; INVISIBLE keeps the
				// button's space in the layout.
				if (s.length() > 0) {
					clearSearch.setVisibility(View.VISIBLE);
				} else {
					clearSearch.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		// handle search
		query.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Both the search and done keys submit. An empty keyword still returns true, so
				// the key press is consumed with only a toast and no request.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
					handled = true;
					keyword = v.getText().toString();
					if (StringHelper.isEmpty(keyword)) {
						Utils.showShortToast("请输入搜索关键字.");
						return handled;
					}
					hideKeyboard();
					setLoadingTips();
					getData(true);
				}
				return handled;
			}
		});

		// react to clearing search
		clearSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing the text fires onTextChanged with length 0, which hides this button
				// again; keyword keeps its old value, so a later swipe refresh still repeats the
				// last search.
				query.getText().clear();
				hideKeyboard();

			}
		});
		query.requestFocus();
	}

	private void findView() {
		searchLayout = (RelativeLayout) findViewById(R.id.layout_search_bar);
		searchLayout.setBackgroundColor(getResources().getColor(R.color.title_color));

		list_home = (XListView) findViewById(R.id.list_home);
		list_home.setOnItemClickListener(this);

		list_home.setXListViewListener(this);
		// The adapter is created once here, and every task replaces or extends its rows.
		adapter = new PlaceAdapter(this, 0);
		list_home.setAdapter(adapter);

		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Each call builds and starts a new GetListTask; no earlier task is cancelled.
	 */
	private void getData(boolean refresh) {
		new GetListTask(refresh).execute();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRefresh() {
		// Before any search there is nothing to reload, so the spinner that the swipe started is
		// stopped at once.
		if (StringHelper.isEmpty(keyword)) {
			swipeLayout.setRefreshing(false);
			return;
		}
		getData(true);
	}

	@Override
	public void onLoadMore() {
		getData(false);
	}

	class GetListTask extends AsyncTask<Void, Void, ResponseResult> {
		private boolean refresh;
		/**
		 * Fixed when the task is built: 1 for a refresh, otherwise the page after the last reply.
		 * For example, after page 3, load-more requests page 4.
		 */
		private int pageNo;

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
			// Runs off the main thread and reads keyword as it stands when the task runs.
			return DataAccessManager.getInstance().searchPlaceInviteList(keyword, pageNo);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// The indicators stop before the success check, so a failed request also ends the
			// spinner and the load-more footer.
			hideLoadingTips();
			swipeLayout.setRefreshing(false);
			list_home.stopLoadMore();
			if (result.issuccess()) {
				@SuppressWarnings("unchecked")
				PageUtil<InvitePlace> pages = (PageUtil<InvitePlace>) result.getObj();
				// The page the server reports, not the one requested, becomes the base for the
				// next load-more.
				mPageNum = pages.getPageNo();
				// A reply for page 1 replaces the rows even when load-more asked for it, so page 1
				// is not shown twice.
				if (refresh || mPageNum == 1) {
					adapter.refreshToList(pages.getData());
				} else {
					adapter.appendToList(pages.getData());
				}
				// 判断是否有下一页
				if (pages.isHaveNextPage()) {
					list_home.setPullLoadEnable(true);
				} else {
					list_home.setPullLoadEnable(false);
				}

				// A total count of zero means the search matched nothing, so the tip is shown; any
				// other count hides a tip left from an earlier search.
				if (pages.getTotalCounts() == 0) {
					showTipsLayout("很抱歉，没有你搜索需要的场所.");
				} else {
					hideTipsLayout();
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Jump type 0 opens the place detail screen with the id and name. Type 1 opens the
		// business screen with the id under placeId. Any other value does nothing.
		InvitePlace v = adapter.getSub1Item(position);
		if (v.getJumpType() == 0) {
			GoActivityHelper.goToPlaceDetailActivity(this, v.getId(), v.getName());
		} else if (v.getJumpType() == 1) {
			startActivity(new Intent(this, BusinessDetailActivity.class).putExtra("placeId", v.getId()));
		}
	}
}
