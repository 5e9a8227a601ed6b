/*
 * Lets the user find another user by an ID that is typed in or scanned, and shows the matches in a
 * list. The list header holds the search box and three shortcut rows, which open contact
 * recommendations, nearby people and the code scanner. A typed ID and a scanned one take the same
 * path. The text is written into searchEt, and findUserById copies it into searchId and starts
 * SearchFriendTask. On success the task replaces the adapter's list. Pull-to-refresh and load-more
 * rerun the search with the last searchId, even after the field has been cleared.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AddressListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.vglist.OnItemClickListener;
import cn.com.peltetix.wejoy.view.vglist.OnItemLongClickListener;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.NearByPeople;

import com.zbar.lib.CaptureActivity;

import java.util.List;

public class AddFriendsActivity extends BaseSwipeBackActivity implements
		XListView.IXListViewListener, SwipeRefreshLayout.OnRefreshListener,
		OnItemClickListener, OnItemLongClickListener, View.OnClickListener,
		android.widget.AdapterView.OnItemClickListener {

	/**
	 * Read from UserStateUtil at the end of initData.
	 */
	private int userId;
	private AddressListAdapter adapter;
	private XListView listview;
	private InputMethodManager imm;
	/**
	 * Set by onItemLongClick to the pressed position.
	 */
	private int pos_selected;
	private SwipeRefreshLayout swipeLayout;

	private LinearLayout layout_list_header;
	private RelativeLayout layout_address_recommend, layout_address_group,
			layout_address_discuss;
	private RelativeLayout layout_address_friends;
	private ImageView img_address_recommend, img_address_group,
			img_address_discuss, img_line;
	private TextView tv_address_recommend, tv_address_group,
			tv_address_discuss;
	private View view;

	private EditText searchEt;
	/**
	 * The last text submitted by findUserById. SearchFriendTask reads it when it runs in the
	 * background, and getFriends reuses it on refresh.
	 */
	private String searchId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden when the screen opens, and resizes the window when the
		// keyboard appears so the list stays usable.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_add_friends);
		initActionBar("添加好友");
		// Order matters: init sets imm, initData creates searchEt and listview, and initListener
		// wires them up. The scan extra is handled last because it writes into searchEt.
		init();
		initData();
		initListener();
		// 从发现页扫码进来时，扫到的内容按输入的用户ID查找
		if (getIntent().hasExtra("result")) {
			searchEt.setText(getIntent().getStringExtra("result"));
			findUserById();
		}

	}

	private void init() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private void initData() {
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setColorSchemeResources(R.color.refresh1,
				R.color.refresh2, R.color.refresh3, R.color.refresh4);

		// The header is inflated with no parent and added to the list, so the shortcut rows and
		// the search box scroll together with the results.
		view = LayoutInflater.from(this).inflate(
				R.layout.activity_address_list_head, null);
		layout_list_header = (LinearLayout) view
				.findViewById(R.id.layout_list_head);
		listview = (XListView) findViewById(R.id.list_friends);
		listview.addHeaderView(view);

		adapter = new AddressListAdapter(this);
		listview.setAdapter(adapter);

		layout_address_recommend = (RelativeLayout) view
				.findViewById(R.id.layout_address_recommend);
		layout_address_group = (RelativeLayout) view
				.findViewById(R.id.layout_address_group);
		layout_address_discuss = (RelativeLayout) view
				.findViewById(R.id.layout_address_discuss);

		img_address_recommend = (ImageView) view
				.findViewById(R.id.img_address_recommend);
		layout_address_friends = (RelativeLayout) view
				.findViewById(R.id.layout_address_friends);
		img_address_group = (ImageView) view
				.findViewById(R.id.img_address_group);
		img_address_discuss = (ImageView) view
				.findViewById(R.id.img_address_discuss);
		tv_address_recommend = (TextView) view
				.findViewById(R.id.tv_address_recommend);
		tv_address_group = (TextView) view.findViewById(R.id.tv_address_group);
		tv_address_discuss = (TextView) view
				.findViewById(R.id.tv_address_discuss);
		img_line = (ImageView) view.findViewById(R.id.img_line_friends);
		searchEt = (EditText) view.findViewById(R.id.search_et);

		// The generic address-list header is relabelled: the recommend row becomes phone contacts,
		// the group row nearby people and the discuss row the scanner. The friends row and its
		// divider are hidden.
		tv_address_recommend.setText("手机联系人");
		img_address_group.setImageBitmap(PicUtill.setImage(this, caches,
				R.drawable.people_nearby));
		tv_address_group.setText("附近的人");
		img_address_discuss.setImageBitmap(PicUtill.setImage(this, caches,
				R.drawable.code));
		tv_address_discuss.setText("扫一扫");

		layout_address_friends.setVisibility(View.GONE);
		img_line.setVisibility(View.GONE);
		userId = UserStateUtil.getInstace().getUserId();
	}

	private void initListener() {
		// Load-more is turned off, so in practice only pull-to-refresh reruns the search.
		listview.setPullLoadEnable(false);
		swipeLayout.setOnRefreshListener(this);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(this);

		layout_address_recommend.setOnClickListener(this);
		layout_address_group.setOnClickListener(this);
		layout_address_discuss.setOnClickListener(this);
		searchEt.setOnClickListener(this);
		// Any editor action on the search box runs the search. Returning false leaves the event
		// unconsumed.
		searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				findUserById();
				return false;
			}
		});
	}

	private void findUserById() {
		// The list is made visible even when the input is empty.
		listview.setVisibility(View.VISIBLE);
		searchId = searchEt.getText().toString();
		// Only an exactly empty string is rejected, with a toast and no request. Input made only
		// of spaces is still sent.
		if (searchId.equals("")) {
			Utils.showShortToast("用户ID不能为空");
		} else {
			new SearchFriendTask().execute();
		}
	}

	private void getFriends(boolean refresh) {
		// The refresh flag does not change the request. With no earlier search, it only stops the
		// refresh spinner.
		if (searchId == null || searchId.equals("")) {
			swipeLayout.setRefreshing(false);
			return;
		}
		new SearchFriendTask().execute();
	}

	@Override
	public void onRefresh() {
		getFriends(true);
	}

	@Override
	public void onLoadMore() {
		getFriends(false);
	}

	/**
	 * Takes no parameters. The query is whatever searchId holds when doInBackground runs.
	 */
	class SearchFriendTask extends AsyncTask<Integer, Void, ResponseResult> {

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			return DataAccessManager.getInstance().userInfoSearch(searchId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			swipeLayout.setRefreshing(false);

			// A failed reply only hides the loading tips and the spinner. An empty match list
			// keeps the typed text so it can be edited. A non-empty list clears the field and
			// replaces the adapter's contents.
			if (result.issuccess()) {
				hideSoftKeyboard();
				List<NearByPeople> list = (List<NearByPeople>) result.getObj();
				if (list.size() == 0) {
					Utils.showShortToast("查找不到相关用户，请重试");
				} else {
					searchEt.setText("");
					adapter.refreshToList(list);
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NearByPeople u = adapter.getSub2Item(position);
		// Opens a chat with the tapped user, passing the user's ID, name and face image URL.
		GoActivityHelper.goToChatActivity(this, u.getUserId(), "a", u.getFullname(),
				u.getFaceImageUrl());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_address_recommend:
			Intent recommendIntent = new Intent(this,
					FriendsRecommendActivity.class);
			startActivity(recommendIntent);
			break;
		case R.id.layout_address_group:
			Intent recommendIntent2 = new Intent(this,
					AddNearPeopleActivity.class);
			startActivity(recommendIntent2);
			break;
		case R.id.layout_address_discuss:
			Intent openCameraIntent = new Intent(this, CaptureActivity.class);
			// Request code 0. onActivityResult does not check the request code, so any RESULT_OK
			// reply is treated as a scan.
			startActivityForResult(openCameraIntent, 0);
			break;
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 扫到的内容按输入的用户ID查找
		if (resultCode == RESULT_OK) {
			// The scanned text replaces the search field and runs the same search as typed input.
			searchEt.setText(data.getStringExtra("result"));
			findUserById();
		}
	};

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		pos_selected = arg2;
		// The long press is recorded but not consumed.
		return false;
	}

	private void hideSoftKeyboard() {
		// HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open explicitly.
		imm.hideSoftInputFromWindow(searchEt.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
