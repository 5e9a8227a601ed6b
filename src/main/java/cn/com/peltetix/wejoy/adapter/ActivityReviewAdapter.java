/*
 * Supplies list rows for reviews. getExView reuses a row's ViewHolder through the view tag and
 * fills in the avatar, reply and like counts, name, date, text with expressions, and the like
 * icon. It also attaches click listeners bound to the row's position. Tapping the avatar or name
 * opens that user's info screen. Tapping the like area first toggles the like locally (flag, count
 * and icon) and then sends the change through LaudReviewTask.
 */
package cn.com.peltetix.wejoy.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DateHelper;
import cn.com.peltetix.wejoy.utils.FaceConversionUtil;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.vo.Review;

public class ActivityReviewAdapter extends AdapterBase<Review> {
	private Context context;

	/**
	 * Holds the holder of the row being bound; it is shared across getExView calls, so it is only
	 * meaningful during one call.
	 */
	ViewHolder holder;
	private ClickListener listener_like;
	private ClickListener listener;

	public ActivityReviewAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View getExView(final int position, View view, ViewGroup parent) {
		// A recycled row already carries its holder in its tag, so the view lookup happens once
		// per inflated row.
		if (view == null) {
			view = inflater.inflate(R.layout.item_list_activity_review3_1_1, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final Review vo = getMyItem(position);
		// New listeners on every bind tie clicks to this row's current position; the like listener
		// also receives this row's icon and count views so it can update them in place.
		listener = new ClickListener(position);
		listener_like = new ClickListener(position, holder.img_laud_like, holder.tv_laud_count);
		// An empty avatar URL falls back to the default head bitmap from caches instead of the
		// image loader.
		if (StringHelper.isEmpty(vo.getFaceImageUrl())) {
			holder.iv_face.setImageBitmap(PicUtill.setImage(mContext, caches, R.drawable.default_head_normal));
		} else {
			ImageLoaderUtil.getInstance().displayHeadImage2(vo.getFaceImageUrl(), holder.iv_face);
		}

		int replyCount = vo.getReplyCount();
		holder.tv_comment_count.setText(String.valueOf(replyCount));
		int laudCount = vo.getLikeCount();
		holder.tv_laud_count.setText(String.valueOf(laudCount));
		holder.tv_name.setText(vo.getFullname());
		     holder.tv_time.setText(DateHelper.toString(vo.getCommentTime(), "yyyy-MM-dd"));
		holder.tv_des.setText(FaceConversionUtil.getInstace().getExpressionString(mContext, vo.getContent()));

		// Any positive flag shows the liked icon.
		if (vo.getUserLikeFlag()>0){
			holder.img_laud_like.setImageBitmap(PicUtill.setImage(context, caches, R.drawable.comment_praise_on));
		}else {
			holder.img_laud_like.setImageBitmap(PicUtill.setImage(context, caches, R.drawable.comment_praise_off));
		}
		holder.iv_face.setOnClickListener(listener);
		holder.tv_name.setOnClickListener(listener);
		holder.layout_add_like.setOnClickListener(listener_like);
		return view;
	}

	class ClickListener implements View.OnClickListener {
		int position;
		ImageView iv;
		TextView tv;

		public ClickListener(int position) {
			this.position = position;
		}
		public ClickListener(int position, ImageView img, TextView tv) {
			this.position = position;
			this.iv = img;
			this.tv = tv;
		}
		@Override
		public void onClick(View v) {
			// The item is looked up at click time by the stored position.
			Review vo = getMyItem(position);
			switch (v.getId()) {
				case R.id.layout_more:
					GoActivityHelper.goToFeedBackActivity((Activity)mContext, vo.getId(),0);
					break;

				case R.id.iv_face:
				case R.id.tv_name:
					GoActivityHelper.goUserInfoActivity((Activity)mContext, vo.getUserId(),vo.getFullname());
					break;
				case R.id.layout_add_like:
					// Nothing happens for users who are not logged in.
					if (UserStateUtil.getInstace().hasLogin(mContext)) {
						// The flag, count and icon change before the request is sent; for example,
						// a liked review with 5 likes becomes unliked with 4 and sends (id, 1),
						// while liking adds one and sends (id, 0).
						if (vo.getUserLikeFlag() == 1) {
							vo.setUserLikeFlag(0);
							vo.setLikeCount(vo.getLikeCount() - 1);
							tv.setText(String.valueOf(vo.getLikeCount()));
							iv.setImageBitmap(PicUtill.setImage(context, caches, R.drawable.comment_praise_off));

							new ActivityReviewAdapter.LaudReviewTask().execute(vo.getId(), 1);

						}else{
							vo.setUserLikeFlag(1);
							vo.setLikeCount(vo.getLikeCount() + 1);
							tv.setText(String.valueOf(vo.getLikeCount()));
							iv.setImageBitmap(PicUtill.setImage(context, caches, R.drawable.comment_praise_on));
							new ActivityReviewAdapter.LaudReviewTask().execute(vo.getId(), 0);
						}
					}
					break;
			}

		}
	}
	public final class ViewHolder {
		@Bind(R.id.layout_comment)LinearLayout layout_comment;
		@Bind(R.id.img_laud_like)ImageView img_laud_like;
		@Bind(R.id.tv_des)TextView tv_des;
		@Bind(R.id.tv_laud_count)TextView tv_laud_count;
		@Bind(R.id.tv_comment_count)TextView tv_comment_count;
		@Bind(R.id.tv_time)TextView tv_time;
		@Bind(R.id.tv_name)TextView tv_name;
		@Bind(R.id.iv_face)ImageView iv_face;
		@Bind(R.id.layout_add_like)LinearLayout layout_add_like;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


	/**
	 * 点赞影评task
	 */
	class LaudReviewTask extends AsyncTask<Integer, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			// Sends the review id, a fixed 0, and the toggle value passed from onClick.
			return DataAccessManager.getInstance().addUserLike(params[0],0,params[1]);
		}

		/**
		 * The response is not read, so the row keeps the locally toggled state whatever the server
		 * returns.
		 */
		@Override
		protected void onPostExecute(ResponseResult responseResult) {
		}

	}
}
