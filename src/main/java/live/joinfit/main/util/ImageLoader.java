/*
 * Loads images into views through Glide after normalizing each source with correctUrl. get() hands
 * out one loader per Context or Fragment, cached in a weak map. The display methods pick request
 * options, such as circle crop for avatars, blur or center crop, and all of them route to
 * displayImage, which always decodes as a bitmap. The static correctUrl and downloadImage work
 * without a loader instance.
 */
package live.joinfit.main.util;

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
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.BitmapUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;
import live.joinfit.main.R;

@SuppressWarnings({"unused", "AlibabaLowerCamelCaseVariableNaming"})
public class ImageLoader {
    // WeakHashMap holds the keys weakly and WeakReference holds the values, so this cache keeps
    // neither a screen nor its loader alive.
    private static final WeakHashMap<Object, WeakReference<ImageLoader>> IMAGE_LOADER_MAP;
    private static final String DEFAULT_AVATAR_URL = "http://cdn.example/image/defaultAvatar.png";
    private static final RequestOptions AVATAR_OPTIONS;

    private RequestManager mRequestManager;

    static {
        IMAGE_LOADER_MAP = new WeakHashMap<>();
        AVATAR_OPTIONS = RequestOptions.circleCropTransform();
    }

    private ImageLoader(Context context) {
        mRequestManager = Glide.with(context);
    }

    private ImageLoader(Fragment fragment) {
        // The Fragment form uses the generated GlideApp entry point, which ties its requests to
        // that fragment's lifecycle.
        mRequestManager = GlideApp.with(fragment);
    }

    public static ImageLoader get(Context context) {
        WeakReference<ImageLoader> ref = IMAGE_LOADER_MAP.get(context);
        // A missing or cleared reference counts as a cache miss and is replaced with a new loader.
        ImageLoader imageLoader = ref == null ? null : ref.get();
        if (imageLoader != null)
            return imageLoader;

        imageLoader = new ImageLoader(context);
        IMAGE_LOADER_MAP.put(context, new WeakReference<>(imageLoader));
        return imageLoader;
    }

    public static ImageLoader get(Fragment fragment) {
        WeakReference<ImageLoader> ref = IMAGE_LOADER_MAP.get(fragment);
        ImageLoader imageLoader = ref == null ? null : ref.get();
        if (imageLoader != null)
            return imageLoader;

        imageLoader = new ImageLoader(fragment);
        IMAGE_LOADER_MAP.put(fragment, new WeakReference<>(imageLoader));
        return imageLoader;
    }

    // Relative paths get the server prefix; CDN images without a query get a resize parameter
    public static Object correctUrl(Object imgUrl) {
        // Null and empty inputs fall back to the default avatar URL instead of failing.
        if (imgUrl == null)
            return DEFAULT_AVATAR_URL;
        if (imgUrl instanceof String) {
            String url = (String) imgUrl;
            if (TextUtils.isEmpty(url))
                return DEFAULT_AVATAR_URL;
            // A string with no scheme that does not point into external storage is taken as a
            // server-relative path. The base address is prepended and the method returns at once,
            // so such a path never gets the resize query; for example, "a/b.png" becomes the base
            // address followed by "a/b.png".
            if (!url.contains("://") && !url.contains(Environment.getExternalStorageDirectory().getPath()) && !url.contains("/storage/")) {
                AppUtils.isDebug();
                url = "http://203.0.113.10:7091/sandbag/" + url;
                return url;
            }
            // For example, a CDN path ending in ".png" gains the query asking for height 300,
            // while one that already holds "?" keeps its own parameters.
            if (!url.contains("?") && url.startsWith("http://cdn.example/"))
                url = url.concat("?x-oss-process=image/resize,h_300");

            return url;
        }
        // Non-string models, such as resource ids, files or bitmaps, pass through unchanged for
        // Glide to load.
        return imgUrl;
    }

