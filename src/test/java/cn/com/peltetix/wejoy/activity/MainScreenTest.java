/*
 * Drives the app's main screen end to end through a Phone harness against a local WejoyServer,
 * whose address reaches the app through the "wejoy.server" system property. Class setup also puts
 * a sample picture and a tiny video file in a temp folder and publishes their paths through
 * properties, which the share-camera test reads back. Each test builds a Phone, starts
 * MainActivity, signs in by typing into views by id, then sends text commands through run. It
 * checks the joined output, the current activity or its intent extras. Tests depend on the
 * signed-out state being reset before each one.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.UserStateUtil;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app as a user starts it: MainActivity, its sign-in, tabs, city, floating menu, share camera and back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private static final String MAIN = MainActivity.class.getName();

	@BeforeClass
	public static void server() throws Exception {
		// WejoyServer.start(null) returns the address stored in the property. Because this runs
		// once per class, every request the app makes in these tests goes to that one server, and
		// its data changes carry over between tests.
		System.setProperty("wejoy.server", WejoyServer.start(null));
		File pictures = Files.createTempDirectory("pictures").toFile();
		// The copy must be named a.png, because the share-camera test asserts that the picked url
		// ends with that name.
		Files.copy(new File("src/main/res/drawable/login_addphoto.png").toPath(), new File(pictures, "a.png").toPath());
		System.setProperty("wejoy.pictures", pictures.getPath());
		File video = new File(pictures, "clip.mp4");
		// The share test only checks that video_path names an existing file, so a few bytes are
		// enough.
		Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
		System.setProperty("wejoy.video", video.getPath());
	}

	@Before
	public void signedOut() {
		// the state of the app kept by UserStateUtil outlives a test; each test starts on a phone nobody signed in on
		UserStateUtil.getInstace().logoutUser();
	}

	/**
	 * Hands each command line to phone.run in order and joins what each call returns. Assertions
	 * can then search the whole transcript of a sequence (toasts, dialogs, show dumps) at once.
	 * With no lines, the result is "".
	 */
	private static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	/**
	 * Assumes the login screen is on top, as it is after starting MAIN signed out. The password is
	 * always 123456.
	 */
	private static String signIn(Phone phone, String mobile) throws Exception {
		return run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login");
	}

	@Test
	public void aFirstStartSignsInThenHomeShowsCinemasBannerAndShortcuts() throws Exception {
		// an account that no other test signs in with, so today's sign-in is still due
		RequestParams account = new RequestParams();
		// The password is sent already MD5-encoded inside a JSON string under "content". The code
		// 123456 is the same one the screens accept elsewhere.
		account.put("content", "{\"mobile\": \"13900000161\", \"fullname\": \"新来的\", \"valiCode\": \"123456\", \"password\": \"" + MD5.encode("123456") + "\"}");
		assertTrue(DataAccessManager.getInstance().register(account).issuccess());
		Phone phone = new Phone();
		phone.start(MAIN);
		// Because the @Before logout ran, starting the main screen lands on LoginActivity first.
		assertEquals("signed out: the sign-in screen", LoginActivity.class, phone.current().getClass());

		String out = signIn(phone, "13900000161");
		assertEquals(MainActivity.class, phone.current().getClass());
		assertTrue("the daily sign-in's score", out.contains("签到成功"));
		String home = phone.show();
		for (String text : new String[] {"星光私人影院(朝阳店)", "热门活动", "热门群组", "人气用户", "全部影院", "推荐"}) {
			assertTrue(text, home.contains(text));
		}
		assertTrue("the banner", phone.find("image_cycle").isShown());

		// a later start goes home at once; today's sign-in is not counted twice
		Phone later = new Phone();
		later.toasts(); // the toasts so far were the first start's
		// Set before later.start so the screen reads it while starting. The kept value puts
		// longitude first, the reverse of the property's order.
		System.setProperty("wejoy.location", "39.9087,116.4612");
		later.start(MAIN);
		assertEquals(MainActivity.class, later.current().getClass());
		assertFalse(later.toasts().contains("签到成功"));
		assertEquals("the location stand-in's fix, kept for the nearby lists", "116.4612,39.9087",
				UserStateUtil.getInstace().getLocationTemp());
	}

	@Test
	public void eachTabShowsItsPageAndTheCityPickerChangesTheCity() throws Exception {
		Phone phone = new Phone();
		phone.start(MAIN);
		signIn(phone, "13800000011");
		// Each tab tap is followed by a check on a string that only that tab's page shows.
		run(phone, "click layout_guide_user_bg1", "click layout_discovery");
		assertTrue(phone.show().contains("附近的人"));
		run(phone, "click layout_user");
		assertTrue(phone.show().contains("我的钱包"));
		run(phone, "click layout_share");
		assertTrue(phone.show().contains("精选"));
		run(phone, "click layout_message");
		assertTrue(phone.find("app_title").isShown());
		assertTrue(phone.show().contains("app_title: 消息"));

		run(phone, "click layout_home", "click tv_city");
		assertEquals(CityIndexActivity.class, phone.current().getClass());
		// Picking a row in the city list closes CityIndexActivity, and tv_city then shows the
		// choice.
		run(phone, "item lv_city 5");
		assertEquals(MainActivity.class, phone.current().getClass());
		assertTrue(phone.show().contains("tv_city: 上海"));
	}

	@Test
	public void aPushedWalletNoticeLightsTheWalletDot() throws Exception {
		Phone phone = new Phone();
		phone.start(MAIN);
		signIn(phone, "13800000010");
		run(phone, "click layout_guide_user_bg1");
		assertFalse(phone.find("btnWalletNotice").isShown());
		// The pushed message "u_100004" takes the wallet dot from hidden to showing an amount with
		// ¥.
		assertTrue(run(phone, "push u_100004", "show").contains("btnWalletNotice: ¥"));
	}

	@Test
	public void theFloatingMenuOpensInvitationsOfEachCategoryCustomInvitationsAndShares() throws Exception {
		Phone phone = new Phone();
		phone.start(MAIN);
		signIn(phone, "13800000012");
		// Each pair links a floating-menu entry to the categoryId extra that
		// InvitePlaceChooseActivity must receive; the "other" entry maps to 0. The -1 default in
		// getIntExtra tells a missing extra apart from 0.
		String[][] categories = {{"layout_invite_movie", "10000"}, {"layout_invite_dinner", "10002"}, {"layout_invite_sing", "10001"},
				{"layout_invite_coffee", "10003"}, {"layout_invite_sport", "10004"}, {"layout_invite_amusement", "10007"},
				{"layout_invite_travel", "10065"}, {"layout_invite_other", "0"}};
		for (String[] c : categories) {
			run(phone, "click btn_nearby", "click " + c[0]);
			Activity top = phone.current();
			assertEquals(c[0], InvitePlaceChooseActivity.class, top.getClass());
			assertEquals(c[0], Integer.parseInt(c[1]), top.getIntent().getIntExtra("categoryId", -1));
			// Going back returns to the main screen, so the next loop pass can open the menu again
			// with btn_nearby.
			run(phone, "back");
		}
		run(phone, "click btn_nearby", "click layout_new_cust_invite");
		assertEquals(PushCircle.class, phone.current().getClass());
		run(phone, "back", "click btn_nearby", "click layout_new_share");
		assertEquals(MyShareActivity.class, phone.current().getClass());
	}

	@Test
	public void theShareCameraHandsPhotosOrAShortVideoToPostingAndBackTwiceLeaves() throws Exception {
		Phone phone = new Phone();
		phone.start(MAIN);
		signIn(phone, "13800000012");
		// Item 0 of mis_list is the a.png copied in setup. mis_commit then passes it to
		// SharePushActivity as a pictures-only post.
		run(phone, "click layout_share", "click app_icon_right", "click 照片", "item mis_list 0", "click mis_commit");
		Intent post = phone.current().getIntent();
		assertEquals(SharePushActivity.class, phone.current().getClass());
		assertEquals("pic_only", post.getStringExtra("type"));
		assertTrue(post.getStringArrayListExtra("url_list").get(0).endsWith("a.png"));

		// Leaving the post screen asks for confirmation. Tapping 确定 drops the draft and returns to
		// the share tab.
		run(phone, "back", "click 确定", "click app_icon_right", "click 小视频");
		post = phone.current().getIntent();
		assertEquals(SharePushActivity.class, phone.current().getClass());
		assertEquals("video_only", post.getStringExtra("type"));
		assertTrue(new File(post.getStringExtra("video_path")).isFile());

		run(phone, "back", "click 确定");
		assertEquals(MainActivity.class, phone.current().getClass());
		// The first back on the main screen only warns; the second one leaves.
		assertTrue(run(phone, "back").contains("再按一次退出程序"));
		assertTrue(run(phone, "back").contains("went to the background"));
	}
}
