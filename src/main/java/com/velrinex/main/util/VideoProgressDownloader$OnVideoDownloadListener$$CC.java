/*
 * Static no-op versions of the listener's default onStart and onFailed; each ignores the listener
 * it is given.
 */
package com.velrinex.main.util;

public abstract class VideoProgressDownloader$OnVideoDownloadListener$$CC {
    /**
     * 开始下载回调.
     */
    public static void onStart(VideoProgressDownloader.OnVideoDownloadListener listener) {
    
    }
    
    /**
     * 目前失败并不会回调.
     */
    public static void onFailed(VideoProgressDownloader.OnVideoDownloadListener listener) {
    
    }
}
