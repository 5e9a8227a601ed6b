/*
 * Renders the signed-in user's profile body as a single list row and sends taps on its sections to
 * other screens. getExView inflates or reuses the row, keeps its ViewHolder in a field and
 * attaches the visitor adapter. setUserInfo then fills that kept holder from a UserDetailInfo,
 * writes the section titles, attaches the click listeners and shows or hides the
 * profile-completion button. Because setUserInfo writes through the kept holder, getExView must
 * have run before it. onClick reads the detail and user id that setUserInfo stored, and
 * setUserInfo is also where the listeners are attached.
 */
package cn.com.peltetix.wejoy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CustInviteActivity;
import cn.com.peltetix.wejoy.activity.FansActivity;
import cn.com.peltetix.wejoy.activity.FriendsActivity;
import cn.com.peltetix.wejoy.activity.MyInviteActivity;
import cn.com.peltetix.wejoy.activity.OrderActivity;
import cn.com.peltetix.wejoy.activity.ScoreActivity;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.SpannableUtils;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.HorizontalListView;
import cn.com.peltetix.wejoy.vo.SimpleUserInfo;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;
import cn.com.peltetix.wejoy.vo.UserInfo;

/**
 * Implements OnClickListener itself so that one onClick handles every section layout, while the
 * edit button reports to the fragment's listener instead.
 */
public class UserCenterBodyAdapter extends AdapterBase<UserDetailInfo> implements View.OnClickListener{

	/**
	 * The fragment, cast to a listener; only the profile-completion button uses it.
	 */
	private View.OnClickListener mOnClickListener;
	/**
	 * Id of the shown user, copied in setUserInfo and passed to the fans, attention and
	 * frequent-place screens.
	 */
	private Integer mUserId;
	private Context mContext;
	private Activity mActivity;
	/**
	 * Holder of the most recently bound row; setUserInfo, setUserItemTitle, setListener and
	 * initPerface all write to it, which works because getCount keeps the list to one row.
	 */
	private ViewHolder viewHolder;
	private UserDetailInfo mUserDetail;
	/**
	 * One visitor adapter reused across binds: getExView attaches it and setUserInfo refills it.
	 */
	private UserInfoVisterAdapter adapterVister;
	public UserCenterBodyAdapter(Context context,Fragment fragment){
		super(context);
		// Both casts throw ClassCastException unless the fragment implements View.OnClickListener
		// and the context is an Activity.
		this.mOnClickListener = (View.OnClickListener) fragment;
		this.mContext = context;
		this.mActivity = (Activity) context;
		adapterVister = new UserInfoVisterAdapter(mActivity); 
	}
	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {

		// On first use the row is inflated with a null parent and tagged with its new holder; a
		// recycled view gives its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.user_center_body, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Attached again on every call, whether the view is new or recycled.
		viewHolder.listview_vister.setAdapter(adapterVister);
		return convertView;
	}
	
