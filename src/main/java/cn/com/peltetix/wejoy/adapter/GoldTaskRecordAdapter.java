/*
 * Shows a list of GoldDetails rows either as gold tasks or as gold records, depending on the type
 * passed to the constructor. getExView inflates a new item_gold_details row with its ViewHolder,
 * or reuses a recycled one. initData then sets the icon through initPicData and fills in the type,
 * time and signed amount text.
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
import cn.com.peltetix.wejoy.vo.GoldDetails;

/**
 * 金币任务，金币记录
 */
public class GoldTaskRecordAdapter extends AdapterBase<GoldDetails>{

	//		1--金币任务  其他--金币记录
	private int adapterType;
	
	public GoldTaskRecordAdapter(Context context, int type) {
		super(context);
		this.adapterType = type;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gold_details, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		GoldDetails goldDetails = getMyItem(position);
		initData(holder, goldDetails, position);
		
		return convertView;
	}
	
	/**
	 * With adapterType 1, the type text gets a progress suffix and the time comes from
	 * getMaxCreateTime; for example, count 2 and max 5 give the suffix "  (2/5)". Any other type
	 * shows the plain type and getShowCreateTime.
	 */
	private void initData(ViewHolder holder, GoldDetails gold, int position){
		
		initPicData(holder, gold, position);
		
		boolean flag = false;
		if (1 == adapterType) {
			flag = true;
		}else {
			flag = false;
		}
		
		String showType = "";
		if (flag) {
			showType = gold.getShowType() + "  (" + gold.getCountTime() + "/" + gold.getMaxTime() + ")";
		}else {
			showType = gold.getShowType();
		}
		holder.tvGoldType.setText(showType);
		
		String time = "";
		if (flag) {
			time = gold.getMaxCreateTime();
		}else {
			time = gold.getShowCreateTime();
		}
		holder.tvGoldTime.setText(time);
		
		//用来区别金币记录中，正负号的返回数据
		int money = gold.getScore();
		//+增加金币  -减去金币（显示的符号是“- ”）
		if (money>0) {
			holder.tvMoney.setText("+"+ money);
		}else if (money<0) {
			// A negative score has its minus sign cut off by substring(1) and replaced by "- "
			// with a trailing space. So -15 shows as "- 15", while 20 shows as "+20" and zero as
			// "0".
			holder.tvMoney.setText("- " + String.valueOf(money).substring(1));
		}else {
			holder.tvMoney.setText("0");
		}
	}
	
	/**
	 * Types 1 to 8 each map to their own drawable; any other value, including 0, falls back to
	 * gold_like.
	 */
	private void initPicData(ViewHolder holder, GoldDetails gold, int position) {
		int type = gold.getType();
		if (type == 1) {
			holder.ivUserAvater.setImageResource(R.drawable.gold_share);
		}else if (type == 2) {
			holder.ivUserAvater.setImageResource(R.drawable.gold_repeat);
		}else if(type == 3){
			holder.ivUserAvater.setImageResource(R.drawable.gold_reply);
		}else if(type == 4){
			holder.ivUserAvater.setImageResource(R.drawable.gold_reward);
		}else if(type == 5){
			holder.ivUserAvater.setImageResource(R.drawable.gold_sign);
		}else if(type == 6){
			holder.ivUserAvater.setImageResource(R.drawable.gold_choised);
		}else if(type == 7){
			holder.ivUserAvater.setImageResource(R.drawable.gold_exchange);
		}else if(type == 8){
			holder.ivUserAvater.setImageResource(R.drawable.gold_activity);
		}else {
			holder.ivUserAvater.setImageResource(R.drawable.gold_like);
		}
	}
	
	public class ViewHolder{
		
		@Bind(R.id.ivUserAvater)  ImageView ivUserAvater;
		@Bind(R.id.tvGoldType)    TextView tvGoldType;
		@Bind(R.id.tvGoldTime)    TextView tvGoldTime;
		@Bind(R.id.tvMoney)       TextView tvMoney;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