    // Follows the same rules as the one-argument form, except that the resize query is added only
    // when oss is true.
    public static Object correctUrl(Object imgUrl, boolean oss) {
        if (imgUrl == null)
            return DEFAULT_AVATAR_URL;
        if (imgUrl instanceof String) {
            String url = (String) imgUrl;
            if (TextUtils.isEmpty(url))
                return DEFAULT_AVATAR_URL;
            if (!url.contains("://") && !url.contains(Environment.getExternalStorageDirectory().getPath()) && !url.contains("/storage/")) {
                AppUtils.isDebug();
                url = "http://203.0.113.10:7091/sandbag/" + url;
                return url;
            }
            if (oss && !url.contains("?") && url.startsWith("http://cdn.example/"))
                url = url.concat("?x-oss-process=image/resize,h_300");

            return url;
        }
        return imgUrl;
    }

    @SuppressWarnings("unchecked")
    public static void downloadImage(Context context, String url, final String filePath, final OnDownloadListener onDownloadListener) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Runs when Glide delivers the decoded bitmap; it is written as JPEG to
                        // filePath before onSuccess is called.
                        BitmapUtils.save(resource, new File(filePath), Bitmap.CompressFormat.JPEG, false);
                        if (onDownloadListener != null) onDownloadListener.onSuccess();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (onDownloadListener != null) onDownloadListener.onFailed();
                    }
                });
    }

    public void displayAvatar(Object imgUrl, ImageView imageView) {
        displayAvatar(imgUrl, R.drawable.ic_logo, imageView);
    }

    public void displayAvatar(Object imgUrl, @DrawableRes int defResId, ImageView imageView) {
        // Avatars are circle-cropped and show defResId when loading fails.
        displayImage(imgUrl, imageView, AVATAR_OPTIONS.error(defResId));
    }

    public void displayBlurImage(Object imgUrl, ImageView imageView) {
        // The image is center-cropped first and then blurred with radius 25.
        displayImage(imgUrl, imageView,
                RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(25)))
        );
    }

    public void displayCenterCropImage(Object imgUrl, int width, int height, ImageView imageView) {
        // Decodes at the given width and height and crops the image to fill them.
        displayImage(imgUrl, imageView, new RequestOptions()
                .centerCrop()
                .override(width, height)
        );
    }

    public void displayCenterCropImage(Object imgUrl, int size, ImageView imageView) {
        // A single size makes the override square; for example, 100 gives 100 by 100.
        displayImage(imgUrl, imageView, new RequestOptions()
                .centerCrop()
                .override(size)
        );
    }

    public void displayCenterCropImage(Object imgUrl, ImageView imageView) {
        displayImage(imgUrl, imageView, new RequestOptions()
                .centerCrop()
        );
    }


    public void displayImage(Object imgUrl, ImageView imageView, @Nullable RequestOptions requestOptions) {
        // With null options the request keeps only the manager's defaults; in both branches the
        // source first goes through correctUrl.
        if (requestOptions != null)
            mRequestManager.asBitmap()
                    .load(correctUrl(imgUrl))
                    .apply(requestOptions)
                    .into(imageView);
        else
            mRequestManager.asBitmap()
                    .load(correctUrl(imgUrl))
                    .into(imageView);
    }

    public void displayMyAvatar(ImageView imageView) {
        // Shows the stored avatar; a null or empty stored value falls back to the default avatar
        // through correctUrl.
        displayAvatar(StorageUtils.getString("AVATAR"),
                imageView
        );
    }

    public void displayMyAvatar(ImageView imageView, RequestOptions requestOptions) {
        // The caller's options are applied on top of the circle crop and the logo error drawable,
        // so they can override either.
        displayImage(StorageUtils.getString("AVATAR"),
                imageView,
                AVATAR_OPTIONS.error(R.drawable.ic_logo).apply(requestOptions));
    }

    public interface OnDownloadListener {
        void onSuccess();

        void onFailed();
    }
}
