/*
 * Lets the user pick a city from a letter-indexed list. GetCityTask fetches the index, and
 * onPostExecute flattens it into one string ArrayAdapter: each letter row is followed by its
 * cities, indented four spaces. rows mirrors the adapter position for position and holds null for
 * letter rows, which lets onItemClick tell a city from a heading. Choosing a city saves its id and
 * name through UserStateUtil, sets RESULT_OK and finishes.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.IndexCity;
import cn.com.peltetix.wejoy.vo.TextIndexCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: 按索引字母列出城市, 选中后保存并返回 RESULT_OK
 */
public class CityIndexActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView lv_city;
	private ArrayAdapter<String> adapter;
	// 与列表行一一对应, 索引字母行为 null
	private List<IndexCity> rows = new ArrayList<IndexCity>();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		super.setContentView(R.layout.activity_city_index);
		super.initActionBar("选择城市");
		lv_city = (ListView) findViewById(R.id.lv_city);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		lv_city.setAdapter(adapter);
		lv_city.setOnItemClickListener(this);
		new GetCityTask().execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null entry is a letter heading, so tapping it does nothing.
		IndexCity city = rows.get(position);
		if (city != null) {
			UserStateUtil.getInstace().saveCity(city.getId(), city.getName());
			setResult(RESULT_OK);
			finish();
		}
	}

	class GetCityTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getCityList();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			TextIndexCity index = (TextIndexCity) result.getObj();
			// charCity and allCityList are parallel lists: the cities under letter i are
			// allCityList[i]. For letters A and B with two A cities and one B city, rows becomes
			// null, A1, A2, null, B1, matching the adapter's rows.
			for (int i = 0; i < index.getCharCity().size(); i++) {
				rows.add(null);
				adapter.add(index.getCharCity().get(i));
				for (IndexCity city : index.getAllCityList().get(i)) {
					rows.add(city);
					adapter.add("    " + city.getName());
				}
			}
		}
	}
}
