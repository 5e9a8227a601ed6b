/*
 * Renders one row per CardAccountLog showing the remark, display time and signed amount, and
 * reuses row views through a tagged ViewHolder.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.CardAccountLog;

import java.text.DecimalFormat;

/**
 * 会员卡账户明细列表adapter
 */
public class CardAccountLogAdapter extends AdapterBase<CardAccountLog> {

	public CardAccountLogAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_card_account_log, null);
			holder = new ViewHolder();
			holder.tvRemark = (TextView) convertView.findViewById(R.id.tvLogRemark);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tvLogTime);
			holder.tvAmount = (TextView) convertView.findViewById(R.id.tvLogAmount);
			// The holder is stored as the tag so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CardAccountLog log = getMyItem(position);
		holder.tvRemark.setText(log.getRemark());
		holder.tvTime.setText(log.getShowCreateTime());
		// 充值显示 "+", 消费自带 "-"
		holder.tvAmount.setText((log.getAmount() > 0 ? "+" : "") + new DecimalFormat("#####0.00").format(log.getAmount()));
		return convertView;
	}

	private class ViewHolder {
		TextView tvRemark, tvTime, tvAmount;
	}
}
