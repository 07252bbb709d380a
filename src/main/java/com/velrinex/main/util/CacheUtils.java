/*
 * Resolves the app's cache root, external when available and internal otherwise, and hands out
 * fixed subdirectories under it, creating each on demand before returning it. The subdirectory
 * File objects are built once when the class initializes, so they keep whichever root was chosen
 * then, while getCacheDir decides again on every call. The action video directory also gets a
 * .nomedia entry and has helpers to list, clear or delete its contents.
 */
package com.velrinex.main.util;

import android.support.annotation.NonNull;
import android.util.Log;

import com.telbelix.base.util.BaseUtils;

import java.io.File;
import java.io.IOException;

/**
 * 缓存工具类：负责创建缓存目录
 * 需要注意：在创建缓存目录时，一定要保证缓存的唯一性。即一份缓存只会对应同一个缓存目录。
 * 否则难以维护、增加bug出现概率
 * <p>
 * 在返回目录前必须利用[createIfNotExist]确保目录存在。
 * <p>
 * 建议此类中各方法内部只调用[createIfNotExist]再执行对应逻辑，
 * 否则会有在没有生成缓存目录时无法获取目录的可能，上层根据此值所做的判断或创建
 * 文件的逻辑可能会出现错误
 */

@SuppressWarnings("unused")
public class CacheUtils extends BaseUtils {

    private static final String TAG = CacheUtils.class.getSimpleName();

    private static final String ACTION_VIDEO_CACHE = "action_video"; // 动作视频缓存目录
    private static final String ACTION_DATA_CACHE = "action_data";

    private static final String IMAGE_COMPRESS_CACHE = "image_compress";
    private static final String IMAGE_CACHE = "image_cache";

    private static final String OTHERS = "others";

    // 动作视频缓存目录
    @NonNull
    private static final File ACTION_VIDEO_DIR = new File(getCacheDirPath(), ACTION_VIDEO_CACHE);

    private static final File ACTION_DATA_DIR = new File(getCacheDirPath(), ACTION_DATA_CACHE);

    @NonNull
    private static final File IMAGE_COMPRESS_DIR = new File(getCacheDirPath(), IMAGE_COMPRESS_CACHE);

    private static final File IMAGE_CACHE_DIR = new File(getCacheDirPath(), IMAGE_CACHE);

    private static final File OTHERS_DIR = new File(getCacheDirPath(), OTHERS);

    /**
     * @return 获取缓存目录，外部缓存目录不可用时返回内部缓存目录
     */
    public static File getCacheDir() {
        File cacheDir = getApplicationContext().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        cacheDir = cacheDir == null ? getApplicationContext().getCacheDir() : cacheDir;
        return cacheDir;
    }

    /**
     * @return [getCacheDir()]返回的文件目录的绝对路径
     */
    public static String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    public static File getActionDataDir(){
        createIfNotExist(ACTION_DATA_DIR);
        return ACTION_DATA_DIR;
    }

    public static File getActionVideoDir() {
        createIfNotExist(ACTION_VIDEO_DIR);
        createIfNotExist(new File(ACTION_VIDEO_DIR, ".nomedia")); // 从约定俗成的角度来说，该文件是[保护]当前目录中的文件不被媒体扫描到系统媒体数据库中
        return ACTION_VIDEO_DIR;
    }

    public static File getActionVideoPath(String actionId, String videoType, String originalFilename) {
        // For example "clip.MP4" with ids "42" and "hd" becomes "42_hd_.mp4". A last path segment
        // without a '.' gives an empty extension.
        String name = originalFilename.substring(originalFilename.lastIndexOf("/") + 1);
        int dot = name.lastIndexOf(".");
        String fileExtension = dot < 0 ? "" : name.substring(dot).toLowerCase();
        return new File(getActionVideoDir(), actionId + "_" + videoType + "_" + fileExtension);
    }

    public static String[] getVideoCaches() {
        // Returns bare file names, not paths, and includes the .nomedia entry; File.list returns
        // null if the directory cannot be read.
        return getActionVideoDir().list();
    }

    public static void clearActionVideo() {
        // Reads the directory without creating it, so an absent directory gives null and nothing
        // happens.
        String[] filenames = ACTION_VIDEO_DIR.list();
        if (ACTION_VIDEO_DIR.exists() && filenames != null) {
            for (String filename : filenames) {
                File file = new File(ACTION_VIDEO_DIR, filename);
                // Stops at the first file that fails to delete, leaving that file and any later
                // ones in place.
                if (file.exists() && !file.delete()) {
                    Log.e(TAG, "clearActionVideo: delete " + filename + " failed");
                    return;
                }
            }
        }
    }

    /**
     * 删除缓存目录中的文件
     *
     * @param filenames [String] 被删除的文件名(不包括路径)
     */
    public static void deleteActionVideo(String... filenames) {
        // Names are resolved inside the video directory; delete results are ignored, and no names
        // or an absent directory means nothing is removed.
        if (ACTION_VIDEO_DIR.exists()) {
            for (String filename : filenames) {
                File file = new File(ACTION_VIDEO_DIR, filename);

                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public static File getImageCompressDir() {
        createIfNotExist(IMAGE_COMPRESS_DIR);
        return IMAGE_COMPRESS_DIR;
    }

    public static File getImageCacheDir() {
        createIfNotExist(IMAGE_CACHE_DIR);
        return IMAGE_CACHE_DIR;
    }

    public static File getOthersDir() {
        createIfNotExist(OTHERS_DIR);
        return OTHERS_DIR;
    }

    /**
     * mkdirs returns false when the directory already exists, so its result is not used; existence
     * is checked directly instead.
     */
    private static void createIfNotExist(File dir) {
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();

        // If nothing exists at the path after mkdirs, an empty regular file is attempted there; an
        // IOException is only printed, so callers always get their File back whether or not
        // anything was created.
        if (!dir.exists()) {
            try {
                //noinspection ResultOfMethodCallIgnored
                dir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
