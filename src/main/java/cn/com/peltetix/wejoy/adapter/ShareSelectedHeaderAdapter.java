/*
 * Shows a RecyclerView of ShareHeader thumbnails, each with a play badge for non-zero types, and
 * reports taps to an optional OnItemClickLitener. onCreateViewHolder inflates a row and looks up
 * its two views once. onBindViewHolder loads the small image and sets the badge for each position.
 * The listener must be set before rows are bound, because a click handler is attached only when
 * one is present at bind time.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.view.RoundImageView;
import cn.com.peltetix.wejoy.vo.ShareHeader;

import java.util.ArrayList;
import java.util.List;

public class ShareSelectedHeaderAdapter extends RecyclerView.Adapter<ShareSelectedHeaderAdapter.ViewHolder> {
	private ViewHolder viewHolder;
	/**
	 * Replaced by the constructor argument, which may be null; getItemCount and onBindViewHolder
	 * both check for that.
	 */
	private List<ShareHeader> mDatas = new ArrayList<>();
	private LayoutInflater mInflater;
	private OnItemClickLitener mOnItemClickLitener;
	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	public ShareSelectedHeaderAdapter(Context context, List<ShareHeader> datats) {
		mInflater = LayoutInflater.from(context);
		mDatas = datats;
	}

	@Override
	public int getItemCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflated with the RecyclerView as parent but not attached, so the XML layout params
		// apply and RecyclerView adds the view itself.
		View view = mInflater.inflate(R.layout.item_header_recommend_3_2, viewGroup, false);
		viewHolder = new ViewHolder(view);
		viewHolder.img_face = (RoundImageView) view.findViewById(R.id.iv_face);
		viewHolder.ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
		if (mDatas != null) {
			ShareHeader vo = mDatas.get(position);
			ImageLoaderUtil.getInstance().displaySquareImage(vo.getSmallImageUrl(), viewHolder.img_face);
			viewHolder.ivPlay.setVisibility(vo.getType() == 0 ? View.GONE : View.VISIBLE);
			if (mOnItemClickLitener != null) {
				// The handler captures the position given at bind time, so it reports that index
				// even if items shift without a rebind.
				viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
					}
				});
			}
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		RoundImageView img_face;
		ImageView ivPlay;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}
}
