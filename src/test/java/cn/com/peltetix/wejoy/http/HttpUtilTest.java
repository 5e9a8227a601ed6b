/*
 * Checks the rules every server call follows. A login's session goes with later calls, and a
 * connection that fails comes back as a failed result with code -100 instead of an exception.
 * Tests point the wejoy.server property at the local server or at a closed port, and the class
 * restores it after each test.
 */
package cn.com.peltetix.wejoy.http;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.server.WejoyServer;
import cn.com.peltetix.wejoy.utils.MD5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules of the calls every job makes: the session, trimmed paths, and a network error. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
	/**
	 * Address of the local server, kept so each test can be pointed back to it.
	 */
	private static String base;

	@BeforeClass
	public static void server() throws Exception {
		base = WejoyServer.start(null);
	}

	@After
	public void back() {
		// Restores the address after a test has pointed it at a closed port.
		System.setProperty("wejoy.server", base);
	}

	@Test
	public void theSessionOfASignInGoesWithLaterCalls() {
		System.setProperty("wejoy.server", base);
		assertTrue(DataAccessManager.getInstance().login("13800000004", MD5.encode("123456"), 0).issuccess());
		ResponseResult center = DataAccessManager.getInstance().queryMyUserCenter();
		assertTrue(center.getMsg(), center.issuccess());
		// The user center call succeeds and returns the signed-in account's mobile, which shows
		// the session went along with it.
		assertTrue(center.getText().contains("\"mobile\":\"13800000004\""));
		// queryStgAd's path ends in a space
		assertTrue(DataAccessManager.getInstance().queryStgAd().issuccess());
	}

	@Test
	public void aNetworkErrorIsAFailedResultWithAMessage() throws Exception {
		// Binding port 0 lets the system pick a free port. Closing it leaves nothing listening
		// there, so the call cannot connect.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		System.setProperty("wejoy.server", "http://127.0.0.1:" + port);
		ResponseResult result = DataAccessManager.getInstance().queryStgAd();
		assertNotNull(result);
		assertFalse(result.issuccess());
		assertEquals(-100, result.getCode());
		assertTrue(result.getMsg(), result.getMsg().startsWith("网络连接失败"));
	}
}
