/*
 * Fills each cell of the horizontal user strip above the recommend list from a SimpleUserInfo. The
 * face URL goes to ImageLoaderUtil as a round avatar and the full name goes to the text view.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.SimpleUserInfo;

/**
 * 推荐列表头部横排的用户: 头像和名字
 */
public class RecommendHearderAdapter extends AdapterBase<SimpleUserInfo> {

	public RecommendHearderAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds item_recommend_header, so the layout is inflated only when
		// none is passed in.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_recommend_header, parent, false);
		}
		SimpleUserInfo user = getMyItem(position);
		ImageLoaderUtil.getInstance().displayCircleAvater(user.getFaceImageUrl(), (ImageView) convertView.findViewById(R.id.iv_face));
		((TextView) convertView.findViewById(R.id.tv_name)).setText(user.getFullname());
		return convertView;
	}
}
