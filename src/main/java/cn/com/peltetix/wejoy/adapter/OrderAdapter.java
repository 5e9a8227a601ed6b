/*
 * Renders order rows from Order items: number, creation time, title, status, an action button, an
 * optional exchange code block, and up to three amounts whose ￥ part is drawn in the red_age
 * color. layout_operation and layout_qcode share the listener passed to the constructor, and each
 * carries the row position as its tag. One listener therefore serves every row and both controls.
 * The consumption amount depends on the hosting OrderActivity's getFromType, so mContext must be
 * an OrderActivity or getExView throws ClassCastException.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.OrderActivity;
import cn.com.peltetix.wejoy.utils.DateHelper;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.vo.Order;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class OrderAdapter extends AdapterBase<Order> {
    private DisplayImageOptions options = initOptions();
    private View.OnClickListener mOnClickListener;

    /**
     * Uses the bg_unpic_load placeholder while loading, for an empty URI and on failure. Images
     * are cached in memory and on disk, and EXIF orientation is applied.
     */
    private DisplayImageOptions initOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_unpic_load)
                .showImageForEmptyUri(R.drawable.bg_unpic_load).showImageOnFail(R.drawable.bg_unpic_load)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    public OrderAdapter(Context context, View.OnClickListener mOnClickListener) {
        super(context);
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Order order = getMyItem(position);
        viewHolder.tv_order_no.setText("订  单  号：" + order.getOrderNo());
        viewHolder.tv_pay_time.setText("下单时间：" + DateHelper.toString(order.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // The label is five characters long, four plus the colon. A span starting at index 5
        // therefore begins at ￥ and colors only the sign and the number. The other amount labels
        // keep the same length so the same index works for them.
        SpannableString stylePrePay = new SpannableString("订单金额：￥" + NumbericHelper.getDefFormatNumber(Float.valueOf(order.getPrePayAmount())));
        stylePrePay.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_age)), 5,
                stylePrePay.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置前景色
        viewHolder.tv_prepay.setText(stylePrePay);
        viewHolder.tv_invite_title.setText("订单主题：" + order.getOrderTitle());
        viewHolder.tv_order_status.setText(order.getStatusName());
        // Status is checked before type. Status 0 offers payment, 2 offers payment confirmation,
        // and 1 offers cancellation only for type 0 or 1. Status 1 with type 2 therefore falls
        // through to the last branch.
        if (order.getStatus() == 0) {
            viewHolder.tv_operation.setText("支付订单");
            viewHolder.layout_operation.setVisibility(View.VISIBLE);
        } else if (order.getStatus() == 2) {
            viewHolder.layout_operation.setVisibility(View.VISIBLE);
            viewHolder.tv_operation.setText("确认付款");
        } else if (order.getStatus() == 1 && (order.getType() == 0 || order.getType() == 1)) {
            viewHolder.layout_operation.setVisibility(View.VISIBLE);
            viewHolder.tv_operation.setText("取消订单");
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            viewHolder.layout_operation.setVisibility(View.INVISIBLE);
        }

        // The code text and its QR container share one condition, so they always show or hide
        // together.
        if (StringHelper.isEmpty(order.getExchangeCode())) {
            viewHolder.tv_ex_code.setVisibility(View.GONE);
            viewHolder.layout_qcode.setVisibility(View.GONE);
        } else {
            viewHolder.tv_ex_code.setVisibility(View.VISIBLE);
            viewHolder.tv_ex_code.setText("交  易  码：" + order.getExchangeCode());
            viewHolder.layout_qcode.setVisibility(View.VISIBLE);
        }

        // Tag and listener are set even when the container is hidden, so a recycled row always
        // carries its current position.
        viewHolder.layout_qcode.setTag(position);
        viewHolder.layout_qcode.setOnClickListener(mOnClickListener);
        // Extra amounts appear only for status 2, 3 or -1 with a non-zero value. A negative value
        // switches the label to the refund wording, and the sign of the number is left to
        // NumbericHelper's formatting.
        if ((order.getStatus() == 2 || order.getStatus() == 3 || order.getStatus() == -1)
                && order.getExtraAmount() != 0) {
            String title = "再付金额";
            if (order.getExtraAmount() < 0) {
                title = "退款金额";
            }
            SpannableString styleExtraAmount = new
                    SpannableString(title + "：￥" + NumbericHelper.getDefFormatNumber(Float.valueOf(order.getExtraAmount())));
            styleExtraAmount.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_age)),
                    5,
                    styleExtraAmount.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置前景色

            viewHolder.layout_ext_amount.setVisibility(View.VISIBLE);
            viewHolder.tv_extra_amount.setText(styleExtraAmount);
        } else {
            viewHolder.layout_ext_amount.setVisibility(View.GONE);
        }

        viewHolder.tv_real_amount.setVisibility(View.VISIBLE);
        SpannableString styleRealPay;
        // A fromType of 0 shows realAmount as a Float; any other value shows payAmount as a
        // Double.
        if (((OrderActivity) mContext).getFromType() == 0) {
            styleRealPay =
                    new SpannableString("消费金额：￥" + NumbericHelper.getDefFormatNumber(Float.valueOf(order.getRealAmount())));
        } else {
            styleRealPay =
                    new SpannableString("消费金额：￥" + NumbericHelper.getDefFormatNumber(Double.valueOf(order.getPayAmount())));
        }
        styleRealPay.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_age)), 5,
                styleRealPay.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置前景色
        viewHolder.tv_real_amount.setText(styleRealPay);
        // This position tag lets the shared listener tell which order's action was tapped.
        viewHolder.layout_operation.setTag(position);
        viewHolder.layout_operation.setOnClickListener(mOnClickListener);

        return convertView;
    }

    /**
     * Holds one order row's views, bound once when the row is inflated and then reused through the
     * view tag.
     */
    public final class ViewHolder {
        @Bind(R.id.tv_order_no)
        TextView tv_order_no;
        @Bind(R.id.tv_pay_time)
        TextView tv_pay_time;
        @Bind(R.id.tv_prepay)
        TextView tv_prepay;
        @Bind(R.id.tv_extra_amount)
        TextView tv_extra_amount;
        @Bind(R.id.tv_invite_title)
        TextView tv_invite_title;
        @Bind(R.id.tv_order_status)
        TextView tv_order_status;
        @Bind(R.id.tv_ex_code)
        TextView tv_ex_code;
        @Bind(R.id.iv_qcode)
        ImageView iv_qcode;
        @Bind(R.id.tv_real_amount)
        TextView tv_real_amount;
        @Bind(R.id.tv_operation)
        TextView tv_operation;

        @Bind(R.id.layout_qcode)
        FrameLayout layout_qcode;
        @Bind(R.id.layout_ext_amount)
        LinearLayout layout_ext_amount;
        @Bind(R.id.layout_operation)
        LinearLayout layout_operation;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
