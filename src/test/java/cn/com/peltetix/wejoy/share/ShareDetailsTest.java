/*
 * Drives one share's page on a simulated phone against the local server: praising, commenting,
 * replying, rewarding, forwarding, sharing to WeChat, deleting one's own share and reporting
 * another's. signedIn signs in on a fresh Phone, and open starts the page for a given share id on
 * that phone, so each test signs in first. run joins step outputs so one check covers toasts and
 * the dump. The other share tests use these helpers too.
 */
package cn.com.peltetix.wejoy.share;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.com.peltetix.wejoy.activity.LoginActivity;
import cn.com.peltetix.wejoy.activity.ShareDetailsActivity;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One share's page: praise, comment and reply, delete my own, report another's. */
@RunWith(RobolectricTestRunner.class)
public class ShareDetailsTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	/**
	 * Appends each line's output in order, so a check can cover a toast from any step as well as
	 * the final dump.
	 */
	static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	static Phone signedIn(String mobile) throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		run(phone, "type et_username " + mobile, "type et_password 123456", "click btn_login");
		// The login screen finishes after a good sign-in and leaves no current screen, so a failed
		// sign-in stops the test here.
		assertNull("signed in", phone.current());
		return phone;
	}

	static Phone open(Phone phone, int shareId) {
		// Starts the page for shareId with share_details_comment set to true. The phone keeps its
		// signed-in user.
		phone.start(new Intent(RuntimeEnvironment.getApplication(), ShareDetailsActivity.class).putExtra("lifeCircleId", shareId)
				.putExtra("share_details_comment", true));
		return phone;
	}

	@Test
	public void praiseCommentAndReply() throws Exception {
		Phone phone = open(signedIn("13800000004"), 1);
		String out = run(phone, "show");
		// Share 1 starts with 2 praises and 1 comment, so a praise makes 3 and each comment or
		// reply adds one.
		assertTrue(out, out.contains("tvShareLike: 2") && out.contains("tvShareComment: 1"));

		out = run(phone, "click llShareLike", "show");
		assertTrue(out, out.contains("tvShareLike: 3"));

		out = run(phone, "click llShareComment", "type et 周六下午可以", "click btnSend", "show");
		assertTrue(out, out.contains("评论成功") && out.contains("tvShareComment: 2"));
		assertTrue(out, out.contains("tvSaid: 周六下午可以"));

		// Clicking a comment's text replies to it. The account is replying to its own comment,
		// hence 老王 回复 老王.
		out = run(phone, "click 周六下午可以", "type et 那就说定了", "click btnSend", "show");
		assertTrue(out, out.contains("tvShareComment: 3") && out.contains("tvName: 老王 回复 老王"));

		out = run(phone, "click llShareComment", "type et 不见不散", "click btnSend", "show");
		assertTrue("the comment button comments on the share, not on the comment replied to: " + out,
				out.contains("tvName: 老王\ntvSaid: 不见不散"));
	}

	@Test
	public void aRewardStaysShownAfterAComment() throws Exception {
		Phone phone = open(signedIn("13800000004"), 2);
		// A reward of 5 marks the share as rewarded with one reward, and the comment below must
		// not reset that.
		String out = run(phone, "click ivReward", "type etReward 5", "click btnSureReward", "show");
		assertTrue(out, out.contains("tvReward: 已打赏") && out.contains("tvRewardNum: 1"));
		out = run(phone, "click llShareComment", "type et 赏你的", "click btnSend", "show");
		assertTrue(out, out.contains("评论成功") && out.contains("tvReward: 已打赏") && out.contains("tvRewardNum: 1"));
	}

	@Test
	public void deleteMineReportAnothers() throws Exception {
		Phone phone = signedIn("13800000005");
		// Creates a share for this account through the data manager and reads its id from the JSON
		// reply.
		JSONObject mine = JSON.parseObject(DataAccessManager.getInstance()
				.addForwardingLifeCircle("转一个", "", "", 0, 0, 0, 0, 0, 2, 2).getText());
		open(phone, mine.getIntValue("id"));
		// The delete is confirmed in a dialog. The page then closes, and fetching the share's
		// details fails.
		run(phone, "menu menu_option1", "click button_dialog_logout_sure");
		assertNull(phone.current());
		assertFalse(DataAccessManager.getInstance().getLifeCircleDetails(mine.getIntValue("id"), 1).issuccess());

		open(phone, 2);
		// Share 2 belongs to another user, so the same menu item opens a report form.
		String out = run(phone, "menu menu_option1", "type et_content 广告", "click btn_prompt_ok");
		assertTrue(out, out.contains("感谢您的反馈"));
	}

	@Test
	public void forwardWithAComment() throws Exception {
		Phone phone = open(signedIn("13800000005"), 2);
		String out = run(phone, "click llShareShare", "click llMyShare", "show");
		// The forward editor quotes the share as @author followed by its text.
		assertTrue(out, out.contains("tvContent: @周末电影人周末有人一起看电影吗"));
		out = run(phone, "type content 我去我去", "menu menu_circle_complete");
		assertTrue(out, out.contains("转发成功"));
		assertNull("the share's page closes after the forward", phone.current());

		phone.start("cn.com.peltetix.wejoy.fragment.ShareNewestFragment");
		out = run(phone, "show");
		// In the newest list, the forward's own text comes before the quoted share.
		assertTrue(out, out.indexOf("tvDesc: 我去我去") < out.indexOf("tvPicForwarding: @周末电影人周末有人一起看电影吗"));
	}

	@Test
	public void shareToWeChat() throws Exception {
		// Counts the requests sent so far, since the list outlives each test.
		int sent = WXAPIFactory.sentReqs.size();
		Phone phone = open(signedIn("13800000005"), 2);
		String out = run(phone, "click llShareShare", "click llShareToWeixinFriend");
		// Without WeChat present, the app shows a prompt.
		assertTrue(out, out.contains("请安装微信再分享."));
		assertEquals("nothing is sent to a WeChat that is not there", sent, WXAPIFactory.sentReqs.size());
	}
}
