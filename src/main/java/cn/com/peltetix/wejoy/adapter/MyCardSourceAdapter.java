/*
 * Lists spread-source names in a dialog and marks one row as selected. The selected index is fixed
 * when the adapter is built. getExView reuses rows through a tagged ViewHolder, and shows the
 * status icon only on the row whose position equals that index.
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
import cn.com.peltetix.wejoy.vo.MySpreadSource;

public class MyCardSourceAdapter extends AdapterBase<MySpreadSource> {

    /**
     * Position of the marked row; a value outside the list range marks no row.
     */
    private int pos;

    public MyCardSourceAdapter(Context context, int positon) {
        super(context);
        this.pos = positon;
    }

    @Override
    public View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recycler_dialog, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The row text comes from the MySpreadSource at this position.
        MySpreadSource vipCard = getMyItem(position);
        viewHolder.tvName.setText(vipCard.getName());
        // Both branches are needed because a recycled row may still show the icon from another
        // position; INVISIBLE keeps the icon's space, so names stay aligned.
        if (pos == position) {
            viewHolder.ivStatus.setVisibility(View.VISIBLE);
        } else {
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
            ButterKnife.bind(this, view);
        }
    }
}
