/*
 * Plays out a friend request between two sample accounts on one local server. Each step switches
 * accounts by building a new signed-in Phone, so the send must come before the accept and the
 * checks. friends builds each row of the contacts list from its adapter to read the names.
 */
package cn.com.peltetix.wejoy.group;

import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static cn.com.peltetix.wejoy.group.GroupTest.messageTab;
import static cn.com.peltetix.wejoy.group.GroupTest.run;
import static org.junit.Assert.assertTrue;

/** Friend requests: sent from a found user's space (添加好友), accepted on the new friends screen, then both are friends. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	@Test
	public void aRequestSentFromTheSpaceAndAcceptedMakesBothFriends() throws Exception {
		Phone phone = messageTab("13800000001");
		// Searches for 5, opens the found user's space and sends the request from there.
		run(phone, "click app_icon_right", "click tv_add_friends", "type search_et 5", "enter search_et", "click iv_face");
		assertTrue(run(phone, "click layout_friend").contains("关注成功"));

		phone = messageTab("13800000005");
		run(phone, "click app_icon_message", "click tv_new_friends");
		// The pending request row shows the sender's name, age and an accept button.
		assertTrue(phone.show(), phone.show().contains("tv_name: 林小影\ntv_age: 33岁\nbtn_agree: 接受"));
		assertTrue(run(phone, "click 接受").contains("已添加"));
		run(phone, "back");
		assertTrue(friends(phone).contains("林小影"));

		phone = messageTab("13800000001");
		run(phone, "click app_icon_message");
		assertTrue(friends(phone).contains("阿杰"));
	}

	/** The names in the contacts' friends list (it shows as many as its share of the screen holds). */
	private static String friends(Phone phone) {
		AdapterView<?> list = (AdapterView<?>) phone.find("list_friends");
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView is given no view to reuse, so it builds each row afresh. Names are joined
			// with spaces, so callers test by substring.
			names.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText()).append(' ');
		}
		return names.toString();
	}
}
