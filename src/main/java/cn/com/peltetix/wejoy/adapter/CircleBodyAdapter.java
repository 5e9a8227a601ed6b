/*
 * Shows friends-circle posts in a list and lets a logged-in user reply to one post through a
 * shared bottom input bar. Tapping a row's comment link stores that post in replyTo, shows the bar
 * and opens the keyboard. The bar's send button, wired to this adapter in the constructor, posts
 * the trimmed text for replyTo on a background task. On success it clears replyTo, empties the
 * field, hides the keyboard and hides the bar. There is only one pending reply target, so tapping
 * comment on another row retargets the reply.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.FaceConversionUtil;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;
import cn.com.peltetix.wejoy.widget.SendMsgLayout;

/**
 * 朋友圈动态列表: 头像, 姓名, 时间, 内容, 第一张图, 位置; 点 "评论" 在底部输入栏回复这条动态
 */
public class CircleBodyAdapter extends AdapterBase<FriendsCircleData> implements View.OnClickListener {

	private InputMethodManager imm;
	private SendMsgLayout layout_bottom;
	private EditText et;
	// 正在回复的动态
	private FriendsCircleData replyTo;

	public CircleBodyAdapter(Context context, InputMethodManager imm, SendMsgLayout layout_bottom, EditText et) {
		super(context);
		this.imm = imm;
		this.layout_bottom = layout_bottom;
		this.et = et;
		layout_bottom.findViewById(R.id.btn_send).setOnClickListener(this);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_friends_circle, null);
		}
		final FriendsCircleData v = getMyItem(position);
		ImageLoaderUtil.getInstance().displayHeadImage2(v.getFaceImageUrl(), (ImageView) convertView.findViewById(R.id.iv_face));
		((TextView) convertView.findViewById(R.id.tv_name)).setText(v.getFullname());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(v.getShowCreateTime());
		((TextView) convertView.findViewById(R.id.tv_content)).setText(FaceConversionUtil.getInstace().getExpressionString(mContext,
				v.getContent()));
		TextView address = (TextView) convertView.findViewById(R.id.tv_address);
		// 0: 不显示位置
		address.setVisibility(v.getShowPosition() == 0 || StringHelper.isEmpty(v.getAddress()) ? View.GONE : View.VISIBLE);
		// The text is set even when the view is hidden, so a recycled row never keeps another
		// post's address.
		address.setText(v.getAddress());
		ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
		// Only the first image's thumbnail is shown. A null or empty list hides the image view so
		// a recycled row does not keep an old picture.
		if (v.getImageList() == null || v.getImageList().isEmpty()) {
			image.setVisibility(View.GONE);
		} else {
			image.setVisibility(View.VISIBLE);
			ImageLoaderUtil.getInstance().displayImage(v.getImageList().get(0).getImageThumbUrl(), image);
		}
		// A new listener is set on every bind so the captured post v matches the row currently
		// shown. When the user is not logged in, the tap does nothing.
		convertView.findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (UserStateUtil.getInstace().hasLogin(mContext)) {
					replyTo = v;
					layout_bottom.setVisibility(View.VISIBLE);
					et.requestFocus();
					imm.showSoftInput(et, 0);
				}
			}
		});
		return convertView;
	}

	/** 底部输入栏的发送 */
	@Override
	public void onClick(View view) {
		final String text = et.getText().toString().trim();
		// Sending does nothing unless a post was first picked through its comment link.
		if (replyTo == null) {
			return;
		}
		if (StringHelper.isEmpty(text)) {
			Utils.showShortToast("请写点儿什么吧");
			return;
		}
		// The id is read before the task starts, because replyTo may change or be cleared while
		// the request runs.
		final int lifeCircleId = replyTo.getId();
		new AsyncTask<Void, Void, ResponseResult>() {
			@Override
			protected ResponseResult doInBackground(Void... params) {
				return DataAccessManager.getInstance().addShareUserComment(lifeCircleId, text, 0, 0);
			}

			@Override
			protected void onPostExecute(ResponseResult result) {
				Utils.showShortToast(result.getMsg());
				// On failure the bar, the typed text and the target all stay in place, so the user
				// can send again.
				if (result.issuccess()) {
					replyTo = null;
					et.setText("");
					imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
					layout_bottom.setVisibility(View.GONE);
				}
			}
		}.execute();
	}
}
