package cn.com.peltetix.wejoy.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.vo.FriendsRecommend;

/**
 * 手机联系人: 通讯录里的手机号中已注册的用户, 点击进入其空间
 */
public class FriendsRecommendActivity extends BaseSwipeBackActivity {
	private ListView listview;
	private List<FriendsRecommend> list = new ArrayList<FriendsRecommend>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_friends_recommend);
		initActionBar("手机联系人");
		listview = (ListView) findViewById(R.id.listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FriendsRecommend vo = list.get(position);
				GoActivityHelper.goUserInfoActivity(FriendsRecommendActivity.this, vo.getUserId(), vo.getFullname());
			}
		});
		String mobiles = readMobiles();
		if (mobiles.length() == 0) {
			showTipsLayout("通讯录里还没有人注册");
		} else {
			setLoadingTips();
			new GetListTask().execute(mobiles);
		}
	}

	/** 通讯录里的手机号, 逗号分隔 */
	private String readMobiles() {
		StringBuilder mobiles = new StringBuilder();
		Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				String number = c.getString(0).replaceAll("[^0-9]", "");
				mobiles.append(mobiles.length() == 0 ? "" : ",").append(number);
			}
			c.close();
		}
		return mobiles.toString();
	}

	class GetListTask extends AsyncTask<String, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().queryFriendRecommend(params[0]);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (!result.issuccess()) {
				showTipsLayout(result.getMsg());
				return;
			}
			list = (List<FriendsRecommend>) result.getObj();
			List<String> names = new ArrayList<String>();
			for (FriendsRecommend vo : list) {
				names.add(vo.getFullname() + "  " + vo.getMobile());
			}
			listview.setAdapter(new ArrayAdapter<String>(FriendsRecommendActivity.this,
					android.R.layout.simple_list_item_1, names));
			if (list.isEmpty()) {
				showTipsLayout("通讯录里还没有人注册");
			} else {
				hideTipsLayout();
			}
		}
	}
}
