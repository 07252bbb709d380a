/*
 * Hands out subfolders of the app cache for action videos, action data, compressed images, cached
 * images and other files, creating each folder on demand before returning it. The cache root is
 * the external cache dir when the platform offers one, and the internal one otherwise. The folder
 * File objects are built once, when the class loads, so they keep the root chosen at that moment.
 * The application context from BaseUtils must already be available by then.
 */
package live.joinfit.main.util;

import android.util.Log;

import com.telbelix.base.util.BaseUtils;

import java.io.File;
import java.io.IOException;

/**
 * 缓存辅助类
 */
public class CacheUtils extends BaseUtils {
    private static final String TAG = "CacheUtils";

    private static final String ACTION_VIDEO_CACHE = "action_video";
    private static final String ACTION_DATA_CACHE = "action_data";
    private static final String IMAGE_COMPRESS_CACHE = "image_compress";
    private static final String IMAGE_CACHE = "image_cache";
    private static final String OTHERS  = "others";

    private static final File ACTION_VIDEO_DIR = new File(getCacheDirPath(), ACTION_VIDEO_CACHE);
    private static final File ACTION_DATA_DIR = new File(getCacheDirPath(), ACTION_DATA_CACHE);
    private static final File IMAGE_COMPRESS_DIR = new File(getCacheDirPath(), IMAGE_COMPRESS_CACHE);
    private static final File IMAGE_CACHE_DIR = new File(getCacheDirPath(), IMAGE_CACHE);
    private static final File OTHERS_DIR = new File(getCacheDirPath(), OTHERS);

    public CacheUtils() {
        super();
    }

    /**
     * getExternalCacheDir returns null when shared storage is unavailable, and the internal cache
     * dir is the fallback.
     */
    public static File getCacheDir() {
        File cacheDir = getApplicationContext().getExternalCacheDir();
        if (cacheDir == null) return getApplicationContext().getCacheDir();

        return cacheDir;
    }

    public static String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    public static File getActionDataDir() {
        createIfNotExist(ACTION_DATA_DIR);
        return ACTION_DATA_DIR;
    }

    /**
     * Also creates a .nomedia entry inside the folder, so getVideoCaches lists it alongside the
     * video names.
     */
    public static File getActionVideoDir() {
        createIfNotExist(ACTION_VIDEO_DIR);
        createIfNotExist(new File(ACTION_VIDEO_DIR, ".nomedia"));
        return ACTION_VIDEO_DIR;
    }

    public static File getActionVideoPath(String actionId, String version, String videoUrl) {
        // The extension keeps its dot and is lowercased: id 12, version 3 and ".../a.MP4" give
        // "12_3_.mp4". A last path segment without a dot gives an empty extension.
        String name = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
        int dot = name.lastIndexOf(".");
        String type = dot < 0 ? "" : name.substring(dot).toLowerCase();

        return new File(getActionVideoDir(), actionId + "_" + version + "_" + type);
    }

    public static String[] getVideoCaches() {
        return getActionVideoDir().list();
    }

    /**
     * Stops at the first file that cannot be deleted and logs it, leaving the remaining files in
     * place. When the folder is missing, list() returns null and nothing happens.
     */
    public static void clearActionVideo() {
        String[] names = ACTION_VIDEO_DIR.list();
        if (ACTION_VIDEO_DIR.exists() && names != null) {
            for (String name : names) {
                File file = new File(ACTION_VIDEO_DIR, name);
                if (file.exists()) {
                    if (!file.delete()) {
                        Log.e(TAG, "clearActionVideo: delete " + name + " failed");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Names are relative to the video folder, for example the names from getVideoCaches. Failed
     * deletes are ignored, and nothing is created when the folder is missing.
     */
    public static void deleteActionVideo(String... names) {
        if (ACTION_VIDEO_DIR.exists()) {
            for (String name : names) {
                File file = new File(ACTION_VIDEO_DIR, name);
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
     * 判断目录/文件是否存在，不存在则先创建目录，仍不存在再创建文件
     */
    private static void createIfNotExist(File file) {
        // 创建文件夹
        file.mkdirs();

        // Only reached when mkdirs left nothing at that path. An IOException is just printed, and
        // callers get their File back either way.
        if (!file.exists()) {
            try {
                // 创建文件
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
