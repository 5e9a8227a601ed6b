// Stands in for the Qupai video recorder SDK's service (com.duanqu.qupai.android.app): opens the
// stand-in recorder screen (com.duanqu.qupai.recorder.RecorderActivity) for a result.
package com.duanqu.qupai.android.app;

import android.app.Activity;
import android.content.Intent;

import com.duanqu.qupai.recorder.EditorCreateInfo;
import com.duanqu.qupai.recorder.RecorderActivity;

public class QupaiServiceImpl {

	private final EditorCreateInfo info;

	private QupaiServiceImpl(EditorCreateInfo info) {
		this.info = info;
	}

	public void showRecordPage(Activity activity, int requestCode) {
		activity.startActivityForResult(RecorderActivity.request(activity, info), requestCode);
	}

	public static class Builder {
		private EditorCreateInfo info;

		public Builder setEditorCreateInfo(EditorCreateInfo info) {
			this.info = info;
			return this;
		}

		public QupaiServiceImpl build() {
			return new QupaiServiceImpl(info);
		}
	}
}
