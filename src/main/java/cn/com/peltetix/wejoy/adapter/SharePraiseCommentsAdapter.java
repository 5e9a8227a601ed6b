/*
 * Fills each row of a list of likes, rewards, comments and replies from CommentDetails items held
 * by AdapterBase. getExView reuses a recycled row or inflates one and binds a new ViewHolder, then
 * runs two passes in a fixed order. setCommonInfo writes the avatar, name, time, post text,
 * comment text and post image that every row has. initAdapterData then picks one of four type
 * handlers, which set the type icon and label and toggle which blocks are visible. Because rows
 * are recycled, each handler sets the visibility of all three toggled views instead of relying on
 * the layout defaults.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.CommentDetails;

/**
 * 赞了我的、评论了我的、回复了我的 
 */
public class SharePraiseCommentsAdapter extends AdapterBase<CommentDetails> {
	private Context context;

	public SharePraiseCommentsAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the root layout params from the XML are not applied.
			// The holder is stored in the tag so later calls for a recycled view skip the view
			// lookups.
			convertView = inflater.inflate(R.layout.item_like_and_commend, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final CommentDetails commentDetails = getMyItem(position);
		// Must run before initAdapterData: this pass sets tvCommentContent's text, and the type
		// pass then decides whether that text is shown.
		setCommonInfo(holder,commentDetails,position);
		initAdapterData(holder,commentDetails,position);
		return convertView;
	}

	private void setCommonInfo(ViewHolder holder,CommentDetails commentDetails,int position) {
		ImageLoaderUtil.getInstance().displayCircleAvater(commentDetails.getFaceImageUrl(), holder.ivCommendUserAvater);
		holder.tvName.setText(commentDetails.getFullname());
		holder.tvCommentTime.setText(commentDetails.getShowCommentTime());
		// Posts without text get a fixed placeholder sentence instead of an empty line whenever
		// StringHelper.isEmpty reports the content empty.
		holder.tvSharedContent.setText(StringHelper.isEmpty(commentDetails.getLifeCircleContent())?"TA很懒,什么都没有写~":commentDetails.getLifeCircleContent());
		holder.tvCommentContent.setText(commentDetails.getContent());
		ImageLoaderUtil.getInstance().displayImage(commentDetails.getShowLifeCircleImageUrl(), holder.ivSharedPic);
	}

	/**
	 * Each branch sets the icon, the label and the visibility of tvCommentContent, llSharedContent
	 * and tvRepayComment. A code outside 0 to 4 matches no branch and changes none of them; for
	 * example, type 2 goes to setReplyData.
	 */
	private void initAdapterData(ViewHolder holder, CommentDetails commentDetails, int position) {
		int type = commentDetails.getType();
		if (type == 3) {
			//赞了我
			setPraiseData(holder,commentDetails,position);
		} else if (type  == 4) {
			//打赏了我的
			setRewardData(holder,commentDetails,position);
		} else if (type == 0){
			//评论了我
			setCommentsData(holder,commentDetails,position);
		} else if(type ==1 || type ==2){
			//回复了我 回复了我的评论
			setReplyData(holder, commentDetails, position);
		} 
	}

	/**
	 * 设置赞了我数据
	 * @param holder
	 * @param commentDetails
	 * @param position
	 */
	private void setPraiseData(ViewHolder holder,CommentDetails commentDetails,int position){
		// A like carries no text of its own, so the comment text and the reply box are hidden and
		// only the liked post block stays visible.
		holder.ivType.setImageResource(R.drawable.share_liked);
		holder.tvCommentReplyName.setText("赞了你");
		holder.tvCommentContent.setVisibility(View.GONE);
		holder.llSharedContent.setVisibility(View.VISIBLE);
		holder.tvRepayComment.setVisibility(View.GONE);
	}
	
	/**
	 * 设置打赏了我数据
	 * @param holder
	 * @param commentDetails
	 * @param position
	 */
	private void setRewardData(ViewHolder holder,CommentDetails commentDetails,int position){
		holder.ivType.setImageResource(R.drawable.comment_reward);
		// The amount is placed between a fixed prefix and a coin-unit suffix, so an amount of 10
		// shows as 打赏了10金币.
		holder.tvCommentReplyName.setText("打赏了"+commentDetails.getRewardAmount()+"金币");
		holder.tvCommentContent.setVisibility(View.GONE);
		holder.llSharedContent.setVisibility(View.VISIBLE);
		holder.tvRepayComment.setVisibility(View.GONE);
	}
	
	/**
	 * 设置评论了我数据
	 * @param holder
	 * @param commentDetails
	 * @param position
	 */
	private void setCommentsData(ViewHolder holder,CommentDetails commentDetails,int position){
		// Shows the comment text together with the commented post; the reply box stays hidden.
		holder.ivType.setImageResource(R.drawable.comment_reply);
		holder.tvCommentReplyName.setText("评论了你");
		holder.tvCommentContent.setVisibility(View.VISIBLE);
		holder.llSharedContent.setVisibility(View.VISIBLE);
		holder.tvRepayComment.setVisibility(View.GONE);
	}
	
	/**
	 * 设置回复了我的数据
	 * @param holder
	 * @param commentDetails
	 * @param position
	 */
	private void setReplyData(ViewHolder holder,CommentDetails commentDetails,int position){
		// Replies show the comment text and the quoted reply box but hide the post block. The
		// label names the user being replied to.
		holder.ivType.setImageResource(R.drawable.comment_reply);
		holder.tvCommentReplyName.setText("回复了"+commentDetails.getReplyFullname());
		holder.tvCommentContent.setVisibility(View.VISIBLE);
		holder.llSharedContent.setVisibility(View.GONE);
		holder.tvRepayComment.setVisibility(View.VISIBLE);
		//设置标题关键字的颜色
		String[] keyWords = new String[] { commentDetails.getReplyFullname() + ":"};
		String replayContent = commentDetails.getReplyFullname() + ":"
				+ commentDetails.getReplyContent();
		SpannableString matchedContent = Utils
				.matcherSearchTitle(Color.parseColor("#017cb5"),
						replayContent, keyWords);
		holder.tvRepayComment.setText(matchedContent);
	}
	
	
	/**
	 * Holds one row's views. Its fields are filled through
	 * SharePraiseCommentsAdapter$ViewHolder$$ViewBinder when the constructor calls
	 * ButterKnife.bind. They are package-visible so that binder can assign them.
	 */
	public class ViewHolder {
		@Bind(R.id.layoutComment)
		RelativeLayout layoutComment;
		@Bind(R.id.ivCommendUserAvater)
		ImageView ivCommendUserAvater;
		@Bind(R.id.tvCommentName)
		TextView tvName;
		@Bind(R.id.tvCommentReplyName)
		TextView tvCommentReplyName;
		@Bind(R.id.tvCommentContent)
		TextView tvCommentContent;
		@Bind(R.id.tvCommentTime)
		TextView tvCommentTime;
		@Bind(R.id.ivCommendPic)
		ImageView ivSharedPic;
		@Bind(R.id.ivCommentVideo)
		ImageView ivCommentVideo;
		@Bind(R.id.tvCommendDesc)
		TextView tvSharedContent;
		@Bind(R.id.tvRepayComment)
		TextView tvRepayComment;
		@Bind(R.id.ivType)
		ImageView ivType;	//'0：评论  1：回复 2：评论的回复 3：赞 4：打赏'
		@Bind(R.id.llSharedContent)
		LinearLayout llSharedContent;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
