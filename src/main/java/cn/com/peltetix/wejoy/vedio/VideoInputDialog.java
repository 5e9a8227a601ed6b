/*
 * Lists the .mp4 files in the app's external Movies directory and passes the picked file's
 * absolute path to the host activity's sendVideo. This is the directory QupaiUtils writes to when
 * external storage exists. The host activity must implement VideoInterface, or a tap throws
 * ClassCastException.
 */
package cn.com.peltetix.wejoy.vedio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import cn.com.peltetix.wejoy.widget.VideoInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择一段录好的小视频 (录像目录里的 mp4), 交给界面的 VideoInterface.sendVideo
 */
public class VideoInputDialog extends DialogFragment {

	public static void show(FragmentManager fragmentManager) {
		new VideoInputDialog().show(fragmentManager, "VideoInputDialog");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final List<String> paths = new ArrayList<String>();
		File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			// Files sort by path name, so names like video_<millis>.mp4 with equal digit counts
			// come out oldest first.
			Arrays.sort(files);
			for (File f : files) {
				if (f.getName().endsWith(".mp4")) {
					paths.add(f.getAbsolutePath());
				}
			}
		}
		// names keeps the same order as paths, so the clicked index picks the matching path.
		String[] names = new String[paths.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = new File(paths.get(i)).getName();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("选择小视频").setNegativeButton("取消", null);
		// With no videos the dialog shows a message and the cancel button, whose null listener
		// only dismisses.
		if (names.length == 0) {
			builder.setMessage("还没有录过小视频");
		} else {
			builder.setItems(names, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					((VideoInterface) getActivity()).sendVideo(paths.get(which));
				}
			});
		}
		return builder.create();
	}
}
