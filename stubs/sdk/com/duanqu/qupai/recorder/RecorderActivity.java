// Stands in for the Qupai recorder's camera screen (com.duanqu.qupai.recorder): there is no camera,
// so it "records" the video file named by the setting wejoy.video: copies it to the requested
// video path, writes a plain cover picture of the requested size, and answers RESULT_OK with
// them; without the setting (or with no such file) it answers a cancel.
package com.duanqu.qupai.recorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class RecorderActivity extends Activity {

	/** The intent that opens this screen for the given request. */
	public static Intent request(Activity activity, EditorCreateInfo info) {
		return new Intent(activity, RecorderActivity.class).putExtra("videoPath", info.videoPath)
				.putExtra("thumbnailPath", info.thumbnailPath).putExtra("thumbnailWidth", info.thumbnailWidth)
				.putExtra("thumbnailHeight", info.thumbnailHeight);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String setting = System.getProperty("wejoy.video");
		String videoPath = getIntent().getStringExtra("videoPath");
		String thumbnailPath = getIntent().getStringExtra("thumbnailPath");
		if (setting != null && new File(setting).isFile() && videoPath != null && thumbnailPath != null) {
			try {
				Files.copy(new File(setting).toPath(), new File(videoPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
				Bitmap cover = Bitmap.createBitmap(getIntent().getIntExtra("thumbnailWidth", 350),
						getIntent().getIntExtra("thumbnailHeight", 250), Bitmap.Config.ARGB_8888);
				cover.eraseColor(Color.DKGRAY);
				FileOutputStream out = new FileOutputStream(thumbnailPath);
				cover.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				setResult(RESULT_OK, new Intent().putExtra("path", videoPath).putExtra("thumbnail", new String[] {thumbnailPath})
						.putExtra("duration", 0L));
			} catch (IOException e) {
				setResult(RESULT_CANCELED);
			}
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
