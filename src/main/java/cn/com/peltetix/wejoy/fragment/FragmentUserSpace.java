/*
 * Shows a user's profile page: the signed-in user's own space when hosted by MainActivity, or
 * another user's space when hosted by OtherPersonalSpaceActivity, and the host type decides which
 * views, clicks and requests apply. On view creation it binds views, draws the last cached profile
 * JSON, then starts a background fetch whose result is parsed into the shared userSpace field and
 * drawn by setUserInfo. App bar scroll offsets drive fades of the title, header block and badges,
 * and allow pull-to-refresh only at full expansion. In the own space, background, avatar and photo
 * images come from the camera or gallery, are resized or cropped in onActivityResult, and are
 * uploaded as JPEG; for another user, a menu toggles blocking or opens a report. EventBus notice
 * and string events toggle the gold notice dot while the view exists.
 */
package cn.com.peltetix.wejoy.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CustInviteActivity;
import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.activity.MyCodeActivity;
import cn.com.peltetix.wejoy.activity.MyInviteActivity;
import cn.com.peltetix.wejoy.activity.MyPopularActivity;
import cn.com.peltetix.wejoy.activity.MySpacePhotoActivity;
import cn.com.peltetix.wejoy.activity.MySpreadActivity;
import cn.com.peltetix.wejoy.activity.OtherPersonalSpaceActivity;
import cn.com.peltetix.wejoy.activity.OtherSpacePhotoActivity;
import cn.com.peltetix.wejoy.activity.PersonalCouponActivity;
import cn.com.peltetix.wejoy.activity.PersonalOrderActivity;
import cn.com.peltetix.wejoy.activity.PersonalWalletActivity;
import cn.com.peltetix.wejoy.activity.RegisterTwoActivity;
import cn.com.peltetix.wejoy.activity.SharePersonalCenterActivity;
import cn.com.peltetix.wejoy.activity.SharePraiseCommentsActivity;
import cn.com.peltetix.wejoy.adapter.InviteDetailFaceListAdapter;
import cn.com.peltetix.wejoy.adapter.PhotoRecycleAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.dialog.SelectListDialog;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.Constants;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.DialogHelper;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.HorizontalListView;
import cn.com.peltetix.wejoy.view.RoundImageView;
import cn.com.peltetix.wejoy.vo.Album;
import cn.com.peltetix.wejoy.vo.EventNewsNotice;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;
import cn.com.peltetix.wejoy.vo.SimpleUserInfo;
import cn.com.peltetix.wejoy.vo.UserInfo;
import cn.com.peltetix.wejoy.vo.UserSpace;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我模块
 */
