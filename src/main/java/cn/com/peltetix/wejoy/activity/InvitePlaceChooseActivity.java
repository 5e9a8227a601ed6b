package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.SearchPlaceAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtilExt;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.InvitePlace;

/**
 * 发起邀约第一步: 选地点(extra categoryId, categoryName). 列出常去的地点和该分类的地点
 * (queryAppointmentPlaceSelect), 可按关键字搜; 选中后到 PublishActivity 填写详情.
 */
public class InvitePlaceChooseActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	private static final int REQUEST_PUBLISH = 1;
	private int categoryId;
	private String categoryName;
	private EditText et_keyword;
	private SearchPlaceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_place_choose);
		categoryId = getIntent().getIntExtra("categoryId", 0);
		categoryName = getIntent().getStringExtra("categoryName");
		initActionBar(categoryName);
		et_keyword = (EditText) findViewById(R.id.et_keyword);
		findViewById(R.id.btn_search).setOnClickListener(this);
		ListView listview = (ListView) findViewById(R.id.listview);
		adapter = new SearchPlaceAdapter(this);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		setLoadingTips();
		new LoadTask(null).execute();
	}

	@Override
	public void onClick(View v) {
		hideKeyboard();
		setLoadingTips();
		new LoadTask(et_keyword.getText().toString().trim()).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InvitePlace p = adapter.getMyItem(position);
		Intent intent = new Intent(this, PublishActivity.class);
		intent.putExtra("categoryId", categoryId);
		intent.putExtra("categoryName", categoryName);
		intent.putExtra("id", p.getId());
		intent.putExtra("name", p.getName());
		intent.putExtra("address", p.getAddress());
		intent.putExtra("location", p.getLocation());
		startActivityForResult(intent, REQUEST_PUBLISH);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 发布成功, 选地点这一步也结束
		if (requestCode == REQUEST_PUBLISH && resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	class LoadTask extends AsyncTask<Void, Void, ResponseResult> {
		private final String keyword;

		LoadTask(String keyword) {
			this.keyword = keyword;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// 分类 0(其他) 不按分类筛
			return DataAccessManager.getInstance().queryAppointmentPlaceSelect(categoryId > 0 ? String.valueOf(categoryId) : null,
					1, keyword);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			PageUtilExt<InvitePlace, List<InvitePlace>> page = (PageUtilExt<InvitePlace, List<InvitePlace>>) result.getObj();
			// 常去的地点在前(搜索时不列), 再是该分类的地点
			List<InvitePlace> list = new ArrayList<InvitePlace>();
			if (keyword == null && page.getExtData() != null) {
				list.addAll(page.getExtData());
			}
			for (InvitePlace p : page.getData()) {
				boolean known = false;
				for (InvitePlace o : list) {
					known |= o.getId() == p.getId();
				}
				if (!known) {
					list.add(p);
				}
			}
			adapter.refreshToList(list);
			if (list.isEmpty()) {
				showTipsLayout(getString(R.string.not_result_tips));
			} else {
				hideTipsLayout();
			}
		}
	}
}
