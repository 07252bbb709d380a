/*
 * Static helpers around the PictureSelector library. The choose methods open its gallery for
 * several images, for one image, or for one square-cropped avatar, and the caller's
 * onActivityResult receives the result under the given request code. getLocalMediaPath picks the
 * compressed or the original path of a chosen item, and convertPhotoToBase64 turns such a path
 * into a data URI string. createDefaultAvatar writes the app logo into the image cache as a PNG
 * file, and showBigPicture previews a single remote image.
 */
package com.velrinex.main.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.BaseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.velrinex.main.R;

public class PictureSelectorUtils extends BaseUtils {

    public static final String DEFAULT_AVATAR = "http://media-bucket.example/image/defaultAvatar.png";

    private static final String KEY_JPEG = "jpeg";

    private static final String KEY_JPG = "jpg";

    private static final String KEY_PNG = "png";

    private static final String KEY_GIF = "gif";

    /**
     * This value is built when the class is first initialised, so getApplicationContext() must
     * already return a context by then. showBigPicture passes it to the preview screen as its
     * directory argument.
     */
    private static final String DOWNLOAD_DIR = "/Android/data/"
            + getApplicationContext().getPackageName() + "/images/";

    /**
     * Writes the logo once as a PNG into the image cache and reuses it afterwards. On a write
     * failure the returned file may be missing.
     */
    public static File createDefaultAvatar() {
        File file = new File(CacheUtils.getImageCacheDir(), "defaultAvatar.png");
        // An existing file is returned without checking its content, so the logo is written only
        // by the first call that finds no file.
        if (file.exists()) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.ic_logo);
        try (FileOutputStream fos = new FileOutputStream(file);) {
            // A false result from compress is turned into an IOException so it goes through the
            // same cleanup path as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Deleting a partly written file makes the next call try again instead of reusing it.
            // The File object is still returned in either case.
            file.delete();
        }
        return file;
    }

    /**
     * 图片多选功能
     * 采用此 API 必须在 Activity 中覆写 onActivityResult 方法，并把参数传入方法当中如有多个
     * 可在 onActivityResult 中根据 resultCode 判断
     */
    public static void startPostChoose(final Activity activity,
                                       final List<LocalMedia> selectedPhotos, final int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、照片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)//最大图片选择数量
                .imageSpanCount(3)//每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE 或者单选 .SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否可拍照
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMedia(selectedPhotos)// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressSavePath(CacheUtils.getImageCompressDir().getAbsolutePath())
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 图片单选功能
     * 采用此 API 必须在 Activity 中覆写 onActivityResult 方法，并把参数传入方法当中如有多个
     * 可在 onActivityResult 中根据 resultCode 判断
     */
    public static void startSingleChoose(final Activity activity,
                                         final int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、照片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 PictureConfig.MULTIPLE 或者单选 .SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否可拍照
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .compressSavePath(CacheUtils.getImageCompressDir().getAbsolutePath())
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * Works like startSingleChoose, but the chosen image first goes through a crop step with a
     * grid and a fixed 1:1 ratio before compression, which gives a square avatar.
     */
    public static void startAvatarChoose(final Activity activity, final int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、照片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 PictureConfig.MULTIPLE 或者单选 .SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否可拍照
                .enableCrop(true)// 是否裁剪
                .showCropGrid(true)
                .withAspectRatio(1, 1)
                .compress(true)// 是否压缩
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .compressSavePath(CacheUtils.getImageCompressDir().getAbsolutePath())
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 预览大图
     */
    public static void showBigPicture(final Activity activity, final String url) {
        // The preview gets a one-item list and opens at index 0.
        List<LocalMedia> selectedPhotos = new ArrayList<>();
        // 去除缩略图参数，预览原图
        String oldUrl = url.replace("?x-oss-process=image/resize,h_300", "");
        // Only exactly this suffix is removed. A URL with any other resize parameter is previewed
        // as given.
        selectedPhotos.add(new LocalMedia(oldUrl, 0, 0, ""));
        PictureSelector.create(activity).externalPicturePreview(0, DOWNLOAD_DIR, selectedPhotos);
    }

    /**
     * 多选时 若进行了压缩上传压缩后的图片 Url
     */
    public static String getLocalMediaPath(final LocalMedia media) {
        // A null item gives an empty string. convertPhotoToBase64 then also returns an empty
        // result for it, because the string holds no dot.
        if (media == null) {
            return "";
        }
        // isCompressed decides between the copy written to the compress directory and the original
        // file.
        return media.isCompressed() ? media.getCompressPath() : media.getPath();
    }

    @Deprecated
    public static String convertPhotoToBase64(final LocalMedia photo,
                                               final String extra) {
        return convertPhotoToBase64(getLocalMediaPath(photo), extra);
    }

    @Deprecated
    public static String convertPhotoToBase64(final String url) {
        return convertPhotoToBase64(url, "");
    }

    @Deprecated
    public static String convertPhotoToBase64(final String url, final String extra) {
        // A URL with no dot, or one ending in a dot, is rejected because no extension can be read
        // from it. For example, "photo." gives "".
        if (!url.contains(".") || url.lastIndexOf(".") == (url.length() - 1)) {
            return "";
        }
        Log.i("convertPhoto",
                url + "`" + Thread.currentThread().getName());
        StringBuilder sb = new StringBuilder();
        sb.append("data:image/");
        // The key is the text after the last dot, lower-cased. For example, "a/b.JPG" gives "jpg".
        String key = url.substring(url.lastIndexOf(".") + 1, url.length()).toLowerCase();
        switch (key.toLowerCase(Locale.ROOT)) {
            case PictureSelectorUtils.KEY_GIF:
            case PictureSelectorUtils.KEY_JPEG:
            case PictureSelectorUtils.KEY_PNG:
                sb.append(key);
                break;
            // Any other extension, jpg included, is written as jpeg. So "a/b.jpg" yields
            // "data:image/jpeg;base64,..." while "c.png" yields "data:image/png;base64,...".
            default:
                sb.append(PictureSelectorUtils.KEY_JPEG);
        }
        sb.append(";base64,");
        // The path itself is handed to ConvertUtils.convertToBase64, so the payload is whatever
        // that call returns for the file.
        sb.append(ConvertUtils.convertToBase64(url));
        // A non-empty extra follows after a "|".
        if (!TextUtils.isEmpty(extra)) {
            sb.append("|").append(extra);
        }
        return sb.toString();
    }
}
