/*
 * Covers registration, sign-in and password reset by driving the real screens through a Phone
 * against a local WejoyServer, set once per class. Tests type into views by id, tap views by id or
 * label, and read toasts from the joined run output. Each result is confirmed on the server
 * through DataAccessManager, or through the login activity's finishing state and result code. Only
 * the registration test signs out first; the others start LoginActivity directly.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.UserStateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration, sign-in and password reset, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
	}

	private static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	@Test
	public void registerSignsTheNewUserIn() throws Exception {
		// Signing out here makes starting MainActivity land on the sign-in screen, from which
		// tv_register opens registration.
		UserStateUtil.getInstace().logoutUser();
		Phone phone = new Phone();
		phone.start(MainActivity.class.getName());
		assertTrue(run(phone, "click tv_register", "click btn_next").contains("手机号不能为空"));
		// An empty number and a too-short number are each rejected before any code is sent.
		assertTrue(run(phone, "type et_phone 139000", "click btn_next").contains("请输入正确的手机号"));
		run(phone, "type et_phone 13900000031", "click tv_auth", "type et_auth 123456",
				"type et_password 654321", "click btn_next");
		assertEquals(RegisterTwoActivity.class, phone.current().getClass());
		// The face is chosen from the media library, and pick supplies the file the chooser
		// returns.
		phone.click("layout_face");
		phone.click("媒体库");
		phone.pick("src/main/res/drawable/login_addphoto.png");
		// The date is typed in year-month-day form into the DatePicker and confirmed with OK.
		String out = run(phone, "type et_nickname 小林", "click layout_girl", "click tv_age",
				"type DatePicker 1995-06-01", "click OK", "type et_des 爱看电影", "click btn_regist");

		assertTrue(out, out.contains("toast: 注册成功") && out.contains("签到成功"));
		assertEquals("register, its second step and sign-in close onto the main screen", MainActivity.class, phone.current().getClass());
		assertEquals("13900000031", UserStateUtil.getInstace().getUserInfo().getMobile());
		// Signing in directly with the MD5 of the new password proves the server stored the
		// account.
		assertTrue(DataAccessManager.getInstance().login("13900000031", MD5.encode("654321"), 0).issuccess());
	}

	@Test
	public void signInKeepsTheScreenOnAWrongPassword() throws Exception {
		Phone phone = new Phone();
		Activity login = phone.start(LoginActivity.class.getName());
		String out = run(phone, "type et_username 13800000002", "type et_password 000000", "click btn_login");
		assertTrue(out, out.contains("用户名或密码错误"));
		// A wrong password leaves the login activity open, not finishing.
		assertFalse(login.isFinishing());

		run(phone, "type et_password 123456", "click btn_login");
		assertTrue(login.isFinishing());
		// A successful login finishes the activity with RESULT_OK, and the user is kept in
		// UserStateUtil.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("13800000002", UserStateUtil.getInstace().getUserInfo().getMobile());
	}

	@Test
	public void resetPasswordThenSignInWithTheNewOne() throws Exception {
		Phone phone = new Phone();
		Activity login = phone.start(LoginActivity.class.getName());
		String out = run(phone, "click tv_forget", "type et_phone 13800000003", "click tv_auth",
				"type et_auth 123450", "type et_password 111111", "click btn_next");
		assertTrue("the server checks the code", out.contains("验证码不正确") && !out.contains("密码已重置"));
		assertFalse("the code goes only to the phone by SMS",
				String.valueOf(DataAccessManager.getInstance().sendValidateCode("13800000003", 1).getText()).contains("123456"));
		out = run(phone, "type et_auth 123456", "click btn_next");
		assertTrue(out, out.contains("密码已重置"));
		assertEquals(LoginActivity.class, phone.current().getClass());

		// After the reset, the old password is refused and only the new one signs in.
		assertTrue(run(phone, "type et_username 13800000003", "type et_password 123456", "click btn_login")
				.contains("用户名或密码错误"));
		run(phone, "type et_password 111111", "click btn_login");
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}
}
