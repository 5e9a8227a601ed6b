/*
 * Runs the voice dialog as a small state machine. A non-null recorder means recording is in
 * progress and a non-null player means playback, and onClick uses these to choose between start
 * and stop. Every button exit goes through finish, which tears both down, dismisses the dialog and
 * reports to the listener. release also runs from the dismiss listener, so closing by back press
 * or outside tap stops playback and drops an unfinished recording.
 */
package cn.com.peltetix.wejoy.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import cn.com.peltetix.wejoy.R;

/**
 * 语音介绍框: 录一段 AMR 语音, 或播放已有的语音.
 * 没有语音 (url 为空) 时可录音, 录完回调 UPDATE (文件路径, 秒数);
 * 有语音时可播放, isEdit 为 true (刚录好) 时可 重录(RETALK)/完成(FINISH), 否则可 重录(RETALK)/删除(DELETE).
 * 每次回调前框已关闭, 调用方可在回调里再打开一个.
 */
public class CustomLinearLayout extends LinearLayout implements View.OnClickListener {

	/**
	 * RETALK, DELETE and FINISH pass back the url and seconds given to showUserAudioTalk
	 * unchanged. Only UPDATE carries a new local file path and a measured length.
	 */
	public enum AudioType {
		UPDATE, RETALK, FINISH, DELETE
	}

	public interface UserAudioTalkListener {
		void onFinish(AudioType type, String filePath, int second);
	}

	/** 最长录音秒数 */
	private static final int MAX_SECOND = 60;

	private Dialog dialog;

	/**
	 * Handed to MediaPlayer.setDataSource, so it may be a local path or a network URL; null or
	 * empty means there is no audio.
	 */
	private String url;

	private int second;

	private UserAudioTalkListener listener;

	private TextView tvTime;

	private Button btnPlay, btnRecord;

	private MediaRecorder recorder;

	private File recordFile;

	/**
	 * Elapsed-realtime time, taken only after start succeeds, so wall-clock changes do not affect
	 * the measured length.
	 */
	private long recordStart;

	private MediaPlayer player;