public class FragmentUserSpace extends BaseFragment
		implements
			AppBarLayout.OnOffsetChangedListener,
			SwipeRefreshLayout.OnRefreshListener,
			View.OnClickListener,
			PhotoRecycleAdapter.onClickListener {
	/**
	 * Duration in milliseconds for the title and header fades; the top badge and edit icon use 0
	 * instead, so they switch at once.
	 */
	private static final int ALPHA_ANIMATIONS_DURATION = 200;

	/**
	 * Collapse fractions (|offset| / total scroll range): at 0.9 or more the toolbar name fades
	 * in, and at 0.3 or more the header block fades out. With a range of 400 px, offset -120 gives
	 * 0.3 and offset -360 gives 0.9.
	 */
	private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
	private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;

	/**
	 * Key under which ACache keeps the raw JSON of the last successful own-profile response, so
	 * setTempData can draw it before the network answers.
	 */
	private static final String CACHE_KEY = "fragment_user_center";

	private Toolbar mToolbar;

	private TextView mTitle, name, time, money, short_desc, photo_number,
			come_number, tv_user_age, user_id, circle_number, isFriend,
			address;
	private TextView circle_image_number, circle_content;
	private ImageView user_info, user_code;
	private ImageView circle_image, top_user;

	private ImageView level, title_setting, setting;

	private RoundImageView user_face;

	private ImageView bg, sex_bg;
	private RecyclerView photo_listview;

	private LinearLayout mySpread;

	private LinearLayout circle_layout, photo_layout, address_layout;

	private View view11;
	private AppBarLayout app_bar;

	/**
	 * Flags recording the last fade state, so each animation starts only when a threshold is
	 * crossed and not on every offset callback.
	 */
	private boolean mIsTheTitleVisible = false;

	/**
	 * Starts true because the header block is visible while the app bar is fully expanded.
	 */
	private boolean mIsTheTitleContainerVisible = true;

	private HorizontalListView list_apply;

	private InviteDetailFaceListAdapter joinFaceListAdapter;

	private RelativeLayout user_wallet_layout, user_order_layout,
			user_coupon_layout;

	private SwipeRefreshLayout swiperefresh_layout;

	private LinearLayout mTitleContainer;
	private AppBarLayout mAppBarLayout;

	private LinearLayout visiter_layout, goto_visiter;
	private LinearLayout my_layout, my_popularity, my_customization_layout,
			my_data_layout, my_favourite_layout, other_relation_layout;
	private LinearLayout my_share_praise_layout;

	private boolean mIsTheSettingVisible = false;
	private ImageView ivVideoType;
	/**
	 * Host activity stored in onAttach; its class picks own-space or other-user behaviour
	 * throughout the fragment.
	 */
	private Activity activity;
	/**
	 * Profile parsed from cached or fetched JSON; shared by the click handlers, the block task and
	 * the photo callback, and null until a parse succeeds.
	 */
	private UserSpace userSpace;
	/**
	 * Set true once top_user has been faded out by a collapse and cleared when it fades back in;
	 * mIsTheUserInfoUserVisible works the same way for user_info.
	 */
	private boolean mIsTheIsTopUserVisible = false;
	private boolean mIsTheUserInfoUserVisible = false;
	private ACache mCache;
	private PhotoRecycleAdapter photoRecycleAdapter;
	/**
	 * Id of the other user whose space is loaded. queryTaUserCenterAsynctask reads it, and the
	 * first fetch starts in getExtView, so setUserId must run before the view is created or that
	 * fetch uses 0.
	 */
	private int userId;

	/**
	 * Latest life-circle entry of the shown profile; null hides the circle section.
	 */
	private FriendsCircleData lifeCircle;

	/**
	 * Block or report dialog, kept in a field so its own click handler can dismiss it.
	 */
	private Dialog sureMainDialog;

	/**
	 * Whether the shown user is on the block list. It is set from blackFlag after each fetch and
	 * flipped after each successful BackFriendTask; it picks the dialog label and the flag sent to
	 * the server.
	 */
	private boolean isBlack = false;

	@Override
	public void getExtView(View convertView) {
		// bindFragment must run first, because initListener, setTaSpace and setNoticeDot all use
		// the views it looks up.
		bindFragment(convertView);
		initListener();
		// activity was set in onAttach, which runs before the view is created, so this host check
		// already has a value.
		if (activity instanceof MainActivity) {
			((MainActivity) getActivity()).hideToolbar(mToolbar, 5);
		} else if (activity instanceof OtherPersonalSpaceActivity) {
			((OtherPersonalSpaceActivity) activity).setSupportToolBar(mToolbar);
			setTaSpace();
		}
		setNoticeDot();
		// Cached data is drawn first so the page is filled at once; onRefresh then replaces it
		// with fresh data when the fetch returns.
		setTempData();
		onRefresh();
		mAppBarLayout.addOnOffsetChangedListener(this);
		// Paired with the unregister in onDestroyView, so events reach this fragment only while
		// its views exist.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread, so it can change view visibility directly; the
	 * u_100004 notice action shows the gold dot.
	 */
	@SuppressWarnings("unused")
	public void onEventMainThread(EventNewsNotice event) {
		if (event.getAction().equals("u_100004")) {
			ivNoticeGold.setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(String action) {
		if (action.equals("dengni_gold_seen")) {
			ivNoticeGold.setVisibility(View.GONE);
		} else if (action
				.equals("event_cmd_message_mywallet")) {
			ivNoticeGold.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Gold-task notice dot; shown by setNoticeDot and by the event handlers, and hidden only by
	 * the seen event.
	 */
	ImageView ivNoticeGold;

	/**
	 * Shows the dot when the gold task record from the local database is above zero; it never
	 * hides it, so a value of zero leaves the dot as the layout or earlier events left it.
	 */
	private void setNoticeDot() {
		long pointa = DBUtil.getInstace().getGoldTaskRecord();
		if (pointa > 0) {
			ivNoticeGold.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	/**
	 * Routes every header and menu click to onClick, pull-to-refresh to onRefresh, and visitor
	 * face taps to the tapped user's info page.
	 */
	private void initListener() {
		mySpread.setOnClickListener(this);
		user_wallet_layout.setOnClickListener(this);
		user_order_layout.setOnClickListener(this);
		user_coupon_layout.setOnClickListener(this);
		swiperefresh_layout.setOnRefreshListener(this);
		user_face.setOnClickListener(this);
		bg.setOnClickListener(this);
		circle_layout.setOnClickListener(this);
		photo_layout.setOnClickListener(this);
		my_popularity.setOnClickListener(this);
		my_share_praise_layout.setOnClickListener(this);
		my_customization_layout.setOnClickListener(this);
		my_data_layout.setOnClickListener(this);
		my_favourite_layout.setOnClickListener(this);
		setting.setOnClickListener(this);
		title_setting.setOnClickListener(this);
		user_info.setOnClickListener(this);
		visiter_layout.setOnClickListener(this);
		user_code.setOnClickListener(this);
		list_apply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter holds the userAccessList set in setUserInfo, so each position maps
				// to one visitor.
				SimpleUserInfo user = (SimpleUserInfo) joinFaceListAdapter.getMyItem(position);
				GoActivityHelper.goUserInfoActivity(getActivity(),
						user.getUserId(), user.getFullname());
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_user_space;
	}

	private void bindFragment(View convertView) {
		// Looks up every view once per view creation and builds both list adapters; all other
		// methods assume these fields are set.
		mCache = ACache.get(getActivity());
		mySpread = (LinearLayout) convertView.findViewById(R.id.my_spread_layout);
		ivNoticeGold = (ImageView) convertView
				.findViewById(R.id.ivNoticeGold);
		view11 = convertView.findViewById(R.id.view11);
		mToolbar = (Toolbar) convertView.findViewById(R.id.toolbar);
		mTitle = (TextView) convertView.findViewById(R.id.toolbar_name);

		name = (TextView) convertView.findViewById(R.id.name);
		time = (TextView) convertView.findViewById(R.id.time);
		money = (TextView) convertView.findViewById(R.id.money);
		user_id = (TextView) convertView.findViewById(R.id.user_id);
		come_number = (TextView) convertView.findViewById(R.id.come_number);
		short_desc = (TextView) convertView.findViewById(R.id.short_desc);

		photo_number = (TextView) convertView.findViewById(R.id.photo_number);

		level = (ImageView) convertView.findViewById(R.id.level);

		setting = (ImageView) convertView.findViewById(R.id.setting);
		title_setting = (ImageView) convertView.findViewById(R.id.title_setting);

		user_face = (RoundImageView) convertView.findViewById(R.id.user_face);

		bg = (ImageView) convertView.findViewById(R.id.bg);

		sex_bg = (ImageView) convertView.findViewById(R.id.sex_bg);

		top_user = (ImageView) convertView.findViewById(R.id.top_user);

		photo_listview = (RecyclerView) convertView
				.findViewById(R.id.photo_listview);

		circle_image = (ImageView) convertView.findViewById(R.id.circle_image);
		ivVideoType = (ImageView) convertView.findViewById(R.id.ivVideoType);
		user_info = (ImageView) convertView.findViewById(R.id.user_info);
		user_code = (ImageView) convertView.findViewById(R.id.user_code);

		circle_image_number = (TextView) convertView
				.findViewById(R.id.circle_image_number);
		circle_content = (TextView) convertView
				.findViewById(R.id.circle_content);
		address = (TextView) convertView.findViewById(R.id.address);

		circle_number = (TextView) convertView
				.findViewById(R.id.circle_number);

		tv_user_age = (TextView) convertView.findViewById(R.id.tv_user_age);

		isFriend = (TextView) convertView.findViewById(R.id.isFriend);
		address_layout = (LinearLayout) convertView
				.findViewById(R.id.address_layout);

		circle_layout = (LinearLayout) convertView
				.findViewById(R.id.circle_layout);
		photo_layout = (LinearLayout) convertView
				.findViewById(R.id.photo_layout);

		list_apply = (HorizontalListView) convertView
				.findViewById(R.id.list_apply);

		visiter_layout = (LinearLayout) convertView
				.findViewById(R.id.visiter_layout);
		goto_visiter = (LinearLayout) convertView
				.findViewById(R.id.goto_visiter);
		my_layout = (LinearLayout) convertView.findViewById(R.id.my_layout);
		my_popularity = (LinearLayout) convertView
				.findViewById(R.id.my_popularity);
		my_share_praise_layout = (LinearLayout) convertView
				.findViewById(R.id.my_share_praise_layout);
		my_customization_layout = (LinearLayout) convertView
				.findViewById(R.id.my_customization_layout);
		my_data_layout = (LinearLayout) convertView
				.findViewById(R.id.my_data_layout);
		my_favourite_layout = (LinearLayout) convertView
				.findViewById(R.id.my_favourite_layout);
		other_relation_layout = (LinearLayout) convertView
				.findViewById(R.id.other_relation_layout);

		joinFaceListAdapter = new InviteDetailFaceListAdapter(getActivity());
		list_apply.setAdapter(joinFaceListAdapter);

		initRecycleView();

		user_wallet_layout = (RelativeLayout) convertView
				.findViewById(R.id.user_wallet_layout);
		user_order_layout = (RelativeLayout) convertView
				.findViewById(R.id.user_order_layout);
		user_coupon_layout = (RelativeLayout) convertView
				.findViewById(R.id.user_coupon_layout);
		swiperefresh_layout = (SwipeRefreshLayout) convertView
				.findViewById(R.id.swiperefresh_layout);
		// The refresh spinner scales in and travels from 0 to 100 px below the top.
		swiperefresh_layout.setColorSchemeResources(R.color.refresh2,
				R.color.refresh1, R.color.refresh4, R.color.refresh3);
		swiperefresh_layout.setProgressViewOffset(true, 0, 100);

		mTitleContainer = (LinearLayout) convertView
				.findViewById(R.id.user_layout);

		// The header block's own alpha stays 0.9; the fades in handleAlphaOnTitle are applied on
		// top of it.
		mTitleContainer.setAlpha(0.9f);
		mAppBarLayout = (AppBarLayout) convertView.findViewById(R.id.app_bar);
	}

	/**
	 * Horizontal strip of profile photos; item taps come back to onClickListener with the tapped
	 * position.
	 */
	public void initRecycleView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		photo_listview.setLayoutManager(layoutManager);
		photoRecycleAdapter = new PhotoRecycleAdapter(getContext());
		photo_listview.setAdapter(photoRecycleAdapter);
		photoRecycleAdapter.setOnItemClickListener(this);
	}

	/**
	 * Draws a parsed profile into the header and the sections below it; it runs for cached data
	 * and again after each successful fetch.
	 */
	private void setUserInfo(final UserSpace userSpace) {
		name.setText(userSpace.getFullname());
		mTitle.setText(userSpace.getFullname());
		time.setText(String.valueOf(userSpace.getLifeCircleCount()));
		// The pay amount always shows two decimals: 12.5 becomes 12.50 and 0 becomes 0.00.
		DecimalFormat df = new DecimalFormat("#####0.00");
		money.setText(df.format(userSpace.getTotalPayAmount()));
		user_id.setText(String.valueOf(userSpace.getUserId()));
		// The visitor count is written only when a visitor list came back; otherwise the previous
		// text stays.
		if (userSpace.getUserAccessList() != null) {
			come_number
					.setText(String.valueOf(userSpace.getTotalUserAccess()));
		}
		short_desc.setText(userSpace.getShortDesc());

		if (user_face != null) {
			ImageLoader.getInstance().displayImage(userSpace.getFaceImageUrl(),
					user_face);
		}
		lifeCircle = userSpace.getLifeCircle();
		tv_user_age.setText(String.valueOf(userSpace.getAge()));
		// An empty or missing background URL falls back to the bundled bg drawable.
		if (!TextUtils.isEmpty(userSpace.getBackgroundUrl())) {
			ImageLoader.getInstance().displayImage(userSpace.getBackgroundUrl(),
					bg);
		} else {
			bg.setImageResource(R.drawable.bg);
		}

		// Only isTopUser 1 shows the vip badge; resource 0 clears the image.
		if (userSpace.getIsTopUser() == 1) {
			top_user.setImageResource(R.drawable.user_vip);
		} else {
			top_user.setImageResource(0);
		}

		joinFaceListAdapter.refreshToList(userSpace.getUserAccessList());

		photoRecycleAdapter.setList(userSpace.getUserPhotoList());
		photo_number
				.setText(String.valueOf(userSpace.getUserPhotoList().size()));
		// The own space always gets a footer of true, even with no photos. Another user's space
		// gets a footer of false when it has photos, and its whole photo section is hidden when it
		// has none.
		if (userSpace.getUserPhotoList().size() != 0) {
			if (activity instanceof OtherPersonalSpaceActivity) {
				photoRecycleAdapter.addFooterView(false);
			} else {
				photoRecycleAdapter.addFooterView(true);
			}
		} else {
			if (activity instanceof OtherPersonalSpaceActivity) {
				photo_layout.setVisibility(View.GONE);
			} else {
				photoRecycleAdapter.addFooterView(true);
			}
		}

		// With a life-circle entry the section shows its count, thumbnail, text, a photo count
		// with a P suffix (3 becomes 3P) and a video marker for type 1; the address row appears
		// only when showPosition is 1 and an address exists.
		if (lifeCircle != null) {
			circle_number.setText(String.valueOf(userSpace.getLifeCircleCount()));
			ImageLoader.getInstance().displayImage(
					lifeCircle.getImageThumbUrl(), circle_image);
			circle_content.setText(lifeCircle.getContent());
			ivVideoType.setVisibility(userSpace.getLifeCircle().getType() == 1
					? View.VISIBLE
					: View.GONE);
			circle_image_number.setText(lifeCircle.getPhotoCount() + "P");
			if (lifeCircle.getShowPosition() == 1
					&& lifeCircle.getAddress() != null) {
				address_layout.setVisibility(View.VISIBLE);
				address.setText(lifeCircle.getAddress());
			} else {
				address_layout.setVisibility(View.GONE);
			}
		} else {
			circle_layout.setVisibility(View.GONE);
		}
		// Gender 1 picks the age_m badge; any other value picks age_wm.
		if (userSpace.getGender() == 1) {
			sex_bg.setImageResource(R.drawable.age_m);
		} else {
			sex_bg.setImageResource(R.drawable.age_wm);
		}

		// Boss levels 1 to 3 pick a level icon; any other value leaves the previous icon in place.
		switch (userSpace.getBossLevel()) {
			case 1 :
				level.setImageResource(R.drawable.discover_level1);
				break;
			case 2 :
				level.setImageResource(R.drawable.discover_level2);
				break;
			case 3 :
				level.setImageResource(R.drawable.discover_level3);
				break;
		}

		// Relation codes 0 to 3 map to stranger, follower, following and friend labels; other
		// values leave the text unchanged. The same codes decide the status index in
		// queryTaUserCenterAsynctask.
		switch (userSpace.getUserRelation()) {
			case 0 :
				isFriend.setText("陌生人");
				break;
			case 1 :
				isFriend.setText("粉丝");
				break;
			case 2 :
				isFriend.setText("已关注");
				break;
			case 3 :
				isFriend.setText("好友");
				break;
		}
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
		// AppBarLayout reports offset 0 when fully expanded and -totalScrollRange when fully
		// collapsed. Pull-to-refresh is enabled only at offset 0 and turned off at any other
		// offset.
		int maxScroll = appBarLayout.getTotalScrollRange();
		if (offset == 0) {
			swiperefresh_layout.setEnabled(true);
			title_setting.setVisibility(View.GONE);
		} else {
			// The toolbar settings icon appears only when fully collapsed, for example offset -400
			// with a range of 400.
			if (Math.abs(offset) == maxScroll) {
				title_setting.setVisibility(View.VISIBLE);
			} else {
				title_setting.setVisibility(View.GONE);
			}
			swiperefresh_layout.setEnabled(false);
		}
		// Fraction collapsed, from 0 to 1. Offset -200 with a range of 400 gives 0.5, which hides
		// the header block but keeps the toolbar name hidden.
		float percentage = (float) Math.abs(offset) / (float) maxScroll;

		handleAlphaOnTitle(percentage);
		handleToolbarTitleVisibility(percentage);
	}

	/**
	 * At or above the show threshold the toolbar name fades in while the vip badge and, in the own
	 * space only, the edit icon are hidden at once; below it each change is reversed. The flags
	 * keep each change to one run per crossing.
	 */
	private void handleToolbarTitleVisibility(float percentage) {
		if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
			if (!mIsTheTitleVisible) {
				startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION,
						View.VISIBLE);
				mIsTheTitleVisible = true;
			}
			if (!mIsTheIsTopUserVisible) {
				startAlphaAnimation(top_user, 0, View.INVISIBLE);
				mIsTheIsTopUserVisible = true;
			}
			if (!mIsTheUserInfoUserVisible && activity instanceof MainActivity) {
				// The zero-duration animation only sets the final alpha, so visibility is also set
				// here because startAlphaAnimation leaves it alone.
				user_info.setVisibility(View.INVISIBLE);
				startAlphaAnimation(user_info, 0, View.INVISIBLE);
				mIsTheUserInfoUserVisible = true;
			}
		} else {
			if (mIsTheTitleVisible) {
				startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION,
						View.INVISIBLE);
				mIsTheTitleVisible = false;
			}
			if (mIsTheIsTopUserVisible) {
				startAlphaAnimation(top_user, 0, View.VISIBLE);
				mIsTheIsTopUserVisible = false;
			}

			if (mIsTheUserInfoUserVisible && activity instanceof MainActivity) {
				startAlphaAnimation(user_info, 0, View.VISIBLE);
				mIsTheUserInfoUserVisible = false;
				user_info.setVisibility(View.VISIBLE);
			}
		}
		swiperefresh_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Fades the header block out once the collapse reaches 0.3 and back in below it: 0.29 shows
	 * it, 0.3 hides it.
	 */
	private void handleAlphaOnTitle(float percentage) {
		if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
			if (mIsTheTitleContainerVisible) {
				startAlphaAnimation(mTitleContainer,
						ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
				mIsTheTitleContainerVisible = false;
			}

		} else {

			if (!mIsTheTitleContainerVisible) {
				startAlphaAnimation(mTitleContainer,
						ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
				mIsTheTitleContainerVisible = true;
			}
		}
		swiperefresh_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Fades v in when visibility is VISIBLE and out for any other value; the argument only picks
	 * the direction and the view's own visibility is never changed. fillAfter keeps the final
	 * alpha, so a faded-out view stays transparent after the animation ends.
	 */
	public static void startAlphaAnimation(View v, long duration,
			int visibility) {
		AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
				? new AlphaAnimation(0f, 1f)
				: new AlphaAnimation(1f, 0f);

		alphaAnimation.setDuration(duration);
		alphaAnimation.setFillAfter(true);
		v.startAnimation(alphaAnimation);
	}

	/**
	 * Draws the profile stored by the last successful own-profile fetch. A missing or unparsable
	 * cache leaves the views untouched, and any exception is printed and swallowed.
	 */
	public void setTempData() {
		try {
			String data = mCache.getAsString(CACHE_KEY);
			userSpace = JsonUtil.parseObject(data, UserSpace.class);
			if (userSpace != null) {
				setUserInfo(userSpace);
				// The toolbar name starts hidden; handleToolbarTitleVisibility fades it in on
				// collapse.
				mTitle.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		if (activity instanceof MainActivity) {
			new queryUserMessageAsynctask().execute();
			if (UserStateUtil.getInstace().getSharedPreferences()
					.readInt("bossFlag") == 1) {
				mySpread.setVisibility(View.VISIBLE);
			}
		} else {
			new queryTaUserCenterAsynctask().execute();
			mySpread.setVisibility(View.GONE);
			view11.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// In the own space, clicks change images or open personal pages. In another user's space
		// the image taps do nothing and the settings icons open the block or report dialog.
		switch (v.getId()) {
			// mTakePhotoType tells onActivityResult what the chosen image is for: 1 for the
			// background, 2 for the avatar.
			case R.id.bg :
				if (activity instanceof MainActivity) {
					mTakePhotoType = 1;
					showPhotoDialog("更换背景图片");
				}
				break;
			case R.id.user_face :
				if (activity instanceof MainActivity) {
					mTakePhotoType = 2;
					showHeadPhotoDialog();
				}
				break;
			// This case and several below read userSpace. It stays null until cached or fetched
			// data has been parsed, and until then they do nothing.
			case R.id.user_code :
				if (userSpace == null) {
					break;
				}
				Intent intent = new Intent(getActivity(), MyCodeActivity.class);
				intent.putExtra("code", userSpace.getUserCode());
				startActivity(intent);
				// Fade transition used for the pages opened from the header.
				getActivity().overridePendingTransition(R.anim.home_fade,
						R.anim.home_hold);
				break;
			case R.id.setting :
				if (activity instanceof MainActivity) {
					GoActivityHelper.goToSettingsActivity(getActivity());
				} else {
					showDialogBlack();
				}
				break;
			case R.id.user_wallet_layout :
				Intent i = new Intent(getActivity(),
						PersonalWalletActivity.class);
				startActivity(i);

				break;
			case R.id.user_order_layout :
				Intent intent1 = new Intent(getActivity(),
						PersonalOrderActivity.class);
				startActivity(intent1);
				break;
			case R.id.user_coupon_layout :
				Intent intent2 = new Intent(getActivity(),
						PersonalCouponActivity.class);
				startActivity(intent2);
				break;
			case R.id.visiter_layout :
				GoActivityHelper.goVisitHistoryActivity(getActivity(), 0);

				break;
			case R.id.my_popularity :
				startActivity(new Intent(getActivity(), MyPopularActivity.class));
				break;
			// 我的分享收到的点赞和评论，打开后消息提示消失
			case R.id.my_share_praise_layout :
				startActivity(new Intent(getActivity(), SharePraiseCommentsActivity.class));
				break;
			case R.id.my_customization_layout :
				Intent intent4 = new Intent(getActivity(),
						CustInviteActivity.class);
				getActivity().startActivity(intent4);
				getActivity().overridePendingTransition(R.anim.home_fade,
						R.anim.home_hold);
				break;
			case R.id.my_data_layout :
				if (userSpace == null) {
					break;
				}
				Intent intent3 = new Intent(getActivity(),
						MyInviteActivity.class);
				intent3.putExtra("userId", userSpace.getUserId());
				intent3.putExtra("sex", userSpace.getGender());
				startActivity(intent3);
				getActivity().overridePendingTransition(R.anim.home_fade,
						R.anim.home_hold);
				break;
			case R.id.my_favourite_layout :
				if (userSpace == null) {
					break;
				}
				GoActivityHelper.goToOftenPlaceActivity(getActivity(), null,
						userSpace.getUserId());
				break;

			case R.id.my_spread_layout :
				Intent intent0 = new Intent(getActivity(),
						MySpreadActivity.class);
				startActivity(intent0);
				break;

			// jsonData is set only by the fetch tasks, so before the first fetch returns this
			// extra is null.
			case R.id.photo_layout :
				if (activity instanceof MainActivity) {
					Intent intent5 = new Intent(getActivity(),
							MySpacePhotoActivity.class);
					intent5.putExtra("jsonData", jsonData);
					startActivity(intent5);
					getActivity().overridePendingTransition(R.anim.home_fade,
							R.anim.home_hold);
				} else {
					if (userSpace == null) {
						break;
					}
					Intent intent7 = new Intent(getActivity(),
							OtherSpacePhotoActivity.class);
					intent7.putExtra("userId", userSpace.getUserId());
					intent7.putExtra("fullname", userSpace.getFullname());
					startActivity(intent7);
					getActivity().overridePendingTransition(R.anim.home_fade,
							R.anim.home_hold);
				}
				break;
			case R.id.circle_layout :
				if (userSpace == null) {
					break;
				}
				Intent intent6 = new Intent(getActivity(),
						SharePersonalCenterActivity.class);
				intent6.putExtra("userId", userSpace.getUserId());
				getActivity().startActivity(intent6);
				break;
			case R.id.user_info :
				Intent user_intent = new Intent(getActivity(),
						RegisterTwoActivity.class);
				user_intent.putExtra("fromSpace", true);
				// Opens profile editing; a RESULT_OK return under GOTO_EDIT_USER_INFO reloads the
				// profile.
				startActivityForResult(user_intent, GOTO_EDIT_USER_INFO);
				break;
			case R.id.title_setting :
				if (activity instanceof MainActivity) {
					GoActivityHelper.goToSettingsActivity(getActivity());
				} else {
					showDialogBlack();
				}
				break;
		}

	}

	@Override
	public void onClickListener(View view, int position) {
		if (userSpace != null) {
			String data = JsonUtil.toJSONString(userSpace.getUserPhotoList());
			GoActivityHelper.goToPhotoActivity(getActivity(), this,
					userSpace.getUserId(), userSpace.getFullname(), position,
					data);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1005 is the camera capture into tempFile and 1006 the gallery pick; the background and
		// avatar dialogs both use them.
		if ((requestCode == 1005 || requestCode == 1006)
				&& resultCode == Activity.RESULT_OK) {
			Uri uri = null;
			String localPath;
			// The camera wrote to tempFile through EXTRA_OUTPUT, so the path comes from that file;
			// a gallery pick returns a content URI that PicUtill resolves to a file path.
			if (requestCode == 1005) {
				uri = Uri.fromFile(tempFile);
				localPath = tempFile.getAbsolutePath();
			} else {
				uri = data.getData();
				localPath = PicUtill.getRealFilePath(getActivity(), uri);
			}
			// Type 0 uploads a photo resized with limits 720 and 1080; type 1 shows and uploads a
			// background resized with limits 720 and 720; type 2 sends the image on to cropping,
			// whose result arrives as 1007.
			if (mTakePhotoType == 0) {
				Bitmap bitmap = PicUtill.resizeBitmap(localPath, 720, 1080);
				bitmap = PicUtill.compressImage(bitmap);
				uploadPhoto(bitmap, "photo");
			} else if (mTakePhotoType == 1) {
				Bitmap bitmap = PicUtill.resizeBitmap(localPath, 720, 720);
				bitmap = PicUtill.compressImage(bitmap);
				bg.setImageBitmap(bitmap);
				uploadPhoto(bitmap, "bg");
			} else {
				cropHeadPic(uri);
			}
			// Reset so a later result does not reuse this purpose; the crop result branch does not
			// read it.
			mTakePhotoType = 0;
		} else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			onRefresh();
		} else if (1007 == requestCode && resultCode == Activity.RESULT_OK) {
			// The crop was asked for return-data, so the 300 by 300 bitmap comes back in the data
			// extra and is shown before the upload.
			Bundle extras = data.getExtras();
			Bitmap bitmap = (Bitmap) extras.get("data");
			user_face.setImageBitmap(bitmap);
			uploadPhoto(bitmap, "face");
		} else if (GOTO_EDIT_USER_INFO == requestCode
				&& resultCode == Activity.RESULT_OK) {
			onRefresh();
		}

	}

	/**
	 * Encodes the bitmap as JPEG at quality 100 in memory and sends it as the imageFile part named
	 * photo.jpg. type (photo, bg or face) tells the server which image it is and tells
	 * UploadPhotoTask whether to reload.
	 */
	public void uploadPhoto(Bitmap bitmap, String type) {
		RequestParams params = new RequestParams();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		params.put("type", type);
		params.put("imageFile", new ByteArrayInputStream(baos.toByteArray()),
				"photo.jpg");
		UploadPhotoTask uploadPhotoTask = new UploadPhotoTask(type);
		uploadPhotoTask.execute(params);
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * Switches the layout to another user's space: hides the own-only entries and the edit and
	 * code icons, shows visitors, the relation label and the relation bar, and swaps both settings
	 * icons for the more icon.
	 */
	public void setTaSpace() {
		user_info.setVisibility(View.GONE);
		visiter_layout.setVisibility(View.VISIBLE);
		my_layout.setVisibility(View.GONE);
		my_popularity.setVisibility(View.GONE);
		my_share_praise_layout.setVisibility(View.GONE);
		my_customization_layout.setVisibility(View.GONE);
		my_data_layout.setVisibility(View.GONE);
		my_favourite_layout.setVisibility(View.GONE);
		user_info.setVisibility(View.GONE);
		user_code.setVisibility(View.GONE);
		isFriend.setVisibility(View.VISIBLE);
		setting.setImageResource(R.drawable.space_other_more);
		title_setting.setImageResource(R.drawable.space_other_more);
		other_relation_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Uploads one image off the main thread, with a loading tip shown while it runs.
	 */
	class UploadPhotoTask extends AsyncTask<RequestParams, Void, ResponseResult> {

		private String type;

		public UploadPhotoTask(String type) {
			this.type = type;
		}

		@Override
		protected ResponseResult doInBackground(RequestParams... params) {
			return DataAccessManager.getInstance().uploadPhoto(params[0]);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected void onPostExecute(ResponseResult responseResult) {
			hideLoadingTips();
			Utils.showShortToast(responseResult.getMsg());
			// On success the user fragment is flagged for refresh, and only a photo upload reloads
			// here, since the background and avatar are already drawn locally.
			if (responseResult.issuccess()) {
				UserStateUtil.getInstace().setRefreshUserFragment();
				if ("photo".equalsIgnoreCase(type)) {
					onRefresh();
				}
			} else {
				Utils.showShortToast(responseResult.getMsg());
			}
		}

	}

	/**
	 * Fetches the signed-in user's space; on success it caches the raw JSON, keeps it for the
	 * photo page, parses it and redraws.
	 */
	public class queryUserMessageAsynctask
			extends
				AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryMyUserCenter();
		}

		@Override
		protected void onPostExecute(ResponseResult responseResult) {
			super.onPostExecute(responseResult);
			swiperefresh_layout.setRefreshing(false);
			if (responseResult.issuccess()) {
				jsonData = responseResult.getText();
				mCache.put(CACHE_KEY, jsonData);
				userSpace = JsonUtil.parseObject(jsonData, UserSpace.class);
				// bossFlag is copied from the response only while the stored value is 0, so once a
				// nonzero flag is stored, later responses do not change it.
				if (userSpace != null
						&& UserStateUtil.getInstace().getSharedPreferences()
								.readInt("bossFlag") == 0) {
					UserStateUtil.getInstace().getSharedPreferences()
							.save("bossFlag", userSpace.getBossFlag());
				}
				if (userSpace != null) {
					setUserInfo(userSpace);
					mTitle.setVisibility(View.INVISIBLE);
				}
			} else {
				Utils.showShortToast(responseResult.getMsg());
			}

		}

	}

	/**
	 * Fetches another user's space by userId. It casts the host to OtherPersonalSpaceActivity, so
	 * it is started only from the non-MainActivity branch of onRefresh.
	 */
	class queryTaUserCenterAsynctask
			extends
				AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryTaUserCenter(userId);
		}

		@Override
		protected void onPostExecute(ResponseResult responseResult) {
			super.onPostExecute(responseResult);
			swiperefresh_layout.setRefreshing(false);
			if (responseResult.issuccess()) {
				OtherPersonalSpaceActivity act = (OtherPersonalSpaceActivity) activity;
				// The host rebuilds its views before the new profile is handed to it.
				act.initAllViews();
				jsonData = responseResult.getText();
				userSpace = JsonUtil.parseObject(responseResult.getText(),
						UserSpace.class);
				if (userSpace != null) {
					((OtherPersonalSpaceActivity) activity)
							.getUserSpace(userSpace);
					if (userSpace.getBlackFlag() == 1) {
						isBlack = true;
					} else {
						isBlack = false;
					}
					// Viewing one's own id through this screen hides the relation bar.
					if (userId == UserStateUtil.getInstace().getUserId()) {
						other_relation_layout.setVisibility(View.GONE);
					}
					setUserInfo(userSpace);
					mTitle.setVisibility(View.INVISIBLE);

					// Stranger (0) and follower (1) give status index 0; following, friend and any
					// other code give 1.
					int index = 1;
					if (userSpace.getUserRelation() == 0
							|| userSpace.getUserRelation() == 1) {
						index = 0;
					}
					act.setStatus(index);
					act.setIsDataLoaded(true);
					mTitle.setVisibility(View.INVISIBLE);
				}
			} else {
				Utils.showShortToast(responseResult.getMsg());
			}
		}

	}

	/**
	 * Request code for profile editing started from the user_info icon.
	 */
	private static final int GOTO_EDIT_USER_INFO = 1111;

	/**
	 * Purpose of the next camera or gallery result: 0 photo, 1 background, 2 avatar; reset to 0
	 * after each handled pick.
	 */
	private int mTakePhotoType = 0;

	/**
	 * Fixed file the camera writes to and onActivityResult reads back for request 1005; each
	 * capture overwrites it.
	 */
	private File tempFile = new File(Constants.APP_PATH, "temp.jpg");

	private SelectListDialog mSelectListDialog;

	private UserInfo mUserDetail;

	/**
	 * Raw text of the last successful fetch, own or other; passed on to the own photo page.
	 */
	private String jsonData;

	/**
	 * Avatar menu: position 1 captures with the camera, 2 picks from the gallery, and any other
	 * position opens the current avatar in a photo viewer. A previous menu is dismissed first, so
	 * only one is showing.
	 */
	private void showHeadPhotoDialog() {
		if (mSelectListDialog != null) {
			mSelectListDialog.dismiss();
		}
		mSelectListDialog = SelectListDialog.newInstance("查看或修改头像",
				getResources().getStringArray(R.array.scan_edit_avatar),
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (position == 1) {
							Intent intent1 = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							intent1.putExtra(MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(tempFile));
							startActivityForResult(intent1, 1005);
						} else if (position == 2) {
							Intent intent1 = new Intent(Intent.ACTION_PICK);
							intent1.setDataAndType(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									"image/*");
							startActivityForResult(intent1, 1006);
						} else {
							// The viewer gets a one-item list whose thumbnail and full URL are
							// both the stored face URL; the tapped position is passed unchanged as
							// the start index, so row 0 points at that single item.
							mUserDetail = UserStateUtil.getInstace()
									.getUserInfo();
							if (mUserDetail != null) {
								List<Album> list = new ArrayList<Album>();
								Album v = new Album();
								v.setId(0);
								v.setImageThumbUrl(
										mUserDetail.getFaceImageUrl());
								v.setImageUrl(v.getImageThumbUrl());
								list.add(v);
								GoActivityHelper.goToMySharePhotoActivity(
										getActivity(), position, list);
							}
						}
						mSelectListDialog.dismiss();
					}
				});
		mSelectListDialog.setCancelable(true);
		mSelectListDialog.show(getActivity().getSupportFragmentManager(),
				"SelectListDialog");
	}

	/**
	 * Background picker: the positive button captures with the camera (1005) and the negative one
	 * picks from the gallery (1006).
	 */
	private void showPhotoDialog(String title) {
		AlertDialog selectDialog = new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent1 = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						intent1.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(tempFile));
						startActivityForResult(intent1, 1005);
					}
				}).setNegativeButton("相册",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								Intent intent1 = new Intent(Intent.ACTION_PICK);
								intent1.setDataAndType(
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
										"image/*");
								startActivityForResult(intent1, 1006);
							}
						}).create();
		selectDialog.setCanceledOnTouchOutside(true);
		selectDialog.setCancelable(true);
		selectDialog.show();
	}

	/**
	 * Asks a crop activity for a square 1:1, 300 by 300 JPEG without face detection, returned as a
	 * bitmap in the result (return-data), which the 1007 branch reads.
	 */
	public void cropHeadPic(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 1007);
	}

	/**
	 * Lets the host activity reach the relation bar shown in another user's space.
	 */
	public LinearLayout getOtherRelationLayout() {
		return other_relation_layout;

	}

	/**
	 * Block or report menu for another user's space. The first button reads remove when isBlack is
	 * true and block otherwise; the view with id btn_sure runs BackFriendTask, and any other
	 * button opens feedback for this user with type 1.
	 */
	private void showDialogBlack() {
		// user 10000 is the system administrator and cannot be blocked or reported
		if (userSpace.getUserId() == 10000) {
			Utils.showShortToast("系统管理员不能拉黑举报");
		} else {
			String[] buttons;
			String button2;
			if (isBlack) {
				button2 = "移除";
			} else {
				button2 = "拉黑";
			}
			buttons = new String[]{button2, "举报"};
			sureMainDialog = DialogHelper.sureMainDialog(getActivity(), "提示",
					"请选择你的操作", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							sureMainDialog.dismiss();
							if (v.getId() == R.id.btn_sure) {
								new BackFriendTask().execute();
							} else {
								GoActivityHelper.goToFeedBackActivity(
										getActivity(), userSpace.getUserId(), 1);
							}
						}
					}, buttons);
		}
	}

	/**
	 * Stops the refresh spinner; the null check lets the host call it before the view is bound.
	 */
	public void setRefreshEnable() {
		if (swiperefresh_layout != null) {
			swiperefresh_layout.setRefreshing(false);
		}
	}

	/**
	 * Sends the user id with the current isBlack state as 1 or 0; on success isBlack is flipped,
	 * so the next dialog shows the other label.
	 */
	class BackFriendTask extends AsyncTask<Integer, Void, ResponseResult> {
		@Override
		protected void onPreExecute() {
			setLoadingTips();
		}

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			ResponseResult result = DataAccessManager.getInstance()
					.addUserBlack(userSpace.getUserId(),
							isBlack ? 1 : 0);
			return result;
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				isBlack = !isBlack;
			}
		}
	}
}
