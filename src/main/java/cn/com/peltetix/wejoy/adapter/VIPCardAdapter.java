/*
 * Lists membership cards, each row showing the card number and loading the card's background image
 * from its URL.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.VIPCard;

/**
 * 会员卡列表adapter
 */
public class VIPCardAdapter extends AdapterBase<VIPCard> {

	private Context context;

	public VIPCardAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflates with a null parent and stores the holder as the view's tag, so recycled
			// views skip the view lookup.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_card_3_2, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		VIPCard card = getMyItem(position);
		// The number gets a fixed label in front, so card number 123 shows as "No：123".
		holder.tvCardNo.setText("No："+card.getCardNo());
		ImageLoaderUtil.getInstance().displayMemberCard(card.getCardBackUrl(), holder.ivCardBackground);
		return convertView;
	}

	public class ViewHolder {

		@Bind(R.id.tvCardNo) TextView tvCardNo;
		@Bind(R.id.ivCardBackground) ImageView ivCardBackground;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
