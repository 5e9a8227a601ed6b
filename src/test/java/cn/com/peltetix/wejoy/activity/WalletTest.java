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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: points ledger, gold coins and the wallet's dot, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	/** Signs the shop promoter of the sample data in and opens the wallet. */
	private static Phone wallet() throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		for (String line : new String[] {"type et_username 13800000004", "type et_password 123456", "click btn_login",
				"start " + PersonalWalletActivity.class.getName()}) {
			phone.run(line);
		}
		return phone;
	}

	@Test
	public void pointsLedgerPagesRefreshesAndOpensItsHelp() throws Exception {
		Phone phone = wallet();
		phone.click("common_points_layout");
		RecyclerView list = (RecyclerView) phone.find("recycle_view");
		assertEquals("the total, then a page of ten", 11, list.getAdapter().getItemCount());
		assertTrue(((TextView) phone.find("totle_score")).getText().toString().matches("\\d+\\.00"));

		for (int i = 0; i < 3; i++) {
			phone.swipe("recycle_view", "up");
		}
		assertEquals("the next page comes after the first", 13, list.getAdapter().getItemCount());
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
		Phone phone = wallet();
		assertEquals(View.VISIBLE, phone.find("ivNoticeGold").getVisibility());

		phone.click("llGold");
		String out = phone.show();
		assertTrue(out, out.matches("(?s).*tvGoldAmmount: 金币 \\d+.*") && out.contains("每日签到  (0/1)"));

		phone.swipe("goldViewPager", "left");
		phone.click("llGoldRecord");
		assertEquals("a tap on the chosen tab keeps its page", 1, ((ViewPager) phone.find("goldViewPager")).getCurrentItem());
		for (int i = 0; i < 12 && phone.find("查看更多") == null; i++) {
			phone.swipe("xListViewCarefullFragment", "up");
		}
		phone.click("查看更多");
		ListView records = (ListView) phone.find("xListViewCarefullFragment");
		assertEquals("17 records and the list's header and footer", 19, records.getCount());

		phone.click("ivBack");
		assertEquals(PersonalWalletActivity.class, phone.current().getClass());
		assertEquals("the dot clears once the gold page was seen", View.GONE, phone.find("ivNoticeGold").getVisibility());
		assertEquals(0, DBUtil.getInstace().getGoldTaskRecord());
	}
}
