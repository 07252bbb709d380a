/*
 * Static no-op bodies for the listener's onStart and onFailed, each taking the listener as _this.
 */
package live.joinfit.main.util;

public abstract class VideoProgressDownloader$OnVideoDownloadListener$$CC {
	public static void onStart(VideoProgressDownloader.OnVideoDownloadListener _this) {
		
	}
	public static void onFailed(VideoProgressDownloader.OnVideoDownloadListener _this) {
		
	}
}
