package cn.com.peltetix.wejoy.activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Discover: nearby people, places and invitations, publishing and enrolling, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	private static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	private static Phone signedIn(String mobile) throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login");
		return phone;
	}

	@Test
	public void customInvitationIsListedInMine() throws Exception {
		Phone phone = signedIn("13800000004");
		phone.start(PushCircle.class.getName());
		assertTrue(run(phone, "click btn_push").contains("请填写主题"));
		run(phone, "type et_title 周末爬山", "type et_address 香山", "click btn_push");
		assertEquals(null, phone.current());

		phone.start(CustInviteActivity.class.getName());
		String out = run(phone, "item listview 0", "show");
		assertTrue(out, out.contains("周末爬山") && out.contains("香山") && out.contains("关闭邀约"));
		assertTrue(run(phone, "click 关闭邀约", "show").contains("已关闭"));
	}
}
