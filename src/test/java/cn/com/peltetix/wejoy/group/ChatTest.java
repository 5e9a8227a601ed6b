package cn.com.peltetix.wejoy.group;

import com.easemob.chat.EMChatManager;
import com.easemob.chatui.activity.ChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static cn.com.peltetix.wejoy.group.GroupTest.messageTab;
import static cn.com.peltetix.wejoy.group.GroupTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chat: from the launcher, the sign-in signs the user into the chat client; a text sent to a friend from the
 * message tab's contacts shows in the chat and in the message tab's conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	@Test
	public void aSentTextShowsInTheChatAndTheMessageTab() throws Exception {
		Phone phone = messageTab("13800000004");
		assertEquals("XXService signs the user in to chat", "a4", EMChatManager.getInstance().getCurrentUser());

		run(phone, "click app_icon_right", "click tv_address_list", "item list_friends 0");
		assertEquals(ChatActivity.class, phone.current().getClass());
		run(phone, "type et_sendmessage 今晚看电影吗", "click btn_send");
		assertTrue(phone.show(), phone.show().contains("a4: 今晚看电影吗"));

		run(phone, "back", "back");
		assertTrue(phone.show(), phone.show().contains("name: 阿杰\nmessage: 今晚看电影吗"));
	}
}
