/*
 * Exercises member-card screens against a local WejoyServer, set once per class through the
 * "wejoy.server" property. Each test signs in as a sample user through the login screen and then
 * opens one activity by name. It drives that activity with text commands through run, and asserts
 * on the joined output and on which activity is on top. Server data changes, such as a bound card,
 * persist for later tests in the class, so each test uses its own mobile where that matters.
 */
package cn.com.peltetix.wejoy.activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Member cards through the screens against the server replacement: my cards with details and log, bind, open online, recharge, the cards-and-coupons menu. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	/**
	 * Joins the output of each command in order, so one string holds every toast and screen dump
	 * of the sequence.
	 */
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
	public void myCardShowsItsBalanceCinemasAndAccountLog() throws Exception {
		Phone phone = signedIn("13800000004", MyVIPCardActivity.class);
		assertTrue(phone.show().contains("No：88000003"));
		String card = run(phone, "item vip_card_list 0", "show");
		assertTrue(card, card.contains("卡内余额:¥532") && card.contains("星光私人影院(朝阳店)"));

		// The menu entry opens the account log, which must list the opening entry with one credit
		// and one debit.
		String log = run(phone, "menu menu_option1", "show");
		assertEquals(RechangeCardDetailsActivity.class, phone.current().getClass());
		assertTrue(log, log.contains("开卡") && log.contains("+600.00") && log.contains("-68.00"));
	}

	@Test
	public void bindACardByNumberAndPassword() throws Exception {
		Phone phone = signedIn("13800000005", MyVIPCardActivity.class);
		// A wrong password must keep BindVipCardActivity open with an error. The same screen then
		// takes the right password and returns to the card list, now showing the new card.
		String out = run(phone, "menu add", "type user_card_number 88000004", "type user_card_password 000000",
				"click bind_vip_card");
		assertTrue(out, out.contains("卡号或密码不正确"));
		assertEquals(BindVipCardActivity.class, phone.current().getClass());

		out = run(phone, "type user_card_password 123456", "click bind_vip_card", "show");
		assertEquals(MyVIPCardActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("No：88000004"));
	}

	@Test
	public void openACardOnlineGivesAnOrderToPay() throws Exception {
		Phone phone = signedIn("13800000002", MyVIPCardActivity.class);
		String out = run(phone, "menu add", "click openCardOnLine", "item list_open_card 4");
		// Row 4 of the cinema list has no card categories, so the screen stays on
		// OpenMemberCardOnLineActivity.
		assertTrue("a cinema without card categories", out.contains("该场所还不能开通会员卡"));
		assertEquals(OpenMemberCardOnLineActivity.class, phone.current().getClass());
		out = run(phone, "item list_open_card 1", "item recyclerView 1", "show");
		assertTrue(out, out.contains("银卡") && out.contains("共计:¥500.00"));
		// The confirm password differs from the password by one digit, so that mismatch is
		// reported before the server ever checks the code.
		out = run(phone, "click btnSureOpenCard", "type etMemberInfoName 周末", "click tvSendVer",
				"type etVerPasswords 123456", "type etPasswordMemberInfo 654321",
				"type etSurePasswordMemberInfo 654320", "click tvSureOpenCard");
		assertTrue(out, out.contains("两次输入的密码不一致"));

		// With the passwords matching, a wrong code fails on the server and the member-info screen
		// stays open.
		out = run(phone, "type etSurePasswordMemberInfo 654321", "type etVerPasswords 123450", "click tvSureOpenCard");
		assertTrue(out, out.contains("验证码不正确"));
		assertEquals(MemberCardInfoActivity.class, phone.current().getClass());

		out = run(phone, "type etVerPasswords 123456", "click tvSureOpenCard", "show");
		assertEquals(PayActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("购买会员卡 金卡") && out.contains("￥500.00") && out.contains("待支付"));
		// Paying an order that is still unpaid reports it as unpaid.
		assertTrue(run(phone, "click btn_pay").contains("订单未支付"));
	}

	@Test
	public void rechargeTakesOnlyMultiplesOf100() throws Exception {
		Phone phone = signedIn("13800000004", MyVIPCardActivity.class);
		// 250 is not a multiple of 100, so the multiples-of-100 prompt is expected. Zero gets the
		// same prompt, and 100100 is over the 100,000 cap.
		String out = run(phone, "item vip_card_list 0", "click tvChangeCard1", "type edittext_verify_pwd 250",
				"click button_verify_pwd_sure");
		assertTrue(out, out.contains("请输入金额(100的整数倍)"));
		assertTrue(run(phone, "type edittext_verify_pwd 0", "click button_verify_pwd_sure").contains("请输入金额(100的整数倍)"));
		assertTrue(run(phone, "type edittext_verify_pwd 100100", "click button_verify_pwd_sure").contains("输入金额不超过10万"));
		assertEquals(MemberCardActivity.class, phone.current().getClass());

		// 300 passes every check, so an order is placed and PayActivity shows ￥300.00 as unpaid.
		out = run(phone, "type edittext_verify_pwd 300", "click button_verify_pwd_sure", "show");
		assertTrue(out, out.contains("下单成功"));
		assertEquals(PayActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("￥300.00") && out.contains("待支付"));
	}

	@Test
	public void cardsAndCouponsMenuReachesMyCardsAndMyCoupons() throws Exception {
		Phone phone = signedIn("13800000002", PersonalCouponActivity.class);
		assertTrue(run(phone, "click card_layout", "show").contains("我的会员卡"));
		assertEquals(MyVIPCardActivity.class, phone.current().getClass());

		String out = run(phone, "back", "click coupon_layout", "show");
		assertEquals(MyAllCouponActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("情侣包厢代金券"));
	}
}
