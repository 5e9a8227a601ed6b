/*
 * Shows the user's total promotion earnings and opens IncomeRecordingActivity for one of four
 * record types. onCreate wires the four entry views to onClick and starts QueryEarnTotal. That
 * task asks for earn records with empty start and end values on page 1, then shows the total from
 * the extra data and the record count. onClick maps the tapped view to a type constant and passes
 * it as "spreadType".
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.SpreadCardRecording;

import java.text.DecimalFormat;

/**
 * 我的推广: 累计推广收益, 绑卡/购卡/充值/收益四种记录的入口
 */
public class MySpreadActivity extends BaseSwipeBackActivity implements View.OnClickListener {

	private TextView tvTotalEarn;
	private TextView tvEarnCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_spread);
		initActionBar("我的推广");
		tvTotalEarn = (TextView) findViewById(R.id.tvTotalEarn);
		tvEarnCount = (TextView) findViewById(R.id.tvEarnCount);
		findViewById(R.id.tvBindCard).setOnClickListener(this);
		findViewById(R.id.tvBuyCard).setOnClickListener(this);
		findViewById(R.id.tvRecharge).setOnClickListener(this);
		findViewById(R.id.tvSpreadIncome).setOnClickListener(this);
		new QueryEarnTotal().execute();
	}

	@Override
	public void onClick(View v) {
		// Each case picks a type; the default covers tvSpreadIncome and any other view given this
		// listener.
		int spreadType;
		switch (v.getId()) {
			case R.id.tvBindCard:
				spreadType = IncomeRecordingActivity.TYPE_BIND_CARD_RECORDING;
				break;
			case R.id.tvBuyCard:
				spreadType = IncomeRecordingActivity.TYPE_BUY_CARD_RECORDING;
				break;
			case R.id.tvRecharge:
				spreadType = IncomeRecordingActivity.TYPE_RECHARGE_CARD_RECORDING;
				break;
			default:
				spreadType = IncomeRecordingActivity.TYPE_SPREAD_INCOME;
				break;
		}
		startActivity(new Intent(this, IncomeRecordingActivity.class).putExtra("spreadType", spreadType));
	}

	/**
	 * 全部收益记录 (不限日期) 的合计
	 */
	class QueryEarnTotal extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Empty start and end values with page 1; only the total and the count are read, not
			// the records.
			return DataAccessManager.getInstance().queryEarnRecord("", "", 1);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				SpreadCardRecording recording = JsonUtil.parseObject(result.getText(), SpreadCardRecording.class);
				// The pattern keeps two decimals and at least one integer digit: 3 shows as "3.00"
				// and 12.5 as "12.50".
				tvTotalEarn.setText(new DecimalFormat("#####0.00").format(recording.getExtData().getTotalEarn()) + "元");
				tvEarnCount.setText("收益记录 " + recording.getTotalCounts() + " 条");
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
