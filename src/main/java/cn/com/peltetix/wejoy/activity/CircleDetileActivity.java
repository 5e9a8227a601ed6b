/*
 * Shows one friends-circle post with its replies and lets the user reply. The post id is the
 * "lifeCircleId" int in the "bundle" extra, or 0 when the bundle is missing. onCreate reuses the
 * feed-row layout as a non-selectable list header and starts two independent tasks: GetDetailTask
 * fills that header, and GetReplyTask loads up to 100 replies into the adapter. Sending needs a
 * logged-in user and non-blank text. A successful send clears the input and reruns GetReplyTask.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.CircleDetailAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.FaceConversionUtil;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.CircleReply;
import cn.com.peltetix.wejoy.vo.Comment;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;

import java.util.ArrayList;

/**
 * 朋友圈动态详情: 动态和它的回复, 底部回复这条动态. 动态ID取 "bundle" 里的 "lifeCircleId"
 */
public class CircleDetileActivity extends BaseSwipeBackActivity implements View.OnClickListener {

	private int lifeCircleId;
	private View headView;
	private CircleDetailAdapter adapter;
	private EditText et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_circle_detail);
		initActionBar("动态详情");
		Bundle bundle = getIntent().getBundleExtra("bundle");
		lifeCircleId = bundle == null ? 0 : bundle.getInt("lifeCircleId");

		ListView listView = (ListView) findViewById(R.id.list_reply);
		// Inflating with a null parent means the row's root layout params are ignored; the
		// ListView supplies its own when the header is added.
		headView = LayoutInflater.from(this).inflate(R.layout.item_friends_circle, null);
		// The row's comment button is hidden here because replies are written in the bottom input
		// instead.
		headView.findViewById(R.id.tv_comment).setVisibility(View.GONE);
		listView.addHeaderView(headView, null, false);
		adapter = new CircleDetailAdapter(this);
		listView.setAdapter(adapter);
		et = (EditText) findViewById(R.id.et_chat_input);
		findViewById(R.id.btn_send).setOnClickListener(this);

		setLoadingTips();
		new GetDetailTask().execute();
		new GetReplyTask().execute();
	}

	@Override
	public void onClick(View v) {
		// Only the send button is handled, and only when hasLogin passes; every other case falls
		// through with no action here.
		if (v.getId() == R.id.btn_send && UserStateUtil.getInstace().hasLogin(this)) {
			final String text = et.getText().toString().trim();
			if (StringHelper.isEmpty(text)) {
				Utils.showShortToast("请写点儿什么吧");
				return;
			}
			hideSoftKeyboard(et);
			new AsyncTask<Void, Void, ResponseResult>() {
				@Override
				protected ResponseResult doInBackground(Void... params) {
					// The two trailing zeros are passed to addShareUserComment as they stand.
					return DataAccessManager.getInstance().addShareUserComment(lifeCircleId, text, 0, 0);
				}

				@Override
				protected void onPostExecute(ResponseResult result) {
					// The server's message is shown for success and failure alike.
					Utils.showShortToast(result.getMsg());
					if (result.issuccess()) {
						et.setText("");
						new GetReplyTask().execute();
					}
				}
			}.execute();
		}
	}

	/** 动态详情 */
	class GetDetailTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getLifeCircleDetail(lifeCircleId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Only the detail request hides the loading tips; the reply request never touches
			// them.
			hideLoadingTips();
			if (!result.issuccess()) {
				Utils.showShortToast(result.getMsg());
				return;
			}
			FriendsCircleData v = JsonUtil.parseObject(result.getText(), FriendsCircleData.class);
			ImageLoaderUtil.getInstance().displayHeadImage2(v.getFaceImageUrl(), (ImageView) headView.findViewById(R.id.iv_face));
			((TextView) headView.findViewById(R.id.tv_name)).setText(v.getFullname());
			((TextView) headView.findViewById(R.id.tv_time)).setText(v.getShowCreateTime());
			((TextView) headView.findViewById(R.id.tv_content)).setText(FaceConversionUtil.getInstace().getExpressionString(
					CircleDetileActivity.this, v.getContent()));
			TextView address = (TextView) headView.findViewById(R.id.tv_address);
			// The address shows only when showPosition is non-zero and the address is non-empty:
			// showPosition 0 hides it even when an address is present.
			address.setVisibility(v.getShowPosition() == 0 || StringHelper.isEmpty(v.getAddress()) ? View.GONE : View.VISIBLE);
			address.setText(v.getAddress());
			ImageView image = (ImageView) headView.findViewById(R.id.iv_image);
			// Only the first image of the post is shown in the header; with no images the image
			// view is hidden.
			if (v.getImageList() == null || v.getImageList().isEmpty()) {
				image.setVisibility(View.GONE);
			} else {
				ImageLoaderUtil.getInstance().displayBigImage(v.getImageList().get(0).getImageUrl(), image);
			}
		}
	}

	/** 动态的回复, 新的在前 */
	class GetReplyTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			RequestParams rp = new RequestParams();
			rp.put("lifeCircleId", lifeCircleId);
			rp.put("pageNo", 1);
			// One page of 100 is requested, so replies past the hundredth are not loaded.
			rp.put("pageSize", 100);
			return DataAccessManager.getInstance().queryUserLifeCircleReply(rp);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				@SuppressWarnings("unchecked")
				PageUtil<CircleReply> page = (PageUtil<CircleReply>) result.getObj();
				// Copying into an ArrayList<Comment> fits the adapter's item type, which compiles
				// only because CircleReply is a Comment subtype.
				adapter.refreshToList(new ArrayList<Comment>(page.getData()));
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
