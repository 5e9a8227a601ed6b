/*
 * Runs group scenarios on a simulated phone against one local server: joining a hot group on
 * request, creating a group and inviting, editing, do-not-disturb, reporting, quitting and
 * dissolving. Scenarios switch accounts by signing in again on the same Phone with signIn, or by
 * building a new one with messageTab. The server keeps each step's result for the next account to
 * see. run and messageTab are package-level helpers that the chat and friend request tests also
 * call. groupMessage feeds a group text straight into the chat client to check how the app marks
 * it.
 */
package cn.com.peltetix.wejoy.group;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.activity.GroupSettingActivity;
import cn.com.peltetix.wejoy.activity.LoginActivity;
import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.activity.MyGroupDetailsActivity;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import java.util.Collections;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

	@BeforeClass
	public static void server() throws Exception {
		// Set once for the class before any test, since every screen reaches the server through
		// this property.
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	/**
	 * Joins the output of each line in order, so one contains check covers toasts from any step.
	 * Passing no lines gives an empty string.
	 */
	static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	static void signIn(Phone phone, String mobile) throws Exception {
		// Starts the login screen directly on the phone in use, so a scenario can change accounts
		// without a new Phone.
		run(phone, "start cn.com.peltetix.wejoy.activity.LoginActivity", "type et_username " + mobile,
				"type et_password 123456", "click btn_login");
	}

	@Test
	public void askToJoinAHotGroupThenTheOwnerAccepts() throws Exception {
		Phone phone = new Phone();
		signIn(phone, "13800000005");
		// Position 2 of the hot group list is 北京观影小组, a group this account has not joined, so the
		// join button shows.
		run(phone, "start cn.com.peltetix.wejoy.activity.HotGroupActivity", "item list_home_group_chat 2");
		assertEquals(MyGroupDetailsActivity.class, phone.current().getClass());
		assertTrue(phone.show(), phone.show().contains("tv_name: 北京观影小组"));
		assertEquals(View.VISIBLE, phone.find("btn_join_group").getVisibility());
		assertTrue(run(phone, "click btn_join_group").contains("请求已发送"));

		// The group's owner signs in on the same phone and finds the pending request with an agree
		// button.
		signIn(phone, "13800000001");
		run(phone, "start cn.com.peltetix.wejoy.activity.AddressListActivity");
		assertTrue(phone.show(), phone.show().contains("tv_group_status: 同意"));
		assertTrue(run(phone, "click 同意").contains("已同意"));
		assertTrue(phone.show(), phone.show().contains("tv_group_status: 已加入"));

		signIn(phone, "13800000005");
		run(phone, "start cn.com.peltetix.wejoy.activity.HotGroupActivity", "item list_home_group_chat 2");
		// Once the user is a member, the join button hides and the group chat button shows
		// instead.
		assertEquals(View.GONE, phone.find("btn_join_group").getVisibility());
		assertEquals(View.VISIBLE, phone.find("btn_group_chat").getVisibility());
	}

	@Test
	public void createAGroupInviteAFriendWhoAgreesThenRemoveHim() throws Exception {
		Phone phone = new Phone();
		signIn(phone, "13800000004");
		String out = run(phone, "start cn.com.peltetix.wejoy.activity.NearOrIntrestGroupActivity",
				"type et_group_name 周末包场团", "type et_group_desc 每周末一起包场", "item list_group_label 0",
				"click btn_create_group");
		assertTrue(out, out.contains("创建成功"));
		String shown = phone.show();
		assertTrue(shown, shown.contains("tv_name: 周末包场团") && shown.contains("tv_group_desc: 每周末一起包场"));
		// Picks a friend with check_box after img_all, then sends the invitation from the menu.
		run(phone, "click img_all", "click check_box");
		assertTrue(run(phone, "menu menu_invite_complete").contains("请求已发送"));

		signIn(phone, "13800000005");
		run(phone, "start cn.com.peltetix.wejoy.activity.AddressListActivity", "click 同意");
		// (2) counts the creator and the invitee who just agreed.
		assertTrue(phone.show(), phone.show().contains("tvGroupName: 周末包场团(2)"));

		signIn(phone, "13800000004");
		run(phone, "start cn.com.peltetix.wejoy.activity.AddressListActivity", "item list_groups 1", "click ll__group_members");
		// The member list holds the invitee and a row with the creator's role.
		assertTrue(phone.show(), phone.show().contains("tv_name: 阿杰") && phone.show().contains("role_type: 创建者"));
		run(phone, "click 移出");
		assertTrue(phone.show(), !phone.show().contains("tv_name: 阿杰"));
		run(phone, "back");
		// Removing the member brings the count to 1 on the group's page, and the group search
		// agrees with 1/200.
		assertTrue(phone.show(), phone.show().contains("tv_member_num: 1"));
		run(phone, "start cn.com.peltetix.wejoy.activity.NearOrIntrestGroupActivity", "type et_group_search 周末包场团", "click btn_group_search");
		assertTrue(phone.show(), phone.show().contains("memberCount: 1/200"));
	}

	/** Signs in from the launcher (over it when someone is signed in), then opens the message tab. */
	static Phone messageTab(String mobile) throws Exception {
		Phone phone = new Phone();
		// start returns the screen that opened. With nobody signed in, the launcher lands on the
		// login screen; otherwise the login screen is started over it.
		if (!(phone.start("cn.com.peltetix.wejoy.activity.MainActivity") instanceof LoginActivity)) {
			run(phone, "start cn.com.peltetix.wejoy.activity.LoginActivity");
		}
		// After the sign-in, layout_message switches the main screen to the message tab.
		run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login", "click layout_message");
		return phone;
	}

	/** The settings of my last group, from the contacts' group list and the group's header. */
	static void lastGroupSettings(Phone phone) throws Exception {
		// The last row is count - 1, for example index 2 when the list holds 3 groups.
		// layout_black on the group's page opens its settings.
		run(phone, "item list_groups " + (((AdapterView<?>) phone.find("list_groups")).getCount() - 1), "click layout_black");
		assertEquals(GroupSettingActivity.class, phone.current().getClass());
	}

	@Test
	public void theOwnerEditsTheGroupNameAndDescriptionFromItsSettings() throws Exception {
		Phone phone = messageTab("13800000004");
		// Edits and saves group 0 of this owner's list. The back step returns to the group's page,
		// which shows the new name and description.
		run(phone, "click app_icon_message", "item list_groups 0", "click layout_black", "click layout_group_basic_info",
				"type et_group_name 影院老板俱乐部", "type et_group_desc 经营交流和包场合作", "click btn_save", "back");
		assertTrue(phone.show(), phone.show().contains("tv_name: 影院老板俱乐部") && phone.show().contains("tv_group_desc: 经营交流和包场合作"));
	}

	@Test
	public void doNotDisturbIsKeptAndSilencesTheGroupsMessages() throws Exception {
		Phone phone = messageTab("13800000001");
		run(phone, "click app_icon_message", "item list_groups 0", "click layout_black", "click rl_dismiss_trouble");
		// The setting is stored as a set of group ids under ignor_group_set in the wejoy
		// preferences, here holding only g1.
		Set<String> ignored = phone.current().getSharedPreferences("wejoy", Context.MODE_PRIVATE).getStringSet("ignor_group_set", null);
		assertEquals(Collections.singleton("g1"), ignored);
		assertTrue("MainActivity keeps it from the notifier", groupMessage("g1", "今晚八点见").getBooleanAttribute("em_ignore_notification", false));

		run(phone, "back", "click layout_black");
		// Reopening the settings shows the kept setting through iv_message_come.
		assertEquals("the screen shows it kept", View.VISIBLE, phone.find("iv_message_come").getVisibility());
		run(phone, "click rl_dismiss_trouble");
		// A second click turns the setting off, so a new message is no longer marked to skip the
		// notifier.
		assertEquals(false, groupMessage("g1", "改到九点").getBooleanAttribute("em_ignore_notification", false));
	}

	/** A text of user a2 in the group's chat, as the chat server pushes it. */
	private static EMMessage groupMessage(String group, String text) {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.setChatType(EMMessage.ChatType.GroupChat);
		message.setFrom("a2");
		message.setTo(group);
		message.addBody(new TextMessageBody(text));
		// receive must accept the message; otherwise the attribute checks would read a message the
		// app never handled.
		assertTrue(EMChatManager.getInstance().receive(message));
		// Runs what the receive posted to the main thread, so the app has marked the message
		// before it is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return message;
	}

	@Test
	public void reportAGroupFromItsSettings() throws Exception {
		Phone phone = messageTab("13800000001");
		run(phone, "click app_icon_message", "item list_groups 0", "click layout_black", "click layout_report_group", "type et_content 群里发广告");
		assertTrue(run(phone, "click 确定").contains("已提交"));
	}

	@Test
	public void aMemberQuitsThenTheOwnerDissolvesTheGroup() throws Exception {
		Phone phone = messageTab("13800000004");
		// Creates 周五夜场团 and invites a friend in one run, so the invitee has a request waiting.
		run(phone, "click app_icon_right", "click tv_new_group", "type et_group_name 周五夜场团", "type et_group_desc 周五一起看夜场",
				"item list_group_label 0", "click btn_create_group", "click img_all", "click check_box", "menu menu_invite_complete");
		phone = messageTab("13800000005");
		run(phone, "click app_icon_message", "click 同意");
		// Opens the settings of the invitee's last listed group, which offers a plain member the
		// option to quit.
		lastGroupSettings(phone);
		assertTrue(phone.show(), phone.show().contains("tv_join_group: 退出群组"));
		assertTrue(run(phone, "click ll_gout_group").contains("已退出该群组"));
		// Quitting ends on the main screen, and the group is gone from the message tab.
		assertEquals(MainActivity.class, phone.current().getClass());
		run(phone, "click app_icon_message");
		assertTrue(phone.show(), !phone.show().contains("周五夜场团"));

		phone = messageTab("13800000004");
		run(phone, "click app_icon_message");
		lastGroupSettings(phone);
		// The owner's settings offer dissolving instead. Afterwards the group is gone from the
		// owner's list too.
		assertTrue(run(phone, "click 解散本群").contains("该群组已解散"));
		assertEquals(MainActivity.class, phone.current().getClass());
		run(phone, "click app_icon_message");
		assertTrue(phone.show(), !phone.show().contains("周五夜场团"));
	}
}
