/*
 * Exercises the share tab's feeds end to end under Robolectric, driving a Phone through fragments
 * shown alone and creating shares directly through DataAccessManager for whichever account signed
 * in last. Each test reads the feed through the text dump of the Phone's show step, which lists
 * each visible text under its view id, and checks it with contains or indexOf. One server is
 * started for the whole class, so the shares posted by one test stay visible to the tests after
 * it.
 */
package cn.com.peltetix.wejoy.share;

import android.support.v7.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.vo.ShareNewest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The three feeds of the share tab: first page, refresh, next page. */
@RunWith(RobolectricTestRunner.class)
public class ShareFeedTest {

	@BeforeClass
	public static void server() throws Exception {
		// The address returned by the server start is stored as the wejoy.server property;
		// @BeforeClass runs once, so all three tests share this server and its data.
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	private static void forward(String content) {
		// Posts a forwarded share for the signed-in account; a refusal fails the calling test at
		// once.
		assertTrue(DataAccessManager.getInstance().addForwardingLifeCircle(content, "", "", 0, 0, 0, 0, 0, 2, 2).issuccess());
	}

	@Test
	public void newestRefreshesAndPages() throws Exception {
		Phone phone = ShareDetailsTest.signedIn("13800000005");
		// Ten forwards are enough to fill the first page, so the tenth, the newest, must appear
		// once the fragment opens.
		for (int i = 1; i <= 10; i++) {
			forward("转发第" + i + "条");
		}
		phone.start("cn.com.peltetix.wejoy.fragment.ShareNewestFragment");
		String out = phone.run("show");
		assertTrue(out, out.contains("tvDesc: 转发第10条"));

		forward("刚刚转发的");
		// This share exists only after the screen has loaded, so it shows up only once the
		// pull-down refresh has run.
		out = phone.run("swipe swipeRefreshLayout down") + phone.run("show");
		assertTrue(out, out.contains("tvDesc: 刚刚转发的"));

		// page 1 holds the ten newest; the three first shares come with page 2
		for (int i = 0; i < 40 && !out.contains("今天在包厢看了"); i++) {
			// Each Phone scroll of a RecyclerView jumps to its end, backs off half a screen and
			// swipes up twice; the loop stops after 40 rounds or once the older shares appear.
			out = phone.run("scroll recyclerViewWithHeader") + phone.run("show");
		}
		assertTrue(out, out.contains("tvDesc: 今天在包厢看了《星际穿越》，太震撼了！"));
	}

	@Test
	public void selectedFeedsNextPageIsAddedOnceAndItsFirstPageStillFollowsPraise() throws Exception {
		Phone phone = ShareDetailsTest.signedIn("13800000004");
		for (int i = 1; i <= 10; i++) {
			forward("精选第" + i + "条");
		}
		// The server's total count sets the target, for example 13 shares giving 14 adapter items
		// including the header.
		int shares = JsonUtil.parseObject(DataAccessManager.getInstance().lifeCircleList(0, 1).getText(), ShareNewest.class).getTotalCounts();
		phone.start("cn.com.peltetix.wejoy.fragment.ShareSelectedFragment");
		RecyclerView feed = (RecyclerView) phone.find("recyclerViewWithHeader");
		// If a page were appended twice, the count would pass shares + 1 and the assertEquals
		// below would fail.
		for (int i = 0; i < 40 && feed.getAdapter().getItemCount() < shares + 1; i++) {
			phone.run("scroll recyclerViewWithHeader");
		}
		assertEquals("the header and each share once", shares + 1, feed.getAdapter().getItemCount());

		String liked = ShareDetailsTest.open(phone, 1).run("click llShareLike") + phone.run("show");
		// Keeps only the tvShareLike line of the detail screen, for example "tvShareLike: 3", so
		// the feed can be checked for the same text.
		String likes = liked.substring(liked.indexOf("tvShareLike: ")).split("\n")[0];
		phone.run("back");
		// After returning, row 1, the first share below the header, is brought back on screen
		// before the dump.
		feed.scrollToPosition(1);
		String out = phone.run("show");
		assertTrue("a share of the first page takes the praise given on its page: " + out, out.contains("tvTitle: 林小影") && out.contains(likes));
	}

	@Test
	public void selectedAndAttentionFeeds() throws Exception {
		Phone phone = ShareDetailsTest.signedIn("13800000002");
		phone.start("cn.com.peltetix.wejoy.fragment.ShareSelectedFragment");
		String out = phone.run("show");
		// The first title in the dump must be the expected user's, which holds only when that
		// share is listed first.
		assertTrue("the most praised first: " + out, out.indexOf("tvTitle:") == out.indexOf("tvTitle: 林小影"));

		ShareDetailsTest.signedIn("13800000005");
		assertTrue(DataAccessManager.getInstance().addUserAttent(1, 0).issuccess());
		phone.start("cn.com.peltetix.wejoy.fragment.ShareAttentionFragment");
		out = phone.run("show");
		assertTrue(out, out.contains("tvTitle: 林小影"));
		assertFalse("only those I follow", out.contains("tvTitle: 周末电影人"));
	}
}
