/*
 * Robolectric tests for the discover features. Each starts from a Phone freshly signed in with its
 * own mobile and checks screen text, the current activity and, in one case, stored data read
 * through DataAccessManager. signedIn and discover set up the starting screen. slide is called
 * before touching a drawer's contents, because the drawer moves only when time passes and the
 * window is drawn.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discover: nearby people, places and invitations, publishing and enrolling, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

	@BeforeClass
	public static void server() throws Exception {
		// One server for the class, started before any test and shared by all of them.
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

	/** The launcher of a signed-in user, on its discover tab. */
	private static Phone discover(String mobile) throws Exception {
		Phone phone = signedIn(mobile);
		phone.start(MainActivity.class.getName());
		phone.click("layout_discovery");
		return phone;
	}

	/** Lets a drawer slide open: time passes and the window is drawn, which moves it. */
	private static void slide(Phone phone) {
		// idleFor runs every main-looper task due within the next second. The bitmap only gives
		// draw a canvas the size of the window, and nothing reads it afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = phone.current().getWindow().getDecorView();
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
		phone.settle();
	}

	@Test
	public void customInvitationIsListedInMine() throws Exception {
		Phone phone = signedIn("13800000004");
		phone.start(MyAppointActivity.class.getName());
		// Publishing with no title must be refused with 请填写主题 before the valid attempt is made.
		assertTrue(run(phone, "click layout_new_cust_invite", "click btn_push").contains("请填写主题"));
		run(phone, "type et_title 周末爬山", "type et_address 香山", "click btn_push");
		// current() is null once both the form and the menu that opened it have finished.
		assertEquals("the menu closes too", null, phone.current());

		phone.start(CustInviteActivity.class.getName());
		String out = run(phone, "item listview 0", "show");
		assertTrue(out, out.contains("周末爬山") && out.contains("香山") && out.contains("关闭邀约"));
		// Closing the invitation from its detail must switch its status to 已关闭 on the same screen.
		assertTrue(run(phone, "click 关闭邀约", "show").contains("已关闭"));
	}

	@Test
	public void nearbyInvitationsFilterOpenAndEnrol() throws Exception {
		Phone phone = discover("13800000007");
		phone.click("near_data");
		assertTrue(phone.show().contains("周五一起看星际穿越"));
		phone.click("app_icon_right");
		slide(phone);
		String out = run(phone, "click 唱歌", "click 确定", "show");
		assertFalse(out, out.contains("周五一起看星际穿越"));
		// The filter drawer has to be opened and slid again before each change of category.
		phone.click("app_icon_right");
		slide(phone);
		run(phone, "click 看电影", "click 确定", "item list_home_group_chat 1");
		assertEquals(InviteDetailsActivity.class, phone.current().getClass());
		out = run(phone, "click btn_enroll", "show");
		// Enrolling must add this user to the members and remove the enrol button, so no second
		// enrolment can be attempted.
		assertTrue(out, out.contains("报名成功") && out.contains("tv_members: 米粒"));
		assertFalse("no second enrolment", out.contains("btn_enroll"));

		phone.start(new Intent(RuntimeEnvironment.getApplication(), MyInviteActivity.class).putExtra("userId", 7));
		out = run(phone, "click 我报名的", "show");
		// The enrolled invitation must appear under 我报名的, with the empty-state text of the
		// launched list also on screen.
		assertTrue(out, out.contains("还没有发起过邀约") && out.contains("看电影 · 周五一起看星际穿越"));
	}

	@Test
	public void publishAnInvitationThenItIsListedNearby() throws Exception {
		Phone phone = discover("13800000005");
		run(phone, "click near_data", "click app_title_right1", "click layout_invite_dinner");
		assertEquals(InvitePlaceChooseActivity.class, phone.current().getClass());
		String found = run(phone, "type et_keyword 簋街", "click btn_search", "show");
		assertTrue(found, found.contains("老北京涮肉") && !found.contains("星光私人影院"));
		run(phone, "item listview 0");
		// With a place chosen but no title or time, publishing is refused first.
		assertTrue(run(phone, "click btn_publish").contains("请填写主题和时间"));
		// tv_place opens the place search, 国贸商城 selects that result and tv_name confirms it, so
		// the invitation ends up at 国贸商城 rather than at the searched 老北京涮肉.
		run(phone, "click tv_place", "click 国贸商城", "click tv_name");
		run(phone, "type et_title 簋街吃涮肉", "type et_time 2030-06-09 18:00", "click btn_publish");
		assertEquals("choosing and the menu close", NearMeetingActivity.class, phone.current().getClass());
		// The stored location reads longitude first, since 116.4595 exceeds the 90 that latitudes
		// stop at. The map screen in a later test shows latitude first.
		String mine = DataAccessManager.getInstance().myLaunchAppointment(5, 0, 1).getText();
		assertTrue(mine, mine.contains("\"location\":\"116.4595,39.9096\"") && mine.contains("北京朝阳区建国门外大街1号"));

		String out = run(phone, "back", "click near_data", "show");
		// Reopening the nearby list must show the new invitation with its category prefix and its
		// place.
		assertTrue(out, out.contains("约饭 · 簋街吃涮肉") && out.contains("国贸商城"));

		phone.start(new Intent(RuntimeEnvironment.getApplication(), MyInviteActivity.class).putExtra("userId", 5));
		out = phone.show();
		assertTrue(out, out.contains("我发起的") && out.contains("约饭 · 簋街吃涮肉") && out.contains("还没有报名过邀约"));
		out = run(phone, "item listview 0", "click btn_close", "show");
		// Closing from the detail must replace the close button with the 已关闭 count text.
		assertTrue(out, out.contains("tv_count: 已关闭") && !out.contains("btn_close"));
	}

	@Test
	public void pickThePlaceOfAnInvitationOnTheMap() throws Exception {
		Phone phone = signedIn("13800000005");
		phone.start(MyAppointActivity.class.getName());
		run(phone, "click layout_invite_movie", "item listview 0", "click tv_place");
		assertEquals(SearchNearPlaceActivity.class, phone.current().getClass());
		String out = run(phone, "click 国贸商城", "show");
		assertTrue(out, out.contains("北京朝阳区建国门外大街1号"));
		out = run(phone, "click tv_name", "show");
		assertEquals(PublishActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("tv_place: 国贸商城"));
	}

	@Test
	public void nearbyPeopleFilterNextPageAndOpenOne() throws Exception {
		Phone phone = discover("13800000009");
		phone.click("near_people");
		ListView list = (ListView) phone.find("listview");
		// The list adapter counts two rows that are not people, so 10 here means a first page of
		// ten people, and the footer click must load more.
		assertEquals(10, list.getAdapter().getCount() - 2);
		phone.click("xlistview_footer_hint_textview");
		assertTrue(list.getAdapter().getCount() - 2 > 10);

		// One sex, one age and one time option are applied through app_title_right, and only the
		// two named users may pass.
		String out = run(phone, "click app_icon_right", "click filter_sex_layout_1", "click filter_age_layout_2",
				"click filter_time_layout_3", "click app_title_right", "show");
		assertTrue(out, out.contains("阿杰") && out.contains("老K"));
		assertFalse(out, out.contains("周末电影人") || out.contains("大海") || out.contains("小鹿"));
		out = run(phone, "item listview 1", "show");
		assertEquals(OtherPersonalSpaceActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("name: 阿杰"));
	}

	@Test
	public void nearbyPlacesByCategorySearchAndOpenOne() throws Exception {
		Phone phone = discover("13800000008");
		phone.click("near_place");
		assertTrue(phone.show().contains("麦乐迪KTV"));
		// The 吃饭 category keeps 老北京涮肉 and drops 麦乐迪KTV, and that place's detail must show its
		// average price.
		String out = run(phone, "click app_icon_right", "click 吃饭", "click 确定", "show");
		assertTrue(out, out.contains("老北京涮肉") && !out.contains("麦乐迪KTV"));
		out = run(phone, "item listview 1", "show");
		assertTrue(out, out.contains("tv_text: 人均98元"));

		// enter on the query field runs the search, which must find only the KTV.
		out = run(phone, "back", "click layout_search_bar", "type query KTV", "enter query", "show");
		assertEquals(SearchPlaceActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("麦乐迪KTV") && !out.contains("老北京涮肉"));
		out = run(phone, "item list_home 1", "show");
		assertEquals(PlaceDetailActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("tv_name: 麦乐迪KTV"));
	}

	@Test
	public void aPlaceOnTheMapAndAmongMyOftenPlaces() throws Exception {
		Phone phone = discover("13800000010");
		run(phone, "click near_place", "item listview 2");
		// The place at index 2 is marked as often visited. The map then opens on its coordinates
		// with it as the marker's label, and OftenPlaceActivity for userId 10 lists it.
		assertTrue(run(phone, "click btn_often").contains("已设为常去的地点"));
		String out = run(phone, "click btn_map", "show");
		assertEquals(SearchNearPlaceActivity.class, phone.current().getClass());
		assertTrue(out, out.contains("地图 39.9401,116.4251") && out.contains("◉ 39.9401,116.4251") && out.contains("-: 老北京涮肉"));

		phone.start(new Intent(RuntimeEnvironment.getApplication(), OftenPlaceActivity.class).putExtra("userId", 10));
		assertTrue(phone.show().contains("老北京涮肉"));
		phone.item("listview", 0);
		assertEquals(PlaceDetailActivity.class, phone.current().getClass());
	}
}
