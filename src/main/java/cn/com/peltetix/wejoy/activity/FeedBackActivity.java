/*
 * Submits a report, using the trimmed reason text from the input. The target id and type come from
 * the "objectId" and "objectType" intent extras, each 0 when absent, and are read when the
 * background task runs. Blank text shows a prompt and sends nothing. Success shows a confirmation
 * and finishes the screen; failure shows the server's message and leaves it open.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;

/**
 * 举报: 对象 objectId (objectType 0 评论, 1 用户), 写下理由后提交 (addFeedback)
 */
public class FeedBackActivity extends BaseSwipeBackActivity implements View.OnClickListener {
	private EditText et_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_feedback);
		initActionBar("举报");
		et_content = (EditText) findViewById(R.id.et_content);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String content = et_content.getText().toString().trim();
		if (StringHelper.isEmpty(content)) {
			Utils.showShortToast("请填写举报理由");
		} else {
			// The text travels as the task's parameter and is read back as params[0] in
			// doInBackground.
			new FeedbackTask().execute(content);
		}
	}

	class FeedbackTask extends AsyncTask<String, Void, ResponseResult> {
		@Override
		protected void onPreExecute() {
			// Loading tips appear before the request starts and are hidden on both outcomes in
			// onPostExecute.
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(String... params) {
			return DataAccessManager.getInstance().addFeedback(getIntent().getIntExtra("objectId", 0),
					getIntent().getIntExtra("objectType", 0), params[0]);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (result.issuccess()) {
				Utils.showShortToast("举报成功, 我们会尽快处理");
				finish();
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
