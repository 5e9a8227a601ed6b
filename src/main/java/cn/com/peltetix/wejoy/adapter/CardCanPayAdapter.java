/*
 * Lists VIP cards by category name in an AdapterBase-backed list, marking one row, fixed at
 * construction, with a status icon. getExView reuses a recycled row through the ViewHolder kept in
 * its tag and refreshes both views on every call.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.VIPCard;

public class CardCanPayAdapter extends AdapterBase<VIPCard> {

    /**
     * Index of the marked row, set only in the constructor. A value outside the list marks no row.
     */
    private int pos;

    public CardCanPayAdapter(Context context, int positon) {
        super(context);
        pos = positon;
    }

    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recycler_dialog, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        VIPCard vipCard = getMyItem(position);
        viewHolder.tvName.setText(vipCard.getCardCategoryName());
        if (pos == position) {
            viewHolder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in unmarked rows. Setting
            // visibility on every call also clears the mark from a recycled row.
            viewHolder.ivStatus.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tvDialogRecyclerView)
        TextView tvName;
        @Bind(R.id.ivStatus)
        ImageView ivStatus;

        public ViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

}
