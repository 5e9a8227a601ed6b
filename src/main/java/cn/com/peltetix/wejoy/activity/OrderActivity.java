/*
 * Lists the user's orders, either movie orders or all orders depending on the type extra, and runs
 * pay, confirm or cancel actions from the row buttons. OrderListTask loads one page and either
 * replaces or appends the adapter's rows. pageNo remembers the last page that loaded, so load-more
 * asks for the page after it. The adapter calls onClick with the row position in the view's tag. A
 * successful confirm or cancel, or an EventOrderPayOk posted by PayActivity, reloads the list from
 * page 1.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.OrderAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.QRCodeUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.Order;

import de.greenrobot.event.EventBus;

/**
 * 我的订单: extra "type" 1 为电影订单 (queryUserStgOrder), 没有时为全部订单 (queryUserOrder).
 * 行上的按钮按订单状态支付、确认付款或取消, 二维码块显示交易码.
 */
public class OrderActivity extends BaseSwipeBackActivity implements View.OnClickListener, XListView.IXListViewListener {

	/**
	 * 1 means movie orders. Any other value, including the default 0 when the extra is absent,
	 * means all orders.
	 */
	private int type;
	/**
	 * The last page that loaded successfully. A failed request leaves it unchanged.
	 */
	private int pageNo = 1;
	private XListView lv_order;
	private OrderAdapter adapter;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_order);
		type = getIntent().getIntExtra("type", 0);
		initActionBar(type == 1 ? "电影订单" : "我的订单");
		lv_order = (XListView) findViewById(R.id.lv_order);
		adapter = new OrderAdapter(this, this);
		lv_order.setAdapter(adapter);
		// Load-more starts switched off and is turned on only after a response reports that a next
		// page exists.
		lv_order.setPullLoadEnable(false);
		lv_order.setXListViewListener(this);
		EventBus.getDefault().register(this);
		new OrderListTask(1).execute();
	}

	@Override
	protected void onDestroy() {
		// Matches the register call in onCreate. After this, pay events no longer reach this page.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** OrderAdapter 用: 0 全部订单, 1 电影订单 */
	public int getFromType() {
		return type;
	}

	public void onEventMainThread(EventOrderPayOk payOk) {
		onRefresh();
	}

	@Override
	public void onRefresh() {
		new OrderListTask(1).execute();
	}

	@Override
	public void onLoadMore() {
		// Asks for the page after the last successful one; for example, after page 2 has loaded,
		// this requests page 3.
		new OrderListTask(pageNo + 1).execute();
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold the row position as an Integer. If the item is null,
		// nothing happens.
		Order order = adapter.getMyItem((Integer) v.getTag());
		if (order == null) {
			return;
		}
		// The code block shows the exchange code whatever the order's status. Every other button
		// acts by status: 0 opens PayActivity, 2 confirms with the extra amount, and any other
		// status cancels the order.
		if (v.getId() == R.id.layout_qcode) {
			showExchangeCode(order);
		} else if (order.getStatus() == 0) {
			startActivity(new Intent(this, PayActivity.class).putExtra("orderId", order.getOrderId())
					.putExtra("title", order.getOrderTitle()).putExtra("from", "OrderActivity"));
		} else if (order.getStatus() == 2) {
			new OrderOperationTask(order, true).execute();
		} else {
			new OrderOperationTask(order, false).execute();
		}
	}

	/** 交易码和它的二维码 */
	private void showExchangeCode(Order order) {
		ImageView image = new ImageView(this);
		// The QR image is 200dp square, converted to pixels for the current screen.
		image.setImageBitmap(QRCodeUtil.createQRCode(order.getExchangeCode(), dip2px(this, 200), Color.BLACK));
		new AlertDialog.Builder(this).setTitle("交易码：" + order.getExchangeCode()).setView(image)
				.setPositiveButton(R.string.ok, null).show();
	}

	class OrderListTask extends AsyncTask<Void, Void, ResponseResult> {
		private int page;

		OrderListTask(int page) {
			this.page = page;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			if (type == 1) {
				return DataAccessManager.getInstance().queryUserStgOrder(page);
			}
			return DataAccessManager.getInstance().queryUserOrder(page);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			lv_order.stopRefresh();
			lv_order.stopLoadMore();
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			PageUtil<Order> orders = (PageUtil<Order>) result.getObj();
			// pageNo is updated only after success, so a failed load-more is retried with the same
			// page number.
			pageNo = page;
			if (page == 1) {
				adapter.refreshToList(orders.getData());
			} else {
				adapter.appendToList(orders.getData());
			}
			lv_order.setPullLoadEnable(orders.isHaveNextPage());
			// This check runs after the rows are merged, so the toast appears only when the whole
			// list is empty, not just the latest page.
			if (adapter.getCount() == 0) {
				Utils.showShortToast(R.string.not_result_tips);
			}
		}
	}

	/** 确认付款 (状态 2, 付再付金额) 或取消订单 */
	class OrderOperationTask extends AsyncTask<Void, Void, ResponseResult> {
		private Order order;
		private boolean confirm;

		OrderOperationTask(Order order, boolean confirm) {
			this.order = order;
			this.confirm = confirm;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			if (confirm) {
				return DataAccessManager.getInstance().confirmPayOrder(order.getOrderId(), order.getExtraAmount());
			}
			return DataAccessManager.getInstance().cancelPayOrder(order.getOrderId());
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// The server's message is shown as a toast on both success and failure.
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				onRefresh();
			}
		}
	}
}
