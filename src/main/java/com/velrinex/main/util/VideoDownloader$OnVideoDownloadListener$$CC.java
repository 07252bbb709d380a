/*
 * Static no-op version of the listener's default onFailed; the argument is ignored.
 */
package com.velrinex.main.util;

public abstract class VideoDownloader$OnVideoDownloadListener$$CC {
    /**
     * 目前失败并不会回调.
     */
    public static void onFailed(VideoDownloader.OnVideoDownloadListener listener) {
    
    }
}
