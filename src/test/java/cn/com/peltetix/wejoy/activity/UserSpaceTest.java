/*
 * Covers the user side of the app through a Phone against a local WejoyServer, set once per class:
 * popularity lists, following search and unfollow, nearby people, adding friends, contacts, album
 * photos, profile edits, reports, another user's space, the user's own space, sign-out and the QR
 * code. Most tests sign in on LoginActivity, then start the screen under test, sometimes with
 * intent extras. They drive it by commands or by direct view calls followed by phone.settle.
 * Results are checked in the screen dump, or on the server through DataAccessManager as the
 * signed-in user.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.vo.Album;
import cn.com.peltetix.wejoy.vo.UserBlack;
import cn.com.peltetix.wejoy.vo.UserSpace;

import com.alibaba.fastjson.JSON;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user side: followers, following, visitors, friends, nearby people, my QR code, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class UserSpaceTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	/**
	 * Signs in on the login screen and leaves the phone for the caller to start the next screen.
	 * The password is always 123456.
	 */
	private static Phone signIn(String mobile) throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login");
		return phone;
	}

	private static void startMain(Phone phone) {
		phone.start(MainActivity.class.getName());
	}

	/**
	 * Joins each command's output in order so that toasts from a whole sequence can be searched
	 * together.
	 */
	private static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	@Test
	public void popularityOpensFansFollowingVisitorsAndFriends() throws Exception {
		Phone phone = signIn("13800000001");
		phone.start(MyPopularActivity.class.getName());
		String fans = run(phone, "click my_fans_layout", "show");
		assertTrue(fans, fans.contains("[FansActivity]") && fans.contains("小鹿"));
		String following = run(phone, "back", "click my_attention_layout", "show");
		assertTrue(following, following.contains("[AttentionActivity]") && following.contains("周末电影人"));
		String visitors = run(phone, "back", "click my_view_layout", "show");
		assertTrue(visitors, visitors.contains("[VisitHistoryActivity]") && visitors.contains("小鹿"));
		String friends = run(phone, "back", "click my_friends_layout", "show");
		assertTrue(friends, friends.contains("[FriendsActivity]") && friends.contains("周末电影人"));
	}

	@Test
	public void followingSearchesByNameAndUnfollowsAfterConfirming() throws Exception {
		Phone phone = signIn("13800000009");
		// Follows user 10 through the server first, so the following list has an entry to search
		// for and unfollow.
		assertTrue(DataAccessManager.getInstance().addUserAttent(10, 0).issuccess());
		Activity att = phone.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), AttentionActivity.class.getName())
				.putExtra("userId", UserStateUtil.getInstace().getUserId()));
		// The SearchView is the action view of the search item in the activity's options menu,
		// reached through its shadow.
		SearchView search = (SearchView) shadowOf(att).getOptionsMenu().findItem(R.id.menu_search).getActionView();
		search.setQuery("没这个人", true);
		// settle is called after each query so the filtered list is shown before it is read.
		phone.settle();
		assertTrue(phone.show().contains("很抱歉没搜索到相关结果"));
		search.setQuery("光头", true);
		phone.settle();
		assertTrue(phone.show().contains("光头强"));

		// Long-press row 1, choose unfollow, then confirm. The activity then sets RESULT_OK for
		// its caller.
		String out = run(phone, "long listview 1", "click 取消关注", "click btn_sure");
		assertTrue(out, out.contains("已取消关注"));
		assertEquals(Activity.RESULT_OK, shadowOf(att).getResultCode());
		// Clearing the query shows the whole list again, which is now empty.
		search.setQuery("", false);
		phone.settle();
		assertTrue(phone.show().contains("还没有关注的人哦"));
	}

	@Test
	public void nearbyPeopleLoadsTheNextPage() throws Exception {
		Phone phone = signIn("13800000005");
		phone.start(AddNearPeopleActivity.class.getName());
		ListView list = (ListView) phone.find("listview");
		// The adapter count includes a header and footer, so subtracting 2 leaves the 10 rows of
		// the first page.
		assertEquals(10, list.getAdapter().getCount() - 2);
		// After two upward swipes, the footer's hint text is tapped to load the next page.
		run(phone, "swipe listview up", "swipe listview up", "click xlistview_footer_hint_textview");
		assertTrue(list.getAdapter().getCount() - 2 > 10);
	}

	@Test
	public void addFriendsSearchesByIdAndOpensNearbyAndScan() throws Exception {
		Phone phone = signIn("13800000005");
		phone.start(AddFriendsActivity.class.getName());
		// User id 999 is not found. Id 4 is found and shown by name.
		assertTrue(run(phone, "type search_et 999", "enter search_et").contains("查找不到相关用户"));
		run(phone, "type search_et 4", "enter search_et");
		assertTrue(phone.show().contains("老王"));

		assertTrue(run(phone, "click 附近的人", "show").contains("[AddNearPeopleActivity]"));
		// Confirming the scan dialog with nothing typed reports an empty user id.
		assertTrue(run(phone, "back", "click 扫一扫", "click 确定").contains("用户ID不能为空"));
	}

	@Test
	public void aCodeScannedOnTheDiscoverTabIsSearchedInAddFriends() throws Exception {
		Phone phone = signIn("13800000005");
		startMain(phone);
		// A code typed into the discover tab's scan dialog opens AddFriendsActivity already
		// searched.
		String out = run(phone, "click layout_discovery", "click app_icon_right", "type EditText WJ3", "click 确定", "show");
		assertTrue(out, out.contains("[AddFriendsActivity]") && out.contains("tv_name: 小鹿"));
		run(phone, "click iv_face");
		assertEquals(OtherPersonalSpaceActivity.class, phone.current().getClass());
	}

	@Test
	public void phoneContactsListTheRegisteredOnesWhichOpenTheirSpace() throws Exception {
		// Set before the screen reads contacts. Of the three numbers, the middle one belongs to no
		// user and must not appear.
		System.setProperty("wejoy.contacts", "13800000002,13900000000,13800000004");
		Phone phone = signIn("13800000005");
		phone.start(AddFriendsActivity.class.getName());
		String out = run(phone, "click layout_address_recommend", "show");
		// Cleared right after the screen read so that later tests see no contacts.
		System.clearProperty("wejoy.contacts");
		assertTrue(out, out.contains("周末电影人  13800000002") && out.contains("老王  13800000004") && !out.contains("13900000000"));
		assertTrue(run(phone, "item listview 1", "show").contains("name: 老王"));
	}

	@Test
	public void albumPhotoUploadsSetsTheFaceAndDeletes() throws Exception {
		Phone phone = signIn("13800000002");
		// The album is passed to PhotoActivity as JSON in the "data" extra, along with the owner
		// and the starting position.
		String photos = JSON.toJSONString(DataAccessManager.getInstance().queryUserPhotoList(2).getObj());
		phone.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), PhotoActivity.class.getName())
				.putExtra("userId", 2).putExtra("fullname", "周末电影人").putExtra("pos", 0).putExtra("data", photos));
		String out = run(phone, "menu menu_option1", "click 相册", "pick src/main/res/drawable/login_addphoto.png");
		assertTrue(out, out.contains("上传成功"));
		// Two photos before, plus the upload, gives 3.
		assertEquals(3, photoCount());

		run(phone, "menu menu_more1");
		// After menu_more1, the face url in the user center must equal the first album photo's
		// url.
		String first = ((List<Album>) DataAccessManager.getInstance().queryUserPhotoList(2).getObj()).get(0).getImageUrl();
		assertEquals(first, ((UserSpace) JSON.parseObject(DataAccessManager.getInstance().queryMyUserCenter().getText(),
				UserSpace.class)).getFaceImageUrl());
		run(phone, "menu menu_more3", "click btn_sure");
		// Deleting after confirmation takes the album back to 2.
		assertEquals(2, photoCount());
	}

	@SuppressWarnings("unchecked")
	private static int photoCount() {
		return ((List<Album>) DataAccessManager.getInstance().queryUserPhotoList(2).getObj()).size();
	}

	@Test
	public void profileEditedFromTheSpaceReachesTheServer() throws Exception {
		Phone phone = signIn("13800000007");
		// With fromSpace set, the registration second step acts as a profile editor and finishes
		// with RESULT_OK.
		Activity edit = phone.start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
				RegisterTwoActivity.class.getName()).putExtra("fromSpace", true));
		run(phone, "type et_nickname 米粒粒", "type et_des 周末看电影", "click btn_regist");
		assertTrue(edit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		assertTrue(DataAccessManager.getInstance().queryMyUserCenter().getText().contains("米粒粒"));
	}

	@Test
	public void reportNeedsAReasonThenReachesTheServer() throws Exception {
		Phone phone = signIn("13800000008");
		Activity report = phone.start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
				FeedBackActivity.class.getName()).putExtra("objectId", 3).putExtra("objectType", 1));
		// An empty reason is refused. A typed one is sent, and the screen closes.
		assertTrue(run(phone, "click btn_submit").contains("请填写举报理由"));
		String out = run(phone, "type et_content 发广告", "click btn_submit");
		assertTrue(out, out.contains("举报成功"));
		assertTrue(report.isFinishing());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void anotherUsersSpaceFollowsBlocksAndReports() throws Exception {
		Phone phone = signIn("13800000011");
		phone.start(new Intent(RuntimeEnvironment.getApplication(), OtherPersonalSpaceActivity.class)
				.putExtra("userId", 12).putExtra("fullname", "老K"));
		String out = phone.show();
		assertTrue(out, out.contains("name: 老K") && out.contains("attention_text: 关注Ta"));
		out = run(phone, "click layout_friend", "show");
		// Each tap on layout_friend toggles the follow, and attention_text changes to match.
		assertTrue(out, out.contains("关注成功") && out.contains("attention_text: 取消关注"));
		out = run(phone, "click layout_friend", "show");
		assertTrue(out, out.contains("已取消关注") && out.contains("attention_text: 关注Ta"));

		run(phone, "click setting", "click 拉黑");
		List<UserBlack> black = (List<UserBlack>) DataAccessManager.getInstance().queryUserBlackList().getObj();
		// Blocking puts this user first in the signed-in user's block list.
		assertEquals("老K", black.get(0).getFullname());
		run(phone, "click setting", "click 举报");
		assertEquals(FeedBackActivity.class, phone.current().getClass());
	}

	@Test
	public void mySpaceShowsMeAndChangesTheBackgroundAndOpensAPhoto() throws Exception {
		Phone phone = signIn("13800000001");
		startMain(phone);
		String out = run(phone, "click layout_user", "show");
		assertTrue(out, out.contains("name: 林小影") && out.contains("photo_number: 1"));
		// the space scrolled up until its bar is collapsed, then down again: the edit-profile icon is back
		AppBarLayout bar = (AppBarLayout) phone.find("app_bar");
		// Collapsing and re-expanding the app bar without animation, then settling, must leave
		// user_info visible.
		bar.setExpanded(false, false);
		phone.settle();
		bar.setExpanded(true, false);
		phone.settle();
		assertEquals(View.VISIBLE, phone.find("user_info").getVisibility());

		out = run(phone, "click bg", "click 相册", "pick src/main/res/drawable/login_addphoto.png");
		assertTrue(out, out.contains("上传成功"));
		// After the background upload, the user center refers to an uploaded file under /files/.
		assertTrue(DataAccessManager.getInstance().queryMyUserCenter().getText().contains("/files/"));

		RecyclerView photos = (RecyclerView) phone.find("photo_listview");
		// The last child of photo_listview is tapped, and the picture uploaded after it must raise
		// the album count to 2 rather than replace the background.
		photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.photo).performClick();
		out = run(phone, "click 相册", "pick src/main/res/drawable/login_addphoto.png", "show");
		assertTrue("an album photo, not a background: " + out, out.contains("photo_number: 2"));

		run(phone, "click photo");
		assertEquals(PhotoActivity.class, phone.current().getClass());
		assertTrue(phone.show().contains("我的相册"));
	}

	@Test
	public void faceFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
		Phone phone = signIn("13800000003");
		startMain(phone);
		String out = run(phone, "click layout_user", "click user_face", "item lv_select 2", "pick src/main/res/drawable/login_addphoto.png");
		assertTrue(out, out.contains("上传成功"));
		// The cropped face is 300 pixels wide, and the user center no longer names the sample
		// face.
		assertEquals(300, ((BitmapDrawable) ((ImageView) phone.find("user_face")).getDrawable()).getBitmap().getWidth());
		assertFalse(DataAccessManager.getInstance().queryMyUserCenter().getText().contains("sample-face3"));
	}

	@Test
	public void signOutThenSignInShowsTheUserTab() throws Exception {
		// a user with an album photo, then one with none
		Phone phone = signIn("13800000001");
		startMain(phone);
		run(phone, "click layout_user", "click setting", "click btn_logout", "click btn_sure");
		assertFalse(UserStateUtil.getInstace().isLogin());
		assertEquals(LoginActivity.class, phone.current().getClass());
		run(phone, "type et_username 13800000011", "type et_password 123456", "click btn_login");
		String out = run(phone, "click layout_user", "show");
		// The second user's tab shows that user's own name and 0 photos, not the first user's
		// album count.
		assertTrue(out, out.contains("name: 晴天") && out.contains("photo_number: 0"));
	}

	@Test
	public void myAlbumOpensAsMineFromTheSpaceAndWithoutIt() throws Exception {
		Phone phone = signIn("13800000011");
		startMain(phone);
		String out = run(phone, "click layout_user", "click photo_layout", "show");
		assertTrue("my own album: " + out, out.contains("[MySpacePhotoActivity]") && out.contains("还没有个性签名"));
		phone.start(MySpacePhotoActivity.class.getName());
		assertTrue("without the space it is mine too", phone.show().contains("晴天"));
	}

	@Test
	public void mySpaceEntriesTappedBeforeTheSpaceArrivesWaitForIt() throws Exception {
		Phone phone = signIn("13800000012");
		MainActivity main = (MainActivity) phone.start(MainActivity.class.getName());
		// 我, then at once 我的二维码, before the server has answered the space
		phone.find("layout_user").performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		phone.find("user_code").performClick();
		// Tapping user_code again once the space has arrived must end on MyCodeActivity.
		run(phone, "click user_code");
		assertEquals(MyCodeActivity.class, phone.current().getClass());
	}

	@Test
	public void myInvitationsShowTheirListsWithoutTheLoadingTips() throws Exception {
		Phone phone = signIn("13800000002");
		startMain(phone);
		String out = run(phone, "click layout_user", "click my_data_layout", "show");
		// The invitations screen shows its list and the empty sign-ups message, with no loading
		// text left.
		assertTrue(out, out.contains("看电影 · 周五一起看星际穿越") && out.contains("还没有报名过邀约") && !out.contains("加载中"));
	}

	@Test
	public void myCodeShowsAndIsSaved() throws Exception {
		Phone phone = signIn("13800000004");
		phone.start(MyCodeActivity.class.getName());
		ImageView code = (ImageView) phone.find("iv_code");
		// The QR code must be drawn as a bitmap, and saving it reports success.
		assertTrue(code.getDrawable() instanceof BitmapDrawable);
		assertTrue(phone.show().contains("老王"));
		String out = run(phone, "menu menu_more1");
		assertTrue(out, out.contains("保存到手机相册成功"));
	}

}
