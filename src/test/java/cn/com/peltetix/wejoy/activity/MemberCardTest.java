package cn.com.peltetix.wejoy.activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Opening a member card online, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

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

	/** A phone signed in as the sample user of that mobile, on the screen of that activity. */
	private static Phone signedIn(String mobile, Class<?> screen) throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login",
				"start " + screen.getName());
		return phone;
	}

	@Test
	public void openACardOnlineGivesAnOrderToPay() throws Exception {
		Phone phone = signedIn("13800000002", OpenMemberCardOnLineActivity.class);
		String out = run(phone, "item list_open_card 1", "item recyclerView 1", "show");
		assertTrue(out, out.contains("银卡") && out.contains("共计:¥500.00"));
		out = run(phone, "click btnSureOpenCard", "type etMemberInfoName 周末", "click tvSendVer",
				"type etVerPasswords 123456", "type etPasswordMemberInfo 654321",
				"type etSurePasswordMemberInfo 654320", "click tvSureOpenCard");
		assertTrue(out, out.contains("两次输入的密码不一致"));

		out = run(phone, "type etSurePasswordMemberInfo 654321", "click tvSureOpenCard", "show");
		assertEquals(PayActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("购买会员卡 金卡") && out.contains("￥500.00") && out.contains("待支付"));
		assertTrue(run(phone, "click btn_pay").contains("订单未支付"));
	}
}
