/*
 * Shows coupon rows in a list built on the footer-loading base adapter. getView reuses a row
 * through the ViewHolder stored in its tag, then fills the price, name and sold count from the
 * Coupon at that position.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.Coupon;

import java.text.DecimalFormat;

public class MovieCouponAdapter extends BaseMoreFootAdapter<Coupon>{

    private Context context;

    public MovieCouponAdapter(Context mContext, ListView mListView) {
        super(mContext, mListView);
        this.context = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_movie_pack, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so the views are not looked up
            // again.
            holder = (ViewHolder) convertView.getTag();
        }
        Coupon coupon = getItem(position);
        // The pattern always prints two decimals and at least one integer digit, e.g. 5 gives
        // "5.00" and 12.5 gives "12.50".
        DecimalFormat df = new DecimalFormat("#####0.00");
        holder.business_money.setText("￥" + df.format(coupon.getPayAmount()));
        holder.money_coupon.setText(coupon.getName());
        // The sold count is placed after a fixed Chinese prefix, e.g. 30 gives the prefix followed
        // by "30".
        holder.sell_number.setText("已售" + String.valueOf(coupon.getSaleTotal()));
        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.business_money)
        TextView business_money;
        @Bind(R.id.money_coupon)
        TextView money_coupon;
        @Bind(R.id.sell_number)
        TextView sell_number;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
