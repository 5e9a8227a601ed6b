/*
 * Loads one review by the "reviewId" extra (0 when absent) in a background task while loading tips
 * are shown. On success it fills the avatar, name, time, content, like count and reply count. The
 * content goes through FaceConversionUtil so expressions in the text are converted. On failure it
 * shows the server's message as a toast.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DateHelper;
import cn.com.peltetix.wejoy.utils.FaceConversionUtil;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.ReviewDetail;

/**
 * 评论详情, 评论ID取 "reviewId"
 */
public class ReviewDetailActivity extends BaseSwipeBackActivity {

	private int reviewId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_review_detail);
		initActionBar("评论详情");
		reviewId = getIntent().getIntExtra("reviewId", 0);
		setLoadingTips();
		new GetReviewDetailTask().execute();
	}

	class GetReviewDetailTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// The second argument, 1, is passed through to getReviewDetail as it stands.
			return DataAccessManager.getInstance().getReviewDetail(reviewId, 1);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			if (result.issuccess()) {
				ReviewDetail v = (ReviewDetail) result.getObj();
				// The views are looked up when the result arrives. The time pattern further down
				// shows minutes but no seconds.
				ImageLoaderUtil.getInstance().displayHeadImage2(v.getFaceImageUrl(), (ImageView) findViewById(R.id.iv_face));
				((TextView) findViewById(R.id.tv_name)).setText(v.getFullname());
				((TextView) findViewById(R.id.tv_time)).setText(DateHelper.toString(v.getCommentTime(), "yyyy-MM-dd HH:mm"));
				((TextView) findViewById(R.id.tv_des)).setText(FaceConversionUtil.getInstace().getExpressionString(
						ReviewDetailActivity.this, v.getContent()));
				((TextView) findViewById(R.id.tv_laud_count)).setText(String.valueOf(v.getLikeCount()));
				((TextView) findViewById(R.id.tv_comment_count)).setText(String.valueOf(v.getReplyCount()));
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
