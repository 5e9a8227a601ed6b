/*
 * Hosts the app's main screen: a bottom bar of tabs (home, discovery, a floating create menu,
 * messages, me, share) whose clicks go through switchBottomMenu, which repaints the tab icons,
 * reconfigures the toolbar through ViewHolder.changeTitle and shows a single fragment through
 * switchFragment. onCreate builds every fragment, starts location updates, registers a chat
 * connection listener and a broadcast receiver, and logs in again from stored credentials.
 * onResume binds the background chat service and onPause unbinds it. Chat and command messages
 * reach onEvent, which stores or imports them and refreshes the unread badges on the UI thread.
 * EventBus events from other screens clear the news and wallet badges, and onActivityResult routes
 * the results of login, city choice, image picking, code scanning and video recording.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.fragment.DiscoverFragment;
import cn.com.peltetix.wejoy.fragment.FragmentActivityFilter;
import cn.com.peltetix.wejoy.fragment.FragmentCircleViewPager;
import cn.com.peltetix.wejoy.fragment.FragmentHomeViewPager;
import cn.com.peltetix.wejoy.fragment.FragmentInviteFilter;
import cn.com.peltetix.wejoy.fragment.FragmentInviteFilter2;
import cn.com.peltetix.wejoy.fragment.FragmentMainLeftDrawer;
import cn.com.peltetix.wejoy.fragment.FragmentNearBy;
import cn.com.peltetix.wejoy.fragment.FragmentNearByDate;
import cn.com.peltetix.wejoy.fragment.FragmentNearByDate2;
import cn.com.peltetix.wejoy.fragment.FragmentNearByPeople;
import cn.com.peltetix.wejoy.fragment.FragmentNearByPlace;
import cn.com.peltetix.wejoy.fragment.FragmentNearbyFilter;
import cn.com.peltetix.wejoy.fragment.FragmentPlaceFilter;
import cn.com.peltetix.wejoy.fragment.FragmentShareViewPager;
import cn.com.peltetix.wejoy.fragment.FragmentUserSpace;
import cn.com.peltetix.wejoy.fragment.HomeFragment;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.service.OnReceiveLocationListener;
import cn.com.peltetix.wejoy.service.XXService;
import cn.com.peltetix.wejoy.task.GetEmGroupInfoTask;
import cn.com.peltetix.wejoy.task.GetEmUserInfoTask;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.L;
import cn.com.peltetix.wejoy.utils.Mtoast;
import cn.com.peltetix.wejoy.utils.MyToast;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.QupaiUtils;
import cn.com.peltetix.wejoy.utils.UserGroupDataHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vedio.VideoInputDialog;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;
import cn.com.peltetix.wejoy.view.popup.MessagePopWindow;
import cn.com.peltetix.wejoy.vo.City;
import cn.com.peltetix.wejoy.vo.EmUser;
import cn.com.peltetix.wejoy.vo.EventCmdMsgSaved;
import cn.com.peltetix.wejoy.vo.EventGroupNotify;
import cn.com.peltetix.wejoy.vo.EventNewsNotice;
import cn.com.peltetix.wejoy.vo.EventShareToThird;
import cn.com.peltetix.wejoy.vo.EventStateRecommend;
import cn.com.peltetix.wejoy.vo.EventStateWaitingDo;
import cn.com.peltetix.wejoy.vo.EventWindowFoucsChanged;
import cn.com.peltetix.wejoy.vo.FinishApp;
import cn.com.peltetix.wejoy.vo.GroupNotify;
import cn.com.peltetix.wejoy.vo.GroupsBasicInfoListBean;
import cn.com.peltetix.wejoy.vo.NearFilter;
import cn.com.peltetix.wejoy.vo.UserInfo;
import cn.com.peltetix.wejoy.widget.SendMsgLayout;
import cn.com.peltetix.wejoy.widget.VideoInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.duanqu.qupai.android.app.QupaiServiceImpl;
import com.duanqu.qupai.editor.EditorResult;
import com.duanqu.qupai.engine.session.MovieExportOptions;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.recorder.EditorCreateInfo;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatui.WejoyHXSDKHelper;
import com.easemob.chatui.activity.ChatAllHistoryFragment;
import com.easemob.util.EMLog;
import com.easemob.util.NetUtils;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides handling clicks, the activity is the fragments' callback target, the chat SDK's event
 * listener and the receiver of recorded videos. Tab indices used throughout: 1 home, 2 discovery,
 * 3 the floating-menu button, 4 messages, 5 me, 6 share.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends MainBaseActivity implements
		View.OnClickListener, FragmentCallBack, EMEventListener, VideoInterface {

	/**
	 * Log tag, also passed to Utils.loger and EMLog.
	 */
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Equal in value to Activity.RESULT_OK (-1), so a LoginActivity that finishes with RESULT_OK
	 * satisfies the REQUEST_CODE_MSG check in onActivityResult.
	 */
	public static final int RESULT_CODE_LOGIN = -1;//登录成功
	/**
	 * Request code for the login screen opened at startup or after a conflict; on success
	 * onActivityResult returns to the home tab.
	 */
	public static final int REQUEST_CODE_MSG = 5000;
	/**
	 * Request code for the login opened from a "restartApp" intent; its result rebuilds
	 * fragmentUser and selects tab 5 whatever the result code.
	 */
	public static final int REQUEST_CODE_USER = 2000;
	/**
	 * Request code for the city picker; on RESULT_OK the toolbar city label and the home pager
	 * filter are refreshed.
	 */
	public static final int REQUEST_CODE_ACTIVITY_CIYT = 10009;
	/**
	 * Request code whose branch in onActivityResult does nothing.
	 */
	public static final int REQUEST_CODE_DETAIL_INVITE = 7000;
	/**
	 * Request code passed to the video recorder in showDuanqu and handled by onQupaiRecordBack.
	 */
	public static final int REQUEST_QUPAI_SDK=200;

	/**
	 * One instance of each tab fragment is created in initFragment and reused, so switchFragment
	 * can hide and show them without rebuilding them.
	 */
	private DiscoverFragment discoverFragment;
	private HomeFragment fragmentHome;
	private FragmentNearByDate fragmentNearByDate;
	private FragmentNearByDate2 fragmentNearByDate2;
	private FragmentNearByPlace fragmentNearByPlace;
	private FragmentNearByPeople fragmentNearByPeople;
	/**
	 * The near-by fields are set by replaceFragment according to clickName and exposed through
	 * getters for other screens.
	 */
	private FragmentNearBy fragmentNearBy;
	private FragmentHomeViewPager fragmentHomeViewPager;
	private FragmentShareViewPager fragmentShareViewPager;
	private FragmentCircleViewPager fragmentCircleViewPager;
	private FragmentUserSpace fragmentUser;
	/**
	 * Bitmap cache keyed by PicUtill.setImage, shared by every tab-icon repaint so the same
	 * drawable is not decoded on each switch.
	 */
	private HashMap<String, SoftReference<Bitmap>> caches = new HashMap<String, SoftReference<Bitmap>>();
	// 底部的几个按钮图片
	@Bind(R.id.btn_home)
	ImageView btn_home;
	@Bind(R.id.btn_nearby)
	ImageView btn_nearby;
	@Bind(R.id.btn_message)
	ImageView btn_message;
	@Bind(R.id.btn_discovery)
	ImageView btn_discovery;
	@Bind(R.id.btn_user)
	ImageView btn_user;
	@Bind(R.id.ivShare)
	ImageView ivShare;
	// new 出白色提示圆圈
	@Bind(R.id.tip_user)
	ImageView tip_user;
	@Bind(R.id.news_notice)
	Button news_notice;
	@Bind(R.id.tip_message)
	Button tip_message;
	// drawerlayout
	@Bind(R.id.main_drawer_layout)
	DrawerLayout main_drawer_layout;
	// 点击底部按钮跳转到对应的Fragment
	private FragmentManager manager;
	private ChatAllHistoryFragment chatHistoryFragment;
	/**
	 * Index of the selected tab; changeTitle, the toolbar click handler, refreshUI and
	 * showFilterFragment branch on it. Starts at 1 (home).
	 */
	private int currentTabIndex = 1;
	// 近场里点击‘人’还是‘地点click_name该为’near_people‘
	private String clickName = "";
	// 返回键两次间隔的时间
	private long firstTime;
	// 底部按钮布局
	@Bind(R.id.main_right_drawer_layout)
	RelativeLayout main_right_drawer_layout;
	@Bind(R.id.layout_home)
	RelativeLayout layout_home;
	@Bind(R.id.layout_message)
	RelativeLayout layout_message;
	@Bind(R.id.layout_discovery)
	RelativeLayout layout_discovery;
	@Bind(R.id.layout_user)
	RelativeLayout layout_user;
	@Bind(R.id.layout_share)
	RelativeLayout layoutShare;
	/**
	 * The activity's own toolbar; hideToolbar swaps in a fragment-supplied toolbar and setToolBar
	 * restores this one.
	 */
	private Toolbar mToolbar;
	@Bind(R.id.layout_bottom)
	SendMsgLayout layout_bottom;

	// 浮动菜单按钮
	private RelativeLayout layout_new_invite,layout_new_cust_invite,layout_new_share;
	// 浮动邀菜单中的按钮
	private RelativeLayout layout_invite_dinner, layout_invite_movie,
			layout_invite_sing, layout_invite_sport, layout_invite_travel,
			layout_invite_amusement, layout_invite_coffee,layout_invite_other,
			layout_guide_main_bg,layout_guide_user_bg1,layout_guide_user_bg2,layout_guide_user_bg3,
			layout_guide_user_bg4;
	/**
	 * Container of the floating create menu; layout_float_bg is the dimmed layer behind it that
	 * closes the menu when touched.
	 */
	private LinearLayout layout_float;
	private RelativeLayout layout_float_bg;
	private Button btnWalletNotice;
	private Toolbar user_toolbar, home_toolbar;
	/**
	 * Fragment currently shown in R.id.layout_fragment; switchFragment hides it before showing
	 * another and skips all work when the same fragment is asked for again.
	 */
	private Fragment fragmentCurrent;
	/**
	 * Read only by setTipsMessageCount; resetStateToHome zeroes it to hide the message badge after
	 * logout.
	 */
	private int unreadMessageCount = 0;

	private Animation ani_float_show, ani_float_hide, ani_action_rorate;
	/**
	 * Set only when the show or hide animation ends, so during an animation this still holds the
	 * previous state.
	 */
	private boolean isOpen_float = false;// 判断是否打开浮动菜单
	/**
	 * Set to true once the "logged in elsewhere" dialog has been shown.
	 */
	public boolean isConflict = false;// 判断是否出现冲突（重复登录时）
	/**
	 * Read through getCurrentAccountRemoved; nothing in this class changes it from false.
	 */
	private boolean isCurrentAccountRemoved = false; // 判断是否移除账户

	/**
	 * Created in init and added to the chat manager there, removed again in onDestroy.
	 */
	private MyConnectionListener connectionListener = null;

	//百度地图对象
	private LocationClient mLocationClient;
	/**
	 * Passed to deviceInfoReport with each location fix: 0 at start and after a double-back exit,
	 * 1 once onDestroy has run.
	 */
	private int mRunType = 0;
	private Dialog diaLogout;
	private TextView tvContent;
	private Button btnSure;
	private Button btnOut;
	/**
	 * Registered once in initReceiver, which is guarded by a null check, and unregistered in
	 * onDestroy.
	 */
	private MainReceiver receiver;
	private ViewHolder mViewHolder;
    private static final int REQUEST_IMAGE = 2014;
	public static final String SERVICE_LOGIN_XMMP = "com.wejoy.service.login.xmmp";
	/**
	 * Holds the default selection handed to the image picker, then the paths it returns, which are
	 * forwarded to SharePushActivity.
	 */
	private ArrayList<String> list = new ArrayList<String>();
	// 小点点标识
	private boolean isTipNewsOk=false; // 拍拍的数据
	private boolean isGroupNewsOk=false; // 留哥哥的
	private boolean isWaittingDoOk=false; // 等你面试的
	private boolean isSharedOK=false; // 拍拍的评论等数据
	/**
	 * Getters for the fragments, so that fragments and other screens reach their siblings through
	 * the activity.
	 */
	public FragmentNearByDate getFragmentNearByDate() {
		return fragmentNearByDate;
	}

	public FragmentNearByDate2 getFragmentNearByDate2() {
		return fragmentNearByDate2;
	}

	public FragmentNearByPlace getFragmentNearByPlace() { return fragmentNearByPlace; }

	public FragmentNearByPeople getFragmentNearByPeople() {
		return fragmentNearByPeople;
	}

	public FragmentNearBy getFragmentNearBy() {
		return fragmentNearBy;
	}

	public FragmentHomeViewPager getFragmentHomeViewPager() {
		return fragmentHomeViewPager;
	}

	public FragmentUserSpace getFragmentUserSpace() {
		return fragmentUser;
	}

	public FragmentShareViewPager getFragmentShareViewPager(){return fragmentShareViewPager;}

	public FragmentCircleViewPager getFragmentCircleViewPager(){return fragmentCircleViewPager; }


	/**
	 * Exposes isCurrentAccountRemoved, which keeps its default false inside this class.
	 */
	public boolean getCurrentAccountRemoved() {
		return isCurrentAccountRemoved;
	}

	// 点击的页面定义
	private static final int SWITCH_FRAGMENT_TYPE_BOTTOM = -1;
	// 自动登录时使用
	private static final int SWITCH_FRAGMENT_TYPE_INIT = 1;
	// 登录成功时使用
	private static final int SWITCH_FRAGMENT_TYPE_LOGIN = 10;
	// 扫码二维码返回
	private static final int REQUEST_SCAN_CODE = 10002;
	/**
	 * Passed as the switch type for the home tab; switchFragment accepts a type but branches only
	 * on the fragment instance.
	 */
	private final int SWITCH_FRAGMENT_HOME = 1111;

	/**
	 * The order in onCreate matters: ButterKnife must bind before findViews and init use the
	 * views, init builds mViewHolder and the fragments before setListener, and autoLogin runs
	 * before the login check decides whether to open LoginActivity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_main);
		// 渲染状态栏颜色
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		// 签到
		if (!Utils.isConnecting() || !UserStateUtil.getInstace().isLogin()) {
			new SignedInAyncTask().execute();
		}
		// 初始化控件
		findViews();
		//设置控件初始化信息（设置控件大小..），（设置控件监听事件）
		init();
		//设置动画参数
		initAnimation();
		//设置控件监听事件
		setListener();
		// 自动登录
		autoLogin();
		// 是否登录
		if (!UserStateUtil.getInstace().isLogin()) {
			goToLoginActivity(REQUEST_CODE_MSG);
		}else{
			UserStateUtil.getInstace().setIsNotFirst();
			// 是否展示新的消息提示
			isShowNewsNotice();
			// 是否展示金额提示
			isShowWalletNotice();
		}
	}
	// 是否展示金额提示
	private void isShowWalletNotice() {
		// The wallet badge is only ever made visible here; the "dengni_gold_seen" event hides it
		// again.
		if(DBUtil.getInstace().getGoldTaskRecord()>0){
			btnWalletNotice.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Looks up the views that ButterKnife does not bind; every one is used in setListener, so this
	 * must run first.
	 */
	private void findViews() {
		layout_float_bg = (RelativeLayout) findViewById(R.id.layout_float_bg);
		layout_float = (LinearLayout) findViewById(R.id.layout_float);
		layout_guide_main_bg = (RelativeLayout) findViewById(R.id.layout_guide_main_bg);
		layout_guide_user_bg1 = (RelativeLayout) findViewById(R.id.layout_guide_user_bg1);
		layout_guide_user_bg2 = (RelativeLayout) findViewById(R.id.layout_guide_user_bg2);
		layout_guide_user_bg3 = (RelativeLayout) findViewById(R.id.layout_guide_user_bg3);
		layout_guide_user_bg4 = (RelativeLayout) findViewById(R.id.layout_guide_user_bg4);

		layout_new_invite = (RelativeLayout) findViewById(R.id.layout_new_invite);
		layout_new_cust_invite=(RelativeLayout)findViewById(R.id.layout_new_cust_invite);
		layout_new_share = (RelativeLayout) findViewById(R.id.layout_new_share);

		layout_invite_dinner = (RelativeLayout) findViewById(R.id.layout_invite_dinner);
		layout_invite_movie = (RelativeLayout) findViewById(R.id.layout_invite_movie);
		layout_invite_sing = (RelativeLayout) findViewById(R.id.layout_invite_sing);
		layout_invite_sport = (RelativeLayout) findViewById(R.id.layout_invite_sport);
		layout_invite_travel = (RelativeLayout) findViewById(R.id.layout_invite_travel);
		layout_invite_amusement = (RelativeLayout) findViewById(R.id.layout_invite_amusement);
		layout_invite_coffee = (RelativeLayout) findViewById(R.id.layout_invite_coffee);
		layout_invite_other = (RelativeLayout) findViewById(R.id.layout_invite_other);
		btnWalletNotice = (Button) findViewById(R.id.btnWalletNotice);
	}

	/**
	 * Kept as a field so the dialog's OK handler can clear it; a new builder is made the next time
	 * a conflict occurs.
	 */
	private AlertDialog.Builder conflictBuilder;

	/**
	 * 显示帐号在别处登录dialog
	 */
	private void showConflictDialog() {
		// 显示掉帐号后，做“退出”登录
		logout();
		// 在别出登录提示
		String st = getResources().getString(R.string.Logoff_notification);
		// Skipped when the activity is finishing, since showing a dialog on a finishing activity
		// can fail; any exception from building the dialog is only logged.
		if (!isFinishing()) {
			try {
				if (conflictBuilder == null)
					conflictBuilder = new AlertDialog.Builder(this);
				conflictBuilder.setTitle(st);
				conflictBuilder.setMessage(R.string.connect_conflict);
				conflictBuilder.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
							                    int which) {
								dialog.dismiss();
								conflictBuilder = null;
								// 跳转到登录界面
								goToLoginActivity(REQUEST_CODE_MSG);
							}
						});
				conflictBuilder.setCancelable(false);
				conflictBuilder.create().show();
				// Set only after the dialog was shown without error.
				isConflict = true;
			} catch (Exception e) {
				EMLog.e(TAG, "---------color conflictBuilder error" + e.getMessage());
			}

		}

	}

	private XXService mXxService;
	/**
	 * On connection the service is asked whether it still needs a login; isNeedLogin returns a
	 * two-element array (account, password) or null, and only a non-null result triggers a login.
	 */
	ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mXxService = ((XXService.XXBinder) service).getService();
			String[] loginInfo = mXxService.isNeedLogin();
			if (loginInfo != null) {
				mXxService.Login(loginInfo[0], loginInfo[1]);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Cleared so that logout skips the service calls once the binding is lost.
			mXxService = null;
		}
	};

	/**
	 * Runs on every onResume and after login. Nothing happens without stored user info, so in that
	 * case the service is never bound and the later unbind throws the exception that
	 * unbindXMPPService catches.
	 */
	private void bindXMPPService() {
		UserInfo u = UserStateUtil.getInstace().getUserInfo();
		if(u!=null){
			// Badges and activity registration are refreshed only when the chat SDK already
			// reports a login; the event listener and service binding below follow in every case
			// with user info.
			if (WejoyHXSDKHelper.getInstance().isLogined()) {
				// 显示好友消息和黑名单变化监听
				updateUnreadLabel();
				updateUnreadAddressLable();
				EMChatManager.getInstance().activityResumed();
				//将对应的活动push进栈
				WejoyHXSDKHelper sdkHelper =(WejoyHXSDKHelper) WejoyHXSDKHelper.getInstance();
				sdkHelper.pushActivity(this);
			}
			// 注册消息事件的listener
			EMChatManager.getInstance().registerEventListener(
					this,
					new EMNotifierEvent.Event[]{
							EMNotifierEvent.Event.EventNewMessage,
							EMNotifierEvent.Event.EventOfflineMessage,
							EMNotifierEvent.Event.EventConversationListChanged,
							EMNotifierEvent.Event.EventNewCMDMessage});
			// BIND_AUTO_CREATE starts XXService if it is not already running; the connection
			// object above receives the binder.
			bindService(new Intent(MainActivity.this, XXService.class),mServiceConnection,Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);
		}

	}

	/**
	 * Paired with bindXMPPService through onPause/onResume; IllegalArgumentException means nothing
	 * was bound (for example, no user info) and is only logged.
	 */
	private void unbindXMPPService(){
		try {
			unbindService(mServiceConnection);
			L.i(LoginActivity.class, "[XXService SERVICE] Unbind");
		} catch (IllegalArgumentException e) {
			L.e(LoginActivity.class, "Service wasn't bound!");
		}
	}

	/**
	 * Listens only for SERVICE_LOGIN_XMMP broadcasts, which MainReceiver answers by rebinding and
	 * reloading data.
	 */
	private void initReceiver(){
		if(receiver==null){
			receiver = new MainReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(SERVICE_LOGIN_XMMP);
			registerReceiver(receiver,filter);
		}
	}


	/**
	 * Binding here and unbinding in onPause ties the chat service binding to the time the activity
	 * is in the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		bindXMPPService();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unbindXMPPService();
	}


	/**
	 * Another screen can post FinishApp through EventBus to close this activity.
	 */
	public void onEventMainThread(FinishApp event) {
		if(event.isFinishApp()){
			finish();
		}
	}

	/**
	 * The extra "type" chooses the action: "restartApp" logs out and opens login with
	 * REQUEST_CODE_USER, "fragment_user" jumps to the "me" tab, and any other value, or no extras,
	 * only logs.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle b = intent.getExtras();
		String type = "no value";
		if(b!=null){
			type = b.getString("type");
			if("restartApp".equals(type)){
				logout();
				goToLoginActivity(REQUEST_CODE_USER);
			}else if("fragment_user".equals(type)){
				switchBottomMenu(5,10,fragmentUser);
			}
		}
		Utils.loger(TAG,"onNewIntent=="+type);
	}

	/**
	 * Order: the application-level logout first, then the UI returns to home and drops the
	 * user-specific fragments, then the chat service logs out and stops, and finally WebView
	 * cookies are cleared.
	 */
	private void logout(){
		MainApplication.getInstance().logout(null);
		//切换到首页
		resetStateToHome();
		// 停止服务
		if(mXxService!=null) {
			mXxService.logout();
			mXxService.stopSelf();
		}
		removeCookie(this);
	}


	/**
	 * createInstance must precede CookieSyncManager.getInstance(), which otherwise throws; sync()
	 * pushes the removal to storage.
	 */
	private void  removeCookie(Context context){
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * initActionBar must precede initFragment, because switchBottomMenu (called from initFragment)
	 * uses mViewHolder. The first-run guide overlay is shown last, above the content.
	 */
	private void init() {
		tip_user.setImageBitmap(PicUtill.setImage(this, caches,
				R.drawable.dr_message_bg));
		initActionBar();
		initFragment();
		initDrawerLayout();
		initLocationService();
		initReceiver();
		// The connection listener is added before any bindService call, as the existing note
		// requires, so the first connect or disconnect is not missed.
		connectionListener = new MyConnectionListener();
		// 需在bindservice之前添加，初始化event listener
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		// 判断是否是是引导
		if(UserStateUtil.getInstace().isFirstRun()){
			layout_guide_user_bg1.setVisibility(View.VISIBLE);
		}
	}

	private void initDrawerLayout() {
		// Scrim colour in ARGB: black with alpha 0x40, a light translucent shade over the content
		// while a drawer is open.
		main_drawer_layout.setScrimColor(0x40000000);
		FragmentTransaction f_transaction = manager.beginTransaction();
		f_transaction.replace(R.id.main_left_drawer_layout,new FragmentMainLeftDrawer());
		f_transaction.commitAllowingStateLoss();
		initDrawerEvent();
	}

	/**
	 * LOCK_MODE_LOCKED_CLOSED stops the drawers from opening by swipe; they open only through
	 * openDrawer in showFilterFragment.
	 */
	private void initDrawerEvent() {
		main_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	/**
	 * changeTitle(currentTabIndex) is called here so the toolbar matches the starting tab before
	 * any click.
	 */
	private void initActionBar() {
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		ab = getSupportActionBar();
		mViewHolder = new ViewHolder(this, mToolbar);
		mViewHolder.changeTitle(currentTabIndex);
	}

	/**
	 * Binds the views inside the toolbar and switches their visibility per tab; TitleClickListener
	 * routes each toolbar button by currentTabIndex.
	 */
	class ViewHolder {
		@Bind(R.id.app_icon_left)
		ImageView appIconLeft;
		@Bind(R.id.app_title)
		AlwaysMarqueeTextView appTitle;
		@Bind(R.id.app_icon_right)
		ImageView appIconRight;
		@Bind(R.id.app_title_left)
		TextView appTitleLeft;
		@Bind(R.id.app_title_right)
		TextView appTitleRight;
		@Bind(R.id.app_icon_back)
		ImageView appIconBack;
		@Bind(R.id.nav)
		TabLayout tabLayout;
		@Bind(R.id.nav_circle)
		TabLayout tabCircleLayout;
		@Bind(R.id.nav_message)
		TabLayout tabMessageLayout;
		@Bind(R.id.layout_city)
		LinearLayout layoutCity;
		@Bind(R.id.app_icon_message)
		ImageView appIconMessage;
		/**
		 * itemView is the toolbar, so ButterKnife finds these ids inside it and not in the whole
		 * activity.
		 */
		public ViewHolder(Context context, View itemView) {
			ButterKnife.bind(this, itemView);
			init();

		}

		private TitleClickListener listener;

		/**
		 * Everything that only some tabs need starts hidden; changeTitle then shows what the
		 * chosen tab uses. The left title shows the stored city name.
		 */
		private void init() {
			listener = new TitleClickListener();
			layoutCity.setVisibility(View.GONE);
			appTitleRight.setVisibility(View.GONE);
			appIconRight.setVisibility(View.GONE);
			appIconMessage.setVisibility(View.GONE);
			layoutCity.setOnClickListener(listener);
			appTitleRight.setOnClickListener(listener);
			appIconRight.setOnClickListener(listener);
			appIconLeft.setOnClickListener(listener);
			appIconBack.setOnClickListener(listener);
			appIconMessage.setOnClickListener(listener);
			City c = UserStateUtil.getInstace().getCity();
			appTitleLeft.setText(c.getName());
		}

		class TitleClickListener implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				// The same buttons mean different things per tab; for example the right icon opens
				// settings on tab 5, a message popup on tab 4, the code scanner on tab 2 and the
				// share dialog on tab 6.
				switch (v.getId()) {
				case R.id.app_icon_left:
					if(currentTabIndex==4) {
						Intent intent=new Intent(MainActivity.this,SearchPlaceActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
					}
					break;
				// ft removes the fragment that is current now; switchFragment then commits its own
				// transaction, which hides it, shows discoverFragment and makes that the current
				// fragment, and ft is committed after that.
				case R.id.app_icon_back:
					FragmentTransaction ft = manager.beginTransaction();
					ft.remove(fragmentCurrent);
					switchFragment(discoverFragment, SWITCH_FRAGMENT_TYPE_BOTTOM);
					ft.commit();
					appIconBack.setVisibility(View.GONE);
					appTitleRight.setVisibility(View.GONE);
					tabCircleLayout.setVisibility(View.GONE);
					tabLayout.setVisibility(View.GONE);
					tabMessageLayout.setVisibility(View.GONE);
					appIconRight.setVisibility(View.GONE);
					appIconMessage.setVisibility(View.GONE);
					appTitle.setVisibility(View.VISIBLE);
					appTitle.setText("发现");
					// Clearing clickName makes showFilterFragment ignore the sub-page that was
					// just left.
					clickName="";
					discoverFragment.refresh();
					break;
				case R.id.app_title_right:
					showFilterFragment();
					break;
				case R.id.layout_city:
					//进入到城市选择页面
					Intent intent=new Intent(MainActivity.this,CityIndexActivity.class);
					startActivityForResult(intent,REQUEST_CODE_ACTIVITY_CIYT);
					overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
					break;
				case R.id.app_icon_right:
					if(currentTabIndex==5) {
						GoActivityHelper.goToSettingsActivity(MainActivity.this);
					}else if(currentTabIndex==4){
						MessagePopWindow messagePopWindow=new MessagePopWindow(MainActivity.this);
						messagePopWindow.showPopupWindow(appIconRight);
					}else if(currentTabIndex==2){
						Intent openCameraIntent = new Intent(MainActivity.this, CaptureActivity.class);
						startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE);
					}else if (currentTabIndex==6) {
						// Other views listen for EventWindowFoucsChanged before the share dialog
						// opens; switchFragment posts the same event on every switch.
						EventBus.getDefault().post(new EventWindowFoucsChanged());
						showPushDialog();
					}
					break;
				case R.id.app_icon_message:
					if(currentTabIndex==4) {
						Intent addressIntent=new Intent(MainActivity.this,AddressListActivity.class);
						startActivity(addressIntent);
					}
					break;
				}
			}
		}

		/**
		 * Sets each toolbar view's visibility for one tab; index 3 and any unknown index fall to
		 * default and leave the toolbar as it is.
		 */
		public void changeTitle(int currentTabIndex) {
			switch (currentTabIndex){
				case 1: //推荐tab
					appIconRight.setVisibility(View.GONE);
					appIconMessage.setVisibility(View.GONE);
					layoutCity.setVisibility(View.VISIBLE);
					appTitle.setVisibility(View.GONE);
					appIconLeft.setVisibility(View.GONE);
					appTitleRight.setVisibility(View.VISIBLE);
					appIconBack.setVisibility(View.GONE);
					tabLayout.setVisibility(View.VISIBLE);
					tabMessageLayout.setVisibility(View.GONE);
					tabCircleLayout.setVisibility(View.GONE);
					// When the home pager shows its second page (checkTab 1), the city selector is
					// hidden as well, since that page does not filter by city.
					if(fragmentHomeViewPager!=null){
						int checkTab = fragmentHomeViewPager.getCheckTab();
						if(checkTab==1){
							appIconLeft.setVisibility(View.GONE);
							layoutCity.setVisibility(View.GONE);
						}
					}
					clickName = "";
					break;
				// Discovery keeps clickName so a sub-page chosen through setClickName can still
				// pick its filter in showFilterFragment.
				case 2: //发现tab
					tabCircleLayout.setVisibility(View.GONE);
					tabLayout.setVisibility(View.VISIBLE);
					tabMessageLayout.setVisibility(View.GONE);
					appTitle.setVisibility(View.VISIBLE);
					appTitle.setText("发现");
					appIconBack.setVisibility(View.GONE);
					appTitleRight.setVisibility(View.GONE);
					appIconRight.setVisibility(View.VISIBLE);
					appIconRight.setImageResource(R.drawable.discovery_scan);
					appIconMessage.setVisibility(View.GONE);
					layoutCity.setVisibility(View.GONE);
					appIconLeft.setVisibility(View.GONE);
					break;
				// The message tab uses the right icon for the add popup and the extra message icon
				// for the address list; both are handled in TitleClickListener only while
				// currentTabIndex is 4.
				case 4: //消息tab
					tabCircleLayout.setVisibility(View.GONE);
					tabLayout.setVisibility(View.GONE);
					tabMessageLayout.setVisibility(View.GONE);
					appTitle.setText(R.string.main_ab_title_message);
					appTitle.setVisibility(View.VISIBLE);
					layoutCity.setVisibility(View.GONE);
					appIconLeft.setVisibility(View.GONE);
					appTitleRight.setVisibility(View.GONE);
					appIconRight.setVisibility(View.VISIBLE);
					appIconMessage.setVisibility(View.VISIBLE);
					appIconRight.setImageResource(R.drawable.information_add);
					appIconMessage.setImageResource(R.drawable.information_addressbook);
					appIconBack.setVisibility(View.GONE);
					clickName = "";
					break;
				// The "me" tab shows an empty title and a settings icon on the right.
				case 5:
					clickName = "";
					tabCircleLayout.setVisibility(View.GONE);
					tabLayout.setVisibility(View.GONE);
					tabMessageLayout.setVisibility(View.GONE);
					appIconBack.setVisibility(View.GONE);
					appIconRight.setVisibility(View.VISIBLE);
					appIconMessage.setVisibility(View.GONE);
					appTitle.setText("");
					appIconLeft.setVisibility(View.GONE);
					appTitle.setVisibility(View.VISIBLE);
					layoutCity.setVisibility(View.GONE);
					appTitleRight.setVisibility(View.GONE);
					appIconRight.setImageResource(R.drawable.title_bar_setting);
					break;
				// The share tab replaces the title with the share tab row and shows the camera
				// icon, which opens the photo/video choice dialog.
				case 6: //分享tab
					tabCircleLayout.setVisibility(View.GONE);
					tabLayout.setVisibility(View.GONE);
					tabMessageLayout.setVisibility(View.VISIBLE);
					appTitle.setVisibility(View.GONE);
					layoutCity.setVisibility(View.GONE);
					appIconLeft.setVisibility(View.GONE);
					appIconRight.setImageResource(R.drawable.share_camera);
					appTitleRight.setVisibility(View.GONE);
					appIconRight.setVisibility(View.VISIBLE);
					appIconMessage.setVisibility(View.GONE);
					appIconBack.setVisibility(View.GONE);
					clickName = "";
					break;
				default:
					break;
			}
		}
	}

	/**
	 * The bottom tabs, the floating menu entries and the guide overlays all share this activity's
	 * onClick.
	 */
	private void setListener() {
		layout_home.setOnClickListener(this);
		layout_message.setOnClickListener(this);
		btn_nearby.setOnClickListener(this);
		layout_discovery.setOnClickListener(this);
		layoutShare.setOnClickListener(this);
		layout_user.setOnClickListener(this);

		layout_new_cust_invite.setOnClickListener(this);
		layout_new_invite.setOnClickListener(this);
		layout_new_share.setOnClickListener(this);

		// Touching the dimmed background closes the floating menu; returning true consumes the
		// whole gesture so nothing beneath it receives the touch.
		layout_float_bg.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				layout_float.startAnimation(ani_float_hide);
				btn_nearby.clearAnimation();
				btn_nearby.setBackgroundResource(R.drawable.nav_add_normal);
				return true;// 屏蔽所有的点击事件向下传递（所有事件在它身上消化掉）
			}
		});

		layout_invite_dinner.setOnClickListener(this);
		layout_invite_movie.setOnClickListener(this);
		layout_invite_sing.setOnClickListener(this);
		layout_invite_sport.setOnClickListener(this);
		layout_invite_travel.setOnClickListener(this);
		layout_invite_amusement.setOnClickListener(this);
		layout_invite_coffee.setOnClickListener(this);
		layout_invite_other.setOnClickListener(this);

		layout_guide_main_bg.setOnClickListener(this);
		layout_guide_user_bg1.setOnClickListener(this);
		layout_guide_user_bg2.setOnClickListener(this);
		layout_guide_user_bg3.setOnClickListener(this);
		layout_guide_user_bg4.setOnClickListener(this);
	}

	/**
	 * Tab fragments are created once here, then the home tab is selected with the init type, which
	 * also adds fragmentHome to the container.
	 */
	private void initFragment() {
		manager = getSupportFragmentManager();
		fragmentNearBy = new FragmentNearBy();
		fragmentHome = new HomeFragment();
		fragmentNearByDate = new FragmentNearByDate();
		fragmentNearByDate2 = new FragmentNearByDate2();
		discoverFragment = new DiscoverFragment();
		chatHistoryFragment = new ChatAllHistoryFragment();
		fragmentUser = new FragmentUserSpace();
		fragmentHomeViewPager = new FragmentHomeViewPager();
		fragmentShareViewPager = new FragmentShareViewPager();
		fragmentCircleViewPager = new FragmentCircleViewPager();
		// Requires mViewHolder, so initActionBar must already have run.
		switchBottomMenu(
				SWITCH_FRAGMENT_TYPE_INIT, 1, fragmentHome);

	}

	/**
	 * Neither super nor outState is called or written, so no fragment state goes into the bundle;
	 * each onCreate builds fresh fragments through initFragment.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * 定位SDK监听函数
	 */
	private void initLocationService() {
		// Uses the location client held by the application object and installs this activity's
		// listener there.
		mLocationClient = ((MainApplication) getApplication()).mLocationClient;
		((MainApplication) getApplication())
				.setOnReceiveLocationListener(new OnReceiveLocationListener() {
					@Override
					public void onReceive(BDLocation bdLocation) {
						// A fix is stored only when both latitude and longitude are above 0; a fix
						// with zero or negative coordinates is ignored.
						if (bdLocation.getLatitude() > 0
								&& bdLocation.getLongitude() > 0) {
							// Stored as "longitude,latitude" followed by "city,district"; for
							// example 116.4 and 39.9 give "116.4,39.9".
							String coop = bdLocation.getLongitude() + ","
									+ bdLocation.getLatitude();
							String city = bdLocation.getCity();
							String district = bdLocation.getDistrict();
							UserStateUtil.getInstace().saveLocationTemp(coop);
							UserStateUtil.getInstace().saveAreaTemp(
									city + "," + district);
							// Each accepted fix also triggers a device report tagged with the
							// current mRunType.
							DataAccessManager.getInstance()
									.deviceInfoReport(mRunType);
						}
					}
				});
		// 定位服务启动
		if (mLocationClient != null) {
			// A client that is already running is stopped and started again, so it begins with the
			// listener just installed.
			if (!mLocationClient.isStarted()) {
				mLocationClient.start();
			} else {
				mLocationClient.stop();
				mLocationClient.start();
			}
		}
	}

	/**
	 * 点击改变toolbar的标题替换右面的fragmentLayout(省市、人、地点)
	 *
	 * @param fragment
	 *            点击到的fragment
	 * @param type
	 */
	public void replaceFragment(Fragment fragment, int type) {
		// 记录当前点击到的fragment，供其他页面获取
		if (clickName == "near_place") {
			// Depending on clickName, the fragment is stored in the field its getter returns, so
			// the cast must match the name that setClickName set; any other name only switches
			// without storing.
			fragmentNearByPlace = (FragmentNearByPlace) fragment;
		} else if (clickName == "near_people") {
			fragmentNearByPeople = (FragmentNearByPeople) fragment;
		} else if (clickName == "circle_pager") {
			fragmentCircleViewPager = (FragmentCircleViewPager) fragment;
		} else if (clickName == "near_data") {
			fragmentNearByDate2 = (FragmentNearByDate2) fragment;
		}
		switchFragment(fragment, type);
	}

	/**
	 * Posts EventWindowFoucsChanged on every call, even when the requested fragment is already
	 * current.
	 */
	private void switchFragment(Fragment fragment,int type) {
		EventBus.getDefault().post(new EventWindowFoucsChanged());
		// Asking for the fragment already shown does nothing else, so repeated tab clicks do not
		// add duplicates.
		if (fragmentCurrent != fragment) {
			FragmentTransaction ft = manager.beginTransaction();
			if (fragmentCurrent != null) {
				ft.hide(fragmentCurrent);
			}
			// The first show adds the fragment to R.id.layout_fragment; later shows reuse it, so
			// its views and state survive between tab switches.
			if (!fragment.isAdded()) {
				ft.add(R.id.layout_fragment, fragment);
			} else {
				ft.show(fragment);
			}
			// commitAllowingStateLoss lets the switch go through even after state would have been
			// saved, for example from results that arrive late.
			ft.commitAllowingStateLoss();
			fragmentCurrent = fragment;
		}
		if (currentTabIndex == 5) { // 如果当前为“我”的标签页
			if (fragmentUser != null && fragmentUser.isAdded()) {
			}
		}
	}

	/**
	 * Runs only when connected with a stored login. The account sent depends on the platform: 0
	 * mobile number, 1, 2 and 3 the stored auth ids; any other platform value sends no login but
	 * still loads groups and signs in.
	 */
	public void autoLogin() {
		// 根据用户类型登陆
		if (Utils.isConnecting() && UserStateUtil.getInstace().isLogin()) {
			UserInfo u = UserStateUtil.getInstace().getUserInfo();
			if(u.getUserPlatform()==0)
				new LoginTask(u.getUserPlatform()).execute(u.getMobile(),u.getPassword());
			else if(u.getUserPlatform()==1)
				new LoginTask(u.getUserPlatform()).execute(u.getQqAuthId(),u.getPassword());
			else if(u.getUserPlatform()==2)
				new LoginTask(u.getUserPlatform()).execute(u.getWbAuthId(),u.getPassword());
			else if(u.getUserPlatform()==3)
				new LoginTask(u.getUserPlatform()).execute(u.getWxAuthId(),u.getPassword());
			// 加载联系人数据
			UserGroupDataHelper.getInstance().startLoadGroupsData();
			// 签到
			new SignedInAyncTask().execute();
		}
	}

	/**
	 * Logs in in the background; success stores the returned user info and binds the chat service,
	 * and certain failure codes log the whole app out.
	 */
	class LoginTask extends AsyncTask<String, Void, ResponseResult> {

		private int userPlatform;

		public LoginTask(int userPlatform) {
			this.userPlatform = userPlatform;
		}

		@Override
		protected ResponseResult doInBackground(String... params) {
			// params[0] is the account id that autoLogin chose for the platform, params[1] the
			// stored password.
			return DataAccessManager.getInstance().login(params[0], params[1],userPlatform);
		}


		@Override
		protected void onPostExecute(ResponseResult result) {
			// Saving the user info must come before bindXMPPService, which does nothing without
			// user info, and before the local user record is written from it.
			if (result.issuccess()) {
				UserStateUtil.getInstace().saveUserInfo(result.getText());
				try {
					bindXMPPService();
					// 添加用户到本地数据库
					DBUtil.getInstace().insertOrUpdateEmUser(UserStateUtil.getInstace().getUserInfo());
					// 更新用户名
					UserStateUtil.updateCurrentUserNick();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// 账号互踢
				if(result.getCode()==-2||result.getCode()==-1){
					// Result codes -2 and -1 end the session through the application's logout,
					// which here does not reset this activity's UI.
					MainApplication.getInstance().logout(null);
				}

			}
		}
	}

	/**
	 * Shows or hides the small circle on the "me" tab.
	 */
	private void setTipsUserCount(boolean show) {
		if (show) {
			tip_user.setVisibility(View.VISIBLE);
		} else {
			tip_user.setVisibility(View.GONE);
		}
	}

	/**
	 * A count of 0 hides the badge; any other value is shown as its decimal text.
	 */
	private void setTipsMessageCount() {
		if (unreadMessageCount != 0) {
			tip_message.setText(String.valueOf(unreadMessageCount));
			tip_message.setVisibility(View.VISIBLE);
		} else
			tip_message.setVisibility(View.GONE);
	}

	/**
	 * Used after logout: home is selected first so none of the removed fragments is current, then
	 * the user, chat-list and share fragments are removed so the next user gets fresh ones added
	 * by switchFragment.
	 */
	private void resetStateToHome() {
		switchBottomMenu(SWITCH_FRAGMENT_TYPE_INIT, SWITCH_FRAGMENT_HOME, fragmentHome);
		FragmentTransaction ft = manager.beginTransaction();
		ft.remove(fragmentUser);
		ft.remove(chatHistoryFragment);
		ft.remove(fragmentShareViewPager);
		ft.commitAllowingStateLoss();
		setTipsUserCount(false);
		unreadMessageCount = 0;
		setTipsMessageCount();
	}

	/**
	 * Every tab click except home and "me" restores the activity toolbar; home and "me" swap in a
	 * fragment-supplied toolbar through hideToolbar.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_home:
			// Each tab switch away from "me" calls setRefreshEnable on the user fragment before
			// switching.
			fragmentUser.setRefreshEnable();
			switchBottomMenu(
					1, SWITCH_FRAGMENT_HOME, fragmentHome);
			hideToolbar(home_toolbar, 1);
			break;
		case R.id.layout_discovery:
			fragmentUser.setRefreshEnable();
			setToolBar();
			switchBottomMenu(
					2, -1, discoverFragment);
			break;
		case R.id.layout_share:
			fragmentUser.setRefreshEnable();
			setToolBar();
			switchBottomMenu(
					6, -1, fragmentShareViewPager);
			break;
		case R.id.layout_message:
			fragmentUser.setRefreshEnable();
			setToolBar();
			switchBottomMenu(
					4, -1, chatHistoryFragment);
			break;
		case R.id.layout_user:
			if (user_toolbar != null) {
				hideToolbar(user_toolbar, 5);
			}
			switchBottomMenu(5,
					-1, fragmentUser);
			// The first visit to "me" starts the user guide at step 3; tapping it moves to step 4,
			// and tapping that marks the guide done.
			if(!UserStateUtil.getInstace().isUserGuide()){
				UserStateUtil.getInstace().setIsNotFirst();
				layout_guide_user_bg3.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.layout_guide_main_bg:
			layout_guide_main_bg.setVisibility(View.GONE);
			break;
		// Closing the first-run overlay also clears the home guide and first-run flags so the
		// overlay is not shown on later starts.
		case R.id.layout_guide_user_bg1:
			UserStateUtil.getInstace().setIsNotHomeGuide();
			UserStateUtil.getInstace().setIsNotFirst();
			layout_guide_user_bg1.setVisibility(View.GONE);
			break;
		case R.id.layout_guide_user_bg2:
			layout_guide_user_bg2.setVisibility(View.GONE);
			break;
		case R.id.layout_guide_user_bg3:
			layout_guide_user_bg3.setVisibility(View.GONE);
			layout_guide_user_bg4.setVisibility(View.VISIBLE);
			break;
		case R.id.layout_guide_user_bg4:
			UserStateUtil.getInstace().setIsNotUserGuide();
			layout_guide_user_bg4.setVisibility(View.GONE);
			break;
		// The middle tab button only opens or closes the floating menu; switchBottomMenu never
		// repaints its icon.
		case R.id.btn_nearby:
			opeartionFloatMenu();
			break;
		// Every floating menu entry first closes the menu, then opens its screen only when
		// hasLogin allows it.
		case R.id.layout_new_cust_invite:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						PushCircle.class);
				startActivity(intent);
				//目前为圈子界面
			}
			break;
		case R.id.layout_new_invite:
			opeartionFloatMenu();
			break;
		// Each invite entry opens the place chooser with its own categoryId and a matching name
		// string; "other" passes 0.
		case R.id.layout_invite_dinner:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10002);
				intent.putExtra("categoryName",
						getResources().getString(R.string.invite_dinner));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_movie:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10000);
				intent.putExtra("categoryName",
						getResources().getString(R.string.invite_movie));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_sing:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10001);
				intent.putExtra("categoryName",
						getResources().getString(R.string.invite_sing));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_sport:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						InvitePlaceChooseActivity.class);
				intent.putExtra("categoryName",
						getResources().getString(R.string.invite_sport));
				intent.putExtra("categoryId", 10004);
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_travel:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10065);
				intent.putExtra("categoryName",
						getResources().getString(R.string.invite_travel));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_amusement:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10007);
				intent.putExtra("categoryName",
						getResources().getString(R.string.invite_amusement));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_coffee:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 10003);
				intent.putExtra("categoryName",
						getResources().getString(R.string.invite_coffee));
				startActivity(intent);
			}
			break;
		case R.id.layout_invite_other:
			opeartionFloatMenu();
			if (UserStateUtil.getInstace().hasLogin(this)) {
				Intent intent = new Intent(this,
						InvitePlaceChooseActivity.class);
				intent.putExtra("categoryId", 0);
				intent.putExtra("categoryName",
						getResources().getString(R.string.invite_other));
				startActivity(intent);
			}
			break;
		// The share entry opens MyShareActivity without the login check that the other entries
		// use.
		case R.id.layout_new_share:
			opeartionFloatMenu();
			Intent intent = new Intent(this, MyShareActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 切换底部菜单的选中状态，并显示对应的Fragment
	 * @param type_1 底部菜单的序号（从1开始）
	 * @param type_2 切换类型
	 * @param fragment
	 */
	private void switchBottomMenu(int type_1, int type_2, Fragment fragment) {
		// The arrays run in bottom-bar order, so index i is tab type_1 = i + 1; index 2 is the
		// floating-menu button, with 0 as a placeholder drawable.
		ImageView[] views = new ImageView[] { btn_home,
				btn_discovery, btn_nearby, btn_message,btn_user,ivShare};
		Integer[] norValue = new Integer[] {
				R.drawable.ic_tab_invite,
				R.drawable.ic_nearby,
				0,
				R.drawable.ic_message, R.drawable.ic_mine ,R.drawable.ic_share};
		Integer[] presValue = new Integer[] {
				R.drawable.ic_tab_invite_pressed,
				R.drawable.ic_nearby_pressed, 0,
				R.drawable.ic_message_pressed, R.drawable.ic_mine_pressed ,R.drawable.ic_share_pressed};
		currentTabIndex = type_1;
		// Example: type_1 = 4 paints btn_message (index 3) with its pressed icon and the others
		// with normal icons; index 2 is skipped, so the floating-menu button keeps its own
		// background.
		for (int i = 0; i < 6; i++) {
			if (i != 2) {
				if (i == (type_1 - 1)) {
					views[i].setImageBitmap(PicUtill.setImage(this,caches, presValue[i]));
				} else {
					views[i].setImageBitmap(PicUtill.setImage(this, caches,
							norValue[i]));
				}
			}
		}

		// Rebuilds the options menu, then clears clickName and updates the toolbar for the new tab
		// before the fragment changes.
		supportInvalidateOptionsMenu();
		clickName = "";
		mViewHolder.changeTitle(currentTabIndex);
		// type_2 is handed on, but switchFragment only checks which fragment is current.
		switchFragment(fragment, type_2);
	}

	/**
	 * request_code decides what onActivityResult does after login: REQUEST_CODE_MSG returns to
	 * home, REQUEST_CODE_USER opens "me".
	 */
	public void goToLoginActivity(int request_code) {
		Intent i = new Intent(this, LoginActivity.class);
		startActivityForResult(i, request_code);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Runs whatever the result code is: a new user fragment replaces the old instance,
			// which logout had removed.
			case REQUEST_CODE_USER:
				fragmentUser = new FragmentUserSpace();
				switchBottomMenu(5,
						SWITCH_FRAGMENT_TYPE_LOGIN, fragmentUser);
				// 新登录的用户是否展示新的消息提示
				isShowNewsNotice();
				break;
			// The chosen city is already stored by the picker; here it is read back, and a new
			// empty NearFilter makes the home pager reload with it.
			case REQUEST_CODE_ACTIVITY_CIYT:
				if(resultCode==RESULT_OK){
					//从城市选择界面返回的，更新标题栏中地理位置的名称
					City c = UserStateUtil.getInstace().getCity();
					mViewHolder.appTitleLeft.setText(c.getName());
					//更新推荐界面的城市ID
					fragmentHomeViewPager.setInviteFilter(new NearFilter());
				}
				break;
			case REQUEST_CODE_DETAIL_INVITE:

				break;
			// Only a successful login that UserStateUtil also confirms brings the user back to the
			// home tab.
			case REQUEST_CODE_MSG:
				if (resultCode == RESULT_CODE_LOGIN) {
					if (UserStateUtil.getInstace().isLogin()) {
						switchBottomMenu(1,
								SWITCH_FRAGMENT_TYPE_LOGIN, fragmentHome);
						hideToolbar(home_toolbar, 1);
						// 是否展示新的消息提示
						isShowNewsNotice();
					}
				}
				break;
			// "select_result" holds the chosen image paths; they go to SharePushActivity as
			// "url_list" with type "pic_only".
			case REQUEST_IMAGE:
				if (resultCode == RESULT_OK) {
					// 获取返回的图片列表
					list = data.getStringArrayListExtra("select_result");
					// 处理你返回的list
					Intent intent = new Intent(this,
							SharePushActivity.class);
					intent.putStringArrayListExtra("url_list", list);
					intent.putExtra("type", "pic_only");
					startActivity(intent);
					overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
				}
				break;
				// The recorder result goes to onQupaiRecordBack, which checks the result code
				// itself.
				case REQUEST_QUPAI_SDK:
				onQupaiRecordBack(resultCode,data);
				break;
			// The scanned text is handed unchanged to AddFriendsActivity under "result".
			case REQUEST_SCAN_CODE:
				if (resultCode == RESULT_OK) {
					// 扫到的内容交给添加好友页查找
					Intent addIntent = new Intent(this, AddFriendsActivity.class);
					addIntent.putExtra("result", data.getStringExtra("result"));
					startActivity(addIntent);
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * Called when a video is recorded elsewhere in the app; it opens the share screen the same way
	 * onQupaiRecordBack does.
	 */
	@Override
	public void sendVideo(String fileName) {
		Intent intent = new Intent(this, SharePushActivity.class);
		intent.putExtra("video_path", fileName);
		intent.putExtra("type", "video_only");
		// the recorder writes the cover beside the video (showDuanqu)
		intent.putExtra("video_face", fileName + ".png");
		startActivity(intent);
		overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
	}

	/**
	 * Listeners and the receiver are released in a single try block, so an exception from one step
	 * skips the steps after it; the exception is only printed and super.onDestroy still runs.
	 */
	@Override
	protected void onDestroy() {
		try {
			EventBus.getDefault().unregister(this);
			// Later location reports from the still-running client carry run type 1.
			mRunType=1;
			//卸载监听器
			EMChatManager.getInstance().unregisterEventListener(this);
			EMChatManager.getInstance().removeConnectionListener(connectionListener);
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * 获取未读消息数
	 *
	 * @return
	 */
	public int getUnreadMsgCountTotal() {
		// Chat room messages are left out of the badge: the total unread count minus the unread
		// counts of all chat room conversations. Example: 7 unread overall, with chat rooms
		// holding 2 and 1, gives 4.
		int chatroomUnreadMsgCount = 0;
		int unreadMsgCountTotal = 0;
		unreadMsgCountTotal = EMChatManager.getInstance()
				.getUnreadMsgsCount();
		// Conversations are loaded before iterating so that getAllConversations includes those not
		// yet in memory.
		EMChatManager.getInstance().loadAllConversations();
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
				chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
		}
		return unreadMsgCountTotal - chatroomUnreadMsgCount;
	}

	/**
	 * 刷新未读消息数
	 */
	public void updateUnreadLabel() {
		// The reply count is queried but its result is not used here; the badge shows only the
		// chat count.
		int count = getUnreadMsgCountTotal();
		DBUtil.getInstace(this).queryReplyNum();
		// Zero or less leaves the badge INVISIBLE, keeping its space, whereas setTipsMessageCount
		// uses GONE.
		if (count > 0) {
			tip_message.setText(String.valueOf(count));
			tip_message.setVisibility(View.VISIBLE);
		} else {
			tip_message.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 刷新申请与通知消息数
	 */
	public void updateUnreadAddressLable() {

	}

	/**
	 * UI changes in this handler go through runOnUiThread (directly or via refreshUI), so they
	 * work from whatever thread the SDK delivers on.
	 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
			case EventNewMessage:

				final EMMessage message = (EMMessage) event.getData();
				// A one-to-one message is notified at once when it comes from "admin" or from a
				// user already in the local database; otherwise the sender is fetched first, and
				// the callback notifies only if that fetch succeeds.
				if (message.getChatType() == EMMessage.ChatType.Chat) {
					final String from = message.getFrom();
					EmUser u = DBUtil.getInstace().searchEmUserByUserName(from);
					if (from.equalsIgnoreCase("admin") || u != null) {
						HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
						refreshUI();
					} else {
						//本地无此用户则从网络获取
						new GetEmUserInfoTask(this, new GetEmUserInfoTask.MyCallBack() {
							@Override
							public void callBack(ResponseResult result) {
								if (result.issuccess()) {
									HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
								}
							}
						}).execute(from);
					}
				} else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
					message.getFrom();
					final String to = message.getTo();
					// Groups listed under "ignor_group_set" in the "wejoy" preferences get the
					// em_ignore_notification attribute before the notifier sees the message.
					SharedPreferences share = getSharedPreferences("wejoy", MODE_PRIVATE);
					Set<String> set = share.getStringSet("ignor_group_set", null);
					if (set != null) {
						List<String> ignorList = new ArrayList<String>(set);
						if (ignorList.contains(to)) {
							message.setAttribute("em_ignore_notification", true);
						}
					}
					//群聊消息，通过to群组信息获取活动，判断是否存在
					GroupsBasicInfoListBean.GroupsBasicInfoBean itemBean = DBUtil.getInstace().queryGroupsBasicInfoBeanByEmId(to);
					// The group must be known locally for the message to be notified; otherwise
					// the group info is fetched and notification and refresh follow only on
					// success.
					if (itemBean != null) {
						HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
						refreshUI();
					} else {
						new GetEmGroupInfoTask(this, new GetEmGroupInfoTask.MyCallBack() {
							@Override
							public void callBack(ResponseResult result) {
								if (result.issuccess()) {
									HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
									refreshUI();
								}
							}
						}).execute(to);
					}
				}
				break;
			case EventOfflineMessage:
				refreshUI();
				break;
			case EventConversationListChanged:
				refreshUI();
				break;
			// Command messages carry no chat text: the action string says what changed, and the
			// "data" and "objectid" attributes carry the details.
			case EventNewCMDMessage:
				EMMessage message1 = (EMMessage) event.getData();
				CmdMessageBody cmdMsgBody = (CmdMessageBody) message1.getBody();
				long msgTime = message1.getMsgTime();
				// The actions listed here refresh the home feed and are stored in the local
				// database; a subset of them then raises the news or wallet badge.
				if (cmdMsgBody.action.equals("newlife")
						||cmdMsgBody.action.equals("replylife") || cmdMsgBody.action.equals("pubinvite")
						|| cmdMsgBody.action.equals("newuserrecom") || cmdMsgBody.action.equals("u_100002")
						|| cmdMsgBody.action.equals("s_100000")
						|| cmdMsgBody.action.equals("w_100001")
						||cmdMsgBody.action.equals("c_100003")
						||cmdMsgBody.action.equals("u_100004")) {
					try {
						refreshCircleUI();
						// Attribute defaults make a missing "data" an empty string and a missing
						// "objectid" the string "0".
						String data = message1.getStringAttribute("data", "");
						String object_id = message1.getStringAttribute("objectid",
								"0");
						//保存到本地数据库
						DBUtil.getInstace(this).saveNewNotify(cmdMsgBody.action,
								message1.getTo(), object_id, data, msgTime);
						// These four actions post EventNewsNotice with the action and show the
						// news badge on the UI thread.
						if (cmdMsgBody.action.equals("u_100002")
								||cmdMsgBody.action.equals("s_100000") ||cmdMsgBody.action.equals("w_100001")||cmdMsgBody.action.equals("c_100003")) {
							EventNewsNotice eventNewsNotice = new EventNewsNotice(cmdMsgBody.action);
							EventBus.getDefault().post(eventNewsNotice);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									news_notice.setVisibility(View.VISIBLE);
								}
							});
						} else if (cmdMsgBody.action.equals("u_100004")) {
							// A wallet change is posted as the plain string event;
							// onEventMainThread(String) in this class has no branch for it, so
							// other subscribers handle it.
							EventBus.getDefault().post("event_cmd_message_mywallet");
							// 我的钱包中有变化
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									btnWalletNotice.setVisibility(View.VISIBLE);
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if (cmdMsgBody.action.equals("g_100003")) {
					// This action is turned into a local group text message, imported into the
					// chat store and notified, and EventCmdMsgSaved with the group id tells
					// listeners it is saved.
					String data = message1.getStringAttribute("data", "");
					message1.getStringAttribute("objectid","0");
					// The returned message can be null if building it threw, and it is passed on
					// to importMessage as it is.
					EMMessage msg = createReceivedTextMsg(message1);
					EMChatManager.getInstance().importMessage(msg, true);
					// The same "data" JSON is parsed again here for the group id, after
					// createReceivedTextMsg parsed it for the text.
					GroupNotify groupNotify = JsonUtil.parseObject(data, GroupNotify.class);
					EventCmdMsgSaved cmdMsgSaved = new EventCmdMsgSaved(groupNotify.getGroupId());
					EventBus.getDefault().post(cmdMsgSaved);
					HXSDKHelper.getInstance().getNotifier().onNewMsg(msg);

					refreshUI();
				}
				break;
			default:
				break;
		}
	}


	/**
	 * Builds a received text message from the JSON in the "data" attribute: GroupNotify supplies
	 * the text and the target group id, and sender and time come from the command message. It
	 * returns null if building fails.
	 */
	private EMMessage createReceivedTextMsg(EMMessage emMassage) {
     String data = emMassage.getStringAttribute("data", "");
		GroupNotify groupNotify = JsonUtil.parseObject(data, GroupNotify.class);
		EMMessage msg = null;
		try {
			msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
			TextMessageBody body = new TextMessageBody(groupNotify.getMsg());
			msg.addBody(body);
			msg.setFrom(emMassage.getFrom());
			msg.setTo(groupNotify.getEmId());
			msg.setChatType(EMMessage.ChatType.GroupChat);
			msg.setMsgTime(emMassage.getMsgTime());
			msg.setUnread(true);
			// Tags the message with "tran" = 1, an attribute that other code can check on imported
			// messages.
			msg.setAttribute("tran", 1);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return msg;
	}

	/**
	 * All UI refreshes after chat events pass through here so they run on the UI thread.
	 */
	private void refreshUI() {
		runOnUiThread(new Runnable() {
			public void run() {
				updateUnreadLabel();
				// The chat list is refreshed only while it is on screen and attached (tab 4);
				// otherwise only the badge changes.
				if (currentTabIndex == 4 && chatHistoryFragment != null
						&& chatHistoryFragment.isAdded()) {
					chatHistoryFragment.refresh();
				}
				// The home feed reloads only when the home tab is selected and the reply count is
				// non-zero.
				int i=DBUtil.getInstace(MainActivity.this).queryReplyNum();
				DBUtil.getInstace(MainActivity.this).getLastNewLife();
				if(currentTabIndex ==1&&i!=0){
					fragmentHome.refreshLife();
				}
			}
		});
	}

	/**
	 * Reloads the home feed on the UI thread whatever the selected tab.
	 */
	private void refreshCircleUI() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fragmentHome.refreshLife();
			}
		});
	}

	/**
	 * Back first closes an open floating menu. Otherwise a second press within 3000 ms sends the
	 * task to the background instead of finishing: a press at t = 0 shows the hint, one at t =
	 * 2500 moves back, one at t = 3500 shows the hint again.
	 */
	@Override
	public void onBackPressed() {
		if (isOpen_float) {
			opeartionFloatMenu();
		} else {
			if((System.currentTimeMillis() - firstTime) < 3000){
				mRunType=0;
				// moveTaskToBack keeps the activity alive, so the chat service binding and
				// listeners stay in place until onPause.
				moveTaskToBack(true);
			}else{
				firstTime = System.currentTimeMillis();
				Mtoast.showShort(this, R.string.press_again_backrun);
			}

		}
	}

	/**
	 * Lets fragments reach this activity through the FragmentCallBack interface.
	 */
	@Override
	public MainActivity getMainActivity() {
		return this;
	}

	/**
	 * setFillAfter keeps each animation's end state on screen; the listeners update isOpen_float
	 * and the background only after the animation ends.
	 */
	private void initAnimation() {
		ani_float_show = AnimationUtils.loadAnimation(this,
				R.anim.home_float_show);
		ani_float_show.setFillAfter(true);
		ani_float_show.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The menu counts as open only after the show animation finishes.
				isOpen_float = true;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		ani_float_hide = AnimationUtils.loadAnimation(this,
				R.anim.home_float_hide);
		ani_float_hide.setFillAfter(true);
		ani_float_hide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The dim layer is hidden only after the hide animation, so it still blocks
				// touches while the menu slides out.
				isOpen_float = false;
				layout_float_bg.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		ani_action_rorate = AnimationUtils.loadAnimation(this,
				R.anim.home_action_rorate);
		ani_action_rorate.setFillAfter(true);
		ani_action_rorate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// After the rotate animation the button gets its focused background; closing the
				// menu clears the animation and restores the normal one.
				btn_nearby.setBackgroundResource(R.drawable.nav_focus);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	/**
	 * Toggles by isOpen_float: open runs the rotate and show animations together and makes the dim
	 * layer visible; close runs the hide animation and resets the button immediately.
	 */
	private void opeartionFloatMenu() {
		if (isOpen_float) {
			layout_float.startAnimation(ani_float_hide);
			btn_nearby.clearAnimation();
			btn_nearby.setBackgroundResource(R.drawable.nav_add_normal);
		} else {
			layout_float_bg.setVisibility(View.VISIBLE);
			btn_nearby.startAnimation(ani_action_rorate);
			layout_float.startAnimation(ani_float_show);
		}
	}

	//发起分享
	private void showPushDialog() {
		// Reuses the logout dialog layout for the share choice: the confirm button picks photos
		// and the cancel button records a short video, and each closes the dialog after starting
		// its screen.
		diaLogout = new Dialog(this, R.style.WhiteDialog);
		diaLogout.setContentView(R.layout.dialog_logout);
		tvContent = (TextView) diaLogout
				.findViewById(R.id.textView_dialog_content);
		btnSure = (Button) diaLogout
				.findViewById(R.id.button_dialog_logout_sure);
		btnOut = (Button) diaLogout
				.findViewById(R.id.button_dialog_logout_cancle);
		btnSure.setText("照片");
		btnOut.setText("小视频");
		btnOut.setTextColor(Color.parseColor("#3598E6"));
		tvContent.setText("发起分享");
		btnSure
				.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 推送到照片界面
						showMultiSelector();
						diaLogout.dismiss();
					}
				});
		btnOut.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDuanqu();
				diaLogout.dismiss();
			}
		});
		diaLogout.show();
	}

	/**
	 * A VideoInputDialog is shown through the support fragment manager.
	 */
	private void showVedioPlayer(){
		if (this instanceof FragmentActivity) {
			VideoInputDialog.show(getSupportFragmentManager());
		}
	}

	/**
	 * Opens the picker with the camera option and at most 9 images; its result comes back under
	 * REQUEST_IMAGE.
	 */
	public void showMultiSelector(){
		// 打开多选模式
		Intent intent = new Intent(this, MultiImageSelectorActivity.class);
		// 是否显示拍摄图片
		intent.putExtra("show_camera", true);
		// 最大可选择图片数量
		intent.putExtra("max_select_count", 9);
		// 选择模式
		intent.putExtra("select_count_mode", 1);
		// 默认选择图片,回显
		list.clear();
		// The default selection is reset to this single entry on each call, replacing the paths
		// from the last pick.
		list.add("1");
		if(list !=null && list.size() > 0){
			intent.putExtra("default_list", list);
		}
		// 开启
		startActivityForResult(intent, REQUEST_IMAGE);
	}
	// ==================================================right drawerlayout
	private void showFilterFragment(){
		// The right drawer's content depends on the tab and its sub-page: on home, page 1 gets the
		// activity filter and page 0 opens the drawer with whatever it already holds; on
		// discovery, clickName chooses among people, place, circle (page 1 only) and date filters.
		if(currentTabIndex==1){
			int tab = fragmentHomeViewPager.getCheckTab();
			// An empty transaction is committed and the drawer opens with its current content.
			if(tab==0){ //活动推荐的时候不显示筛选条件
				FragmentTransaction f_transaction = manager.beginTransaction();
				f_transaction.commit();
				main_drawer_layout.openDrawer(main_right_drawer_layout);
			}else if(tab==1){
				FragmentTransaction f_transaction = manager.beginTransaction();
				f_transaction.replace(R.id.main_right_drawer_layout,new FragmentActivityFilter());
				f_transaction.commit();
				main_drawer_layout.openDrawer(main_right_drawer_layout);
			}
		}else if(currentTabIndex==2){ //发现tab
			// No drawer opens when clickName is empty or matches none of these names.
			if(clickName.equals("near_people")) {
				FragmentTransaction f_transaction = manager.beginTransaction();
				f_transaction.replace(R.id.main_right_drawer_layout,new FragmentNearbyFilter());
				f_transaction.commit();
				main_drawer_layout.openDrawer(main_right_drawer_layout);
			}else if(clickName.equals("near_place")){
				FragmentTransaction f_transaction = manager.beginTransaction();
				f_transaction.replace(R.id.main_right_drawer_layout,new FragmentPlaceFilter());
				f_transaction.commit();
				main_drawer_layout.openDrawer(main_right_drawer_layout);
			}else if(clickName.equals("circle_pager")){
				int tab = fragmentCircleViewPager.getCheckTab();
				if(tab==1){
					FragmentTransaction f_transaction = manager.beginTransaction();
					f_transaction.replace(R.id.main_right_drawer_layout,new FragmentInviteFilter());
					f_transaction.commit();
					main_drawer_layout.openDrawer(main_right_drawer_layout);
				}
			}else if(clickName.equals("near_data")){  //看开哪个分页进行相关筛选
				FragmentTransaction f_transaction = manager.beginTransaction();
				f_transaction.replace(R.id.main_right_drawer_layout,new FragmentInviteFilter2());
				f_transaction.commit();
				main_drawer_layout.openDrawer(main_right_drawer_layout);
			}
		}
	}

	/**
	 * Returns true only when the focused view is an EditText and the touch y lies at or above its
	 * top edge in window coordinates. Example: a field whose top is at 800 matches a touch at y =
	 * 600 but not one at y = 900.
	 */
	public boolean isClickEt(View va, MotionEvent ev) {
		boolean clicked = false;
		if (va != null && va instanceof EditText) {
			float y = ev.getY();// 相对窗体y坐标
			// 获得在当前窗体的绝对坐标
			int[] tempLocation = new int[]{0, 0};
			va.getLocationInWindow(tempLocation);
			int left = tempLocation[0];
			int top = tempLocation[1];
			int bottom = top + va.getHeight();
			int right = left + va.getWidth();
			// 只判断y坐标：点击位置在输入框上方
			if (!(y > top)
					) {
				clicked = true;
			}
		}
		return clicked;
	}

	/**
	 * On ACTION_DOWN above the focused text field, the keyboard is hidden, the bottom send bar is
	 * hidden and its input is cleared; all other actions go straight to the window, then to
	 * onTouchEvent.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isClickEt(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					layout_bottom.setVisibility(View.GONE);
					EditText editText=(EditText)layout_bottom.findViewById(R.id.et_chat_input);
					editText.setText("");

				}
				// When the input method is still active, false is returned without dispatching, so
				// the down event that closed the keyboard does not reach the views.
				if(imm.isActive()){
					return false;
				}
			}
			ret = super.dispatchTouchEvent(ev);

		} else {
			ret = getWindow().superDispatchTouchEvent(ev)||onTouchEvent(ev);
		}
		return ret;

	}

	//========================================================right drawerlayout
	public void closeMainDrawer(){
		// Called by the filter fragments once their choice is applied.
		main_drawer_layout.closeDrawer(main_right_drawer_layout);
	}

	/**
	 * Lets fragments redraw the toolbar for an index other than the current tab.
	 */
	public void changeToolBarTitle(int index){
		mViewHolder.changeTitle(index);
	}

	/**
	 * Fragments set this when opening a discovery sub-page; replaceFragment and showFilterFragment
	 * read it to pick the target field and the filter.
	 */
	public void setClickName(String clickName) {
		this.clickName = clickName;
	}

	/**
	 * Hides the activity toolbar and makes the fragment's toolbar the action bar; type 1 keeps it
	 * as home_toolbar and any other type as user_toolbar, so later tab clicks can reuse it.
	 */
	public void hideToolbar(Toolbar toolbar, int type) {
		mToolbar.setVisibility(View.GONE);
		if (type == 1) {
			home_toolbar = toolbar;
			setSupportActionBar(home_toolbar);
		} else {
			user_toolbar = toolbar;
			setSupportActionBar(user_toolbar);
		}
	}

	/**
	 * Restores the activity's toolbar as the action bar.
	 */
	public void setToolBar() {
		mToolbar.setVisibility(View.VISIBLE);
		setSupportActionBar(mToolbar);

	}

	/**
	 * Recomputes the four "seen" flags from the database counts: a count above 0 means unseen. The
	 * news badge shows when any count is above 0; for example group notifications 3 with the
	 * others 0 show it.
	 */
	public void isShowNewsNotice() {
		boolean haveTipsNum = false; // 拍拍的数据
		boolean haveGroupNum = false; // 留哥哥的
		boolean haveWaittingDoNum = false; // 等你面试的
		boolean haveSharedNum = false; //拍拍的点赞评论等数据
		int tipsRecommend = DBUtil.getInstace().getSystemSecRecommend();
		if (tipsRecommend > 0) {
			haveTipsNum = true;
			isTipNewsOk = false;
		} else {
			haveTipsNum = false;
			isTipNewsOk = true;
		}
		int GroupNumRecommend = DBUtil.getInstace().getGroupNotify();
		if (GroupNumRecommend > 0) {
			haveGroupNum = true;
			isGroupNewsOk = false;
		} else {
			haveGroupNum = false;
			isGroupNewsOk = true;
		}
		int waittingDoRecommend = DBUtil.getInstace().getWaitingDoRecommend();
		if (waittingDoRecommend > 0) {
			haveWaittingDoNum = true;
			isWaittingDoOk = false;
		} else {
			haveWaittingDoNum = false;
			isWaittingDoOk = true;
		}
		int sharedNum = DBUtil.getInstace().getSharePraiseCommentData();
		if (sharedNum > 0) {
			haveSharedNum = true;
			isSharedOK = false;
		} else {
			haveSharedNum = false;
			isSharedOK = true;
		}
		// The badge state here depends only on the counts just read, not on the earlier flag
		// values.
		if (!haveTipsNum && !haveGroupNum&&!haveWaittingDoNum&&!haveSharedNum) { //都无消息
			news_notice.setVisibility(View.GONE);
		} else { //有消息
			news_notice.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Used after a section reports it was read: the badge hides only once all four flags are true.
	 * Continuing the example above, EventGroupNotify sets the last false flag and hides it.
	 */
	public void isShowNewsNotice(boolean isTipNewsOk,boolean isGroupNewsOk,boolean isWaittingDoOk,boolean isSharedOK) {
        if(isTipNewsOk&&isGroupNewsOk&&isWaittingDoOk&&isSharedOK){
			//全部已查看完消息
			news_notice.setVisibility(View.GONE);
        }else {
        	news_notice.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Each of these EventBus handlers marks one section as read and re-evaluates the badge.
	 */
	public void onEventMainThread(EventStateWaitingDo event) {
		//等你面试的表示已看过
		isWaittingDoOk=true;
		isShowNewsNotice(isTipNewsOk, isGroupNewsOk, isWaittingDoOk,isSharedOK);
	}
    public void onEventMainThread(EventGroupNotify event) {
		//留哥哥的已看完
		isGroupNewsOk = true;
	    isShowNewsNotice(isTipNewsOk, isGroupNewsOk, isWaittingDoOk,isSharedOK);
    }
	public void onEventMainThread(EventStateRecommend event) {
		//拍拍的已看完
		isTipNewsOk = true;
		isShowNewsNotice(isTipNewsOk, isGroupNewsOk, isWaittingDoOk,isSharedOK);
	}

	/**
	 * Plain string events from other screens: "bossUserId" opens the "me" tab with the same steps
	 * as its tab click, and the other strings mark shares as seen, hide the wallet badge or claim
	 * a share reward.
	 */
	public void onEventMainThread(String event) {
		// 跳转到个人主页
		if ("bossUserId".equals(event)) {
			if (user_toolbar != null) {
				hideToolbar(user_toolbar, 5);
			}
			switchBottomMenu(5,
					-1, fragmentUser);
			if(!UserStateUtil.getInstace().isUserGuide()){
				UserStateUtil.getInstace().setIsNotFirst();
				layout_guide_user_bg3.setVisibility(View.VISIBLE);
			}
		}else if(event.equals("share_praise_comment_seen")){
			//拍拍的点赞评论等数据已经可看
			isSharedOK = true;
			isShowNewsNotice(isTipNewsOk, isGroupNewsOk, isWaittingDoOk, isSharedOK);
		}else if(event.equals("dengni_gold_seen")){
			//钱包数
			btnWalletNotice.setVisibility(View.GONE);
		}else  if (event.equals("share_to_weixin_ok")) {
			// The reward is requested with type 2 only after an EventShareToThird has stored an
			// objectId above 0.
			if (objectId > 0)
				new GetGoldAsyncTask(2, objectId).execute();
		}
	}

	/**
	 * Records which object was shared so the later "share_to_weixin_ok" event can claim its
	 * reward.
	 */
	public void onEventMainThread(EventShareToThird eventShareToThird) {
		objectId = eventShareToThird.getObjectId();
	}
	/**
	 * Starts at 0, which keeps the reward request from being sent before a share event arrives.
	 */
	private int objectId;

	/**
	 * Requests the reward for a share; the loading indicator stays up from onPreExecute until
	 * onPostExecute.
	 */
	class GetGoldAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
		private Integer type;
		private int objectId;

		public GetGoldAsyncTask(Integer type, int objectId) {
			super();
			this.type = type;
			this.objectId = objectId;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			// type and objectId are copied in the constructor, so later changes to the activity's
			// objectId do not affect a request already created.
			return DataAccessManager.getInstance().getGoldByType(type, objectId);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			setLoadingTips();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips(); // 隐藏加载提示窗
			if (result.issuccess()) {
				try {
					// A positive "score" in the response shows the reward toast with the amount;
					// zero or missing shows the plain success message.
					int scorePerTime = new JSONObject(result.getText()).optInt("score");
					if (scorePerTime > 0) {
						new MyToast(MainActivity.this, scorePerTime, "转发成功");
					} else
						Utils.showShortToast("转发成功");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	/**
	 * Daily sign-in; on success the reward toast shows the "score" from the response, and a
	 * failure shows nothing.
	 */
	class SignedInAyncTask extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {

			// Started from onCreate, autoLogin and MainReceiver, so it can run several times in
			// one session.
			return DataAccessManager.getInstance().doClockIn();
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				try {
					int goldNum = new JSONObject(result.getText()).optInt("score");
					new MyToast(MainActivity.this, goldNum, "签到成功");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reacts to the chat connection: connecting hides the chat list's error row and refreshes
	 * badges, and disconnecting either shows the conflict dialog or shows an error row.
	 */
	public class MyConnectionListener implements EMConnectionListener {

		public MyConnectionListener() {}

		/**
		 * The two sync checks are called and their results are not used; event delivery is
		 * switched on in a separate thread.
		 */
		@Override
		public void onConnected() {
			HXSDKHelper.getInstance().isGroupsSyncedWithServer();
			HXSDKHelper.getInstance().isContactsSyncedWithServer();

			new Thread() {
				@Override
				public void run() {
					HXSDKHelper.getInstance().notifyForRecevingEvents();
				}
			}.start();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The error row belongs to the chat list fragment, so it is touched only while
					// that fragment is attached.
					if (chatHistoryFragment.isAdded()) {
						chatHistoryFragment.errorItem.setVisibility(View.GONE);
					}
				}

			});

			refreshUI();
		}

		@Override
		public void onDisconnected(final int error) {
			// Both messages are read before posting so the UI runnable only chooses between them.
			final String st1 = getResources()
					.getString(R.string.can_not_connect_chat_server_connection);
			final String st2 = getResources().getString(
					R.string.the_current_network);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Error -1014 is the case the existing note describes as the account being
					// logged in on another device; it logs out and shows the blocking dialog.
					if (error == -1014) {
						// 显示帐号在其他设备登陆dialog
						showConflictDialog();
					} else {
						if (chatHistoryFragment.isAdded()) {
							chatHistoryFragment.errorItem
									.setVisibility(View.VISIBLE);
							// The error text depends on whether any network is available: with a
							// network the chat server is unreachable, otherwise the network itself
							// is missing.
							if (NetUtils.hasNetwork(MainActivity.this))
								chatHistoryFragment.errorText.setText(st1);
							else
								chatHistoryFragment.errorText.setText(st2);

						}
					}
				}
			});
		}
	}

	/**
	 * Registered in initReceiver for SERVICE_LOGIN_XMMP, which is sent when a login completes
	 * outside this activity.
	 */
	public class MainReceiver extends BroadcastReceiver{
		public static final String TAG = "MainReceiver";
		@Override
		public void onReceive(Context context, Intent intent) {
			String action =intent.getAction();
			Utils.loger(TAG,"MainReceiver-action="+action);
			try {
				// Repeats the post-login steps: bind the chat service, load group data and sign
				// in; any exception is only printed.
				if(SERVICE_LOGIN_XMMP.equals(action)){
					bindXMPPService();
					// 加载联系人数据
					UserGroupDataHelper.getInstance().startLoadGroupsData	();
					// 签到
					new SignedInAyncTask().execute();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 打开趣拍录制小视频
	 */
	public void showDuanqu() {
		// 输出影片参数
		MovieExportOptions movieOptions = new MovieExportOptions.Builder()
				.setVideoProfile("high")
				.setVideoBitrate(2048000)
				.setVideoPreset("faster")
				.setVideoRateCRF(25)
				.setOutputVideoLevel(40)
				.setOutputVideoTune("zerolatency")
				.configureMuxer("movflags", "+faststart")
				.build();
		// 编辑影片参数
		VideoSessionCreateInfo create_info = new VideoSessionCreateInfo.Builder()
				.setOutputDurationLimit(9.0f)
				.setOutputDurationMin(2.0)
				.setMovieExportOptions(movieOptions)
				.setBeautyProgress(80)
				.setBeautySkinOn(true)
				.setCameraFacing(0)
				.setVideoSize(350, 250)
				.setCaptureHeight(getResources().getDimension(R.dimen.qupai_recorder_capture_height_size))
				.setBeautySkinViewOn(true)
				.setFlashLightOn(false)
				.setTimelineTimeIndicator(true)
				.build();

		// 编辑参数
		String videoPath = QupaiUtils.newOutgoingFilePath(this);    // 产生的视频文件地址
		// The session set up above limits recordings to between 2 and 9 seconds at 350×250, with
		// export settings chosen for small, quickly streamable files ("+faststart" puts the index
		// at the file's start).
		EditorCreateInfo createInfo = new EditorCreateInfo();       // 编辑影片基本信息
		createInfo.setSessionCreateInfo(create_info);               // 设置编辑参数
		createInfo.setNextIntent(null);             // handoff页面:只录像
		createInfo.setOutputThumbnailSize(350, 250);
		createInfo.setOutputVideoPath(videoPath);
		// The thumbnail is written next to the video as videoPath + ".png", the same naming that
		// sendVideo relies on.
		createInfo.setOutputThumbnailPath(videoPath + ".png");
		// 启动界面
		new QupaiServiceImpl.Builder()
				.setEditorCreateInfo(createInfo)
				.build()
				.showRecordPage(this, REQUEST_QUPAI_SDK);

	}

	/**
	 * Cancelled recordings (any code other than RESULT_OK) are ignored; otherwise the path and
	 * first thumbnail go to SharePushActivity as a video-only share.
	 */
	private void onQupaiRecordBack(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// 视频回调(视频地址,图片地址，视频时长)
			EditorResult result = new EditorResult(data);
			String vedioUrl = result.getPath();
			// Only the first thumbnail is used, so the result is expected to contain at least one.
			String[] faces=result.getThumbnail();
			result.getDuration();
			Intent intent = new Intent(this,
					SharePushActivity.class).putExtra("video_path", vedioUrl);

			intent.putExtra("type", "video_only");
			intent.putExtra("video_face", faces[0]);
			startActivity(intent);
			overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
		}
	}
}
