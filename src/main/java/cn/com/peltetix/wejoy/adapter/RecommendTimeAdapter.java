/*
 * Shows each Room.Times entry as one row reading "start~end", reusing row holders through the view
 * tag.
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
import cn.com.peltetix.wejoy.vo.Room;

public class RecommendTimeAdapter extends AdapterBase<Room.Times> {

    public RecommendTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recycler_dialog, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder=(ViewHolder)convertView.getTag();
        Room.Times times=getMyItem(position);
        // substring(10, 16) keeps exactly the six characters at indexes 10 to 15, so both time
        // strings must be at least 16 characters long or substring throws
        // StringIndexOutOfBoundsException; the joined label is always 13 characters.
        String startTime=times.getStartTime().substring(10, 16);
        String endTime=times.getEndTime().substring(10,16);
        holder.tvName.setText(startTime+"~"+endTime);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tvDialogRecyclerView)
        TextView tvName;
        @Bind(R.id.ivStatus)
        ImageView ivStatus;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view); //通过反射的方式赋值
        }
    }
}
