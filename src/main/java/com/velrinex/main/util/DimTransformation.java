/*
 * A Glide bitmap transformation that reads the source pixels into an int array, scales each colour
 * channel by the kept fraction, and writes the result into a pool bitmap of the same size. equals,
 * hashCode and updateDiskCacheKey all derive from the dim amount, so Glide caches each amount
 * separately.
 */
package com.velrinex.main.util;

import android.graphics.Bitmap;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 图片变暗: 每个像素的 RGB 乘以 (1 - dimAmount), 透明度不变.
 * dimAmount 0 keeps the image, 1 makes it black.
 */
public class DimTransformation extends BitmapTransformation {

    private static final String ID = "com.velrinex.main.util.DimTransformation.";

    private final float mDimAmount;

    public DimTransformation(@FloatRange(from = 0, to = 1) float dimAmount) {
        mDimAmount = dimAmount;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // For example, dimAmount 0.25 gives keep 0.75, so a red channel of 200 becomes 150.
        float keep = 1 - mDimAmount;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The int cast truncates, so 255 × 0.5 = 127.5 becomes 127.
            int red = (int) (((p >> 16) & 0xff) * keep);
            int green = (int) (((p >> 8) & 0xff) * keep);
            int blue = (int) ((p & 0xff) * keep);
            pixels[i] = (p & 0xff000000) | red << 16 | green << 8 | blue;
        }
        // The output uses ARGB_8888 at the source's width and height, regardless of outWidth and
        // outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DimTransformation && ((DimTransformation) o).mDimAmount == mDimAmount;
    }

    @Override
    public int hashCode() {
        return (ID + mDimAmount).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This uses the same string as hashCode, so the disk cache key changes whenever the dim
        // amount does.
        messageDigest.update((ID + mDimAmount).getBytes(StandardCharsets.UTF_8));
    }
}
