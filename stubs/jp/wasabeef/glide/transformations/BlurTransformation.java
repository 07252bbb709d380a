// Stand-in for BlurTransformation (jp.wasabeef glide-transformations) on Glide 4.8: blurs the
// bitmap with a box blur of the given radius (one horizontal and one vertical pass).
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    /**
     * Keys built from this ID and the radius alone differ from the library's, which also carry the
     * sampling factor.
     */
    private static final String ID = "stubs.BlurTransformation.box.";

    private final int mRadius;

    public BlurTransformation(int radius) {
        mRadius = radius;
    }

    /**
     * This stub blurs at full size with a box blur, while the library's BlurTransformation first
     * scales down by its sampling factor and then blurs with RenderScript or a stack blur.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        blur(pixels, temp, width, height, 1, width);
        blur(temp, pixels, height, width, width, 1);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its neighbours within the radius along one direction: lines of
     * length are walked with step, and line i starts at i * lineStep.
     */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int r = Math.max(0, Math.min(mRadius, length - 1));
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            for (int i = 0; i <= r && i < length; i++) {
                int p = in[start + i * step];
                a += p >>> 24; red += (p >> 16) & 0xff; green += (p >> 8) & 0xff; blue += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (green / count) << 8 | (int) (blue / count);
                int add = i + r + 1;
                if (add < length) {
                    int p = in[start + add * step];
                    a += p >>> 24; red += (p >> 16) & 0xff; green += (p >> 8) & 0xff; blue += p & 0xff;
                    count++;
                }
                int remove = i - r;
                if (remove >= 0) {
                    int p = in[start + remove * step];
                    a -= p >>> 24; red -= (p >> 16) & 0xff; green -= (p >> 8) & 0xff; blue -= p & 0xff;
                    count--;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return (ID + mRadius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius).getBytes(StandardCharsets.UTF_8));
    }
}
