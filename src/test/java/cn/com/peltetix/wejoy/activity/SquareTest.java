/*
 * Tests hot activities, activity details, sign-up and hot people through a Phone against a local
 * WejoyServer, set once per class. The package-level helpers (run, home, rows, scrollDown) sign a
 * user in, read a list's backing rows and simulate scrolling to a list's end. This lets tests
 * check paging by row count rather than by drawn views. One test points the server property at an
 * unreachable address and restores it in finally, so later tests still reach the server.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.com.peltetix.wejoy.adapter.AdapterBase;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.vo.Review;
import cn.com.peltetix.wejoy.vo.SquareList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hot activities, an activity's details and signing up for one, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	/** The app's main screen (the start's first screen) with this user signed in, on its home tab. */
	static Phone home(String mobile) throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login");
		phone.start(MainActivity.class.getName());
		return phone;
	}

	/** The rows of a list's own adapter, behind its header and footer. */
	@SuppressWarnings("unchecked")
	static <T> List<T> rows(Phone phone, String listId) {
		ListView list = (ListView) phone.find(listId);
		return ((AdapterBase<T>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getList();
	}

	/** The user scrolls to the end of a list. */
	static void scrollDown(Phone phone, String listId) {
		ListView list = (ListView) phone.find(listId);
		// the last row: the footer can't be selected
		list.setSelection(list.getCount() - 2);
		// Nothing draws under Robolectric, so a measure and layout at the current size are forced
		// to make the list lay out at its new position.
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
	}

	@Test
	public void hotActivitiesPageOnAndFollowTheFilter() throws Exception {
		Phone phone = home("13800000002");
		run(phone, "click hot_activity");
		// The first page holds 10 rows, and 查看更多 loads the remaining 2 for 12 in total.
		assertEquals(10, rows(phone, "list_home_group_chat").size());
		scrollDown(phone, "list_home_group_chat");
		run(phone, "click 查看更多");
		assertEquals(12, rows(phone, "list_home_group_chat").size());

		// the drawer doesn't slide open under Robolectric (nothing draws): its views are tapped by id
		run(phone, "click app_icon_right", "click rb_order_hot", "click rb_status_prepare", "click app_title_right");
		List<SquareList> preparing = rows(phone, "list_home_group_chat");
		// Hot ordering plus the preparing status leaves 3 activities, each with status 0.
		assertEquals(3, preparing.size());
		assertEquals("观影读书会", preparing.get(0).getTitle());
		for (SquareList a : preparing) {
			assertEquals(0, a.getStatus());
		}
	}

	@Test
	public void hotActivitiesShowTheKeptPageWhileTheServerIsOutOfReach() throws Exception {
		Phone phone = home("13800000002");
		run(phone, "click hot_activity", "back");
		String server = System.getProperty("wejoy.server");
		// Port 1 on localhost refuses connections, so the second visit can only show the 10 rows
		// kept from the first.
		System.setProperty("wejoy.server", "http://127.0.0.1:1");
		try {
			run(phone, "click hot_activity");
			assertEquals(10, rows(phone, "list_home_group_chat").size());
		} finally {
			// Restored in finally so that the rest of the class still reaches the server even if
			// the assertion fails.
			System.setProperty("wejoy.server", server);
		}
	}

	@Test
	public void homeActivitiesTabPagesOnRefreshesAndOpensOne() throws Exception {
		Phone phone = home("13800000002");
		run(phone, "click 活动");
		assertEquals(10, rows(phone, "list_home").size());
		scrollDown(phone, "list_home");
		run(phone, "click 查看更多");
		assertEquals(12, rows(phone, "list_home").size());
		run(phone, "pull swipe_container");
		// A pull-to-refresh replaces the 12 rows with the first page of 10.
		assertEquals("a refresh shows the first page again", 10, rows(phone, "list_home").size());
		String out = run(phone, "item list_home 2", "show");
		assertTrue(out, out.contains("[SquareDetailsActivity]") && out.contains("hd_title: 周末经典电影之夜"));
	}

	@Test
	public void detailsLikeCommentAndOpenReviewAppliersAndText() throws Exception {
		Phone phone = home("13800000002");
		String out = run(phone, "click 活动", "item list_home 1", "show");
		assertTrue(out, out.contains("hd_title: 新店开业观影派对") && out.contains("btn_join: 报名参加"));
		// The like count is read before the tap, so the check holds whatever the count was.
		String likes = ((android.widget.TextView) phone.find("tvAddUserLike")).getText().toString();

		out = run(phone, "click layout_pub", "show");
		assertTrue(out, out.contains("tvAddUserLike: " + (Integer.parseInt(likes) + 1)));
		out = run(phone, "click layout_pub_comment", "type et 一起去看", "click btn_send");
		// The new comment must be the first row of the review list.
		assertEquals("一起去看", SquareTest.<Review>rows(phone, "listview_review").get(0).getContent());

		out = run(phone, "item listview_review 2", "show");
		assertTrue(out, out.contains("[ReviewDetailActivity]") && out.contains("tv_des: 一起去看"));
		out = run(phone, "back", "click hd_title", "show");
		assertTrue(out, out.contains("tv_text: 新店开业观影派对"));
		out = run(phone, "back", "click tv_detail");
		assertEquals(GroupHelpActivity.class, phone.current().getClass());
		out = run(phone, "back", "click layout_apply", "show");
		assertTrue(out, out.contains("[SquareApplyActivity]"));
	}

	@Test
	public void signUpChecksTheFieldsThenTheDetailsShowMeSignedUp() throws Exception {
		Phone phone = home("13800000005");
		run(phone, "click hot_activity", "item list_home_group_chat 2", "click btn_join");
		// The name is checked before the phone number, and a short number is rejected.
		assertTrue(run(phone, "type et_phone 13800000005", "click btn_complete").contains("请输入您的真实姓名"));
		assertTrue(run(phone, "type et_name 小周", "type et_phone 1380", "click btn_complete").contains("请输入正确的手机号"));
		String out = run(phone, "type et_phone 13800000005", "type et_email z@x.cn", "click btn_complete", "show");
		// After signing up, the details screen shows the joined state and an apply count of 1.
		assertTrue(out, out.contains("报名成功") && out.contains("btn_join: 已报名") && out.contains("tv_apply_num: 1"));
		assertTrue(run(phone, "click layout_apply", "show").contains("tv_name: 阿杰"));
	}

	@Test
	public void hotPeopleOpenAUsersSpace() throws Exception {
		Phone phone = home("13800000002");
		String out = run(phone, "click hot_customer", "show");
		assertTrue(out, out.contains("[HotPeopleActivity]") && out.contains("tvHotPeopleTitle: 林小影"));
		out = run(phone, "item list_home_group_chat 2", "show");
		assertTrue(out, out.contains("[OtherPersonalSpaceActivity]") && out.contains("name: 林小影") && out.contains("user_id: 1"));
	}
}
