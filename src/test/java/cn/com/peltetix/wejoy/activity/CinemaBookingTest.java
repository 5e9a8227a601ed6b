/*
 * Robolectric tests that drive the cinema screens with text commands on a Phone, against a server
 * started once for the class. cinema signs in and opens a fixed cinema, and book goes on from
 * there to a complete room booking. Each test then checks screen text, the current activity, or
 * order rows read back through DataAccessManager. Because the booking minute comes from the
 * mobile's last digit, tests meet each other's bookings only where they choose the same slot.
 */
package cn.com.peltetix.wejoy.activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.vo.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cinemas, movies, room booking and its payment, through the screens against the server replacement. Its screens come
 * into the build with MainActivity (PersonalCouponActivity, on their way through BindVipCardActivity, starts it). Native
 * graphics, as the start command's phone has them: lists that a reply fills after the first layout are laid out again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CinemaBookingTest {

	@BeforeClass
	public static void server() throws Exception {
		// Runs once before every test in the class, so all tests share one server and whatever
		// data earlier tests leave on it.
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	/**
	 * Concatenates what each command prints, in order, so a test can find a toast produced by any
	 * step of a sequence.
	 */
	private static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	/** Signs in, then opens the first cinema of all cinemas. */
	private static Phone cinema(String mobile) throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		// After login the cinema list is started directly, and its entry is picked by its visible
		// name.
		run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login",
				"start " + AllCinemaActivity.class.getName(), "click 星光私人影院(朝阳店)");
		return phone;
	}

	/** Books room A01 two days on at 20:3x (x the mobile's last digit) for the first movie of the first cinema. */
	private static Phone book(String mobile) throws Exception {
		Phone phone = cinema(mobile);
		// charAt(10) is the eleventh character, the last digit of an 11-digit mobile, so
		// "13800000004" books 20:34. Then item room_gridview 0 takes room A01.
		run(phone, "click layout_business_movie", "item movie_list 1", "click btn_make_order", "click choose_movie_time",
				"type DatePicker " + day(2), "click OK", "type TimePicker 20:3" + mobile.charAt(10), "click OK", "item room_gridview 0", "click complete");
		return phone;
	}

	private static String day(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		// Formats the local date a given number of days ahead in the form typed into the
		// DatePicker, so day(2) on a Monday yields Wednesday's date.
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	@Test
	public void browseAllCinemasThenOpenOne() throws Exception {
		Phone phone = cinema("13800000001");
		String screen = phone.show();
		assertTrue(screen, screen.startsWith("[BusinessDetailActivity]") && screen.contains("010-85550001"));
		assertTrue(screen, screen.contains("情侣包厢代金券") && !screen.contains("标准包厢代金券"));

		run(phone, "back");
		// The 17号店 entry appears only once scrolling loads the second page, and the pull to
		// refresh must drop back to the first page alone.
		assertFalse(phone.show().contains("悦享私人影院(17号店)"));
		run(phone, "scroll recyclerViewWithHeader");
		assertTrue("the second page", phone.show().contains("悦享私人影院(17号店)"));
		run(phone, "pull swipeRefreshLayout");
		screen = phone.show();
		assertTrue("the first page again", screen.contains("星光私人影院(朝阳店)") && !screen.contains("悦享私人影院(17号店)"));
	}

	@Test
	public void aCinemasMoviesPagedFilteredSearchedAndOpened() throws Exception {
		Phone phone = cinema("13800000001");
		// The footer hint is clicked between two scrolls to request the next page of movies.
		run(phone, "click layout_business_movie", "scroll movie_list", "click xlistview_footer_hint_textview", "scroll movie_list");
		assertTrue("the second page", phone.show().contains("流浪地球"));

		run(phone, "click drawer_switch", "click 科幻", "click 评分最高", "click btn_movie_filter_sure");
		String screen = phone.show();
		// The science-fiction filter, ordered by highest rating, must put 盗梦空间 above 星际穿越 and
		// leave 千与千寻 out.
		assertTrue(screen, screen.indexOf("盗梦空间") < screen.indexOf("星际穿越") && !screen.contains("千与千寻"));

		run(phone, "type search_et 诺兰", "search search_et");
		screen = phone.show();
		assertTrue(screen, screen.contains("盗梦空间") && screen.contains("星际穿越") && !screen.contains("流浪地球"));
		screen = run(phone, "pull movie_list", "show");
		assertTrue("a refresh keeps to the search: " + screen, screen.contains("星际穿越") && !screen.contains("流浪地球"));

		// Clearing the search restores the full list, where index 2 opens 星际穿越. The first
		// recommendation then opens another movie's details.
		run(phone, "click delete_icon", "item movie_list 2");
		screen = phone.show();
		assertTrue(screen, screen.startsWith("[MovieDetailsActivity]") && screen.contains("tvTitleMovieDetails: 星际穿越"));
		run(phone, "item gvRecommendMovie 0");
		assertTrue(phone.show().contains("tvTitleMovieDetails: 大话西游之大圣娶亲"));
	}

	@Test
	public void bookARoomMakesAnUnpaidOrder() throws Exception {
		Phone phone = cinema("13800000005");
		run(phone, "click layout_business_movie", "item movie_list 1", "click btn_make_order", "click choose_movie_time");
		String out = run(phone, "type DatePicker " + day(10), "click OK");
		// A date ten days ahead is past the seven-day limit, so OK only raises the error toast,
		// and the test then picks a valid day.
		assertTrue(out, out.contains("预约电影时间不能超过当前时间7天"));
		run(phone, "type DatePicker " + day(2), "click OK", "type TimePicker 20:30", "click OK", "item room_type_grid 1",
				"item room_gridview 0");
		assertTrue(phone.show().contains("choose_room_num: B01"));
		run(phone, "item room_gridview 0");
		assertTrue("the room's picture", phone.show().contains("tv_show_photo_num: 1/1"));
		run(phone, "back", "click complete");
		assertEquals(MemberCardPayActivity.class, phone.current().getClass());

		@SuppressWarnings("unchecked")
		PageUtil<Order> orders = (PageUtil<Order>) DataAccessManager.getInstance().queryUserStgOrder(1).getObj();
		Order order = orders.getData().get(0);
		assertEquals("星际穿越 B01", order.getOrderTitle());
		// An unpaid order reads status 0, and its title joins the movie name with the room number.
		assertEquals(0, order.getStatus());
	}

	@Test
	public void aBookedRoomTappedAfterAFreeOneLeavesTheFreeOneChosen() throws Exception {
		// Another user books A01 at 20:32 first. This user then picks A02 and taps A01, which is
		// refused, so A02 stays chosen and becomes the order.
		book("13800000002");
		Phone phone = cinema("13800000003");
		String out = run(phone, "click layout_business_movie", "item movie_list 1", "click btn_make_order", "click choose_movie_time",
				"type DatePicker " + day(2), "click OK", "type TimePicker 20:32", "click OK", "item room_gridview 1", "item room_gridview 0");
		assertTrue(out, out.contains("该包房今日已满座"));
		run(phone, "click complete");
		assertEquals(MemberCardPayActivity.class, phone.current().getClass());

		@SuppressWarnings("unchecked")
		PageUtil<Order> orders = (PageUtil<Order>) DataAccessManager.getInstance().queryUserStgOrder(1).getObj();
		assertEquals("星际穿越 A02", orders.getData().get(0).getOrderTitle());
	}

	@Test
	public void payByMemberCardThenItIsAPaidMovieOrder() throws Exception {
		Phone phone = book("13800000004");
		// A wrong card password leaves the user on the card payment screen, while the right one
		// pays and moves on to the order screen.
		run(phone, "click ivDialogNotify", "click tvPay", "type edittext_verify_pwd 000000", "click button_verify_pwd_sure");
		assertEquals(MemberCardPayActivity.class, phone.current().getClass());
		String out = run(phone, "click tvPay", "type edittext_verify_pwd 123456", "click button_verify_pwd_sure");
		assertTrue(out, out.contains("支付成功"));
		String screen = phone.show();
		assertTrue(screen, screen.startsWith("[OrderActivity]") && screen.contains("订单主题：星际穿越 A01")
				&& screen.contains("已支付") && screen.contains("交  易  码："));
	}

	@Test
	public void payByAnotherMethodLeavesTheOrderUnpaid() throws Exception {
		Phone phone = book("13800000001");
		// WeChat payment from the generic payment screen does not complete. The status changes
		// from 待支付 to 未支付 while the screen stays open.
		run(phone, "click ivDialogNotify", "click tvPay");
		assertTrue(phone.show().contains("tv_pay_status: 待支付"));
		String out = run(phone, "click 微信支付", "click btn_pay");
		assertTrue(out, out.contains("支付未完成，订单未支付"));
		assertEquals(PayActivity.class, phone.current().getClass());
		assertTrue(phone.show().contains("tv_pay_status: 未支付"));
	}
}
