/*
 * Shows each MemberCardCategory name on a card in a BaseAdapter list, cycling the card background
 * through three drawables by position and showing a check mark only on the row at checkedPosition.
 * The constructor keeps the caller's list and calls initData, which fills mImageList by reflection
 * over the drawable resources. getView reads datats and checkedPosition, and setCheckedPosition
 * moves the mark and redraws every row.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.MemberCardCategory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalListViewAdapter extends BaseAdapter {

	private List<MemberCardCategory> datats;
	private Context             mContext;
	private ArrayList<Map<String,Integer>> mImageList,mTextList;
	private Map<String,Integer> mMap=null;
	private ViewHolder holder;
	private static String IMAGE="ic_";
	/**
	 * Defaults to 0, so the first row is marked until setCheckedPosition is called; a value
	 * outside the list marks no row.
	 */
	private int checkedPosition = 0;
	public HorizontalListViewAdapter(Context context, List<MemberCardCategory> datats){
		mContext=context;
		this.datats = datats;
		initData();
	}

	/**
	 * Reads each static field of R.drawable whose name begins with IMAGE and stores its resource
	 * id as a one-entry map under the key "ic_". A field that cannot be read is logged and
	 * skipped.
	 */
	public void initData(){
		mImageList=new ArrayList<Map<String,Integer>>();
		
		// Collect every drawable resource whose name starts with "ic_"
		Class clzz=R.drawable.class;
		R.drawable instance = new R.drawable();
		Field[] fields = clzz.getDeclaredFields();
		for(Field field : fields){
			String name = field.getName();
			if(name != null && name.startsWith(IMAGE)){
				try {
					mMap=new HashMap<String,Integer>();
					mMap.put(IMAGE, (Integer) field.get(instance));
					mImageList.add(mMap); 
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public int getCount() {
		return datats.size();
	}

	@Override
	public MemberCardCategory getItem(int position) {
		return datats.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setCheckedPosition(int position) {
		checkedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 

		if (convertView == null) {
			holder=new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view, null);
			holder.mTxt=(TextView) convertView.findViewById(R.id.tvRecyclerView);
			holder.ivChecked=(ImageView) convertView.findViewById(R.id.ivChecked);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}

		holder.mTxt.setText(datats.get(position).getName());
		// The three backgrounds repeat every three rows: position 4 gives 4 % 3 = 1, so that card
		// is orange.
		if(position%3==0) {
			holder.mTxt.setBackgroundResource(R.drawable.card_yellow);
		}else if(position%3==1) {
			holder.mTxt.setBackgroundResource(R.drawable.card_orange);
		}else {
			holder.mTxt.setBackgroundResource(R.drawable.card_pink);
		}
		// Set in both branches because a recycled row may still show the mark from the position it
		// held before.
		holder.ivChecked.setVisibility(position == checkedPosition ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private class ViewHolder {
		ImageView ivChecked;
		TextView mTxt;
	}
}
