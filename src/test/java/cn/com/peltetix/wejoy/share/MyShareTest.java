/*
 * Signs in and works through the my-shares screen. An empty share is refused, a typed one appears
 * in the list, its detail shows the text and author, and deleting it removes it from the list.
 */
package cn.com.peltetix.wejoy.share;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MyShareActivity: my shares, a new one, its detail, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class MyShareTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	@Test
	public void addOpenAndDelete() throws Exception {
		Phone phone = ShareDetailsTest.signedIn("13800000004");
		phone.start("cn.com.peltetix.wejoy.activity.MyShareActivity");
		// With nothing typed, the share button prompts for text.
		String out = phone.run("click btn_share");
		assertTrue(out, out.contains("请写点儿什么吧"));
		// The outputs of the three steps are joined, so one check sees the list after posting.
		out = phone.run("type et_share 今晚看球") + phone.run("click btn_share") + phone.run("show");
		assertTrue(out, out.contains("text1: 今晚看球"));

		out = phone.run("item lv_my_share 0") + phone.run("show");
		assertTrue(out, out.contains("今晚看球") && out.contains("老王"));
		// After the delete from the detail, the shown screen no longer lists the share.
		out = phone.run("click 删除") + phone.run("show");
		assertFalse(out, out.contains("text1: 今晚看球"));
	}
}