	public static void showUserAudioTalk(Context context, String url, int second, boolean isEdit,
			UserAudioTalkListener listener) {
		Dialog dialog = new Dialog(context);
		dialog.setTitle(R.string.uiutils_audio_title);
		final CustomLinearLayout layout = new CustomLinearLayout(context);
		layout.setData(dialog, url, second, isEdit, listener);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				layout.release();
			}
		});
		dialog.show();
	}

	public CustomLinearLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Inflates with attach set to true, so the findViewById calls below find the buttons as
		// children of this layout.
		LayoutInflater.from(context).inflate(R.layout.custom_audio_talk, this, true);
		tvTime = (TextView) findViewById(R.id.audio_talk_time);
		btnPlay = (Button) findViewById(R.id.audio_talk_play);
		btnRecord = (Button) findViewById(R.id.audio_talk_record);
		btnPlay.setOnClickListener(this);
		btnRecord.setOnClickListener(this);
		findViewById(R.id.audio_talk_retalk).setOnClickListener(this);
		findViewById(R.id.audio_talk_delete).setOnClickListener(this);
		findViewById(R.id.audio_talk_finish).setOnClickListener(this);
	}

	private void setData(Dialog dialog, String url, int second, boolean isEdit, UserAudioTalkListener listener) {
		this.dialog = dialog;
		this.url = url;
		this.second = second;
		this.listener = listener;
		boolean hasAudio = url != null && url.length() > 0;
		if (hasAudio) {
			tvTime.setText(getContext().getString(R.string.uiutils_audio_length, second));
		} else {
			tvTime.setText(R.string.uiutils_audio_empty);
		}
		btnRecord.setVisibility(hasAudio ? GONE : VISIBLE);
		btnPlay.setVisibility(hasAudio ? VISIBLE : GONE);
		findViewById(R.id.audio_talk_retalk).setVisibility(hasAudio ? VISIBLE : GONE);
		findViewById(R.id.audio_talk_finish).setVisibility(hasAudio && isEdit ? VISIBLE : GONE);
		findViewById(R.id.audio_talk_delete).setVisibility(hasAudio && !isEdit ? VISIBLE : GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.audio_talk_record) {
			if (recorder == null) {
				startRecord();
			} else {
				stopRecord();
			}
		} else if (id == R.id.audio_talk_play) {
			if (player == null) {
				startPlay();
			} else {
				stopPlay();
			}
		} else if (id == R.id.audio_talk_retalk) {
			finish(AudioType.RETALK, url, second);
		} else if (id == R.id.audio_talk_delete) {
			finish(AudioType.DELETE, url, second);
		} else if (id == R.id.audio_talk_finish) {
			finish(AudioType.FINISH, url, second);
		}
	}

	private void startRecord() {
		File dir = getContext().getExternalCacheDir();
		if (dir == null) {
			dir = getContext().getCacheDir();
		}
		// A timestamped name gives each attempt its own file, in the external cache or in the
		// internal cache when external storage is unavailable.
		recordFile = new File(dir, "audio_" + System.currentTimeMillis() + ".amr");
		recorder = new MediaRecorder();
		try {
			// MediaRecorder needs this order: source, then format, then encoder and output file,
			// then prepare and start. Out-of-order calls throw IllegalStateException, which lands
			// in the catch below.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(recordFile.getAbsolutePath());
			// At 60,000 ms the recorder stops itself and reports MAX_DURATION_REACHED, which ends
			// the recording through stopRecord just like a second tap.
			recorder.setMaxDuration(MAX_SECOND * 1000);
			recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
				@Override
				public void onInfo(MediaRecorder mr, int what, int extra) {
					if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
						stopRecord();
					}
				}
			});
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			// Clearing recorder lets the next tap try a fresh start rather than calling stop on a
			// failed recorder.
			recorder.release();
			recorder = null;
			Toast.makeText(getContext(), R.string.uiutils_audio_record_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		recordStart = SystemClock.elapsedRealtime();
		tvTime.setText(R.string.uiutils_audio_recording);
		btnRecord.setText(R.string.uiutils_audio_stop_record);
	}

	private void stopRecord() {
		boolean ok = true;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// 没录到声音时 stop 会抛出
			ok = false;
		}
		recorder.release();
		recorder = null;
		if (!ok) {
			// On failure the partial file is removed and the dialog stays open in the no-audio
			// state.
			recordFile.delete();
			tvTime.setText(R.string.uiutils_audio_empty);
			btnRecord.setText(R.string.uiutils_audio_record);
			Toast.makeText(getContext(), R.string.uiutils_audio_record_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		// 四舍五入到秒, 至少 1 秒
		int recordSecond = (int) Math.max(1, (SystemClock.elapsedRealtime() - recordStart + 500) / 1000);
		// With the rounding above, 2,400 ms gives 2, 2,600 ms gives 3, and 200 ms gives 0, which
		// is raised to 1. recorder is already null here, so the release inside finish keeps this
		// file.
		finish(AudioType.UPDATE, recordFile.getAbsolutePath(), recordSecond);
	}

	private void startPlay() {
		player = new MediaPlayer();
		// prepareAsync returns at once and playback starts here, so a network URL does not block
		// the UI thread.
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopPlay();
			}
		});
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				stopPlay();
				Toast.makeText(getContext(), R.string.uiutils_audio_play_failed, Toast.LENGTH_SHORT).show();
				// Returning true marks the error as handled, so the completion listener does not
				// also run.
				return true;
			}
		});
		try {
			player.setDataSource(url);
			player.prepareAsync();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			// Releases the half-set-up player and resets the button, so the next tap starts over.
			stopPlay();
			Toast.makeText(getContext(), R.string.uiutils_audio_play_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		// Reached only when preparation was queued; the button then acts as stop until completion,
		// an error or a second tap.
		btnPlay.setText(R.string.uiutils_audio_stop_play);
	}

	private void stopPlay() {
		if (player != null) {
			player.release();
			player = null;
		}
		btnPlay.setText(R.string.uiutils_audio_play);
	}

	/** 框关闭时: 停止播放, 丢弃没录完的录音 */
	private void release() {
		stopPlay();
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// 没录到声音, 忽略
			}
			recorder.release();
			recorder = null;
			// This recording never reached UPDATE, so its file is deleted.
			recordFile.delete();
		}
	}

	private void finish(AudioType type, String filePath, int second) {
		// release runs before dismiss so the recorder and player stop first. The dismiss listener
		// then calls release again and finds both already null.
		release();
		dialog.dismiss();
		if (listener != null) {
			listener.onFinish(type, filePath, second);
		}
	}
}
