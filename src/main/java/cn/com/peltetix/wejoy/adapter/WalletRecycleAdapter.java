/*
 * Shows wallet history in a RecyclerView with a header at position 0 followed by one row per
 * WalletItem, so list index i appears at adapter position i + 1. getItemViewType marks the header
 * as type 1 and rows as type 2. onCreateViewHolder keeps the header holder in a field that
 * setScore writes to later. The header's score frame is hidden on its first bind and shown with a
 * scale bounce on its second, tracked by a bind counter. setList replaces the backing list and
 * appendToList extends it, both followed by a full refresh.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.DateHelper;
import cn.com.peltetix.wejoy.vo.WalletItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包里历史记录
 */
public  class WalletRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Starts empty, so getItemCount is 1 (header only) before any data arrives; setList swaps in
	 * the caller's list, which appendToList then adds to.
	 */
	private List<WalletItem> list = new ArrayList<WalletItem>();
	public WalletRecycleAdapter(Context context) {
		this.context = context;
	}
	public interface OnItemClickLitener
	{
		void onItemClick(View view, int position);
	}

	private OnItemClickLitener mOnItemClickLitener;

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
	{
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh;
		if (viewType == 1) {
			// Kept in a field so that setScore can reach the header outside binding.
			headerViewHolder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.wallet_header, null));
			vh = headerViewHolder;
		} else {
			vh = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet, null));
		}
		return vh;
	}
	/**
	 * Counts header binds. At 0 the first bind hides the score frame, at 1 the second bind shows
	 * it with the animation, and later binds leave its visibility as it is.
	 */
	private int first = 0;
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		
		if (holder instanceof ViewHolder) {
			ViewHolder itemHolder = (ViewHolder) holder;
			// Shifts by one to skip the header; for example, adapter position 3 reads list item 2.
			WalletItem walletItem = list.get(position - 1);
			itemHolder.name.setText(walletItem.getRemark());
			DecimalFormat df = new DecimalFormat("#####0.00");
			// Negative scores keep their minus sign and use the green color; zero and positive
			// scores get an explicit "+" and red. For example, 5 shows "+5.00" and -2.5 shows
			// "-2.50".
			if (walletItem.getScore() < 0) {
				itemHolder.money.setText(df.format(walletItem.getScore()));
				itemHolder.money.setTextColor(context.getResources().getColor(R.color.text_green2));
			} else {
				itemHolder.money.setText("+" + df.format(walletItem.getScore()));
				itemHolder.money.setTextColor(context.getResources().getColor(R.color.text_red));
			}
			itemHolder.place.setText(walletItem.getPlaceName());
			itemHolder.time.setText(DateHelper.toString(walletItem.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
		} else if (holder instanceof HeaderViewHolder) {
			if (first == 0) {
				
				// Uses the field set in onCreateViewHolder, since the local holder variable is
				// declared further down.
				headerViewHolder.score_layout.setVisibility(View.GONE);
			}
			 final AnimationSet bouncer = new AnimationSet(true);
			    // One scale goes from 0 to 1.2 and the other from 1.2 to 1, both around the view's
			    // center; setDuration on the set gives both 1500 ms.
			    Animation a1 = new ScaleAnimation(0F, 1.2F, 0F, 1.2F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			    Animation a2 = new ScaleAnimation(1.2F, 1F, 1.2F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			   
			    bouncer.setDuration(1500);
			    bouncer.addAnimation(a1);
			    bouncer.addAnimation(a2);
			    
			    
			HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
			if (first == 1) {
				headerViewHolder.score_layout.setVisibility(View.VISIBLE);
				headerViewHolder.score_layout.setAnimation(bouncer);
			}
			first++;
		}

	}

	@Override
	public int getItemCount() {
		// One extra slot for the header.
		return list.size() + 1;
	}

	public void setList(List<WalletItem> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * A null list is ignored; otherwise the items are added to whatever list is current, which
	 * after setList is the caller's own list.
	 */
	public void appendToList(List<WalletItem> list) {
		if (list != null) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header (type 1); onCreateViewHolder checks for 1 to choose the
		// header layout.
		if (position == 0) {
			return 1;
		}
		return 2;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.name) TextView name;
		@Bind(R.id.money) TextView money;
		@Bind(R.id.place) TextView place;
		@Bind(R.id.time) TextView time;
		@Bind(R.id.item_layout) LinearLayout item_layout;
		
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

	public class HeaderViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.totle_score) TextView totle_score;
		@Bind(R.id.score_layout) FrameLayout score_layout;
		public HeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

	private HeaderViewHolder headerViewHolder;

	/**
	 * Writes to the header holder kept by onCreateViewHolder, so the header must have been created
	 * first. The value shows with two decimals; for example, 12.5 shows as "12.50".
	 */
	public void setScore(double score) {
		DecimalFormat df = new DecimalFormat("#####0.00");
		headerViewHolder.totle_score.setText(df.format(score));
	}
	
}
