/*
 * Renders rows of nearby people, each with a round avatar and a full name, and reuses each row's
 * ViewHolder through the view tag. Tapping the avatar opens the user info screen for that person's
 * id and name.
 */
package cn.com.peltetix.wejoy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.view.RoundImageView;
import cn.com.peltetix.wejoy.vo.NearByPeople;

public class AddressListAdapter extends AdapterBase<NearByPeople> {
	public AddressListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getExView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_list_address, null);
			holder = new ViewHolder(view);
			// The default head is set only when the row is inflated; after that, the image loader
			// shows the URL on each bind.
			holder.iv_face.setImageBitmap(PicUtill.setImage(mContext, caches, R.drawable.default_head_normal));
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final NearByPeople vo = getMyItem(position);
		holder.tv_name.setText(vo.getFullname());
		ImageLoaderUtil.getInstance().displayHeadImage(vo.getFaceImageUrl(), holder.iv_face);
		// A new listener on every bind captures this row's item, so a recycled row opens the
		// person now shown rather than the earlier one.
		holder.iv_face.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				GoActivityHelper.goUserInfoActivity((Activity) mContext, vo.getUserId(), vo.getFullname());
			}
		});

		return view;
	}

	public final class ViewHolder {
		@Bind(R.id.iv_face) RoundImageView iv_face;
		@Bind(R.id.tv_name) TextView tv_name;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
