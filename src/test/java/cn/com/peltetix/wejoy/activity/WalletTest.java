/*
 * Walks a promoter's wallet screens on a simulated phone against a local server started once for
 * the class: list paging and refresh, notice dots, the date and card filters on spread records,
 * and the score list's next page. Every test makes its own Phone and signs in through open before
 * the screen under test starts. Each test therefore begins with a fresh screen stack but shares
 * the one server and its data.
 */
package cn.com.peltetix.wejoy.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.DBUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet: points ledger, gold coins and the wallet's dot, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	@BeforeClass
	public static void server() throws Exception {
		// Runs once before any test. The app finds the local server through the wejoy.server
		// property, so it must be set before the first call goes out.
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	/** Signs the shop promoter of the sample data in and opens the screen. */
	private static Phone open(Class<?> screen) throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		// The start line comes last so that the screen under test opens only after the login click
		// has signed the user in.
		for (String line : new String[] {"type et_username 13800000004", "type et_password 123456", "click btn_login",
				"start " + screen.getName()}) {
			phone.run(line);
		}
		return phone;
	}

	private static Phone wallet() throws Exception {
		return open(PersonalWalletActivity.class);
	}

	/**
	 * Casts whatever find returns, so an id that is missing or names a non-text view fails the
	 * test here.
	 */
	private static String text(Phone phone, String id) {
		return ((TextView) phone.find(id)).getText().toString();
	}

	@Test
	public void pointsLedgerPagesRefreshesAndOpensItsHelp() throws Exception {
		Phone phone = wallet();
		phone.click("common_points_layout");
		RecyclerView list = (RecyclerView) phone.find("recycle_view");
		// 11 is the total row plus a first page of 10 ledger rows.
		assertEquals("the total, then a page of ten", 11, list.getAdapter().getItemCount());
		assertTrue(((TextView) phone.find("totle_score")).getText().toString().matches("\\d+\\.00"));

		// Three upward swipes reach the end of the list, which should load the following page and
		// push the count past 11.
		for (int i = 0; i < 3; i++) {
			phone.swipe("recycle_view", "up");
		}
		assertTrue("the next page comes after the first", list.getAdapter().getItemCount() > 11);
		// One more swipe than went up brings the list back to its top, so the last swipe is a pull
		// that reloads. A count of exactly 11 shows the reload replaced the list rather than
		// adding to it.
		for (int i = 0; i < 4; i++) {
			phone.swipe("recycle_view", "down");
		}
		assertEquals("a pull at the top reloads the first page", 11, list.getAdapter().getItemCount());

		phone.menu("more");
		assertEquals(GroupHelpActivity.class, phone.current().getClass());
		assertTrue(phone.current().getIntent().getStringExtra("url").endsWith("scoreHelp.html"));
	}

	@Test
	public void goldTasksRecordsAndTheWalletDot() throws Exception {
		// a gold notice, as the chat push (MainActivity) keeps it for the signed-in user
		DBUtil.getInstace().saveNewNotify("u_100004", "a4", "0", "", System.currentTimeMillis());
		// The notice is saved before the wallet opens, so the screen finds it when it starts and
		// shows the gold dot.
		Phone phone = wallet();
		assertEquals(View.VISIBLE, phone.find("ivNoticeGold").getVisibility());

		phone.click("llGold");
		String out = phone.show();
		// (?s) lets the dot match line breaks, so each pattern can match anywhere in the
		// multi-line screen dump. (0/1) means none of one sign-in task is done.
		assertTrue(out, out.matches("(?s).*tvGoldAmmount: 金币 \\d+.*") && out.contains("每日签到  (0/1)"));

		// The left swipe moves the pager to page 1. Clicking the tab of that same page must leave
		// it on page 1.
		phone.swipe("goldViewPager", "left");
		phone.click("llGoldRecord");
		assertEquals("a tap on the chosen tab keeps its page", 1, ((ViewPager) phone.find("goldViewPager")).getCurrentItem());
		// Swipes up to 12 times and stops as soon as the 查看更多 row appears. If it never appears,
		// the click below fails.
		for (int i = 0; i < 12 && phone.find("查看更多") == null; i++) {
			phone.swipe("xListViewCarefullFragment", "up");
		}
		phone.click("查看更多");
		ListView records = (ListView) phone.find("xListViewCarefullFragment");
		// 15 rows plus header and footer make 17, so any count above 17 proves a second page came
		// in.
		assertTrue("more than a page of 15 and the list's header and footer", records.getCount() > 17);

		phone.click("ivBack");
		assertEquals(PersonalWalletActivity.class, phone.current().getClass());
		assertEquals("the dot clears once the gold page was seen", View.GONE, phone.find("ivNoticeGold").getVisibility());
		// The stored gold notice count is back to 0, in step with the dot going away.
		assertEquals(0, DBUtil.getInstace().getGoldTaskRecord());
	}

	@Test
	public void spreadRecordsOfEachKindWithDatesAndCardFilters() throws Exception {
		Phone phone = open(MySpreadActivity.class);
		assertTrue(text(phone, "tvEarnCount").matches("收益记录 \\d+ 条"));
		// The two arrays run in parallel: row i opens the records of spreadType i + 1, giving 1 to
		// 4 for bind, buy, recharge and income.
		String[] rows = {"tvBindCard", "tvBuyCard", "tvRecharge", "tvSpreadIncome"};
		String[] kinds = {"绑卡记录(", "购卡记录(", "充值记录(", "收益记录("};
		for (int i = 0; i < 4; i++) {
			phone.click(rows[i]);
			assertEquals(i + 1, phone.current().getIntent().getIntExtra("spreadType", 0));
			assertTrue(text(phone, "tvRecordingType").startsWith(kinds[i]));
			// The income screen comes last and stays open, so its total can be checked below
			// before going back.
			if (i < 3) {
				phone.back();
			}
		}
		// For example 12.50元: digits, a point, two decimals, then the currency sign.
		assertTrue("the income kind shows its total", text(phone, "tvAccount").matches("\\d+\\.\\d\\d元"));
		phone.back();

		phone.click("tvRecharge");
		// With no dates chosen, the range covers this month, which holds one recharge.
		assertEquals("this month: one recharge", "充值记录(1)", text(phone, "tvRecordingType"));
		// Moving the start back to 2024-05-01 widens the range and takes in a second recharge.
		for (String line : new String[] {"click llStartTime", "type DatePicker 2024-05-01", "click OK", "click btnInquire"}) {
			phone.run(line);
		}
		assertEquals("充值记录(2)", text(phone, "tvRecordingType"));
		for (String line : new String[] {"click llEndTime", "type DatePicker 2024-01-01", "click OK"}) {
			phone.run(line);
		}
		// An end of 2024-01-01 falls before the 2024-05-01 start, so it is refused with a message.
		assertTrue(phone.run("click btnInquire").contains("结束时间不能小于开始时间"));
		assertEquals("a refused range keeps the records", "充值记录(2)", text(phone, "tvRecordingType"));
		// Setting the end to today makes the range valid again. Item 2 of the card source list is
		// the bound-card source, which leaves one recharge.
		for (String line : new String[] {"click llEndTime", "type DatePicker " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				"click OK", "click llCardSource", "item xListview 2", "click btnInquire"}) {
			phone.run(line);
		}
		assertEquals("绑定", text(phone, "tvCardSelectSource"));
		assertEquals("the card bound through the promoter", "充值记录(1)", text(phone, "tvRecordingType"));
		phone.click("llChooseCardType");
		// Narrowing to the card type at position 1 matches no recharge, so the count drops to 0.
		phone.item("xListview", 1);
		phone.click("btnInquire");
		assertEquals("银卡", text(phone, "tvCardName"));
		assertEquals("充值记录(0)", text(phone, "tvRecordingType"));
	}

	@Test
	public void myScoreWithItsNextPage() throws Exception {
		Phone phone = open(ScoreActivity.class);
		// The total may be negative, for example -30.00, and the pattern requires two decimals.
		assertTrue(text(phone, "tvAllScore").matches("-?\\d+\\.00"));
		assertTrue(text(phone, "tvCommonScore").startsWith("普通积分 "));
		ListView rows = (ListView) phone.find("lvScore");
		// 12 is 10 rows plus header and footer. The loop below then scrolls, at most 12 times,
		// until the 查看更多 row shows.
		assertEquals("a page of ten and the list's header and footer", 12, rows.getCount());
		for (int i = 0; i < 12 && phone.find("查看更多") == null; i++) {
			phone.swipe("lvScore", "up");
		}
		phone.click("查看更多");
		assertTrue(rows.getCount() > 12);
	}
}
