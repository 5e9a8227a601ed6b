package cn.com.peltetix.wejoy.group;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static cn.com.peltetix.wejoy.group.GroupTest.run;
import static cn.com.peltetix.wejoy.group.GroupTest.signIn;
import static org.junit.Assert.assertTrue;

/** Friend requests: the one asked accepts on the new friends screen, then both are friends. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	@Test
	public void acceptingARequestMakesBothFriends() throws Exception {
		Phone phone = new Phone();
		signIn(phone, "13800000001");
		// what OtherSpaceActivity's 加好友 (layout_friend) sends; that screen is not in the build yet
		assertTrue(DataAccessManager.getInstance().addUserAttent(5, 0).issuccess());

		signIn(phone, "13800000005");
		run(phone, "start cn.com.peltetix.wejoy.activity.MessageNewFriendsActivity");
		assertTrue(phone.show(), phone.show().contains("tv_name: 林小影\ntv_age: 33岁\nbtn_agree: 接受"));
		assertTrue(run(phone, "click 接受").contains("已添加"));
		assertTrue(phone.show(), phone.show().contains("tv_name: 林小影\ntv_age: 33岁\nbtn_agree: 已添加"));
		run(phone, "start cn.com.peltetix.wejoy.activity.InviteFriendsActivity");
		assertTrue(phone.show(), phone.show().contains("tv_name: 林小影"));

		signIn(phone, "13800000001");
		run(phone, "start cn.com.peltetix.wejoy.activity.InviteFriendsActivity");
		assertTrue(phone.show(), phone.show().contains("tv_name: 阿杰"));
	}
}
