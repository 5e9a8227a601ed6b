/*
 * Keeps the signed-in user's profile and a set of per-device flags and choices in a key-value
 * store wrapped by SharedPreferencesUtil, reached through the lazily created singleton from
 * getInstace. Login state is just the presence of a non-empty "user_info" JSON string:
 * saveUserInfo writes it, logoutUser blanks it, and getUserInfo, getUserId, getNickName,
 * getFaceUrl and getBgUrl parse it again on every call instead of caching it. Other keys hold
 * onboarding flags, a one-shot refresh flag, location and city text, and NearFilter JSON chosen by
 * an int type.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.com.peltetix.wejoy.activity.LoginActivity;
import cn.com.peltetix.wejoy.activity.MainApplication;
import cn.com.peltetix.wejoy.vo.City;
import cn.com.peltetix.wejoy.vo.NearFilter;
import cn.com.peltetix.wejoy.vo.UserInfo;

import com.easemob.chat.EMChatManager;
import com.easemob.chatui.WejoyHXSDKHelper;

/**
 * 用户操作相关的
 */
public class UserStateUtil {
	private final String IS_FIRST_RUN = "isFirstRun03";
	/**
	 * Static, so every construction, not only the singleton's, replaces the store that all
	 * instances and getSharedPreferences use.
	 */
	private static SharedPreferencesUtil sp;

	/**
	 * 构造方法
	 */
	public UserStateUtil(Context context) {
		sp = new SharedPreferencesUtil(context);
	}
	
	public SharedPreferencesUtil getSharedPreferences(){
		return sp;
	}

	/**
	 * 判断当前用户否是自己
	 * 
	 * @param userId
	 * @return
	 */
	public static boolean isUser(Integer userId) {
		// Compares against getUserId, which re-reads and parses the stored profile each time; the
		// Integer is unboxed only after the null check.
		return userId != null && userId == UserStateUtil.getInstace().getUserId();
	}

	private static volatile UserStateUtil userStateUtil;

	/**
	 * 获取单例对象
	 * 
	 * @return
	 */
	public static UserStateUtil getInstace() {
		// Double-checked locking: the volatile field lets the fast path skip the lock once set,
		// and the second check inside the lock stops two threads from both constructing one. The
		// application object serves as the context.
		if (userStateUtil != null) {
			return userStateUtil;
		}
		synchronized (UserStateUtil.class) {
			if (userStateUtil == null) {
				userStateUtil = new UserStateUtil(MainApplication.getInstance());
			}
		}
		return userStateUtil;
	}

	/**
	 * 保存用户登录的信息对象
	 * 
	 * @param userInfo
	 *            用户信息
	 */
	public void saveUserInfo(UserInfo userInfo) {
		// Overwrites the whole stored profile; the JSON written here must parse back to UserInfo
		// in getUserInfo.
		sp.save("user_info", JsonUtil.toJSONString(userInfo));
	}
	
	/**
	 *保存顶群成员标记
	 */
	public final static String  TopUser = "TopUser";
	public void setTopUser(boolean b) {
		sp.save(TopUser, b);
	}
	public boolean getTopUser() {
		boolean result = sp.readboolean(TopUser);
		return result;
	}

	/**
	 * 保存用户登录对象
	 * 
	 * @param webjoy
	 *            用户信息
	 */
	public void saveUserInfo(String webjoy) {
		// Stores the string as given, without checking it, so it must already be UserInfo JSON for
		// getUserInfo to parse it.
		sp.save("user_info", webjoy);
	}

	/**
	 * 用户注销
	 */
	public void logoutUser() {
		// Blanking the key is enough to log out, because isLogin and getUserInfo treat an empty
		// string the same as no value.
		sp.save("user_info", "");
	}
	
	public void addUserLike(boolean b) {
		sp.save("addUserLike", b);
	}
	
