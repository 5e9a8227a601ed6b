package cn.com.peltetix.wejoy.widget;

/**
 * @ClassName: VideoInterface
 * @Description: 视频接口类
 */
public interface VideoInterface {
	/**
	 * Receives the URL of the video to send.
	 */
	void sendVideo(String url);
}