	/**
	 * Shows a tall call-to-action button while the completion rate is under 70, and collapses it
	 * otherwise. For example, a rate of 45 gives a visible 50dp button with 45 substituted into
	 * its second line. A rate of 70 or more hides the button, clears its text, drawables and
	 * listener, and gives it 10dp layout params.
	 */
	private void initPerface(){
		int degree = NumbericHelper.getIntValue(mUserDetail.getFinishRate(), 0);
		if(degree < 70){
			viewHolder.btn_user_edit.setVisibility(View.VISIBLE);
			viewHolder.btn_user_edit.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Utils.dip2px(mContext, 50)));
			viewHolder.btn_user_edit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_space_perface, 0,R.drawable.ic_listitem_arrow_white, 0);
			viewHolder.btn_user_edit.setBackgroundResource(R.color.space_perface_data_style);
			// Builds two lines: a fixed prompt, a newline, then the detail string with the rate
			// filled into its format placeholder.
			StringBuffer sb =new StringBuffer();
			sb.append(mContext.getString(R.string.perface_user_info));
			sb.append("\n");
			sb.append(String.format(mContext.getString(R.string.perface_details_data), degree));
			viewHolder.btn_user_edit.setText(SpannableUtils.formatSpannable(sb.toString(),0,6,0,1.2f));
			viewHolder.btn_user_edit.setOnClickListener(mOnClickListener);
		}else{
			// Every setting made in the other branch is undone here, so a button shown for an
			// earlier user does not carry over to this one.
			viewHolder.btn_user_edit.setVisibility(View.GONE);
			viewHolder.btn_user_edit.setBackgroundResource(R.color.none);
			viewHolder.btn_user_edit.setText("");
			viewHolder.btn_user_edit.setOnClickListener(null);
			viewHolder.btn_user_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			viewHolder.btn_user_edit.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Utils.dip2px(mContext, 10)));
		}
	}
	
	@Override
	public int getCount() {
		// The whole profile body is a single row.
		return 1;
	}

	/**
	 * Needs getExView to have created viewHolder first; a null detailInfo or user info throws
	 * NullPointerException at its first use.
	 */
	public void setUserInfo(UserDetailInfo detailInfo) {
		mUserDetail = detailInfo;
		UserInfo u = detailInfo.getUserInfo();
		mUserId = u.getId();
		
		viewHolder.pb_level.setProgress(u.getUserGrade());
		// A grade of 3, for example, shows "LV-3" and also sets the progress bar to 3.
		viewHolder.tv_level_val.setText("LV-"+u.getUserGrade());
		viewHolder.tv_charisma.setText(String.valueOf(u.getCharm()));
		viewHolder.iv_level_val.setImageResource(Utils.getUserGradeImage(u.getUserGrade()));
		
		// A positive place count shows the number with a unit suffix; zero or less shows a fixed
		// prompt to add places instead.
		if(mUserDetail.getPlaceCount() > 0){
			viewHolder.tv_cinema.setText(mUserDetail.getPlaceCount()+"家");
		}else {
			viewHolder.tv_cinema.setText("点击添加常去场所");
		}
		
		PageUtil<SimpleUserInfo> pageHistory = mUserDetail.getUserAccessList();
		// Decides on the page's total count, not on its data size. A positive total refills the
		// shared visitor adapter and shows the horizontal list; otherwise the list is hidden and a
		// placeholder text is shown.
		if(pageHistory.getTotalCounts() > 0){
			adapterVister.refreshToList(pageHistory.getData());
			viewHolder.tv_tip_visit.setVisibility(View.GONE);
			viewHolder.listview_vister.setVisibility(View.VISIBLE);
		}else{
			viewHolder.tv_tip_visit.setText("暂无");
			viewHolder.tv_tip_visit.setVisibility(View.VISIBLE);
			viewHolder.listview_vister.setVisibility(View.GONE);
		}
		// Runs after mUserDetail is assigned, because the title and edit-button code read it.
		setUserItemTitle();
		
		setListener();
		initPerface();
	}

	private void setListener(){
		viewHolder.layout_invite.setOnClickListener(this);
		viewHolder.layout_share.setOnClickListener(this);
		viewHolder.layout_settings.setOnClickListener(this);
		viewHolder.layout_cinema.setOnClickListener(this);
		viewHolder.layout_fans.setOnClickListener(this);
		viewHolder.layout_attention.setOnClickListener(this);
		viewHolder.layout_visit.setOnClickListener(this);
		viewHolder.layout_friends.setOnClickListener(this);
		viewHolder.layout_order.setOnClickListener(this);
		viewHolder.layout_cust_invite.setOnClickListener(this);
		viewHolder.layout_score.setOnClickListener(this);
	}
	
	/**
	 * 设置列表标题栏文字
	 */
	private void setUserItemTitle(){
		// The invite title sums the joined and created counts; for example, 3 joined plus 2
		// created shows 5.
		int inviteCount=mUserDetail.getJoinCount()+mUserDetail.getCreateCount();
		int shareCount=mUserDetail.getShareCount();
		int fansCount=mUserDetail.getUserFansCount();
		int attentionCount=mUserDetail.getAttentUserCount();
		int friendsCount = mUserDetail.getUserFriendCount();
		viewHolder.title_invite.setText(mContext.getResources().getString(R.string.title_invite,inviteCount));
		viewHolder.title_share.setText(mContext.getResources().getString(R.string.title_share,shareCount));
		viewHolder.tv_fans.setText(mContext.getResources().getString(R.string.title_fans,fansCount));
		viewHolder.tv_attention.setText(mContext.getResources().getString(R.string.title_attention,attentionCount));
		viewHolder.tv_friends.setText(mContext.getResources().getString(R.string.title_friends,friendsCount));
		viewHolder.title_order.setText(mContext.getResources().getString(R.string.title_order,mUserDetail.getOrderCount()));
		viewHolder.title_cust_invite.setText(mContext.getResources().getString(R.string.title_cust_invite,mUserDetail.getCustomCount()));
		// The score goes through Float.valueOf and the default number format, then every ".00" is
		// removed, so a formatted "120.00" shows as "120" while "120.50" is kept.
		viewHolder.tv_title_score.setText(mContext.getResources().getString(R.string.title_score,NumbericHelper.getDefFormatNumber(Float.valueOf(mUserDetail.getUserPayScore())).replace(".00", "")));
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on the tapped view's id; each case matches one of the layouts registered in
		// setListener.
		switch (v.getId()){
			case R.id.layout_visit:
				GoActivityHelper.goVisitHistoryActivity(mActivity, 0);
				break;
			case R.id.layout_share:
				GoActivityHelper.goToMyShareActivity(mActivity,mUserDetail.getUserInfo().getId(), mUserDetail.getUserInfo().getFullname());
				break;
			case R.id.layout_invite:
				// The invite screen gets the two counts as separate extras, not the sum shown in
				// the title.
				int joinCount = mUserDetail.getJoinCount();
				int createCount = mUserDetail.getCreateCount();
				UserInfo u = mUserDetail.getUserInfo();
				Intent intent = new Intent(mActivity, MyInviteActivity.class);
				intent.putExtra("userId", u.getId());
				intent.putExtra("sex", u.getGender());
				intent.putExtra("joinCount", joinCount);
				intent.putExtra("createCount", createCount);
				mActivity.startActivity(intent);
				// Each activity started directly here uses the same fade/hold transition pair.
				mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
				break;
			case R.id.layout_fans:
				Intent it=new Intent(mActivity,FansActivity.class);
				it.putExtra("userId", mUserId);
				mActivity.startActivity(it);
				mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
				break;
			case R.id.layout_attention:
				GoActivityHelper.goToAttentionActivity(mActivity, mUserId);
				break;
			case R.id.layout_score:
				Intent intent5=new Intent(mActivity,ScoreActivity.class);
				mActivity.startActivity(intent5);
				mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
				break;
			case R.id.layout_order:
				Intent intent3=new Intent(mActivity,OrderActivity.class);
				mActivity.startActivity(intent3);
				mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
				break;
			case R.id.layout_cust_invite:
				Intent intent4=new Intent(mActivity,CustInviteActivity.class);
				mActivity.startActivity(intent4);
				mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
				break;
			case R.id.layout_friends:
				Intent intent2=new Intent(mActivity,FriendsActivity.class);
				mActivity.startActivity(intent2);
				mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
				break;
			case R.id.layout_cinema:
				GoActivityHelper.goToOftenPlaceActivity(mActivity,null,mUserId); 
				break;
			case R.id.layout_settings:
				GoActivityHelper.goToSettingsActivity(mActivity);
				break;
		}
	}

	/**
	 * Holds every view of the profile row; the constructor binds each annotated field by id, so
	 * the layout must contain all of them.
	 */
	public final class ViewHolder{
		@Bind(R.id.tv_level_val) TextView tv_level_val;
		@Bind(R.id.tv_charisma) TextView tv_charisma;
		@Bind(R.id.tv_attention) TextView tv_attention;
		@Bind(R.id.tv_cinema)	TextView tv_cinema;
		@Bind(R.id.tv_fans) TextView tv_fans;
		@Bind(R.id.tv_friends) TextView tv_friends;
		@Bind(R.id.tv_score) TextView tv_score;
		
		@Bind(R.id.pb_level) ProgressBar pb_level;

		@Bind(R.id.layout_invite) RelativeLayout layout_invite;
		@Bind(R.id.layout_share) RelativeLayout layout_share;
		@Bind(R.id.layout_settings) RelativeLayout layout_settings;
		@Bind(R.id.layout_cinema) RelativeLayout layout_cinema;
		@Bind(R.id.layout_fans) RelativeLayout layout_fans;
		@Bind(R.id.layout_attention) RelativeLayout layout_attention;
		@Bind(R.id.layout_visit) RelativeLayout layout_visit;
		@Bind(R.id.layout_friends) RelativeLayout layout_friends;
		@Bind(R.id.layout_score) RelativeLayout layout_score; 
		@Bind(R.id.layout_order) RelativeLayout layout_order;
		@Bind(R.id.layout_cust_invite) RelativeLayout layout_cust_invite; 

		@Bind(R.id.title_cust_invite) TextView title_cust_invite;
		@Bind(R.id.title_invite) TextView title_invite;
		@Bind(R.id.title_share) TextView title_share;
		@Bind(R.id.title_order) TextView title_order;
		@Bind(R.id.tv_title_score) TextView tv_title_score;
		
		@Bind(R.id.listview_vister) HorizontalListView listview_vister;
		@Bind(R.id.tv_tip_visit) TextView tv_tip_visit;
		
		@Bind(R.id.iv_level_val) ImageView iv_level_val;

		@Bind(R.id.btn_user_edit) Button btn_user_edit;
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
}
