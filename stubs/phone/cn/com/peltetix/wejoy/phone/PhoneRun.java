package cn.com.peltetix.wejoy.phone;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;

import cn.com.peltetix.wejoy.server.WejoyServer;

/**
 * The start: runs the server replacement, then the app under Robolectric with the phone stand-in,
 * which reads lines (type, click, item, long, menu, swipe, push, back, show, shot...) from standard input or from the
 * file named by the setting wejoy.script, and acts on the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneRun {

	@Test
	public void run() throws Exception {
		// The native graphics set their JNI constants up on first use, and two threads doing so at once
		// abort the JVM: set them up here, on the main thread, before the app runs.
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
		Phone phone = new Phone();
		System.out.print(phone.run("start " + System.getProperty("wejoy.start")) + phone.show());
		String script = System.getProperty("wejoy.script");
		InputStream in = script != null ? new FileInputStream(script) : System.in;
		BufferedReader lines = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line; (line = lines.readLine()) != null; ) {
			System.out.println("> " + line);
			try {
				System.out.print(phone.run(line));
			} catch (Exception e) {
				System.out.println("error: " + e.getMessage());
			}
		}
	}

	/** Arguments: the activity to open and its extras, as `am start` takes them (the launcher when none is given). */
	public static void main(String[] args) throws Exception {
		String base = WejoyServer.start(null);
		System.setProperty("wejoy.server", base);
		System.out.println("server: " + base);
		System.setProperty("wejoy.start", args.length > 0 ? String.join(" ", args) : "cn.com.peltetix.wejoy.activity.MainActivity");
		Result result = JUnitCore.runClasses(PhoneRun.class);
		for (Failure f : result.getFailures()) {
			System.out.println("phone stopped: " + f.getTrace());
		}
		WejoyServer.stop();
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
