/*
 * Plays a raw resource once and releases the player on completion. MediaPlayer.create already
 * prepares it, so start follows directly, and a null from create plays nothing.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放一段提示音 (res/raw), 播完自动释放
 */
public class SoundPlayer {

	public static void play(Context context, int rawResId) {
		MediaPlayer player = MediaPlayer.create(context, rawResId);
		if (player == null) {
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}
}
