/*
 * Banner library image loader that draws each banner image through the package's ImageLoader with
 * center-crop scaling.
 */
package com.velrinex.main.util;

import android.content.Context;
import android.widget.ImageView;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.get(context).displayCenterCropImage(path, imageView);
    }
}
