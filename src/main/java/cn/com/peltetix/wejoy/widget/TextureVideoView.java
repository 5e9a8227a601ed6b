/*
 * Plays a video through one MediaPlayer drawn on a Surface built from this view's SurfaceTexture,
 * tracking its own MediaState and reporting each step to an optional listener. play loads a source
 * and prepares it asynchronously; onPrepared moves to PAUSE and calls start when that was asked
 * for. start, pause, stop and the player callbacks keep the state and a repeating progress task in
 * step. The surface may arrive before or after play: play attaches it if present, and
 * onSurfaceTextureAvailable attaches it when it comes. Detaching from the window stops and
 * releases the player, and attaching again builds a new one through init.
 */
package cn.com.peltetix.wejoy.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * 在 TextureView 上用 MediaPlayer 播放视频 (列表里的小视频).
 * 状态: INIT 未播放过, PREPARING 加载中, PLAYING 播放中, PAUSE 暂停或播完, RELEASE 已停止.
 * getMediaPlayer 在窗口上的任何状态下都返回同一个播放器 (可先设音量再 play); 离开窗口时释放, 再贴上时新建.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnErrorListener {

	public enum MediaState {
		INIT, PREPARING, PLAYING, PAUSE, RELEASE
	}

	public interface OnStateChangeListener {
		void onSurfaceTextureDestroyed(SurfaceTexture surface);

		/** 开始加载或播放中缓冲 */
		void onBuffering();

		/** 缓冲结束, 画面在走 */
		void onPlaying();

		/** 播放中定时回报: 总时长和当前位置 (毫秒) */
		void onSeek(int max, int progress);

		void onStop();

		void onPause();

		void onTextureViewAvailable();

		void playFinish();

		void onPrepare();

		void onStart();
	}

	/**
	 * Milliseconds between progress reports, so a 10 s clip played straight through gets about 20
	 * onSeek calls.
	 */
	private static final int PROGRESS_INTERVAL = 500;

	private MediaPlayer mediaPlayer;

	private MediaState state = MediaState.INIT;

	private Surface surface;

	/**
	 * Set by each play call and read in onPrepared to choose between starting and staying paused.
	 */
	private boolean startWhenPrepared;

	private OnStateChangeListener listener;

	/**
	 * Re-posts itself on this view's message queue while the state is PLAYING and stops at the
	 * first run that finds any other state. pause, stop, completion and error also remove it
	 * directly.
	 */
	private final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			if (state == MediaState.PLAYING) {
				if (listener != null) {
					listener.onSeek(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
				}
				postDelayed(this, PROGRESS_INTERVAL);
			}
		}
	};

	public TextureVideoView(Context context) {
		super(context);
		init();
	}

	public TextureVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnErrorListener(this);
		setSurfaceTextureListener(this);
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public MediaState getState() {
		return state;
	}

	public void setOnStateChangeListener(OnStateChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 加载 path (文件路径或网址) 播放; startWhenPrepared 为 false 时加载完停在暂停状态
	 */
	public void play(String path, boolean startWhenPrepared) {
		// A player that already has a source must go back to idle through reset, which stop does,
		// before setDataSource may be called again.
		if (state != MediaState.INIT && state != MediaState.RELEASE) {
			stop();
		}
		this.startWhenPrepared = startWhenPrepared;
		try {
			mediaPlayer.setDataSource(path);
			if (surface != null) {
				mediaPlayer.setSurface(surface);
			}
			state = MediaState.PREPARING;
			if (listener != null) {
				listener.onBuffering();
			}
			mediaPlayer.prepareAsync();
		} catch (IOException | IllegalArgumentException | IllegalStateException e) {
			// Any failure leaves the player reset and the state RELEASE, so the next play call
			// starts over without needing a stop first.
			e.printStackTrace();
			mediaPlayer.reset();
			state = MediaState.RELEASE;
			if (listener != null) {
				listener.onStop();
			}
		}
	}

	/** 从暂停 (或播完) 处继续 */
	public void start() {
		if (state != MediaState.PAUSE) {
			return;
		}
		mediaPlayer.start();
		state = MediaState.PLAYING;
		if (listener != null) {
			listener.onStart();
		}
		// Removing first keeps two copies of the task from being queued at once.
		removeCallbacks(progressTask);
		post(progressTask);
	}

	public void pause() {
		if (state != MediaState.PLAYING) {
			return;
		}
		mediaPlayer.pause();
		state = MediaState.PAUSE;
		removeCallbacks(progressTask);
		if (listener != null) {
			listener.onPause();
		}
	}

	/** 停止并回到可重新 play 的状态 (RELEASE) */
	public void stop() {
		if (state == MediaState.INIT || state == MediaState.RELEASE) {
			return;
		}
		removeCallbacks(progressTask);
		mediaPlayer.reset();
		state = MediaState.RELEASE;
		if (listener != null) {
			listener.onStop();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Here PAUSE means prepared and ready, the only state start accepts.
		state = MediaState.PAUSE;
		if (listener != null) {
			listener.onPrepare();
		}
		if (startWhenPrepared) {
			start();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// 播完停在 PAUSE, 再 start 从头播
		removeCallbacks(progressTask);
		state = MediaState.PAUSE;
		if (listener != null) {
			listener.playFinish();
		}
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		if (listener != null) {
			if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
				listener.onBuffering();
			} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
					|| what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
				listener.onPlaying();
			}
		}
		return false;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		removeCallbacks(progressTask);
		mediaPlayer.reset();
		state = MediaState.RELEASE;
		if (listener != null) {
			listener.onStop();
		}
		// Returning true tells MediaPlayer the error was handled, so it does not go on to call
		// onCompletion.
		return true;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
		// The Surface is kept so play can attach it to a player that gets its source later, and so
		// it can be released when the texture goes.
		surface = new Surface(surfaceTexture);
		mediaPlayer.setSurface(surface);
		if (listener != null) {
			listener.onTextureViewAvailable();
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		if (listener != null) {
			listener.onSurfaceTextureDestroyed(surfaceTexture);
		}
		if (mediaPlayer != null) {
			mediaPlayer.setSurface(null);
		}
		if (surface != null) {
			surface.release();
			surface = null;
		}
		// Returning true lets the TextureView release the SurfaceTexture itself, since nothing
		// draws to it any more.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The player is null only after onDetachedFromWindow, because the constructor already
		// created one for the first attach.
		if (mediaPlayer == null) {
			init();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// stop resets and reports while the player still exists. After release the field is
		// nulled, so the next attach rebuilds it.
		stop();
		mediaPlayer.release();
		mediaPlayer = null;
	}
}
