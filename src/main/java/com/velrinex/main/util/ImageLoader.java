/*
 * Caches one image loader per Context or Fragment and shows images in ImageViews through Glide,
 * with preset options for avatars, blur and center crop. Every display method ends in
 * displayImage, which first runs the model through correctUrl. There, null or empty strings become
 * the default avatar address, relative paths get the image server prefix, and some remote
 * addresses get a resize query. downloadImage works apart from the cache: it decodes a bitmap,
 * saves it to a file, then notifies a listener.
 */
package com.velrinex.main.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrinex.main.R;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.BitmapUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoader {

    /**
     * Returned in place of any null or empty model, so every display falls back to this address.
     */
    private static final String DEFAULT_AVATAR_URL = "http://media-bucket.example/image/defaultAvatar.png";
    /**
     * Keys are held weakly, so a Context or Fragment can be collected once nothing else holds it,
     * and its cached loader goes with it. The loader is held weakly too, since its RequestManager
     * holds the key.
     */
    private static final WeakHashMap<Object, WeakReference<ImageLoader>> IMAGE_LOADER_MAP = new WeakHashMap<>();
    /**
     * Shared circle-crop base for all avatar displays; an error drawable is chained onto it per
     * call.
     */
    private static final RequestOptions AVATAR_OPTIONS = RequestOptions.circleCropTransform();

    /**
     * Bound to the Context or Fragment given at construction, so its requests follow that owner's
     * lifecycle.
     */
    private RequestManager mRequestManager;

    private ImageLoader(Context context) {
        mRequestManager = Glide.with(context);
    }

    private ImageLoader(Fragment fragment) {
        mRequestManager = GlideApp.with(fragment);
    }

    public static ImageLoader get(Context context) {
        // A missing entry or a cleared weak reference both count as a miss, and a new loader
        // replaces the entry.
        WeakReference<ImageLoader> ref = IMAGE_LOADER_MAP.get(context);
        ImageLoader imageLoader = ref == null ? null : ref.get();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(context);
            IMAGE_LOADER_MAP.put(context, new WeakReference<>(imageLoader));
        }
        return imageLoader;
    }

    /**
     * Server of relative image paths: the setting "yujian.image.url", the image server when unset.
     */
    private static final String IMAGE_SERVER = System.getProperty("yujian.image.url",
            "http://203.0.113.21:7091/sandbag/");

    public static ImageLoader get(Fragment fragment) {
        WeakReference<ImageLoader> ref = IMAGE_LOADER_MAP.get(fragment);
        ImageLoader imageLoader = ref == null ? null : ref.get();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(fragment);
            IMAGE_LOADER_MAP.put(fragment, new WeakReference<>(imageLoader));
        }
        return imageLoader;
    }

    @SuppressWarnings("deprecation")
    public static Object correctUrl(Object model) {
        if (model == null) return DEFAULT_AVATAR_URL;
        if (model instanceof String) {
            String url = (String) model;
            if (TextUtils.isEmpty(url)) return DEFAULT_AVATAR_URL;
            // A string counts as relative when it has no scheme separator and does not point into
            // external storage or a storage path. For example, avatar/1.png becomes the image
            // server address followed by avatar/1.png.
            if (!url.contains("://") && !url.contains(Environment.getExternalStorageDirectory().getPath())
                    && !url.contains("/storage/")) {
                // relative path: the same server is used regardless of the debug flag
                AppUtils.isDebug();
                return IMAGE_SERVER + url;
            }
            // Only addresses with the same host prefix as the default avatar and no existing query
            // get the fixed suffix; any URL that already has a query is returned unchanged.
            if (!url.contains("?") && url.startsWith("http://media-bucket.example/")) {
                return url + "?x-oss-process=image/resize,h_300";
            }
            return url;
        }
        // Non-string models such as Uri, File or resource ids pass through untouched.
        return model;
    }

    /**
     * Same rules as the method above, except the suffix is added only when resize is true;
     * defaults and relative paths are handled regardless of the flag.
     */
    public static Object correctUrl(Object model, boolean resize) {
        if (model == null) return DEFAULT_AVATAR_URL;
        if (model instanceof String) {
            String url = (String) model;
            if (TextUtils.isEmpty(url)) return DEFAULT_AVATAR_URL;
            if (!url.contains("://") && !url.contains(Environment.getExternalStorageDirectory().getPath())
                    && !url.contains("/storage/")) {
                AppUtils.isDebug();
                return IMAGE_SERVER + url;
            }
            if (resize && !url.contains("?") && url.startsWith("http://media-bucket.example/")) {
                return url + "?x-oss-process=image/resize,h_300";
            }
            return url;
        }
        return model;
    }

    public static void downloadImage(Context context, String url, String filePath, OnDownloadListener onDownloadListener) {
        // Bypasses the loader cache and this loader's manager; the listener may be null.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is written as JPEG to filePath before onSuccess fires.
                        BitmapUtils.save(resource, new File(filePath),
                                Bitmap.CompressFormat.JPEG, false);
                        if (onDownloadListener != null) onDownloadListener.onSuccess();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Failure is reported after the base target's own handling, and no file is
                        // written.
                        if (onDownloadListener != null) onDownloadListener.onFailed();
                    }
                });
    }

    public void displayAvatar(Object model, ImageView imageView) {
        displayAvatar(model, R.drawable.ic_logo, imageView);
    }

    public void displayAvatar(Object model, @DrawableRes int errorId, ImageView imageView) {
        // Applies the avatar circle crop, with the given drawable shown when loading fails.
        displayImage(model, imageView, AVATAR_OPTIONS.error(errorId));
    }

    public void displayBlurImage(Object model, ImageView imageView) {
        // Center crop runs before the blur of radius 25, so the blur works on the cropped bitmap.
        displayImage(model, imageView, RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(25))));
    }

    /**
     * 按照ScaleType.CENTER_CROP显示图片
     */
    public void displayCenterCropImage(Object url, int width, int height, ImageView imageView) {
        // override fixes the decoded size at width by height pixels instead of the view's measured
        // size.
        displayImage(url, imageView, new RequestOptions().centerCrop().override(width, height));
    }

    /**
     * 按照ScaleType.CENTER_CROP显示图片
     *
     * @param sideLength 正方形边长【像素】
     */
    public void displayCenterCropImage(Object url, int sideLength, ImageView imageView) {
        displayImage(url, imageView, new RequestOptions().centerCrop().override(sideLength));
    }

    /**
     * 按照ScaleType.CENTER_CROP显示图片
     *
     * @param url       原图
     */
    public void displayCenterCropImage(Object url, ImageView imageView) {
        displayImage(url, imageView, new RequestOptions().centerCrop());
    }

    public void displayImage(Object url, ImageView imageView, @Nullable RequestOptions options) {
        // Always decodes as a bitmap; with null options only the manager's defaults apply.
        if (options != null) mRequestManager.asBitmap().load(correctUrl(url)).apply(options).into(imageView);
        else mRequestManager.asBitmap().load(correctUrl(url)).into(imageView);
    }

    public void displayMyAvatar(ImageView imageView) {
        // Shows the address stored under the AVATAR key; a null or empty stored value falls back
        // to the default avatar through correctUrl.
        displayAvatar(StorageUtils.getString("AVATAR"), imageView);
    }

    public void displayMyAvatar(ImageView imageView, RequestOptions options) {
        // The caller's options are applied after the circle crop and error drawable, so they can
        // override either.
        displayImage(StorageUtils.getString("AVATAR"), imageView,
                AVATAR_OPTIONS.error(R.drawable.ic_logo).apply(options));
    }

    public interface OnDownloadListener {
        void onFailed();

        void onSuccess();
    }
}
