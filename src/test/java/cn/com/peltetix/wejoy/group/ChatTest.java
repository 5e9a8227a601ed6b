package cn.com.peltetix.wejoy.group;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chatui.activity.ChatActivity;
import com.easemob.chatui.activity.ChatAllHistoryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chat: the sign-in signs the user into the chat client; a sent text shows in the chat and the message tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	@Test
	public void aSentTextShowsInTheChatAndTheConversationList() throws Exception {
		Phone phone = new Phone();
		phone.start("cn.com.peltetix.wejoy.activity.LoginActivity");
		phone.run("type et_username 13800000004");
		phone.run("type et_password 123456");
		phone.run("click btn_login");
		assertEquals("XXService signs the user in to chat", "a4", EMChatManager.getInstance().getCurrentUser());

		phone.start("cn.com.peltetix.wejoy.activity.AddressListActivity");
		phone.run("item list_friends 0");
		assertEquals(ChatActivity.class, phone.current().getClass());
		phone.run("type et_sendmessage 今晚看电影吗");
		phone.run("click btn_send");
		assertTrue(phone.show(), phone.show().contains("a4: 今晚看电影吗"));

		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatAllHistoryFragment()).commitNow();
		ListView list = (ListView) host.findViewById(R.id.list);
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name);
		TextView message = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.message);
		assertEquals("阿杰", name.getText().toString());
		assertEquals("今晚看电影吗", message.getText().toString());
	}
}
