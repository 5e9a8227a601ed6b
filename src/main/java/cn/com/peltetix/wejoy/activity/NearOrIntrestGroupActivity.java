/*
 * Searches nearby groups and creates new ones with chosen interest labels. onCreate starts two
 * independent tasks. QueryGroups runs with no name filter, and GetLabels fills the shared labels
 * list and a multiple-choice list in the same order. Search runs QueryGroups again with the typed
 * name. Create builds a JSON body on the UI thread from the name, the description and the checked
 * labels, sends it, and opens MyGroupDetailsActivity for the new group's emId. Tapping a result
 * opens the same details screen.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.NearGroupAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.GroupDetailsBean;
import cn.com.peltetix.wejoy.vo.NearGroupBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近和兴趣群组: 按名称或地点查找群组, 按兴趣标签创建群组
 */
public class NearOrIntrestGroupActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private NearGroupAdapter adapter;
	private EditText etSearch, etName, etDesc;
	private ListView lvLabel;
	/**
	 * Starts empty, so a create before the labels arrive sends an empty labels array. Index i
	 * matches row i of lvLabel.
	 */
	private List<GroupDetailsBean.GroupDetailsLabel> labels = new ArrayList<GroupDetailsBean.GroupDetailsLabel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_near_or_intrest_group);
		super.initActionBar("群组");
		etSearch = (EditText) findViewById(R.id.et_group_search);
		etName = (EditText) findViewById(R.id.et_group_name);
		etDesc = (EditText) findViewById(R.id.et_group_desc);
		lvLabel = (ListView) findViewById(R.id.list_group_label);
		ListView lvGroup = (ListView) findViewById(R.id.list_near_group);
		adapter = new NearGroupAdapter(this, "NearGroup");
		lvGroup.setAdapter(adapter);
		lvGroup.setOnItemClickListener(this);
		findViewById(R.id.btn_group_search).setOnClickListener(this);
		findViewById(R.id.btn_create_group).setOnClickListener(this);
		new QueryGroups(null).execute();
		new GetLabels().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_group_search:
			// The typed text goes to the constructor, which turns empty text into null so all
			// nearby groups are listed.
			new QueryGroups(etSearch.getText().toString()).execute();
			break;
		case R.id.btn_create_group:
			// Only the name is required; the description and labels may be empty.
			if (StringHelper.isEmpty(etName.getText().toString())) {
				Utils.showShortToast("群名称不能为空");
				return;
			}
			new CreateGroup().execute();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The details screen is keyed by the group's emId, not its numeric id.
		startActivity(new Intent(this, MyGroupDetailsActivity.class).putExtra("emGroupId",
				adapter.getMyItem(position).getEmId()));
	}

	/**
	 * 附近的群组, name 为空时不按名称过滤
	 */
	class QueryGroups extends AsyncTask<Void, Void, ResponseResult> {
		private String name;

		QueryGroups(String name) {
			// The initial null and an empty search box both reach the query as null.
			this.name = StringHelper.isEmpty(name) ? null : name;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Always asks for page 1.
			return DataAccessManager.getInstance().queryNearByGroup(1, name);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				// The unchecked cast expects the result object to be a PageUtil of NearGroupBean.
				List<NearGroupBean> list = ((PageUtil<NearGroupBean>) result.getObj()).getData();
				adapter.refreshToList(list);
				// A null or empty page shows a toast after the adapter has been given the list.
				if (list == null || list.isEmpty()) {
					Utils.showShortToast("附近没有群组");
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	/**
	 * 群组的兴趣标签, 创建时可多选
	 */
	class GetLabels extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getGroupLable();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				// Replaces labels; the new adapter's names are built in the same order, so row
				// positions match list indexes.
				labels = JsonUtil.parseList(result.getText(), GroupDetailsBean.GroupDetailsLabel.class);
				List<String> names = new ArrayList<String>();
				for (GroupDetailsBean.GroupDetailsLabel label : labels) {
					names.add(label.getLabelName());
				}
				lvLabel.setAdapter(new ArrayAdapter<String>(NearOrIntrestGroupActivity.this,
						android.R.layout.simple_list_item_multiple_choice, names));
			}
		}
	}

	/**
	 * 创建群组: 名称, 简介和选中的标签; 成功后打开群组详情
	 */
	class CreateGroup extends AsyncTask<Void, Void, ResponseResult> {
		private String content;

		/**
		 * onPreExecute runs on the UI thread, so the views and checked rows are read here before
		 * the worker thread starts.
		 */
		@Override
		protected void onPreExecute() {
			List<GroupDetailsBean.GroupDetailsLabel> chosen = new ArrayList<GroupDetailsBean.GroupDetailsLabel>();
			// ListView returns null here when it has no choice mode, which is why the loop checks
			// for null.
			SparseBooleanArray checked = lvLabel.getCheckedItemPositions();
			for (int i = 0; i < labels.size(); i++) {
				// With labels [A, B, C] and rows 0 and 2 checked, chosen is [A, C].
				if (checked != null && checked.get(i)) {
					chosen.add(labels.get(i));
				}
			}
			JSONObject json = new JSONObject();
			json.put("name", etName.getText().toString());
			json.put("description", etDesc.getText().toString());
			json.put("labels", chosen);
			// The body is one JSON object with name, description and labels, where labels is an
			// array of the chosen label objects.
			content = JSON.toJSONString(json);
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().createEmGroup(content, null);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				// The new group's emId is read from the response and opens its details screen.
				NearGroupBean group = JsonUtil.parseObject(result.getText(), NearGroupBean.class);
				startActivity(new Intent(NearOrIntrestGroupActivity.this, MyGroupDetailsActivity.class).putExtra(
						"emGroupId", group.getEmId()));
			}
		}
	}
}
