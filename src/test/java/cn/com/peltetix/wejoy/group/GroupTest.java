package cn.com.peltetix.wejoy.group;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.peltetix.wejoy.activity.GroupCommomInfoEditActivity;
import cn.com.peltetix.wejoy.activity.MyGroupDetailsActivity;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Groups through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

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

	static void signIn(Phone phone, String mobile) throws Exception {
		run(phone, "start cn.com.peltetix.wejoy.activity.LoginActivity", "type et_username " + mobile,
				"type et_password 123456", "click btn_login");
	}

	@Test
	public void askToJoinAHotGroupThenTheOwnerAccepts() throws Exception {
		Phone phone = new Phone();
		signIn(phone, "13800000005");
		run(phone, "start cn.com.peltetix.wejoy.activity.HotGroupActivity", "item list_home_group_chat 2");
		assertEquals(MyGroupDetailsActivity.class, phone.current().getClass());
		assertTrue(phone.show(), phone.show().contains("tv_name: 北京观影小组"));
		assertEquals(View.VISIBLE, phone.find("btn_join_group").getVisibility());
		assertTrue(run(phone, "click btn_join_group").contains("请求已发送"));

		signIn(phone, "13800000001");
		run(phone, "start cn.com.peltetix.wejoy.activity.AddressListActivity");
		assertTrue(phone.show(), phone.show().contains("tv_group_status: 同意"));
		assertTrue(run(phone, "click 同意").contains("已同意"));
		assertTrue(phone.show(), phone.show().contains("tv_group_status: 已加入"));

		signIn(phone, "13800000005");
		run(phone, "start cn.com.peltetix.wejoy.activity.HotGroupActivity", "item list_home_group_chat 2");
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
		run(phone, "click img_all", "click check_box");
		assertTrue(run(phone, "menu menu_invite_complete").contains("请求已发送"));

		signIn(phone, "13800000005");
		run(phone, "start cn.com.peltetix.wejoy.activity.AddressListActivity", "click 同意");
		assertTrue(phone.show(), phone.show().contains("tvGroupName: 周末包场团(2)"));

		signIn(phone, "13800000004");
		run(phone, "start cn.com.peltetix.wejoy.activity.AddressListActivity", "item list_groups 1", "click ll__group_members");
		assertTrue(phone.show(), phone.show().contains("tv_name: 阿杰") && phone.show().contains("role_type: 创建者"));
		run(phone, "click 移出");
		assertTrue(phone.show(), !phone.show().contains("tv_name: 阿杰"));
		run(phone, "back");
		assertTrue(phone.show(), phone.show().contains("tv_member_num: 1"));
	}

	@Test
	public void theOwnerEditsTheGroupNameAndDescription() throws Exception {
		Phone phone = new Phone();
		signIn(phone, "13800000004");
		// GroupSettingActivity's 群资料 row opens it with these extras
		phone.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), GroupCommomInfoEditActivity.class.getName())
				.putExtra("groupId", 3).putExtra("groupName", "影院老板交流群").putExtra("groupDesc", "私人影院经营交流")
				.putExtra("isOwner", 1).putExtra("groupEmId", "g3"));
		run(phone, "type et_group_name 影院老板俱乐部", "type et_group_desc 经营交流和包场合作", "click btn_save");
		assertNull(phone.current());

		run(phone, "start cn.com.peltetix.wejoy.activity.AddressListActivity", "item list_groups 0");
		assertTrue(phone.show(), phone.show().contains("tv_name: 影院老板俱乐部") && phone.show().contains("tv_group_desc: 经营交流和包场合作"));
	}
}