	public boolean getAddUserLike() {
		boolean result = sp.readboolean("addUserLike");
		return result;
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public UserInfo getUserInfo() {
		// Parses afresh on every call, so a change made by saveUserInfo is seen at once and each
		// caller gets its own object.
		String json = sp.read("user_info");
		if (StringHelper.isEmpty(json)) {
			return null;
		}
		UserInfo userInfo = JsonUtil.parseObject(json, UserInfo.class);
		return userInfo;
	}

	/**
	 * 判断当前用户是否登录了
	 * 
	 * @return
	 */
	public boolean isLogin() {
		String json = sp.read("user_info");
		if (json != null && !"".equals(json)) {
			return true;
		}
		return false;
	}

	/**
	 * 保存当前位置信息
	 * 
	 * @param location
	 */
	public void saveLocationTemp(String location) {
		sp.save("coord", location);
	}

	/**
	 * 保存短期使用的区信息
	 * 
	 * @param area
	 */
	public void saveAreaTemp(String area) {
		sp.save("area", area);
	}

	/**
	 * 获取短期使用的区信息
	 * 
	 * @return
	 */
	public String getAreaTemp() {
		return sp.read("area");
	}

	/**
	 * 获取当前的位置
	 * 
	 * @return
	 */
	public String getLocationTemp() {
		String temp = sp.read("coord");
		// Unlike getAreaTemp, a missing coordinate comes back as an empty string rather than null.
		if (temp == null) {
			temp = "";
		}
		return temp;
	}

	/**
	 * 获取当前用户的ID
	 * 
	 * @return 0 为未登录
	 */
	public int getUserId() {
		// Returns 0 when no profile is stored, so 0 stands for the logged-out id.
		UserInfo userInfo = getUserInfo();
		if (userInfo != null) {
			return userInfo.getId();
		}
		return 0;
	}

	/**
	 * 设置首次进入
	 */
	public void setIsFirst() {
		// An empty value counts as first run in isFirstRun, the same as no value at all.
		sp.save(IS_FIRST_RUN, "");
	}

	/**
	 * 设置非首次进入
	 */
	public void setIsNotFirst() {
		sp.save(IS_FIRST_RUN, "false");
	}
	
	/**
	 * 设置第一次进入界面时, 遮罩层
	 */
	private final String IS_HOME_GUIDE = "isHomeGuide";
	public void setIsNotHomeGuide() {
		sp.save(IS_HOME_GUIDE, true);
	} 
	
	/**
	 * 个人当前页面引导图
	 */
	private final String IS_USER_GUIDE = "isUserGuide";
	public void setIsNotUserGuide() {
		sp.save(IS_USER_GUIDE, true);
	} 

	/**
	 * 获取用户昵称
	 * 
	 * @return
	 */
	public String getNickName() {
		UserInfo userInfo = getUserInfo();
		if (userInfo != null)
			return userInfo.getFullname();
		return null;
	}

	/**
	 * 获取用户头像url
	 * 
	 * @return
	 */
	public String getFaceUrl() {
		UserInfo userInfo = getUserInfo();
		if (userInfo != null)
			return userInfo.getFaceImageUrl();
		return null;
	}

	public String getBgUrl() {
		UserInfo userInfo = getUserInfo();
		if (userInfo != null)
			return userInfo.getBackgroundUrl();
		return null;
	}

	/**
	 * 判断是否是第一次进入
	 * 
	 * @return
	 */
	public boolean isFirstRun() {
		String temp = sp.read(IS_FIRST_RUN);
		// After setIsFirst the stored value is empty and this returns true; after setIsNotFirst it
		// is "false" and this returns false. Any non-empty text means not first, and the word
		// "false" itself is never checked.
		if (temp == null || "".equals(temp)) {
			return true;
		}
		return false;
	}

	/**
	 * 首页引导遮罩层是否已显示过
	 * 
	 * @return
	 */
	public boolean isHomeGuide() {
		boolean isFlag = sp.readboolean(IS_HOME_GUIDE);
		return isFlag;
	}
	
	/**
	 * 是否进入个人当前页面
	 * 
	 * @return
	 */
	public boolean isUserGuide() {
		boolean isFlag = sp.readboolean(IS_USER_GUIDE);
		return isFlag;
	}

	/**
	 * 标记需要刷新用户页面
	 */
	public void setRefreshUserFragment() {
		// Writes only when the flag is not already set, so repeated calls leave a pending refresh
		// as it is.
		boolean falg = sp.readboolean("RefreshUserFragment");
		if (!falg) {
			sp.save("RefreshUserFragment", true);
		}
	}

	/**
	 * 是否需要刷新用户页面, 读取后清除标记
	 */
	public boolean isRefreshUserFragment() {
		// Read-and-clear: the first call after setRefreshUserFragment returns true and resets the
		// flag, so later calls return false until it is set again.
		boolean falg = sp.readboolean("RefreshUserFragment");
		if (falg) {
			sp.save("RefreshUserFragment", false);
		}
		return falg;
	}

	/**
	 * 保存城市信息
	 * 
	 * @param city
	 * @param district
	 */
	public void saveCity(String city, String district) {
		sp.save("city", city);
		sp.save("district", district);
	}

	/**
	 * 保存城市ID
	 * 
	 * @param cityId
	 */
	public void saveCityID(String cityId) {
		sp.save("cityid", cityId);
	}

	/**
	 * @param type
	 *            0 邀约, 1 附近, 2 邀约地点
	 * @param filter
	 */
	public void saveFilter(int type, NearFilter filter) {
		// The type picks a key shared with getFilter: 0, 1 and 2 map to the invite, nearby and
		// invite-place keys. Both methods must keep the same mapping, or a saved filter will not
		// be found.
		String key = "";
		switch (type) {
		case 0:
			key = "filter_invite";
			break;
		case 1:
			key = "filter_nearby";
			break;
		case 2:
			key = "filter_invite_place";
		default:
			break;
		}
		sp.save(key, JsonUtil.toJSONString(filter));
	}

	// my_select_city
	public void saveCity(int id, String name) {
		// Stored as "id,name", so for example (5, "Foo") becomes "5,Foo", which getCity splits
		// back into its two parts.
		sp.save("my_select_city", id + "," + name);
	}

	public City getCity() {
		String cityString = sp.read("my_select_city");
		// Starts from a fixed default city, which is kept when nothing has been stored.
		City city = new City();
		city.setId(110000);
		city.setName("北京");
		if (!StringHelper.isEmpty(cityString)) {
			// Element 0 must be an integer, or parseInt throws NumberFormatException.
			String[] array = cityString.split(",");
			city.setId(Integer.parseInt(array[0]));
			city.setName(array[1]);
		}
		return city;
	}

	/**
	 * 根据类型获取对应的选项的过滤条件数据, 没有时返回 null
	 * 
	 * @return
	 */
	public NearFilter getFilter(int type) {
		String key = "";
		switch (type) {
		case 0:
			key = "filter_invite";
			break;
		case 1:
			key = "filter_nearby";
			break;
		case 2:
			key = "filter_invite_place";
		default:
			break;
		}
		String filterStr = sp.read(key);
		// Returns null when nothing, or an empty string, is stored under the key.
		if (filterStr == null || filterStr.length() == 0) {
			return null;
		}
		return JsonUtil.parseObject(filterStr, NearFilter.class);
	}

	/**
	 * 判断是否登录了
	 * 
	 * @return
	 */
	public boolean hasLogin(Context context) {
		// Has a side effect: when the user is not logged in it opens LoginActivity from the given
		// context before returning false, so callers only need to stop on false.
		if (isLogin()) {
			return true;
		} else {
			context.startActivity(new Intent(context, LoginActivity.class));
			return false;
		}
	}

	/**
	 * 更新当前用户的昵称
	 */
	public static void updateCurrentUserNick() {
		// The chat nickname is pushed only when a local profile exists, the chat helper reports a
		// login, and the chat's current user name matches the one built from this user's id and
		// "a", ignoring case.
		final UserInfo model = getInstace().getUserInfo();
		if (model == null) {
			return;
		}
		final String emUserName = Utils.getEmUserName(model.getId(), "a");
		if (WejoyHXSDKHelper.getInstance().isLogined()) {
			String userName = EMChatManager.getInstance().getCurrentUser();
			if (emUserName.equalsIgnoreCase(userName)) {
				// The update runs in doInBackground, off the calling thread; model is final so the
				// anonymous task can read the full name.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						EMChatManager.getInstance().updateCurrentUserNick(model.getFullname());
						return null;
					}
				}.execute();
			}
		}
	}
	

	public String getXiaoRegId(){
		// Returns the raw value stored under mRegId, with no default applied.
		return sp.read("mRegId");
	}
}
