/*
 * Fills rows of MySpreadItem entries, with a display mode chosen once by spreadType at
 * construction. getExView reuses or inflates a row and writes the avatar, name, card label and
 * time that every mode uses. setData then rearranges tvIncomeType, tvSource, tvMoney and tvTime
 * for the mode. Since spreadType is only set in the constructor, the visibility changes made by
 * setData are the same for every row, and recycled views need no reset.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.MySpreadItem;

import java.text.DecimalFormat;

public class SpreadIncomeAdapter extends AdapterBase<MySpreadItem> {
	private Context context;
	/**
	 * Holds the holder of the row most recently built or reused; getExView passes it to setData
	 * explicitly.
	 */
	private ViewHolder viewHolder;
	private int spreadType;

	public SpreadIncomeAdapter(Context context, int spreadType) {
		super(context);
		this.context = context;
		this.spreadType = spreadType;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		MySpreadItem msg = getMyItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_spread_income, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoaderUtil.getInstance().displayHeadImage2(msg.getFaceImageUrl(), viewHolder.ivUserAvater);
		// The card label is the category name and the card number joined by a colon; for example,
		// Gold and 1234 give Gold:1234.
		viewHolder.tvCardName.setText(msg.getCategoryName() + ":" + msg.getCardNo());
		viewHolder.tvUserName.setText(msg.getFullName());
		viewHolder.tvTime.setText(msg.getShowCreateTime());
		setData(msg, viewHolder);

		return convertView;
	}

	// 根据 spreadType 填充一行的显示内容
	private void setData(MySpreadItem msg, ViewHolder viewHolder) {
		// Mode 1 moves the creation time into tvIncomeType and hides tvTime. tvMoney and tvSource
		// become INVISIBLE rather than GONE, so they still take up their space in the row.
		if (spreadType == 1) {
			viewHolder.tvTime.setVisibility(View.GONE);
			viewHolder.tvMoney.setVisibility(View.INVISIBLE);
			viewHolder.tvSource.setVisibility(View.INVISIBLE);
			viewHolder.tvIncomeType.setText(msg.getShowCreateTime());
		} else if (spreadType == 2) {
			viewHolder.tvIncomeType.setVisibility(View.GONE);
			viewHolder.tvMoney.setText("来自:" + msg.getShowCardSrc());
			viewHolder.tvMoney.setTextColor(Color.parseColor("#999999"));
			viewHolder.tvSource.setTextColor(Color.parseColor("#fff93c3a"));
			// The pattern always prints two decimals and at least one integer digit, so 3.5
			// becomes 3.50 and 0.456 becomes 0.46 before the yuan suffix.
			viewHolder.tvSource.setText(new DecimalFormat("#####0.00").format(msg.getPayAmount()) + "元");
		} else if (spreadType == 3) {
			viewHolder.tvIncomeType.setVisibility(View.GONE);
			// An empty or null sale parameter adds nothing, so a pay amount of 12 with no
			// parameter shows as 12.00 followed by the unit.
			viewHolder.tvSource.setText((TextUtils.isEmpty(msg.getSaleParameter()) ? "" : msg.getSaleParameter())
					+ new DecimalFormat("#####0.00").format(msg.getPayAmount()) + "元");
			viewHolder.tvSource.setTextColor(Color.parseColor("#fff93c3a"));
			viewHolder.tvMoney.setText("来自:" + msg.getShowCardSrc());
			viewHolder.tvMoney.setTextColor(Color.parseColor("#999999"));
		} else if (spreadType == 4) {
			viewHolder.tvIncomeType.setText((TextUtils.isEmpty(msg.getSaleParameter()) ? "" : msg.getSaleParameter())
					+ new DecimalFormat("#####0.00").format(msg.getPayAmount()) + "元");
			viewHolder.tvSource.setText("来自:" + msg.getShowCardSrc());
			// Mode 4 is the only mode that shows earnings, in tvMoney. The payment moves to
			// tvIncomeType and the source to tvSource.
			viewHolder.tvMoney.setText("收益:" + new DecimalFormat("#####0.00").format(msg.getEarn()) + "元");
		}
	}

	public class ViewHolder {
		@Bind(R.id.ivUserAvater)
		public ImageView ivUserAvater;
		@Bind(R.id.tvUserName)
		public TextView tvUserName;
		@Bind(R.id.tvCardName)
		public TextView tvCardName;
		@Bind(R.id.tvIncomeType)
		public TextView tvIncomeType;
		@Bind(R.id.tvSource)
		public TextView tvSource;
		@Bind(R.id.tvMoney)
		public TextView tvMoney;

		@Bind(R.id.tvTime)
		public TextView tvTime;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
