package cn.com.peltetix.wejoy.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;

import static cn.com.peltetix.wejoy.activity.SquareTest.rows;
import static cn.com.peltetix.wejoy.activity.SquareTest.run;
import static cn.com.peltetix.wejoy.activity.SquareTest.scrollDown;
import static cn.com.peltetix.wejoy.activity.SquareTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The circle of friends, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	/** The user drags the list up past its end and lets go. */
	private static void pullUp(Phone phone, ListView list) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
		for (int y = 390; y >= 0; y -= 10) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
		phone.settle();
	}

	@Test
	public void postsPageOnThenOneOpensAndTakesAReply() throws Exception {
		Phone phone = home("13800000002");
		// nine more posts make a second page; they go again at the end, so other tests see the sample feed
		List<Integer> posted = new ArrayList<Integer>();
		try {
			for (int k = 1; k <= 9; k++) {
				String text = DataAccessManager.getInstance().addLifeCircle_v3(0, 2, "第" + k + "条动态", "", "", 0, 0, 0, 0).getText();
				posted.add(JSON.parseObject(text).getInteger("id"));
			}
			// 发现 -> 朋友圈
			run(phone, "click 发现", "click life_circle");
			assertEquals(CircleAndInvite.class, phone.current().getClass());
			List<FriendsCircleData> posts = rows(phone, "friends_circle_list");
			assertEquals(10, posts.size());
			assertEquals("第9条动态", posts.get(0).getContent());
			scrollDown(phone, "friends_circle_list");
			pullUp(phone, (ListView) phone.find("friends_circle_list"));
			int all = ((PageUtil<?>) DataAccessManager.getInstance().friendsCircleList(1).getObj()).getTotalCounts();
			assertEquals(Math.min(20, all), SquareTest.<FriendsCircleData>rows(phone, "friends_circle_list").size());

			String out = run(phone, "item friends_circle_list 1", "show");
			assertTrue(out, out.contains("[CircleDetileActivity]") && out.contains("tv_content: 第9条动态"));
			out = run(phone, "type et_chat_input 我也来", "click btn_send", "show");
			assertTrue(out, out.contains("评论成功") && out.contains("user_name: 周末电影人") && out.contains("comment: 我也来"));
		} finally {
			for (int id : posted) {
				DataAccessManager.getInstance().deleteLifeCircle(id);
			}
		}
	}

	@Test
	public void invitationsFollowTheFilter() throws Exception {
		Phone phone = home("13800000003");
		String out = run(phone, "click 发现", "click life_circle", "click 邀约", "show");
		assertTrue(out, out.contains("周五一起看星际穿越"));
		out = filter(phone, "唱歌");
		assertTrue("only 唱歌 invitations: " + out, !out.contains("周五一起看星际穿越") && out.contains("附近的人很宅吗"));
		assertTrue(filter(phone, "看电影").contains("周五一起看星际穿越"));
	}

	/** 筛选, one category, 确定; what shows then. */
	private static String filter(Phone phone, String category) throws Exception {
		run(phone, "menu menu_option1");
		// the drawer doesn't slide open under Robolectric (nothing draws): it is shown by hand
		phone.find("circle_right_drawer_layout").setVisibility(View.VISIBLE);
		phone.settle();
		return run(phone, "click " + category, "click app_title_right", "show");
	}

	@Test
	public void signingInFromTheCircleRowLeadsHomeUnderItsOwnToolbar() throws Exception {
		UserStateUtil.getInstace().logoutUser();
		Phone phone = new Phone();
		phone.start(MainActivity.class.getName());
		// the user leaves the sign-in that the start opens, then 发现 -> 朋友圈 asks for it again
		run(phone, "back", "click 发现", "click life_circle", "type et_username 13800000002", "type et_password 123456",
				"click btn_login");
		assertEquals(MainActivity.class, phone.current().getClass());
		// the discover tab's title bar, whose 筛选 hosts no filter on the home tab, is gone
		String out = run(phone, "click 活动", "show");
		assertTrue(out, out.contains("tv_city: ") && !out.contains("app_title_right"));
	}
}
