// Stands in for the Qupai video recorder SDK's result (com.duanqu.qupai.editor): reads what the
// stand-in recorder answered.
package com.duanqu.qupai.editor;

import android.content.Intent;

public class EditorResult {

	private final Intent data;

	public EditorResult(Intent data) {
		this.data = data;
	}

	public String getPath() {
		return data.getStringExtra("path");
	}

	public String[] getThumbnail() {
		return data.getStringArrayExtra("thumbnail");
	}

	public long getDuration() {
		return data.getLongExtra("duration", 0);
	}
}
