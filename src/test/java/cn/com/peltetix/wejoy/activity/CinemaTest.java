/*
 * Robolectric tests for buying coupons, paying, my coupons and my orders, driven by text commands
 * on a Phone against a server started once per class. coupon signs in and opens CouponActivity
 * directly with the ids the cinema page would pass, so every test begins on the same coupon of one
 * cinema.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Coupons, payment through the provider stand-in, my coupons and my orders, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CinemaTest {

	@BeforeClass
	public static void server() throws Exception {
		// Because the server is shared by the whole class, orders one test makes remain for later
		// tests.
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	private static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	/** Signs in, then opens the first coupon of the first cinema, as the cinema's page does. */
	private static Phone coupon(String mobile) throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login");
		// The extras couponSchemeId 1 and placeId 1 select the coupon and the cinema without going
		// through the cinema screens.
		phone.start(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra("couponSchemeId", 1)
				.putExtra("placeId", 1));
		return phone;
	}

	@Test
	public void buyCouponsThenTheProviderLeavesTheOrderUnpaid() throws Exception {
		Phone phone = coupon("13800000002");
		run(phone, "click number_add", "click number_add");
		// Two taps on number_add raise the quantity until the total reads ￥147.00, and the same
		// amount must then reach the payment screen.
		assertTrue(phone.show().contains("totle_money: ￥147.00"));
		run(phone, "click complete");
		String screen = phone.show();
		assertTrue(screen, screen.startsWith("[PayActivity]") && screen.contains("tv_pay_title: 情侣包厢代金券")
				&& screen.contains("tv_pay_amount: ￥147.00") && screen.contains("tv_pay_status: 待支付"));

		String out = run(phone, "click 微信支付", "click btn_pay");
		assertTrue(out, out.contains("支付未完成，订单未支付"));
		assertEquals(PayActivity.class, phone.current().getClass());
		assertTrue(phone.show().contains("tv_pay_status: 未支付"));
	}

	@Test
	public void myCouponsFilteredByStatus() throws Exception {
		Phone phone = coupon("13800000002");
		phone.start(MyAllCouponActivity.class.getName());
		String screen = phone.show();
		assertTrue(screen, screen.contains("未使用") && screen.contains("已使用"));
		// The side menu opens through the drawer_icon menu item, and tv_coupon_used limits the
		// list to used coupons.
		run(phone, "menu drawer_icon", "click tv_coupon_used");
		screen = phone.show();
		assertTrue(screen, screen.contains("家庭包厢代金券") && !screen.contains("情侣包厢代金券"));
	}

	@Test
	public void myOrdersOfEachType() throws Exception {
		Phone phone = coupon("13800000001");
		// complete on the coupon screen makes an unpaid coupon order, which the order lists below
		// must then show.
		run(phone, "click complete");
		phone.start(PersonalOrderActivity.class.getName());
		run(phone, "click movie_layout");
		String screen = phone.show();
		assertTrue(screen, screen.contains("电影订单") && !screen.contains("购买优惠券"));
		run(phone, "back", "click data_layout");
		screen = phone.show();
		assertTrue(screen, screen.contains("我的订单") && screen.contains("订单主题：购买优惠券 情侣包厢代金券")
				&& screen.contains("待支付"));
		run(phone, "click 支付订单");
		assertEquals(PayActivity.class, phone.current().getClass());
	}
}
