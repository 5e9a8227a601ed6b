// Stands in for the Qupai video recorder SDK's session settings (com.duanqu.qupai.engine.session):
// camera, beauty and size settings of a device the stand-in does not drive; taken and not used.
package com.duanqu.qupai.engine.session;

public class VideoSessionCreateInfo {

	public static class Builder {

		public Builder setOutputDurationLimit(float seconds) {
			return this;
		}

		public Builder setOutputDurationMin(double seconds) {
			return this;
		}

		public Builder setMovieExportOptions(MovieExportOptions options) {
			return this;
		}

		public Builder setBeautyProgress(int progress) {
			return this;
		}

		public Builder setBeautySkinOn(boolean on) {
			return this;
		}

		public Builder setCameraFacing(int facing) {
			return this;
		}

		public Builder setVideoSize(int width, int height) {
			return this;
		}

		public Builder setCaptureHeight(float height) {
			return this;
		}

		public Builder setBeautySkinViewOn(boolean on) {
			return this;
		}

		public Builder setFlashLightOn(boolean on) {
			return this;
		}

		public Builder setTimelineTimeIndicator(boolean on) {
			return this;
		}

		public VideoSessionCreateInfo build() {
			return new VideoSessionCreateInfo();
		}
	}
}
