/*
 * Shows one coupon scheme for a place, lets the user pick how many to buy, and submits the
 * purchase. onCreate reads the place and scheme ids from the Intent, binds the views and starts
 * queryCouponSchemeDetailAsyncTask. That task's result fills the shared couponDetail field, which
 * showData renders and which both the quantity buttons and the submit task read. The count in
 * chooseNum drives every money label, and a successful order passes the returned order id on to
 * PayActivity.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.CouponDetail;

import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;

/**
 * 优惠券详情
 * 
 */
public class CouponActivity extends BaseSwipeBackActivity implements
		View.OnClickListener {

	/**
	 * Both ids come from Intent extras and read as 0 when the caller leaves them out; they go
	 * unchanged to the detail query and the order submission.
	 */
	private int placeId;
	private int couponSchemeId;
	/**
	 * Format template from resources, filled with chooseNum to label how many coupons are chosen.
	 */
	private String couponNum;
	/**
	 * The pattern keeps at least one integer digit and exactly two decimals, so a pay amount of
	 * 12.5 times 3 shows as 37.50.
	 */
	private DecimalFormat df;
	/**
	 * 减少数量
	 */
	private ImageView number_del;
	/**
	 * 增加数量
	 */
	private ImageView number_add;
	/**
	 * 购买数量
	 */
	private TextView choose_number;
	/**
	 * 商家名称
	 */
	private TextView business_name;
	/**
	 * 优惠券名称
	 */
	private TextView coupon_name;
	/**
	 * 优惠券张数
	 */
	private TextView coupon_number;
	/**
	 * 现价
	 */
	private TextView price;
	/**
	 * 商家电话
	 */
	private TextView business_phone;
	/**
	 * 优惠说明
	 */
	private WebView short_desc;
	/**
	 * 总金额
	 */
	private TextView totle_money;
	/**
	 * 支付金额
	 */
	private TextView pay_money;
	/**
	 * 原价
	 */
	private TextView pay_value;
	/**
	 * 完成
	 */
	private TextView complete;
	/**
	 * 优惠券详情
	 */
	private CouponDetail couponDetail;
	/**
	 * 已选数量（默认为1）
	 */
	private int chooseNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, whose findViewById calls depend on it.
		setContentView(R.layout.activity_coupon);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		Intent intent = getIntent();
		couponSchemeId = intent.getIntExtra("couponSchemeId", 0);
		placeId = intent.getIntExtra("placeId", 0);
		df = new DecimalFormat("#####0.00");

		initView();
		initListener();
		getData();

	}

	private void initListener() {
		number_del.setOnClickListener(this);
		number_add.setOnClickListener(this);
		complete.setOnClickListener(this);

	}

	private void initView() {

		number_del = (ImageView) findViewById(R.id.number_del);
		initActionBar("优惠券");
		number_add = (ImageView) findViewById(R.id.number_add);
		choose_number = (TextView) findViewById(R.id.choose_number);
		business_name = (TextView) findViewById(R.id.business_name);
		coupon_name = (TextView) findViewById(R.id.coupon_name);
		price = (TextView) findViewById(R.id.price);
		coupon_number = (TextView) findViewById(R.id.coupon_number);
		totle_money = (TextView) findViewById(R.id.totle_money);
		business_phone = (TextView) findViewById(R.id.business_phone);
		short_desc = (WebView) findViewById(R.id.short_desc);
		pay_money = (TextView) findViewById(R.id.pay_money);
		pay_value = (TextView) findViewById(R.id.pay_value);
		complete = (TextView) findViewById(R.id.complete);
		// setFlags below replaces the whole flag set, which is why ANTI_ALIAS_FLAG is passed again
		// together with the strike-through flag.
		pay_value.getPaint().setAntiAlias(true);// 抗锯齿
		// 原价加删除线
		pay_value.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		couponNum = getResources().getString(R.string.coupon_num);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Submitting needs couponDetail's id, so a tap before the detail has loaded does nothing.
		case R.id.complete:
			if (couponDetail == null) {
				break;
			}
			new submitCouponBuyOrderAsyncTask().execute();
			break;
		case R.id.number_del:
			// The count never goes below 1; at 1 the tap only shows a toast.
			if (chooseNum == 1) {
				Utils.showShortToast("至少选择一张");
			} else {
				chooseNum--;
				choose_number.setText(String.valueOf(chooseNum));

				// Each label is recomputed from the new count rather than adjusted: with a pay
				// amount of 12.5 and the count going from 3 to 2, total and pay both show ￥25.00,
				// while pay_value uses the original price.
				totle_money.setText("￥"
						+ df.format(chooseNum
								* couponDetail.getPayAmount()));
				pay_money.setText("￥"
						+ df.format(chooseNum
								* couponDetail.getPayAmount()));
				pay_value.setText("￥"
						+ df.format(chooseNum * couponDetail.getPrice()));
				coupon_number.setText(String.format(couponNum, chooseNum));
			}
			break;
		case R.id.number_add:
			// Adding is ignored until the detail has loaded, since the recomputed labels need its
			// prices.
			if (couponDetail == null) {
				break;
			}

			chooseNum++;
			choose_number.setText(String.valueOf(chooseNum));
			totle_money
					.setText("￥"
							+ df.format(chooseNum * couponDetail.getPayAmount()));
			pay_money
					.setText("￥"
							+ df.format(chooseNum * couponDetail.getPayAmount()));
			pay_value.setText("￥"
					+ df.format(chooseNum * couponDetail.getPrice()));
			coupon_number.setText(String.format(couponNum, chooseNum));
			break;
		default:
			break;

		}
	}

	/**
	 * Shows the loading indicator, which the query task hides when it finishes, and then starts
	 * the fetch.
	 */
	public void getData() {
		setLoadingTips();

		new queryCouponSchemeDetailAsyncTask().execute();

	}

	/**
	 * 获取优惠券详情
	 * 
	 * 
	 */
	public class queryCouponSchemeDetailAsyncTask extends
			AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {

			return DataAccessManager.getInstance().queryCouponSchemeDetail(
					placeId, couponSchemeId);

		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);

			// Runs on the UI thread; the loading indicator is hidden on both success and failure.
			hideLoadingTips();
			if (result.issuccess()) {
				// This is the only place couponDetail is assigned, and assigning it is what
				// enables the add and complete buttons.
				couponDetail = JsonUtil.parseObject(result.getText(),
						CouponDetail.class);
				showData(couponDetail);
			} else {
				Utils.showShortToast(result.getMsg());
			}

		}
	}

	/**
	 * Fills the labels for the current chooseNum, which is 1 unless it was changed before the
	 * fetch returned; the description is HTML loaded into the WebView.
	 */
	private void showData(CouponDetail couponDetail) {
		business_name.setText(couponDetail.getPlaceName());
		coupon_name.setText(couponDetail.getName());
		price.setText("￥" + df.format(couponDetail.getPayAmount()));
		business_phone.setText(couponDetail.getPlaceTel());
		short_desc.getSettings().setSupportZoom(true);
		short_desc.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		short_desc.getSettings().setDefaultTextEncodingName("UTF -8");
		short_desc.loadData(couponDetail.getShortDesc(),
				"text/html; charset=UTF-8", null);
		totle_money.setText("￥"
				+ df.format(chooseNum * couponDetail.getPayAmount()));
		pay_money.setText("￥"
				+ df.format(chooseNum * couponDetail.getPayAmount()));
		pay_value
				.setText("￥" + df.format(chooseNum * couponDetail.getPrice()));
	}

	public class submitCouponBuyOrderAsyncTask extends
			AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Reads the coupon id from couponDetail, which onClick lets this task use only after
			// it has loaded.
			return DataAccessManager.getInstance().submitCouponBuyOrder(
					placeId, couponDetail.getId(), chooseNum);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);
			if (result.issuccess()) {
				// The order id is parsed from the response text as JSON and passed to PayActivity
				// along with the coupon name and a "from" extra naming this activity.
				Integer orderId = JSONObject.parseObject(result.getText())
						.getInteger("orderId");
				Intent intent = new Intent(CouponActivity.this,
						PayActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("title", couponDetail.getName());
				intent.putExtra("from", "CouponActivity");
				startActivity(intent);
			} else {
				Utils.showShortToast(result.getMsg());

			}

		}

	}

}
