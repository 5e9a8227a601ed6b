/*
 * Posts shares through SharePushActivity under Robolectric, feeding it the extras that the picker
 * or recorder would send and driving its screen with Phone commands. The class setup starts one
 * server and fixes location and picture folder settings. It also copies two drawables into a
 * temporary folder that serves as the gallery. After posting, each test waits for the screen to
 * close, then reads the server's list back through DataAccessManager to check the stored share. A
 * separate test checks that an empty picture list is turned away before anything is posted.
 */
package cn.com.peltetix.wejoy.share;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import cn.com.peltetix.wejoy.activity.LoginActivity;
import cn.com.peltetix.wejoy.activity.SharePushActivity;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.phone.Phone;
import cn.com.peltetix.wejoy.server.WejoyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Posting a share: pictures from the picker, a text and a nearby place; the checks that refuse one. */
@RunWith(RobolectricTestRunner.class)
public class SharePushTest {

	/**
	 * Temporary folder holding copies of the two drawables; its path is published as
	 * wejoy.pictures.
	 */
	private static File pictures;

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("wejoy.server", WejoyServer.start(null));
		System.setProperty("wejoy.location", "39.9087,116.4612");
		pictures = Files.createTempDirectory("pictures").toFile();
		for (String name : new String[] {"login_addphoto.png", "ic_share_default.png"}) {
			// The source path is relative, so the tests must run with the app module as working
			// directory.
			Files.copy(new File("src/main/res/drawable", name).toPath(), new File(pictures, name).toPath());
		}
		System.setProperty("wejoy.pictures", pictures.getPath());
	}

	/**
	 * Joins the outputs in order; every Phone.run settles first and appends the toasts shown since
	 * the previous call, so no toast is lost between lines.
	 */
	static String run(Phone phone, String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(phone.run(line));
		}
		return out.toString();
	}

	/** Looks again (show) until the upload threads have handed back and the screen has closed. */
	static String waitClosed(Phone phone) throws Exception {
		StringBuilder out = new StringBuilder();
		// Up to 100 rounds of 100 ms, about ten seconds; current() becomes null once the back
		// stack is empty, that is, when the push screen has finished and closed.
		for (int i = 0; i < 100 && phone.current() != null; i++) {
			Thread.sleep(100);
			out.append(phone.run("show"));
		}
		return out.toString();
	}

	static Intent push(ArrayList<String> pictures) {
		return new Intent(RuntimeEnvironment.getApplication(), SharePushActivity.class).putExtra("type", "pic_only")
				.putStringArrayListExtra("url_list", pictures);
	}

	@Test
	public void postPicturesTextAndPlace() throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		run(phone, "type et_username 13800000002", "type et_password 123456", "click btn_login");
		// Starts with one picture; picking list item 1 in the picker adds a second, hence the
		// expected tvPicNum of 2.
		phone.start(push(new ArrayList<String>(Arrays.asList(new File(pictures, "ic_share_default.png").getPath()))));

		String out = run(phone, "click ivFace", "item mis_list 1", "click mis_commit", "show");
		assertTrue(out, out.contains("tvPicNum: 2"));
		out = run(phone, "type content 新片首映", "click layout_show_address", "item lv_poi 1", "show");
		assertTrue(out, out.contains("tv_address: 星光私人影院(朝阳店)"));

		// The success toast may appear during the wait; run appends toasts, so it ends up in out.
		out = run(phone, "menu menu_circle_complete") + waitClosed(phone);
		assertTrue(out, out.contains("发布成功"));
		JSONObject newest = JSON.parseObject(DataAccessManager.getInstance().lifeCircleList(1, 1).getText())
				.getJSONArray("data").getJSONObject(0);
		assertEquals("新片首映", newest.getString("content"));
		assertEquals("星光私人影院(朝阳店)", newest.getString("lifeAddress"));
		assertEquals(2, newest.getJSONArray("imageList").size());
	}

	@Test
	public void noPictureIsRefused() throws Exception {
		Phone phone = new Phone();
		// Not signed in and no pictures: the screen must show the refusal toast and close without
		// any user step.
		phone.start(push(new ArrayList<String>()));
		assertTrue(phone.toasts().contains("图片不能为空"));
		assertNull(phone.current());
	}

	@Test
	public void postAShortVideo() throws Exception {
		Phone phone = new Phone();
		phone.start(LoginActivity.class.getName());
		run(phone, "type et_username 13800000002", "type et_password 123456", "click btn_login");
		// what the recorder hands over: the video and its cover
		File video = File.createTempFile("video", ".mp4");
		Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
		phone.start(new Intent(RuntimeEnvironment.getApplication(), SharePushActivity.class).putExtra("type", "video_only")
				.putExtra("video_path", video.getPath()).putExtra("video_face", new File(pictures, "login_addphoto.png").getPath()));

		String out = run(phone, "type content 小视频", "menu menu_circle_complete") + waitClosed(phone);
		assertTrue(out, out.contains("发布成功"));
		phone.start("cn.com.peltetix.wejoy.fragment.ShareNewestFragment");
		out = run(phone, "show");
		assertTrue(out, out.contains("tvDesc: 小视频"));
		JSONObject newest = JSON.parseObject(DataAccessManager.getInstance().lifeCircleList(1, 1).getText())
				.getJSONArray("data").getJSONObject(0);
		// A video post is stored with type 1 and its first imageList entry carries the uploaded
		// file's videoUrl.
		assertEquals(1, newest.getIntValue("type"));
		assertTrue(newest.getJSONArray("imageList").getJSONObject(0).getString("videoUrl").endsWith(".mp4"));
	}
}
