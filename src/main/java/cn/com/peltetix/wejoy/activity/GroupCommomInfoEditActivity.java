package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;

/**
 * 群资料: 群主修改群名称和群简介(editEmGroupInfo)
 * 
 * extras: groupId, groupName, groupDesc, isOwner(1 群主), groupEmId
 */
public class GroupCommomInfoEditActivity extends BaseActivity implements View.OnClickListener {

	private EditText etName, etDesc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_group_commom_info_edit);
		super.initActionBar("群资料");
		etName = (EditText) findViewById(R.id.et_group_name);
		etDesc = (EditText) findViewById(R.id.et_group_desc);
		etName.setText(getIntent().getStringExtra("groupName"));
		etDesc.setText(getIntent().getStringExtra("groupDesc"));
		View save = findViewById(R.id.btn_save);
		save.setOnClickListener(this);
		// 只有群主能修改
		boolean owner = getIntent().getIntExtra("isOwner", 0) == 1;
		etName.setEnabled(owner);
		etDesc.setEnabled(owner);
		save.setVisibility(owner ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (StringHelper.isEmpty(etName.getText().toString())) {
			Utils.showShortToast("群名称不能为空");
			return;
		}
		new EditGroupInfo().execute();
	}

	/**
	 * 保存, 成功后关闭
	 */
	class EditGroupInfo extends AsyncTask<Void, Void, ResponseResult> {
		private RequestParams params = new RequestParams();

		@Override
		protected void onPreExecute() {
			params.put("groupId", getIntent().getIntExtra("groupId", 0));
			params.put("name", etName.getText().toString());
			params.put("description", etDesc.getText().toString());
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Void... arg0) {
			return DataAccessManager.getInstance().changeGroupHeader(params);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}
}
