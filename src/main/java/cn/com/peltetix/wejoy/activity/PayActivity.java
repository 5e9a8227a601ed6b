/*
 * Pays one order. It loads the order's detail, lets the user choose a payment channel, and hands
 * the server-built request to PayProvider. OrderDetailTask fills the shared order field, and the
 * pay button does nothing useful until that field is set. PayTask then prepares the order, pays
 * and confirms, in that order, on the background thread. Its result decides which toast appears
 * and which EventBus event tells other screens that payment has finished.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.EventPayOk;
import cn.com.peltetix.wejoy.vo.OrderDetail;
import cn.com.peltetix.wejoy.vo.PreOrder;

import com.alibaba.fastjson.JSON;
import com.payment.PayProvider;

import de.greenrobot.event.EventBus;

/**
 * 支付订单: 显示要付的订单 (extra orderId, title, cardName), 选支付方式后交给支付平台.
 * from 是打开本页的界面; 会员卡的订单 (MemberCardActivity, MemberCardInfoActiviy) 付完发 EventPayOk, 其他发 EventOrderPayOk.
 */
public class PayActivity extends BaseSwipeBackActivity implements View.OnClickListener {

	private int orderId;
	private String from;
	/**
	 * Null until OrderDetailTask succeeds. Both onClick and PayTask depend on it.
	 */
	private OrderDetail order;
	private TextView tv_pay_title, tv_pay_amount, tv_pay_status;
	private RadioGroup rg_pay_type;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_pay);
		initActionBar("支付订单");
		orderId = getIntent().getIntExtra("orderId", 0);
		from = getIntent().getStringExtra("from");
		tv_pay_title = (TextView) findViewById(R.id.tv_pay_title);
		tv_pay_amount = (TextView) findViewById(R.id.tv_pay_amount);
		tv_pay_status = (TextView) findViewById(R.id.tv_pay_status);
		rg_pay_type = (RadioGroup) findViewById(R.id.rg_pay_type);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		String title = getIntent().getStringExtra("title");
		// The title extra is used first, then cardName. If both are empty, the label stays blank
		// until showOrder fills it from the server.
		if (StringHelper.isEmpty(title)) {
			title = getIntent().getStringExtra("cardName");
		}
		tv_pay_title.setText(StringHelper.isEmpty(title) ? "" : title);
		new OrderDetailTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_pay) {
			if (order == null) {
				Utils.showShortToast("订单信息加载中");
			} else if (order.getStatus() != 0) {
				Utils.showShortToast("订单" + order.getStatusName());
			} else {
				new PayTask().execute();
			}
		}
	}

	/**
	 * Maps the checked radio button to a payment channel. No selection, or any other id, falls
	 * back to ALIPAY.
	 */
	private int getPayType() {
		switch (rg_pay_type.getCheckedRadioButtonId()) {
			case R.id.rb_kq:
				return PayProvider.KQ;
			case R.id.rb_wechat:
				return PayProvider.WECHAT;
			default:
				return PayProvider.ALIPAY;
		}
	}

	private void showOrder(OrderDetail detail) {
		order = detail;
		// A title taken from the intent is kept. The server's title is used only when the label is
		// still empty.
		if (StringHelper.isEmpty(tv_pay_title.getText().toString())) {
			tv_pay_title.setText(detail.getOrderTitle());
		}
		tv_pay_amount.setText("￥" + NumbericHelper.getDefFormatNumber(detail.getRealAmount()));
		tv_pay_status.setText(detail.getStatusName());
	}

	/** 订单详情 */
	class OrderDetailTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getPayOrderDetail(orderId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				showOrder((OrderDetail) result.getObj());
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	/** 取支付请求内容, 交给支付平台; 平台报已付时向服务器确认, 否则订单仍待支付 */
	class PayTask extends AsyncTask<Void, Void, ResponseResult> {
		/**
		 * Read when the task is built on the UI thread, before doInBackground runs.
		 */
		private int payType = getPayType();

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			ResponseResult result = DataAccessManager.getInstance().preparePayOrder(orderId);
			if (!result.issuccess()) {
				return result;
			}
			// The prepared PreOrder is serialized with fastjson and handed to PayProvider as a
			// string.
			String content = JSON.toJSONString((PreOrder) result.getObj());
			// A false return yields null, which onPostExecute treats as "not paid" rather than as
			// a server error.
			if (!PayProvider.instance.pay(PayActivity.this, payType, content)) {
				return null;
			}
			// The confirmation sends the loaded order's real amount, narrowed to a float.
			return DataAccessManager.getInstance().confirmPayOrder(orderId, (float) order.getRealAmount());
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (result == null) {
				tv_pay_status.setText("未支付");
				Utils.showShortToast("支付未完成，订单未支付");
			} else if (result.issuccess()) {
				Utils.showShortToast("支付成功");
				// Orders opened from the two member card screens post EventPayOk. Every other
				// caller, such as OrderActivity, gets EventOrderPayOk, which OrderActivity uses to
				// reload its list.
				if ("MemberCardActivity".equals(from) || "MemberCardInfoActiviy".equals(from)) {
					EventBus.getDefault().post(new EventPayOk());
				} else {
					EventBus.getDefault().post(new EventOrderPayOk());
				}
				finish();
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
