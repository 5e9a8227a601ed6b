/*
 * Supplies rows for a list of friends-circle entries, inflating the like-and-comment layout only
 * when no view is offered for reuse and keeping a ViewHolder in the view's tag.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;

public class LikeAndCommendAdapter extends AdapterBase<FriendsCircleData> {
		private Context context;
        private FriendsCircleData data;
		public LikeAndCommendAdapter(Context context) {
			super(context);
			this.context=context;
		}

		@Override
		protected View getExView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView==null){
				convertView=LayoutInflater.from(context).inflate(R.layout.item_like_and_commend,null);
				holder=new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			else holder=(ViewHolder) convertView.getTag();
			// The item is cast from getItem and stored in a field, so data always refers to the
			// row bound most recently, whichever row that was.
			data= (FriendsCircleData) getItem(position);
			return convertView;
		}
		 
	public final class ViewHolder {
		@Bind(R.id.layoutLike) RelativeLayout layoutLike;
		@Bind(R.id.ivLikeUserAvater) ImageView ivCommendUserAvater;
		/**
		 * Binding fails here if the row layout lacks either id.
		 */
		public ViewHolder(View view) {
		    ButterKnife.bind(this, view);
		}
		}
	
	
	

}
