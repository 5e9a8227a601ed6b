/*
 * Fills rows of the square list from SquareList items held by AdapterBase, showing a poster, a
 * status badge, a title, a time and two counters. A new row gets one-time styling right after
 * inflation: a placeholder image, corner settings on the poster view and a bold title paint. All
 * of these stay on the view when it is recycled. Each call then writes the per-item values.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.view.RoundImageView;
import cn.com.peltetix.wejoy.vo.SquareList;

/**
 * 广场adapter
 */
public class SquareAdapter extends AdapterBase<SquareList> {

	/**
	 * The paint of the title in the most recently inflated row; it is used only right after being
	 * fetched.
	 */
	private TextPaint tp;

	public SquareAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_list_square_3_1_1,
					null);
			holder = new ViewHolder(convertView);
			// Shows a drawable placeholder on a new row before displayBigImage is asked for the
			// item's poster.
			ImageLoaderUtil.getInstance().displayImage(
					"drawable://2130838903",
					holder.square_img);
			holder.square_img.deleteDownRound();
			holder.square_img.SetRoundValue(20.0F);
			convertView.setTag(holder);

			tp = holder.titile.getPaint();
			tp.setFakeBoldText(true);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SquareList v = getMyItem(position);

		// Status 0, 1 and 2 each pick a badge. Any other value passes 0, which clears the badge so
		// a recycled row does not keep the previous item's icon.
		if (v.getStatus() == 0) {
			holder.iv_join_status.setImageResource(R.drawable.home_activity_prepare);
		}else if (v.getStatus() == 1) {
			holder.iv_join_status.setImageResource(R.drawable.home_activity_proceed);
		}else if (v.getStatus() == 2) {
			holder.iv_join_status.setImageResource(R.drawable.home_activity_over);
		}else {
			holder.iv_join_status.setImageResource(0);
		}
		
		// The title is prefixed with #, so the title Music shows as #Music.
		holder.titile.setText("#" + v.getTitle());
		holder.time.setText(v.getShowTime());
		// Both counts go through NumbericHelper.getIntValue with 0 as the fallback argument before
		// being turned into text.
		holder.tv_join_count.setText(String.valueOf(NumbericHelper.getIntValue(v.getViewCount(), 0)));
		holder.tv_comment_count.setText(String.valueOf(NumbericHelper.getIntValue(v.getCommentCount(), 0)));
		ImageLoaderUtil.getInstance().displayBigImage(v.getPreviewPoster(),
				holder.square_img);
		v.getPreviewPoster();

		return convertView;
	}

	public final class ViewHolder {
		@Bind(R.id.tv_comment_count)
		TextView tv_comment_count;
		@Bind(R.id.tv_join_count)
		TextView tv_join_count;
		@Bind(R.id.square_img)
		RoundImageView square_img;
		@Bind(R.id.time)
		TextView time;
		@Bind(R.id.titile)
		TextView titile;
		@Bind(R.id.iv_join_status)
		ImageView iv_join_status;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
