// Stands in for the Qupai video recorder SDK's recording request (com.duanqu.qupai.recorder):
// where the recorded video and its cover go, and the cover's size.
package com.duanqu.qupai.recorder;

import android.content.Intent;

import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;

public class EditorCreateInfo {

	String videoPath;
	String thumbnailPath;
	int thumbnailWidth = 350;
	int thumbnailHeight = 250;

	public void setSessionCreateInfo(VideoSessionCreateInfo info) {
	}

	public void setNextIntent(Intent next) {
	}

	public void setOutputThumbnailSize(int width, int height) {
		thumbnailWidth = width;
		thumbnailHeight = height;
	}

	public void setOutputVideoPath(String path) {
		videoPath = path;
	}

	public void setOutputThumbnailPath(String path) {
		thumbnailPath = path;
	}
}
