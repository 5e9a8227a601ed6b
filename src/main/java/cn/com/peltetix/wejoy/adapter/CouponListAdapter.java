/*
 * Renders one coupon per row: name, place, amount in yuan with two decimals, and a status label
 * looked up from STATUS.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.Coupon;

import java.text.DecimalFormat;

/**
 * 我的优惠券: 名称, 商家, 金额, 状态
 */
public class CouponListAdapter extends AdapterBase<Coupon> {

	/**
	 * Indexed by status codes 1 to 3, while slot 0 is unused and stays empty.
	 */
	private static final String[] STATUS = {"", "未使用", "已使用", "已过期"};

	public CouponListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_coupon, parent, false);
		}
		Coupon coupon = getMyItem(position);
		((TextView) convertView.findViewById(R.id.tv_coupon_name)).setText(coupon.getName());
		((TextView) convertView.findViewById(R.id.tv_coupon_place)).setText(coupon.getPlaceName());
		((TextView) convertView.findViewById(R.id.tv_coupon_amount)).setText("￥" + new DecimalFormat("#####0.00").format(coupon.getPayAmount()));
		int status = coupon.getStatus();
		((TextView) convertView.findViewById(R.id.tv_coupon_status)).setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
		return convertView;
	}
}
