/*
 * Checks that another user's share page lists that user's shares. Also checks that a comment on my
 * share raises the news badge, shows on the praise and comment list, and clears the badge once
 * seen. One account posts the comment through the data manager; a second account then signs in
 * from the launcher and receives the push.
 */
package cn.com.peltetix.wejoy.share;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.activity.SharePersonalCenterActivity;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.UserStateUtil;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's shares, and the praises and comments on mine. */
@RunWith(RobolectricTestRunner.class)
public class MySharesTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	@Test
	public void aUsersShares() throws Exception {
		Phone phone = ShareDetailsTest.signedIn("13800000001");
		// userId 3 picks whose shares the page shows.
		phone.start(new Intent(RuntimeEnvironment.getApplication(), SharePersonalCenterActivity.class).putExtra("userId", 3));
		String out = phone.run("show");
		assertTrue(out, out.contains("tvDesc: 新办了会员卡，充值送了不少"));
		assertFalse("only this user's", out.contains("tvTitle: 林小影"));
	}

	@Test
	public void praisesAndCommentsOnMine() throws Exception {
		ShareDetailsTest.signedIn("13800000005");
		// Posts the comment on share 1 directly, without going through the screens.
		assertTrue(DataAccessManager.getInstance().addShareUserComment(1, "在哪个影院?", 4, 0).issuccess());
		// signed in from the launcher, as a user starts the app
		UserStateUtil.getInstace().logoutUser();
		Phone phone = new Phone();
		// With nobody signed in, starting the launcher brings up the login screen, which the next
		// line fills in.
		phone.start(MainActivity.class.getName());
		ShareDetailsTest.run(phone, "type et_username 13800000001", "type et_password 123456", "click btn_login");
		// the comment's notice, as the chat server pushes it
		ShareDetailsTest.run(phone, "push c_100003 1");
		// The pushed notice lights the news badge on the main screen.
		assertEquals(View.VISIBLE, phone.find("news_notice").getVisibility());
		String out = ShareDetailsTest.run(phone, "click layout_user", "click my_share_praise_layout", "show");
		assertTrue(out, out.contains("tvCommentName: 阿杰") && out.contains("tvCommentContent: 在哪个影院?"));
		ShareDetailsTest.run(phone, "back");
		assertEquals("the badge goes off once they were seen", View.GONE, phone.find("news_notice").getVisibility());
	}
}
